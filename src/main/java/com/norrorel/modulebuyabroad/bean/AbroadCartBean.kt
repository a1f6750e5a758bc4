/*
 * Pairs a cart total, kept as text, with its goods list.
 */
package com.norrorel.modulebuyabroad.bean

data class AbroadCartBean(
    var gross_fee: String?,
    var goods_list: List<GoodsListBean>?
)
