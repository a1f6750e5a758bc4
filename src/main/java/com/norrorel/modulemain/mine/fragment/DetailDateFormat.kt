/*
 * Each call of this lambda builds a new yyyy/MM/dd formatter that formats in UTC.
 */
package com.norrorel.modulemain.mine.fragment

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal val DetailDateFormat = {
    SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("GMT+00:00")
    }
}
