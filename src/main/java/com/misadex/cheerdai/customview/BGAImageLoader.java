package com.misadex.cheerdai.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

/**
 * 类描述：各个项目可以通过实现此抽象类制定特定的图片加载框架，例如 Fresco、ImageLoad、Picasso、Volley 等
 */

public abstract class BGAImageLoader {
    /**
     * 让子类实现显示图片的具体实现
     *
     * @param activity
     * @param imageView
     * @param path
     * @param loadingResId
     * @param failResId
     * @param width
     * @param height
     * @param delegate
     */
    public abstract void displayImage(Activity activity, ImageView imageView, String path,
                                      @DrawableRes int loadingResId, @DrawableRes int failResId,
                                      int width, int height, DisplayDelegate delegate);

    /**
     * 让子类实现下载图片的具体实现
     *
     * @param context
     * @param path
     * @param downloadDelegate
     */
    public abstract void downloadImage(Context context, String path, DownloadDelegate downloadDelegate);

    /**
     * 获取最终的图片的路径，非 http 与 file 开头的路径补上 file:// 前缀
     *
     * @param loadPath
     * @return
     */
    protected String getPath(String loadPath) {
        if (loadPath == null) {
            loadPath = "";
        }

        if (!loadPath.startsWith("http") && !loadPath.startsWith("file")) {
            return "file://" + loadPath;
        } else {
            return loadPath;
        }
    }

    /**
     * Reports the outcome of downloadImage, with separate success and failure calls.
     */
    public interface DownloadDelegate{
        /**
         * 下载图片成功回调
         * @param path
         * @param bitmap
         */
        void onSuccess(String path, Bitmap bitmap);

        /**
         * 下载图片失败回调
         * @param path
         */
        void onFailed(String path);
    }

    /**
     * Only success is reported for displayImage; there is no failure callback.
     */
    public interface DisplayDelegate {
        /**
         * 显示图片成功回调
         * @param imageView
         * @param path
         */
        void onSuccess(View imageView, String path);
    }

}
