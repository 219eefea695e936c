/*
 * Marks the given entity as checked, finished loading and carrying the given success flag, then
 * sends it in a broadcast. The entity goes as an extra under the caller's key, with the caller's
 * action. The entity is changed in place, so the caller's object keeps these flags. Receivers must
 * filter on the same action and read the same key.
 */
package com.misadex.cheerdai.util;

import android.content.Context;
import android.content.Intent;

import com.misadex.cheerdai.entity.OneKeyCheckNextEntity;

/**
 * 发送广播的方法
 */

public class BroadCastUtils {
    public static void sendBroadcast(Context context, OneKeyCheckNextEntity oneKeyCheckNextEntity, boolean isLoadsuccess, String action, String oneKeyCheckNextEntitytag) {
        oneKeyCheckNextEntity.setIsCheck(true);
        oneKeyCheckNextEntity.setIsFinishLoad(true);
        oneKeyCheckNextEntity.setIsLoadSuccess(isLoadsuccess);
        Intent intent = new Intent();
        intent.putExtra(oneKeyCheckNextEntitytag, oneKeyCheckNextEntity);
        intent.setAction(action);
        context.sendBroadcast(intent);
    }
}
