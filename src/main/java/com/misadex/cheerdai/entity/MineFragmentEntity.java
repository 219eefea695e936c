/*
 * User-info holder with one accessor pair per field and no logic.
 */
package com.misadex.cheerdai.entity;

/**
 * 我的页面的用户信息（Personal/userInfo 的 userinfo）：余额、未读消息数、手机号、会员等级。
 */
public class MineFragmentEntity extends BaseEntity {

    /**
     * Balance as a float, so decimal amounts are approximate.
     */
    private float account;
    /**
     * A count of unread messages, 0 when never set.
     */
    private int message;
    private String phone;
    /**
     * The rank is text, not a number.
     */
    private String rank;

    public float getAccount() {
        return account;
    }

    public void setAccount(float account) {
        this.account = account;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
