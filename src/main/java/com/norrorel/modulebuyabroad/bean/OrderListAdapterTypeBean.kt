package com.norrorel.modulebuyabroad.bean

/**
 * A row of the order list: [type] is one of OrderListAdapterType's view types.
 */
open class OrderListAdapterTypeBean(val type: Int)
