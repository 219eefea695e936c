/*
 * Report list row holder with a string plate, title and image, a long time and an int status
 * count.
 */
package com.misadex.cheerdai.entity;

/**
 * 报告列表的一条（Report/reportList 的 report）：车牌、车型、图片、时间（Unix 秒）、status（绿点个数）。
 */
public class ReportFragmentEntity extends BaseEntity {

    private String plateNumber;
    private String carTitle;
    private String image;
    /**
     * Seconds, so java.util.Date needs the value times 1000.
     */
    private long time;
    /**
     * A count, not a flag; it is 0 when never set.
     */
    private int status;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
