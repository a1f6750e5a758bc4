/*
 * Formats numbers for display as two-decimal strings or as a compact count divided by 10000 with a
 * w suffix.
 */
package com.en.libcommon.util

object NumberUtil {
    @Deprecated("")
    fun forMatDouble(distance: String?): String {
        if (distance.isNullOrEmpty()) return "0.00"
        return String.format("%.2f", distance.toFloat())
    }

    @Deprecated("")
    fun forMatDouble(distance: Double?): String {
        return forMatDouble(distance?.toString())
    }

    /**
     * Only counts above 10000 are shortened: 15000 gives "1.5w", 20000 gives "2w", and 10000 stays
     * "10000".
     */
    fun forToW(count: Int): String {
        return if (count > 10000) {
            val countStr = String.format("%.1f", count.toDouble() / 10000)

            countStr.replace(".0", "") + "w"
        } else {
            count.toString()
        }
    }

}
