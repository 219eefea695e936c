/*
 * Single no-argument callback, setNotify, with no data passed in either direction.
 */
package com.misadex.cheerdai.interfaces;

public interface OnSetBooleanListener {
    void setNotify();
}
