/*
 * Maps each tick index to a remaining value by subtracting 1000 per tick, e.g. 60000 at tick 3
 * gives 57000.
 */
package com.en.moduleorder.takeout.activity

import io.reactivex.functions.Function

/**
 * 发送的是秒数
 */
internal class CountDownMapper(private val countDownTime: Long) : Function<Long, Long> {
    override fun apply(aLong: Long): Long {
        return countDownTime - aLong * 1000
    }
}
