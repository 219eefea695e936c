/*
 * Report holder whose detail lists stay as text: car_info and image are plain strings. The nested
 * CarInfoBean, DescritionBean and ImageBean are separate classes that the outer class holds in no
 * field. All values go in and out through paired accessors with no checks.
 */
package com.misadex.cheerdai.entity;

import java.util.List;

/**
 * 保养维修报告（maintain_report）：car_info 与 image 为 JSON 文本，另有结论、里程、事故数、最后进店时间。
 */
public class BYWXFragmentEntity extends BaseEntity {

    private String car_info;
    private String image;
    private String result_description;
    /**
     * Mileage and accident count are strings, so nothing here parses them; an empty or non-numeric
     * value is kept as it is.
     */
    private String total_mileage;
    private String number_of_accidents;
    /**
     * A string rather than the long second counts used by other entities, so its format is
     * whatever was set.
     */
    private String last_time_to_shop;

    public String getCar_info() {
        return car_info;
    }

    public void setCar_info(String car_info) {
        this.car_info = car_info;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getResult_description() {
        return result_description;
    }

    public void setResult_description(String result_description) {
        this.result_description = result_description;
    }

    public String getTotal_mileage() {
        return total_mileage;
    }

    public void setTotal_mileage(String total_mileage) {
        this.total_mileage = total_mileage;
    }

    public String getNumber_of_accidents() {
        return number_of_accidents;
    }

    public void setNumber_of_accidents(String number_of_accidents) {
        this.number_of_accidents = number_of_accidents;
    }

    public String getLast_time_to_shop() {
        return last_time_to_shop;
    }

    public void setLast_time_to_shop(String last_time_to_shop) {
        this.last_time_to_shop = last_time_to_shop;
    }

    /**
     * 检测项：标题、结果、状态、说明；descritionBeans 是客户端放入的子项。
     */
    public static class CarInfoBean {

        /**
         * Static nested, so it can be created without an outer instance; unlike the outer class it
         * does not extend BaseEntity.
         */
        private String title;
        private String desc;
        /**
         * An int, so it reads 0 when never set.
         */
        private int status;
        private String reportDescription;
        /**
         * Null until setDescritionBeans runs; the setter keeps the given list reference, so later
         * changes to that list show through the getter.
         */
        private List<DescritionBean> descritionBeans;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReportDescription() {
            return reportDescription;
        }

        public void setReportDescription(String reportDescription) {
            this.reportDescription = reportDescription;
        }

        public List<DescritionBean> getDescritionBeans() {
            return descritionBeans;
        }

        public void setDescritionBeans(List<DescritionBean> descritionBeans) {
            this.descritionBeans = descritionBeans;
        }

        /**
         * 检测项展开后的一行说明。
         */
        public static class DescritionBean {

            /**
             * Only field of the nested row; null until set.
             */
            private String message;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }

    /**
     * 一张报告图片的地址。
     */
    public static class ImageBean {

        /**
         * A single path string; nothing here checks its form.
         */
        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
