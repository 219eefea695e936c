/*
 * Province name plus city text; the city string is never turned into City objects here and stays
 * null until set.
 */
package com.misadex.cheerdai.entity;

/**
 * 开票地址里的省份；city 是城市数组的 JSON 文本。
 */
public class Province extends BaseEntity {

    private String name;
    private String city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
