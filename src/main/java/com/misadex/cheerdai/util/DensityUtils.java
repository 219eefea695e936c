/*
 * Scales dp by the display density and rounds, e.g. 3 dp at density 1.5 gives 4.5 + 0.5, truncated
 * to 5 px.
 */
package com.misadex.cheerdai.util;

import android.content.Context;

/**
 * dp 与像素换算
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
