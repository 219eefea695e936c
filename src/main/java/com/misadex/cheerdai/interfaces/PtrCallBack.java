/*
 * Single callback that hands the PtrFrameLayout being refreshed to the implementer.
 */
package com.misadex.cheerdai.interfaces;

import in.srain.cube.views.ptr.PtrFrameLayout;

public interface PtrCallBack {
    void onRefreshListener(PtrFrameLayout frame);
}
