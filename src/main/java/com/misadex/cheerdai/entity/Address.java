/*
 * Holds one city name; the accessors keep the field's underscore spelling, getCity_name and
 * setCity_name.
 */
package com.misadex.cheerdai.entity;

/**
 * 车辆估值可选的城市（Seek/computePlace）。
 */
public class Address extends BaseEntity {

    private String city_name;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
