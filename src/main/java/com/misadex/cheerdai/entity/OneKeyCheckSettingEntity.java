/*
 * Models a one-key vehicle check settings payload in two parallel forms: plain String fields
 * (money, rank, userSum, nextSum, zsmoney) and typed nested objects held in the m-prefixed fields.
 * Nothing in the class converts between the two forms, so a caller that fills one must fill or
 * read the other itself. Money carries a float fee for each of nine check categories, and Rank
 * carries an int level for the same nine categories in the same order. UserSum and NextSum share
 * one shape: a float count and a String level.
 */
package com.misadex.cheerdai.entity;

public class OneKeyCheckSettingEntity extends BaseEntity {





    /**
     * Text form of the money and rank data, kept independent of mMoney and mRank, so setting one
     * leaves the other unchanged.
     */
    private String money;
    private String rank;


    /**
     * Held only as text, unlike money and rank, which also have typed counterparts.
     */
    private String zsmoney;
    /**
     * Typed counterparts of the String userSum and nextSum fields; they stay null until a setter
     * assigns them, because no constructor or initializer does.
     */
    private UserSum mUserSum;
    private NextSum mNextSum;
    private String userSum;
    private String nextSum;
    private Money mMoney;
    private Rank mRank;

    public String getZsmoney() {
        return zsmoney;
    }

    public void setZsmoney(String zsmoney) {
        this.zsmoney = zsmoney;
    }

    public String getUserSum() {
        return userSum;
    }

    public void setUserSum(String userSum) {
        this.userSum = userSum;
    }

    public String getNextSum() {
        return nextSum;
    }

    public void setNextSum(String nextSum) {
        this.nextSum = nextSum;
    }

    /**
     * Accessor names keep the lowercase m after get and set, so bean-style tools see mUserSum as a
     * property separate from userSum, which is read through getUserSum.
     */
    public UserSum getmUserSum() {
        return mUserSum;
    }

    public void setmUserSum(UserSum mUserSum) {
        this.mUserSum = mUserSum;
    }

    public NextSum getmNextSum() {
        return mNextSum;
    }

    public void setmNextSum(NextSum mNextSum) {
        this.mNextSum = mNextSum;
    }

    public Money getmMoney() {
        return mMoney;
    }

    public void setmMoney(Money mMoney) {
        this.mMoney = mMoney;
    }

    public Rank getmRank() {
        return mRank;
    }

