/*
 * Single generic callback that delivers one response value of type T.
 */
package com.misadex.cheerdai.interfaces;

/**
 * 响应接口
 */
public interface ResponseListener<T>{
    void response(T response);
}
