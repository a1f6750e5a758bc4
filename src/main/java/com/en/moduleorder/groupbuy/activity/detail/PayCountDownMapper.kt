package com.en.moduleorder.groupbuy.activity.detail

import io.reactivex.functions.Function

class PayCountDownMapper(private val countDownTime: Long) :
    Function<Long, Long> {

    // Maps elapsed seconds to the remaining time in milliseconds
    override fun apply(time: Long): Long {
        // With countDownTime 5000 and time 2, this gives 3000; below zero after 5 ticks.
        return countDownTime - 1000 * time
    }
}
