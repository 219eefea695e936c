// Stands in for callback.FileCallBack of com.zhy:okhttputils: saves the body to destDir/fileName, reporting progress.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private final String destDir;
    private final String fileName;

    public FileCallBack(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    /** 主线程：progress 为 0..1 的比例，total 为总字节数 */
    public void inProgress(float progress, long total) {
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        File dir = new File(destDir);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, fileName);
        final long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                if (total > 0) progress(sum * 1f / total, total);
            }
        }
        // When the body length is unknown, this stub reports progress once at the end, as 1 with
        // the bytes read; okhttputils divides by the length after every chunk.
        if (total <= 0) progress(1f, sum);
        return file;
    }

    private void progress(final float fraction, final long total) {
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                inProgress(fraction, total);
            }
        });
    }
}
