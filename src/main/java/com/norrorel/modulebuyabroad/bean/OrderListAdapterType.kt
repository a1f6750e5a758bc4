/*
 * Holds the integer view-type codes that the header and footer beans pass to their base class.
 */
package com.norrorel.modulebuyabroad.bean

object OrderListAdapterType {
    //空布局
    const val EMPTY_VIEW:Int=0
    //头布局
    const val HEADER_VIEW:Int=1
    //主体布局
    const val BODY_VIEW:Int=2
    //尾布局
    const val FOOT_VIEW:Int=3
}
