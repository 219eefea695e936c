/*
 * Reads this package's own versionCode from the package manager; when the package cannot be found
 * the result is 0, so callers can treat 0 as unknown.
 */
package com.misadex.cheerdai.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 本机安装信息
 */
public class DeviceUtils {

    /**
     * 当前安装包的版本号，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
