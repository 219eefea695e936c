/*
 * Holds an app update record: an integer version code plus name, description and path strings,
 * each with a plain getter and setter. It is Serializable through BaseEntity.
 */
package com.misadex.cheerdai.entity;

public class AppUpdateEntity extends BaseEntity {

    /**
     * Defaults to 0 and the strings to null until a setter runs; no code here checks the values.
     */
    private int mVersion_code;
    private String mVersion_name;
    private String mVersion_desc;
    private String mVersion_path;

    public int getmVersion_code() {
        return mVersion_code;
    }

    public void setmVersion_code(int mVersion_code) {
        this.mVersion_code = mVersion_code;
    }

    public String getmVersion_name() {
        return mVersion_name;
    }

    public void setmVersion_name(String mVersion_name) {
        this.mVersion_name = mVersion_name;
    }

    public String getmVersion_desc() {
        return mVersion_desc;
    }

    public void setmVersion_desc(String mVersion_desc) {
        this.mVersion_desc = mVersion_desc;
    }

    public String getmVersion_path() {
        return mVersion_path;
    }

    public void setmVersion_path(String mVersion_path) {
        this.mVersion_path = mVersion_path;
    }
}
