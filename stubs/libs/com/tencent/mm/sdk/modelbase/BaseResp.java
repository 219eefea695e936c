// Stands in for the WeChat SDK's modelbase.BaseResp: WeChat's answer; errCode 0 ok, -2 user cancelled.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
