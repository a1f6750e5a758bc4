/*
 * Turns a tick count into the group-buy time still remaining, in milliseconds.
 */
package com.en.moduleorder.mall.activity.comment.detail

import io.reactivex.functions.Function

internal class PinkCountDownMapper(
        private val countDownTime: Long
) : Function<Long, Long> {

    override fun apply(aLong: Long): Long {
        // For example, with countDownTime 10000, tick 4 gives 6000; each tick counts as one
        // second.
        return countDownTime - aLong * 1000
    }
}
