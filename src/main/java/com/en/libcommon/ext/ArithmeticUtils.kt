/*
 * Wraps double arithmetic in BigDecimal and rounds results half-up. add, sub, mul and div always
 * return two decimal places, round takes the scale from the caller, and compare works on decimal
 * strings.
 */
package com.en.libcommon.ext

import java.math.BigDecimal

object ArithmeticUtils {

    /**
     * 提供精确的加法运算。
     */
    fun add(v1: Double, v2: Double): Double {
        val b1 = BigDecimal.valueOf(v1)
        val b2 = BigDecimal.valueOf(v2)
        // BigDecimal.valueOf goes through Double.toString, so 0.1 + 0.2 becomes exactly 0.30, and
        // 1.005 + 0 rounds to 1.01 rather than falling to 1.00.
        return b1.add(b2).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 提供精确的减法运算。
     */
    fun sub(v1: Double, v2: Double): Double {
        val b1 = BigDecimal.valueOf(v1)
        val b2 = BigDecimal.valueOf(v2)
        return b1.subtract(b2).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 提供精确的乘法运算。
     */
    fun mul(v1: Double, v2: Double): Double {
        val b1 = BigDecimal.valueOf(v1)
        val b2 = BigDecimal.valueOf(v2)
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 提供（相对）精确的除法运算.
     */
    fun div(v1: Double, v2: Double): Double {
        val b1 = BigDecimal.valueOf(v1)
        val b2 = BigDecimal.valueOf(v2)
        // A zero v2 makes divide throw ArithmeticException; 10 / 3 gives 3.33 and 2 / 3 gives
        // 0.67.
        return b1.divide(b2,2, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 提供精确的小数位四舍五入处理。
     */
    fun round(v: Double, scale: Int): Double {
        if (scale < 0) {
            throw IllegalArgumentException("The scale must be a positive integer or zero")
        }
        val b = BigDecimal.valueOf(v)
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun compare(v1: String, v2: String): Boolean {
        // True only when v1 is strictly greater. "1.50" against "1.5" compares equal and gives
        // false, and a non-numeric string throws NumberFormatException.
        return  (BigDecimal(v1).compareTo(BigDecimal(v2)) > 0)
    }


}
