/*
 * Computes payment countdowns in milliseconds by turning each deadline into epoch milliseconds and
 * subtracting the current clock. A deadline that has passed gives a negative value.
 */
package com.en.libcommon.util

import com.blankj.utilcode.util.TimeUtils

/**
 *
 *  @Description :支付时用的倒计时
 */
object PayUtil {

    /**
     * 截止时间（秒）距当前时间的剩余毫秒数
     */
     fun endTimeCountDown(limitTime: Long): String {

        return (limitTime * 1000 - System.currentTimeMillis()).toString()
    }

    /**
     * 下单后30分钟的剩余毫秒数
     */
     fun createTimeCountDown(createTime: String): String {
        val times = TimeUtils.string2Millis(createTime)
        //以订单的创建时间作为倒计时起点，加30分钟
        return (times + 30 * 60 * 1000 - System.currentTimeMillis()).toString()

    }

    /**
     * 拼团创建时间（秒）起24小时的剩余毫秒数
     */
     fun groupTimeCountDown(createTime: String): Long {

        // Throws NumberFormatException if createTime is not a plain integer string.
        return  createTime.toLong() * 1000 + 24 * 60 * 60 * 1000 - System.currentTimeMillis()

    }
}
