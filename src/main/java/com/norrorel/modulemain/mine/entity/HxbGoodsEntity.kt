/*
 * One shape serves several goods lists, so fields that a given list does not use keep their empty
 * or zero defaults.
 */
package com.norrorel.modulemain.mine.entity

/**
 * A page of agent goods (wholesale, retail shelf, or a scanned shop's goods with shop_name and
 * shop_avatar). count is the quantity the buyer has put in the bag on the scan-to-buy screen.
 */
data class HxbGoodsEntity(
    var shop_name: String = "",
    var shop_avatar: String = "",
    var banner: List<String> = listOf(),
    var data: List<DataBean> = listOf()
) {
    /**
     * count is a data-class property, so it takes part in equals, hashCode and copy, and two rows
     * that differ only in count are not equal.
     */
    data class DataBean(
        var id: Int = 0,
        var goods_name: String = "",
        var retail_name: String = "",
        var cover_img: String = "",
        var sale_price: String = "",
        var retail_price: String = "0",
        var sale_price_list: List<String> = listOf(),
        var count: Int = 0
    )
}
