/*
 * Single no-argument callback that an implementer overrides to be told to load more.
 */
package com.misadex.cheerdai.interfaces;

public interface OnRefreshListener {

    void onLoadingMore();
}
