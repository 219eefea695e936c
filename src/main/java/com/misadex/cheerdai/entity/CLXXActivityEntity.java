package com.misadex.cheerdai.entity;

/**
 * Holds one vehicle record as eighteen string fields and one long field, each with a plain getter
 * and setter. It is Serializable through BaseEntity. No setter validates or converts its input, so
 * values are returned exactly as stored and a field that was never set reads as null (0 for
 * updateTime).
 */
public class CLXXActivityEntity extends BaseEntity {

    /**
     * Stored as text, unlike updateTime; no parsing is done here, so any format the caller sets is
     * kept.
     */
    private String reportTime;
    private String brand;
    private String carType;
    private String belong;
    private String plateNumber;
    /**
     * The only non-string field. It is a long that reads 0 until set, so 0 cannot be told apart
     * from a missing value.
     */
    private long updateTime;
    private String useProperty;
    private String brandVersion;
    /**
     * Kept as given. Case, length and characters are not checked here.
     */
    private String vinCode;
    private String motorCode;
    /**
     * Like reportTime, manufactureTime and examineTime, this is a string, so comparing or sorting
     * these dates means parsing them elsewhere.
     */
    private String registerTime;
    private String manufactureTime;
    private String examineTime;
    private String carColor;
    /**
     * Like displacement, power and both quality fields, this is held as a string even when it is
     * numeric, so arithmetic needs an explicit parse by the caller.
     */
    private String seatNum;
    private String displacement;
    private String power;
    private String totalQuality;
    private String equipQuality;

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUseProperty() {
        return useProperty;
    }

    public void setUseProperty(String useProperty) {
        this.useProperty = useProperty;
    }

    public String getBrandVersion() {
        return brandVersion;
    }

    public void setBrandVersion(String brandVersion) {
        this.brandVersion = brandVersion;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getMotorCode() {
        return motorCode;
    }

    public void setMotorCode(String motorCode) {
        this.motorCode = motorCode;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getManufactureTime() {
        return manufactureTime;
    }

    public void setManufactureTime(String manufactureTime) {
        this.manufactureTime = manufactureTime;
    }

    public String getExamineTime() {
        return examineTime;
    }

    public void setExamineTime(String examineTime) {
        this.examineTime = examineTime;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getTotalQuality() {
        return totalQuality;
    }

    public void setTotalQuality(String totalQuality) {
        this.totalQuality = totalQuality;
    }

    public String getEquipQuality() {
        return equipQuality;
    }

    public void setEquipQuality(String equipQuality) {
        this.equipQuality = equipQuality;
    }
}
