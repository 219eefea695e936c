/*
 * Form input checks and small string helpers. Most validators that take a `Context` show a short
 * `Toast` with a fixed or caller-given text when the check fails and return false; otherwise they
 * return true. The overloads without a `Context` only return the result. `twoPointNum` formats
 * numbers to two decimals, and `trim` removes every space character.
 */
package com.misadex.cheerdai.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Testing {

    //转换为两位小数
    public static String twoPointNum(double num) {
        // Always two decimals and at least one integer digit, using `DecimalFormat`'s default
        // half-even rounding. For example 0.5 gives "0.50" and 0.125 gives "0.12".
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(num);
    }

    /**
     * 判断输入数据是否为空
     */
    public static boolean isStringEmpty(Context context, String pwd, String message) {
        // Returns true only when the text has a non-space character. Null, empty or all-space text
        // shows the message and returns false. Only ' ' counts as a space, so a tab-only string
        // passes.
        boolean flag = false;
        // 判断是否为空的EditText
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else if (pwd.equals("")) {
            flag = true;
        } else if (trim(pwd).length() == 0) {   // 判断是否都是空格的string
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }

    public static boolean isStringEmpty(String pwd) {
        // Same result as the version above, but without a toast.
        boolean flag = false;
        // 判断是否为空的EditText
        if (TextUtils.isEmpty(pwd)) {
        } else if (pwd.equals("")) {
            flag = true;
        } else if (trim(pwd).length() == 0) {   // 判断是否都是空格的string
        } else {
            flag = true;
        }
        return flag;
    }

    /*
         * 判断一串字符串是否是数字
        */
    public static boolean isNumeric(String str) {
        // With `matches()` the whole string must be digits, and the empty string also returns
        // true. "12a" returns false. A null argument throws.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /*
      * 判断密码是否有数字
     */
    public static boolean hasDigit(String content) {
        boolean flag = false;
        // True if at least one ASCII digit appears anywhere, e.g. "abc1d".
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(content);
        if (m.matches()) {
            flag = true;
        }
        return flag;
    }

    /*
     * 判断密码中编码不小于a的字符是否超过三个
    */
    public static boolean hasThreeWord(String content) {
        // Counts characters whose code is at least 97 ('a'). That covers lowercase letters, '{'
        // through '~', and every non-ASCII character such as Chinese. It returns true only when
        // the count passes three: "abcd" gives true and "abc1" gives false. The loop stops as soon
        // as the count passes three.
        boolean flag = false;
        int num = 0;
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            int asc = c;
            //97为a的ascii码
            if (asc >= 97) {
                num++;
            }
            if (num > 3) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /*
     * 判断手机号是否合法
    */
    public static boolean isMobileNO(String mobiles, Context context) {
        // A mobile number is 11 digits: 1, then 3-9, then nine digits, e.g. 13812345678.
        Pattern p = Pattern.compile("^((1[3-9]))\\d{9}$");
        Matcher m = p.matcher(mobiles);
        boolean matches = m.matches();
        /**
         * 判断电话号码格式
         */
        boolean checkPhone = false;
        // A landline is 0, then two or three more digits, then 7 or 8 digits, with or without a
        // hyphen, e.g. 010-12345678 or 02112345678.
        String tregEx = "[0]{1}[0-9]{2,3}-[0-9]{7,8}";
        String tregExNoLin = "[0]{1}[0-9]{2,3}[0-9]{7,8}";
        // 判断电话号码是否合法
        checkPhone = Pattern.compile(tregEx).matcher(mobiles).matches()
                || Pattern.compile(tregExNoLin).matcher(mobiles).matches();
        return matches || checkPhone;

    }

    /*
     * 上传商品的标题
    */
    public static boolean isGoodsName(String mobiles, Context context) {
        boolean judge = false;
        // Allows letters, digits, underscore and CJK characters U+4E00 to U+9FA5. Spaces and
        // punctuation fail. An empty title matches and returns true.
        Pattern p = Pattern.compile("^[0-9a-z_A-Z\\u4e00-\\u9fa5]*$");
        Matcher m = p.matcher(mobiles);
        judge = m.matches();
        if (!judge) {
            show("商品标题只允许中文，数字和字母", context);
        }
        return judge;
    }

    /*
     * 判断手机号是否合法(不提示语句）
    */
    public static boolean isMobileNO(String mobiles) {
        // Same mobile pattern as above, but landlines are rejected and no toast is shown.
        Pattern p = Pattern.compile("^((1[3-9]))\\d{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();

    }

    public static boolean isPwd(String pwd, Context context) {
        boolean flag = false;
        if (TextUtils.isEmpty(pwd)) {
            Testing.show("请输入密码", context);
        } else if (pwd.length() < 6 | pwd.length() > 16) {
            Testing.show("密码格式不正确", context);
        } else {
            flag = true;
        }
        return flag;
    }

    //字符串是否相同
    public static boolean repeatPwd(String s1, String s2, String message, Context context) {
        boolean flag = false;
        // The comparison is case-sensitive. A null `s1` throws.
        if (s1.equals(s2)) {
            flag = true;
        } else {
            Testing.show(message, context);
        }
        return flag;
    }

    //字符串是否不同
    public static boolean notRepeatPwd(String s1, String s2, String message, Context context) {
        boolean flag = false;
        if (!s1.equals(s2)) {
            flag = true;
        } else {
            Testing.show(message, context);
        }
        return flag;
    }

    public static boolean isCode(String pwd, Context context) {
        boolean flag = false;
        // Only the length is checked, so "abcdef" passes. A null argument throws.
        if (pwd.length() != 6) {
            Testing.show("请正确输入六位数\n的验证码", context);
        } else {
            flag = true;
        }
        return flag;
    }

    //是否选
    public static boolean isCheckBoxChecked(CheckBox check, Context context) {
        boolean flag = false;
        if (!check.isChecked()) {
            Testing.show("您还未同意协议", context);
        } else {
            flag = true;
        }
        return flag;
    }

    //是否有图片
    public static boolean isHaveBitmap(List<Bitmap> pictures, Context context) {
        boolean flag = false;
        // A null list and an empty list are both rejected with a toast.
        if (pictures != null && pictures.size() > 0) {
            flag = true;
        } else {
            Testing.show("请正确设置图片", context);
        }
        return flag;
    }

    public static void show(String msg, Context mContext) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes ' ' everywhere, not just at the ends: " a b " becomes "ab". Other whitespace stays,
     * and null gives "".
     */
    public static String trim(String str) {
        if (str == null) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                if (str.charAt(i) != ' ') {
                    stringBuilder.append(str.charAt(i));
                }
            }
            return stringBuilder.toString();
        }
    }

    /**
     * 判空的方法
     *
     * @param s 需要判断的String
     * @return true没有内容，false有内容
     */
    public static boolean isEmpty(String s) {
        // Unlike `isStringEmpty`, spaces count as content here: " " returns false.
        return null == s || 0 == s.length();
    }
}
