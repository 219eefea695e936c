// Stands in for the WeChat SDK's modelbase.BaseReq: a request handed to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