    public void setmRank(Rank mRank) {
        this.mRank = mRank;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Holds a float count unum and a String level urank; unum reads 0.0 when never set, which
     * cannot be told apart from a real zero.
     */
    public static class UserSum extends BaseEntity {
        private float unum;
        private String urank;

        public String getUrank() {
            return urank;
        }

        public void setUrank(String urank) {
            this.urank = urank;
        }

        public float getUnum() {
            return unum;
        }

        public void setUnum(float unum) {
            this.unum = unum;
        }
    }

    /**
     * Same shape as UserSum but a separate type, so a value of one cannot be assigned to a field
     * of the other without copying field by field.
     */
    public static class NextSum extends BaseEntity {
        private float unum;
        private String urank;

        public float getUnum() {
            return unum;
        }

        public void setUnum(float unum) {
            this.unum = unum;
        }

        public String getUrank() {
            return urank;
        }

        public void setUrank(String urank) {
            this.urank = urank;
        }
    }

    /**
     * One float fee per check category; any category that is never set reads as 0.0.
     */
    public static class Money extends BaseEntity {
        /**
         * CarCompute and CarMaintain start with a capital letter, unlike the other fields, which
         * is why their setters assign without this: the lowercase parameter name differs from the
         * field. Renaming the parameter to match the field would make the assignment write the
         * parameter to itself.
         */
        private float CarCompute;//电脑评估费用
        private float CarMaintain;//车辆保养费用
        private float carInfo;//车况说明费用
        private float carForm;//车辆手续费用
        private float carPeccancy;//车辆违章费用
        private float carPledge;//车辆抵押费用
        private float carAccident;//车辆事故费用
        private float carLoan;//车辆钣金费用
        private float carAssurance;//车辆保险费用



        public float getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(float carInfo) {
            this.carInfo = carInfo;
        }

        public float getCarForm() {
            return carForm;
        }

        public void setCarForm(float carForm) {
            this.carForm = carForm;
        }

        public float getCarPeccancy() {
            return carPeccancy;
        }

        public void setCarPeccancy(float carPeccancy) {
            this.carPeccancy = carPeccancy;
        }

        public float getCarPledge() {
            return carPledge;
        }

        public void setCarPledge(float carPledge) {
            this.carPledge = carPledge;
        }

        public float getCarAccident() {
            return carAccident;
        }

        public void setCarAccident(float carAccident) {
            this.carAccident = carAccident;
        }

        public float getCarCompute() {
            return CarCompute;
        }

        public void setCarCompute(float carCompute) {
            CarCompute = carCompute;
        }

        public float getCarMaintain() {
            return CarMaintain;
        }

        public void setCarMaintain(float carMaintain) {
            CarMaintain = carMaintain;
        }

        public float getCarLoan() {
            return carLoan;
        }

        public void setCarLoan(float carLoan) {
            this.carLoan = carLoan;
        }

        public float getCarAssurance() {
            return carAssurance;
        }

        public void setCarAssurance(float carAssurance) {
            this.carAssurance = carAssurance;
        }
    }

    /**
     * One int level per category, with field names matching Money's except that carCompute and
     * carMaintain are lowercase here; unset levels read as 0.
     */
    public static class Rank extends BaseEntity {
        private int carCompute;//电脑评估等级
        private int carMaintain;//车辆保养等级
        private int carInfo;//车况说明等级
        private int carForm;//车辆手续等级
        private int carPeccancy;//车辆违章等级
        private int carPledge;//车辆抵押等级
        private int carAccident;//车辆事故等级
        private int carLoan;//车辆钣金等级
        private int carAssurance;//车辆保险等级

        public int getCarCompute() {
            return carCompute;
        }

        public void setCarCompute(int carCompute) {
            this.carCompute = carCompute;
        }

        public int getCarMaintain() {
            return carMaintain;
        }

        public void setCarMaintain(int carMaintain) {
            this.carMaintain = carMaintain;
        }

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

    /**
     * Repeats Money's nine float fields and accessors, including the capitalized CarCompute and
     * CarMaintain, but does not extend BaseEntity, so whatever BaseEntity supplies is absent here.
     */
    public static class ZSMoney{
        private float CarCompute;//电脑评估费用
        private float CarMaintain;//车辆保养费用
        private float carInfo;//车况说明费用
        private float carForm;//车辆手续费用
        private float carPeccancy;//车辆违章费用
        private float carPledge;//车辆抵押费用
        private float carAccident;//车辆事故费用
        private float carLoan;//车辆钣金费用
        private float carAssurance;//车辆保险费用



        public float getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(float carInfo) {
            this.carInfo = carInfo;
        }

        public float getCarForm() {
            return carForm;
        }

        public void setCarForm(float carForm) {
            this.carForm = carForm;
        }

        public float getCarPeccancy() {
            return carPeccancy;
        }

        public void setCarPeccancy(float carPeccancy) {
            this.carPeccancy = carPeccancy;
        }

        public float getCarPledge() {
            return carPledge;
        }

        public void setCarPledge(float carPledge) {
            this.carPledge = carPledge;
        }

        public float getCarAccident() {
            return carAccident;
        }

        public void setCarAccident(float carAccident) {
            this.carAccident = carAccident;
        }

        public float getCarCompute() {
            return CarCompute;
        }

        /**
         * The parameter name differs from the field only by case, so the unqualified assignment
         * targets the field; setCarMaintain follows the same pattern.
         */
        public void setCarCompute(float carCompute) {
            CarCompute = carCompute;
        }

        public float getCarMaintain() {
            return CarMaintain;
        }

        public void setCarMaintain(float carMaintain) {
            CarMaintain = carMaintain;
        }

        public float getCarLoan() {
            return carLoan;
        }

        public void setCarLoan(float carLoan) {
            this.carLoan = carLoan;
        }

        public float getCarAssurance() {
            return carAssurance;
        }

        public void setCarAssurance(float carAssurance) {
            this.carAssurance = carAssurance;
        }
    }
}
