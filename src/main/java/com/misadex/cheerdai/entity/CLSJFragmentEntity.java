/*
 * Group holder where infodata (raw text) and dataBeans (a list) are two independent fields.
 * Setting one never updates the other, so getDataBeans returns null if only the text was set.
 */
package com.misadex.cheerdai.entity;

import java.util.List;

/**
 * 车型数据的一组：name、infodata（该组条目的 JSON 文本）及解析后的 dataBeans。
 */
public class CLSJFragmentEntity extends BaseEntity {

    private String name;
    private String infodata;
    /**
     * Stores the list reference passed in, not a copy.
     */
    private List<DataBean> dataBeans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfodata() {
        return infodata;
    }

    public void setInfodata(String infodata) {
        this.infodata = infodata;
    }

    public List<DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    /**
     * 组内一项：title 与 value（"1"/"0" 画实心/空心圆，"" 显示 --）。
     */
    public static class DataBean extends BaseEntity {

        private String title;
        /**
         * Kept as a string, so numeric-looking values are not converted.
         */
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
