/*
 * Three string fields with accessors. reportTime is text here, unlike the long second counts in
 * other entities.
 */
package com.misadex.cheerdai.entity;

/**
 * 抵押状态报告（report_pledge_record）：抵押状态名称、机动车状态、报告时间。
 */
public class DYZTEntity extends BaseEntity {

    private String dyztmc;
    private String jdczt;
    private String reportTime;

    public String getDyztmc() {
        return dyztmc;
    }

    public void setDyztmc(String dyztmc) {
        this.dyztmc = dyztmc;
    }

    public String getJdczt() {
        return jdczt;
    }

    public void setJdczt(String jdczt) {
        this.jdczt = jdczt;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }
}
