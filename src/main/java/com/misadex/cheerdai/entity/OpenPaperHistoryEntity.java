/*
 * Records one open-paper history entry: an id, a float amount, a send state coded as in the
 * field's comment, and an apply time held as a long.
 */
package com.misadex.cheerdai.entity;

public class OpenPaperHistoryEntity extends BaseEntity {



    /**
     * Capitalized field name; setId assigns it without this because the parameter name differs in
     * case.
     */
    private int Id;
    private float number;
    private int send;//0未发放1已发放2撤销
    private long applyTime;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }



    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }
}
