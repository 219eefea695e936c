/*
 * A started service that downloads an APK from the "updatePath" extra into a fixed folder on
 * external storage, showing progress in a notification. The installer is opened only if the file's
 * package name and signatures match this app. `onStartCommand` stores the URL and calls
 * `loadFile`. `loadFile` builds the notification and starts the download. `inProgress` updates the
 * notification and, once progress reaches 1, cancels it and calls `installApk`. A download error
 * shows a toast, removes the notification and stops the service. Each of these end paths calls
 * `stopSelf`.
 */
package com.misadex.cheerdai.update;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;

/**
 * 更新APP服务
 */

public class AppAutoUpdateService extends Service {
    private Context mContext;

    /**
     * The folder is "CHE_ER_DAI" under the external storage root. `installApk` rebuilds the same
     * path from these two fields to find the file.
     */
    private final String destFileDir = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "CHE_ER_DAI";
    private final String destFileName = "cheerdai.apk";
    private String updatePath;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * The last progress fraction seen, from 0 to 1. The notification is only re-posted when a new
     * value is higher.
     */
    private float preProgress = 0;
    /**
     * A single fixed id, so `initNotification`, `updateNotification` and `cancelNotification` all
     * act on the same notification.
     */
    private int NOTIFY_ID = 1000;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 系统重启粘性服务时 intent 为 null，没有下载地址可用
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Must be set before `loadFile`, because `initNotification` and the download callbacks use
        // `mContext`.
        mContext = this;
        updatePath = intent.getStringExtra("updatePath");
        loadFile();
        // `Service`'s default result can ask the system to restart the service with a null intent.
        // The check at the top ends that case.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 下载apk
     */
    private void loadFile() {
        // The builder and manager must exist before the download starts, because `inProgress`
        // calls `updateNotification`, which uses both.
        initNotification();
        OkHttpUtils.get().url(updatePath)
                .tag("download_apk")
                .build()
                .execute(new FileCallBack(destFileDir, destFileName) {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showShortToast(mContext, e.getMessage());
                        cancelNotification();
                        stopSelf();
                    }

                    // Completion is handled in `inProgress` when progress reaches 1, so nothing is
                    // done here.
                    @Override
                    public void onResponse(File response) {
                    }

                    @Override
                    public void inProgress(float progress, long total) {
                        updateNotification(progress);
                        // Progress is a fraction, so 1 means the whole file has arrived. The
                        // notification is removed before the installer is started.
                        if (progress >= 1) {
                            cancelNotification();
                            //在服务里启动activity 是需要设置intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            installApk();
                        }
                    }
                });
    }

    /**
     * 初始化通知
     */
    public void initNotification() {
        // The bar's maximum is 100, so progress fractions are scaled by 100 in
        // `updateNotification`.
        builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.mipmap.logo)
                .setContentText("0%")
                .setContentTitle("车二贷")
                .setProgress(100, 0, false);
        notificationManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * 更新通知
     *
     * @param progress
     */
    private void updateNotification(float progress) {
        // Example: progress 0.456 gives the text "45%" and a bar at 45, because the int cast
        // truncates. A call with the same or a lower value posts nothing. `preProgress` is still
        // overwritten on every call.
        if (preProgress < progress) {
            builder.setContentText((int) (progress * 100) + "%");
            builder.setProgress(100, (int) (progress * 100), false);
            notificationManager.notify(NOTIFY_ID, builder.build());
        }
        preProgress = progress;
    }

    /**
     * 取消通知
     */
    private void cancelNotification() {
        notificationManager.cancel(NOTIFY_ID);
    }

    /**
     * 安装apk
     */
    private void installApk() {
        File apkFile = new File(destFileDir, destFileName);
        // A file whose package cannot be read or does not match is deleted, and no installer is
        // shown.
        if (!hasSameSignature(apkFile)) {
            apkFile.delete();
            stopSelf();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
        mContext.startActivity(intent);
        stopSelf();
    }

    /**
     * 校验安装包与当前应用的包名和签名是否一致
     */
    private boolean hasSameSignature(File apkFile) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // `getPackageArchiveInfo` returns null when the file cannot be parsed. A file without
        // signatures is also treated as a mismatch.
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // Both checks must pass: the same package name, and signature arrays equal in length
            // and element by element in order.
            return mContext.getPackageName().equals(archiveInfo.packageName)
                    && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If the installed package cannot be looked up, the result is a mismatch.
            return false;
        }
    }
}
