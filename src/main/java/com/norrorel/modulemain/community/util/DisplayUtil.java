/*
 * A single static helper for sizing views in dp.
 */
package com.norrorel.modulemain.community.util;

import android.content.Context;

/**
 * Converts dp to pixels for the screen of the given context.
 */
public class DisplayUtil {
    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 15dp at density 1.5 gives 22.5 +
     * 0.5 = 23.0, so 23.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
