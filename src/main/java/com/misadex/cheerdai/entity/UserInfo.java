/*
 * Caches the current user, with its token and a setvalue string, in a static field backed by the
 * SPUtils store under the key "userInfo" as fastjson text. getInstance loads it lazily,
 * saveUserInfo writes both the cache and the store, and remove clears both.
 */
package com.misadex.cheerdai.entity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.util.SPUtils;

public class UserInfo extends BaseEntity {

    private static UserInfo userInfo;

    private String User_Token;

    private String  setvalue;

    public String getSetvalue() {
        return setvalue;
    }

    public void setSetvalue(String setvalue) {
        this.setvalue = setvalue;
    }

    public String getUser_Token() {
        return User_Token;
    }

    public void setUser_Token(String user_Token) {
        User_Token = user_Token;
    }


    public UserInfo() {
    }


    /**
     * When nothing is stored, returns null without caching, so each later call reads the store
     * again until a user is saved.
     */
    public static UserInfo getInstance(Context context) {

        if (userInfo == null) {
            String userInfos = (String) SPUtils.get(context,"userInfo","");
            if (userInfos.equals("")){
                return null;
            }else {
                userInfo = JSON.parseObject(userInfos, UserInfo.class);
            }

        }
        return userInfo;
    }

    public void saveUserInfo(Context context, UserInfo userInfo) {
        // userInfo is static, so this replaces the shared cache no matter which instance is
        // called; the argument, not this object, is what gets stored.
        this.userInfo = userInfo;
        String userInfoStr = JSON.toJSONString(userInfo);
        SPUtils.put(context,"userInfo",userInfoStr);
    }

    public static void remove(Context context) {
        userInfo = null;
        SPUtils.remove(context, "userInfo");
    }

}
