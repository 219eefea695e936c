/*
 * Mutable holder with one private field and a getter/setter pair per value and no checks, so
 * whatever is set, null included, comes back unchanged.
 */
package com.misadex.cheerdai.entity;

/**
 * 账户明细的一行（Personal/account 的 records）：金额、车牌、标题、时间（Unix 秒）。
 */
public class AccountActivityEntity extends BaseEntity {

    /**
     * Held as a binary float, so a decimal amount such as 0.1 is approximate.
     */
    private float number;
    private String plateNumber;
    private String title;
    /**
     * Seconds, so java.util.Date needs the value times 1000.
     */
    private long time;

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
