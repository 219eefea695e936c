/*
 * Gathers the many fields a response may carry into one flat holder: a code and status, several
 * report sections, user and car data, and title/value pairs. Every value except countNum and
 * configValue is kept as a String, so the class never parses structured content; callers read the
 * text field they need and convert it themselves. The class has no behavior beyond getters and
 * setters. Fields absent from a payload stay null, or 0 for the two ints.
 */
package com.misadex.cheerdai.entity;

public class Result extends BaseEntity {


    /**
     * Kept as text, so callers compare code and status with equals rather than numerically or with
     * ==.
     */
    private String code;
    private String data;
    /**
     * record and records are distinct fields, as are report and reportData; each is read and
     * written independently of its near-namesake.
     */
    private String record;
    private String records;
    private String report;
    private String userinfo;
    private String status;
    private String rank;
    private String details;
    private String messages;
    private String mile;
    private String prepay;
    /**
     * Underscored names carry through to the accessors, such as getReport_carInfo, so bean-style
     * property names keep the underscores too.
     */
    private String report_carInfo;
    private String report_peccancy_record;
    private String report_compute_record;
    private String reportData;
    private String cardata;
    private String report_pledge_record;
    private String report_from_record;
    private String other_data;
    private String regDate;
    /**
     * maintain_report uses underscores while reportStatus and regDate use camel case; each
     * accessor follows its own field's spelling, so renaming a field means renaming its getter and
     * setter to match.
     */
    private String maintain_report;
    private String reportStatus;
    private String title;
    private String value;
    /**
     * Primitive ints default to 0 when unset, so a zero countNum or configValue cannot be told
     * apart from a missing one.
     */
    private int countNum;
    private int configValue;

    public int getConfigValue() {
        return configValue;
    }

    public void setConfigValue(int configValue) {
        this.configValue = configValue;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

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

    public String getMaintain_report() {
        return maintain_report;
    }

    public void setMaintain_report(String maintain_report) {
        this.maintain_report = maintain_report;
    }

    public String getCardata() {
        return cardata;
    }

    public void setCardata(String cardata) {
        this.cardata = cardata;
    }

    public String getMile() {
        return mile;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public String getPrepay() {
        return prepay;
    }

    public void setPrepay(String prepay) {
        this.prepay = prepay;
    }


    /**
     * Separate from getReport; returns null unless setReportData was called.
     */
    public String getReportData() {
        return reportData;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }



    public String getReport_compute_record() {
        return report_compute_record;
    }

    public void setReport_compute_record(String report_compute_record) {
        this.report_compute_record = report_compute_record;
    }

    public String getReport_peccancy_record() {
        return report_peccancy_record;
    }

    public void setReport_peccancy_record(String report_peccancy_record) {
        this.report_peccancy_record = report_peccancy_record;
    }



    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }



    public String getReport_pledge_record() {
        return report_pledge_record;
    }

    public void setReport_pledge_record(String report_pledge_record) {
        this.report_pledge_record = report_pledge_record;
    }

    public String getReport_from_record() {
        return report_from_record;
    }

    public void setReport_from_record(String report_from_record) {
        this.report_from_record = report_from_record;
    }

    public String getOther_data() {
        return other_data;
    }

    public void setOther_data(String other_data) {
        this.other_data = other_data;
    }

    public String getReport_carInfo() {
        return report_carInfo;
    }

    public void setReport_carInfo(String report_carInfo) {
        this.report_carInfo = report_carInfo;
    }

    /**
     * Returns the code exactly as set, or null when it was never assigned.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * messages is held as a single String; any structure inside it is left to the caller to parse.
     */
    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }


}
