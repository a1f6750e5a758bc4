/*
 * Integer codes for goods kinds (1–4, with 0 as default) and purchase actions (1–5).
 */
package com.norrorel.modulenewmall

object NConstant {
    const val SALE_TYPE_GOODS = 1
    const val SELL_HOT_TYPE_GOODS = 2
    const val SECONDS_KILL_TYPE_GOODS = 3
    const val GROUP_TYPE_GOODS = 4

    const val DEFAULT_TYPE_GOODS = 0

    /**
     * Purchase action codes share values 1–4 with the goods kinds, so callers must not mix them
     * up.
     */
    const val ADD_CART = 1
    const val SING_BUY = 2
    const val BUY_NOW = 3
    const val GROUP_BUY = 4
    const val JOIN_GROUP = 5
}
