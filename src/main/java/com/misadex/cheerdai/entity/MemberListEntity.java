/*
 * Five text cells with positional names str1 to str5. The class gives no column a meaning, so
 * order is the only link to the table, and each cell stays null until its setter runs.
 */
package com.misadex.cheerdai.entity;

/**
 * 会员价格表的一行（客户端自建）：五列文字。
 */
public class MemberListEntity extends BaseEntity {

    private String str1;
    private String str2;
    private String str3;
    private String str4;
    private String str5;

    public String getStr1() {
        return str1;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public String getStr2() {
        return str2;
    }

    public void setStr2(String str2) {
        this.str2 = str2;
    }

    public String getStr3() {
        return str3;
    }

    public void setStr3(String str3) {
        this.str3 = str3;
    }

    public String getStr4() {
        return str4;
    }

    public void setStr4(String str4) {
        this.str4 = str4;
    }

    public String getStr5() {
        return str5;
    }

    public void setStr5(String str5) {
        this.str5 = str5;
    }
}
