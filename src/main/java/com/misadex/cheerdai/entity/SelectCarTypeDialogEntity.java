/*
 * Holds one candidate car model offered for choice: the model's id and name plus its brand's id
 * and name, each stored and returned unchanged by its getter and setter with no checks.
 */
package com.misadex.cheerdai.entity;

/**
 * 待选车型（other_data 的一项）：车型 id/名称、品牌 id/名称。
 */
public class SelectCarTypeDialogEntity extends BaseEntity {

    /**
     * Ids stay strings as received, so they are compared and passed on as text rather than parsed
     * as numbers.
     */
    private String model_id;
    private String model_name;
    private String brand_id;
    private String brand_name;

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }
}
