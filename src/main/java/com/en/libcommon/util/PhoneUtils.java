/*
 * Masks the middle digits of a phone number for display.
 */
package com.en.libcommon.util;

import android.text.TextUtils;

public class PhoneUtils {
    /**
     * 手机号中间隐藏
     */
    public static String HideMobile(String phone) {
        StringBuilder sb = new StringBuilder();
        // Characters at indices 3 to 6 become '*', so "13812345678" becomes "138****5678". Null,
        // empty or strings of six characters or fewer return "".
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }

            }
        }
        return sb.toString();
    }
}
