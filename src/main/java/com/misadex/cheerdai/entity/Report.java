/*
 * Report wrapper whose three fields are all strings; info and sglist hold unparsed text and
 * reportTime is text too, so nothing is converted here.
 */
package com.misadex.cheerdai.entity;

/**
 * 报告外层：info（车型数据分组的 JSON 文本）、reportTime、sglist（事故列表的 JSON 文本）。
 */
public class Report extends BaseEntity {

    private String info;
    private String reportTime;
    private String sglist;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getSglist() {
        return sglist;
    }

    public void setSglist(String sglist) {
        this.sglist = sglist;
    }
}
