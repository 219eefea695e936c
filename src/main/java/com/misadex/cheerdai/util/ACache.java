/*
 * Stores strings on disk, one file per key named by the key's hashCode; each put rewrites that
 * file and then trims the folder. Trimming sorts files by last-modified time and deletes from the
 * oldest until both the count and byte limits hold, but it never deletes the last file in that
 * order. put and clear lock on the class, so separate instances over the same folder do not write
 * at once.
 */
package com.misadex.cheerdai.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 磁盘字符串缓存：每个 key 一个文件，放在应用缓存目录的 ACache 子目录下。
 * 总大小超过 maxSize 或文件数超过 maxCount 时，先删最早写入的文件。
 */
public class ACache {

    private File dir;
    private long maxSize;
    private int maxCount;

    private ACache(File dir, long maxSize, int maxCount) {
        this.dir = dir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        // mkdirs does nothing when the folder already exists, so building several instances is
        // harmless.
        dir.mkdirs();
    }

    public static ACache get(Context context, long maxSize, int maxCount) {
        return new ACache(new File(context.getCacheDir(), "ACache"), maxSize, maxCount);
    }

    /**
     * 保存字符串，同名 key 覆盖
     */
    public void put(String key, String value) {
        synchronized (ACache.class) {
            // For example the key "a" has hashCode 97 and is stored in a file named "97"; opening
            // the stream truncates any earlier content.
            File file = new File(dir, String.valueOf(key.hashCode()));
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // A null value is written as an empty file rather than skipped.
                out.write(value == null ? new byte[0] : value.getBytes("UTF-8"));
            } catch (IOException e) {
                // A failed write is only logged; the caller gets no error and trimming still runs.
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // Trimming inside the same lock means the size check already counts the file just
            // written.
            trim();
        }
    }

    /**
     * 缓存占用的字节数
     */
    public long getAcacheSize() {
        long size = 0;
        for (File file : files()) {
            size += file.length();
        }
        return size;
    }

    /**
     * 删除全部缓存
     */
    public void clear() {
        synchronized (ACache.class) {
            for (File file : files()) {
                file.delete();
            }
        }
    }

    private File[] files() {
        File[] files = dir.listFiles();
        // listFiles gives null when the folder is missing or unreadable; the empty array lets
        // every caller loop without a null check.
        return files == null ? new File[0] : files;
    }

    // 超出数量或大小时从最旧的文件删起
    private void trim() {
        File[] files = files();
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long size = getAcacheSize();
        int count = files.length;
        // Example: maxCount 2 with files A, B, C from oldest deletes A and stops at count 2. The
        // bound i < length − 1 keeps the newest file even when it alone is larger than maxSize.
        for (int i = 0; i < files.length - 1 && (count > maxCount || size > maxSize); i++) {
            size -= files[i].length();
            count--;
            files[i].delete();
        }
    }
}
