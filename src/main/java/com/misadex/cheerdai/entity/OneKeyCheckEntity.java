package com.misadex.cheerdai.entity;

/**
 * Holds nine int values, one for each check type, each with a getter and setter. Values are stored
 * as given, and unset ones read as 0.
 */
public class OneKeyCheckEntity extends BaseEntity {

    private int carPeccancy;
    private int carPledge;
    /**
     * This field and CarMaintain start with a capital letter while their accessors follow the
     * lower-case pattern of the others. Anything that maps by field name rather than by accessor
     * sees the capitalised names.
     */
    private int CarCompute;
    private int CarMaintain;
    private int carAccident;
    private int carLoan;
    private int carAssurance;
    private int carInfo;
    private int carForm;

    /**
     * The carInfo and carForm accessors come first, but the order of the methods has no effect.
     */
    public int getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(int carInfo) {
        this.carInfo = carInfo;
    }

    public int getCarForm() {
        return carForm;
    }

    public void setCarForm(int carForm) {
        this.carForm = carForm;
    }

    public int getCarPeccancy() {
        return carPeccancy;
    }

    public void setCarPeccancy(int carPeccancy) {
        this.carPeccancy = carPeccancy;
    }

    public int getCarPledge() {
        return carPledge;
    }

    public void setCarPledge(int carPledge) {
        this.carPledge = carPledge;
    }

    public int getCarAccident() {
        return carAccident;
    }

    public void setCarAccident(int carAccident) {
        this.carAccident = carAccident;
    }

    public int getCarCompute() {
        return CarCompute;
    }

    public void setCarCompute(int CarCompute) {
        this.CarCompute = CarCompute;
    }

    public int getCarMaintain() {
        return CarMaintain;
    }

    public void setCarMaintain(int CarMaintain) {
        this.CarMaintain = CarMaintain;
    }

    public int getCarLoan() {
        return carLoan;
    }

    public void setCarLoan(int carLoan) {
        this.carLoan = carLoan;
    }

    public int getCarAssurance() {
        return carAssurance;
    }

    public void setCarAssurance(int carAssurance) {
        this.carAssurance = carAssurance;
    }
}
