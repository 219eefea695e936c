/*
 * Attaches one classic pull-to-refresh header to the frame, registering it both as the header view
 * and as a UI handler so it follows the pull and refresh states. The pull check uses the list
 * passed in, not the frame's content view, so pulling starts only while that list is scrolled to
 * its top. Each refresh that begins hands the frame to the callback.
 */
package com.misadex.cheerdai.util;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.misadex.cheerdai.interfaces.PtrCallBack;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新：给 PtrFrameLayout 装上默认头部，列表在顶部时下拉回调 PtrCallBack（由调用方结束刷新）
 */
public class RefreshUtils {

    public static void setRefreshHeader(Context context, PtrFrameLayout ptrFrameLayout, final ListView listView,
                                        final PtrCallBack callBack) {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The content argument is ignored; only the captured listView decides whether the
                // pull may start.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                callBack.onRefreshListener(frame);
            }
        });
    }
}
