/*
 * Carries one traffic-violation record as five strings (when, points deducted, what happened, the
 * fine and where), each stored and returned unchanged with no parsing or validation.
 */
package com.misadex.cheerdai.entity;

/**
 * 一条违章记录（report_peccancy_record）：时间、扣分、内容、罚款、地点。
 */
public class WZCXEntity extends BaseEntity {

    private String time;
    /**
     * Points and fine are text here, so any sum or comparison needs parsing first; a null set here
     * is returned as null.
     */
    private String integral;
    private String content;
    private String amerce;
    private String place;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAmerce() {
        return amerce;
    }

    public void setAmerce(String amerce) {
        this.amerce = amerce;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }
}
