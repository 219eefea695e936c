/*
 * Delivers a request's outcome, either a typed value or a status code and message.
 */
package com.misadex.cheerdai.interfaces;

public interface CallBack<T> {

    void onSuccess(T t);
    void onError(int code,String error);
}
