/*
 * Formats server timestamps and picked dates with fixed patterns, the Chinese locale and the
 * device's default time zone. Both string overloads share format, which parses the trimmed text as
 * seconds and multiplies by 1000 to get milliseconds.
 */
package com.misadex.cheerdai.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化：服务器的时间戳是 Unix 秒
 */
public class TimeUtils {

    /**
     * 秒级时间戳 → "yyyy-MM-dd"；不是数字的原样返回
     */
    public static String getTime(String seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /**
     * 选择的年月 → "yyyy-MM"（与服务器的 regDate 相同）
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }

    /**
     * 秒级时间戳 → "yyyy-MM-dd HH:mm"；不是数字的原样返回
     */
    public static String dateFromat(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    private static String format(String seconds, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (RuntimeException e) {
            // Null input, or text that is not a whole number, throws inside the try and is
            // returned unchanged, so a null stays null.
            return seconds;
        }
    }
}
