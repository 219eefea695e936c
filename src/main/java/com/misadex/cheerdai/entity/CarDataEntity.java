/*
 * Holder for the title, the image and the raw set text, with nested SetBean as the per-item shape;
 * nothing here turns set into SetBean objects.
 */
package com.misadex.cheerdai.entity;

/**
 * 一键查车的车辆数据（Fastseek/getcarformdata 的 cardata）：车型标题、图片、set（各项设置的 JSON 文本）。经 Intent 以 Serializable 传递。
 */
public class CarDataEntity extends BaseEntity {

    private String title;
    private String image;
    private String set;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSet() {
        return set;
    }

    public void setSet(String set) {
        this.set = set;
    }

    /**
     * 一项查询的设置：setvalue 1 为选中，setmoney 为价格。
     */
    public static class SetBean {

        /**
         * An int that is 0 when unset, which the 1-means-selected rule reads as not selected.
         */
        private int setvalue;
        /**
         * A float price, so decimal amounts are approximate.
         */
        private float setmoney;

        public int getSetvalue() {
            return setvalue;
        }

        public void setSetvalue(int setvalue) {
            this.setvalue = setvalue;
        }

        public float getSetmoney() {
            return setmoney;
        }

        public void setSetmoney(float setmoney) {
            this.setmoney = setmoney;
        }
    }
}
