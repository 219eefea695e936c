/*
 * Single-field holder for a district name; null until set.
 */
package com.misadex.cheerdai.entity;

/**
 * 开票地址里的区县。
 */
public class District extends BaseEntity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
