/*
 * Lets a screen's content be scrolled back to its top on request.
 */
package com.norrorel.modulenewmall

/**
 * @功能描述: 通用滑动到顶部
 */
interface OnScrollTopListener {
    fun scrollTop()
}
