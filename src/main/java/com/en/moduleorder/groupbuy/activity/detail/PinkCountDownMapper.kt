package com.en.moduleorder.groupbuy.activity.detail

import io.reactivex.functions.Function

class PinkCountDownMapper(private val countDownTime: Long) :
    Function<Long, Long> {

    // Maps elapsed seconds to the remaining time in milliseconds
    override fun apply(time: Long): Long {
        // With countDownTime 60000 and time 10, this gives 50000; below zero after 60 ticks.
        return countDownTime - 1000 * time
    }
}
