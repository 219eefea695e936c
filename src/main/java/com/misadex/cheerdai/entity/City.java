/*
 * City name plus district; the district stays a string, nothing here turns it into District
 * objects, and it is null until set.
 */
package com.misadex.cheerdai.entity;

/**
 * 开票地址里的城市；district 是区县数组的 JSON 文本。
 */
public class City extends BaseEntity {

    private String name;
    private String district;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
