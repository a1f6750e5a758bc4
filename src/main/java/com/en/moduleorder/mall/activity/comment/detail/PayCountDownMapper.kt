/*
 * Turns a tick count into the payment time still remaining, in milliseconds.
 */
package com.en.moduleorder.mall.activity.comment.detail

import io.reactivex.functions.Function

internal class PayCountDownMapper(
        private val countDownTime: Long
) : Function<Long, Long> {

    override fun apply(aLong: Long): Long {
        // For example, with countDownTime 60000, tick 3 gives 57000; the result goes negative once
        // ticks pass 60.
        return countDownTime - aLong * 1000
    }
}
