/*
 * Status row for one report type, with a name, a float price and an int status.
 */
package com.misadex.cheerdai.entity;

/**
 * 某车牌各项报告的状态（Report/plateNumberReport 的 reportStatus）：name、价格、reportStatus（1 已查）。
 */
public class ReportDetailsEntity extends BaseEntity {

    private String name;
    /**
     * A float, so decimal prices are approximate.
     */
    private float reportMoney;
    /**
     * 0 when never set, which the 1-means-queried rule reads as not queried.
     */
    private int reportStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getReportMoney() {
        return reportMoney;
    }

    public void setReportMoney(float reportMoney) {
        this.reportMoney = reportMoney;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }
}
