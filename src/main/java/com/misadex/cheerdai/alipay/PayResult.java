/*
 * Pulls resultStatus and result out of the raw pay result string; both stay null if the input is
 * null or a key is missing.
 */
package com.misadex.cheerdai.alipay;

/**
 * 解析 PayTask.pay 的返回：resultStatus={..};result={..};memo={..}
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = value(rawResult, "resultStatus");
        result = value(rawResult, "result");
    }

    // 取 key={...} 花括号里的内容
    private static String value(String raw, String key) {
        String prefix = key + "={";
        // A key counts only at the very start or right after ';', so matching text inside another
        // value cannot match. For key result in resultStatus={A};result={B};memo={} the start
        // check fails and the search finds ;result={.
        int start = raw.startsWith(prefix) ? 0 : raw.indexOf(";" + prefix);
        if (start < 0) {
            return null;
        }
        start = raw.indexOf(prefix, start) + prefix.length();
        // Reads up to the next "};"; the last field has none, so the final "}" closes it. If that
        // brace lies before the value start, the result is null.
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf("}");
        }
        return end < start ? null : raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
