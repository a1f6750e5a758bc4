package com.en.moduleorder.mall.entity

/**
 * One goods line of an exchange request, sent as JSON in the request's goods list.
 */
data class MallExchangeCommitBean(var id: Int, var goods_num: Int)
