/*
 * Holds one group-buy goods entry, setting its group-buy price and sales beside the original price
 * and total sales.
 */
package com.norrorel.modulebuyabroad.bean

/**
 * Unlike the nullable fields, sku_coupon, sku_brokerage and price_tips must be given non-null
 * Strings when constructing.
 */
data class GroupBean(
    var goods_cover_image: String?,//商品封面图片
    var goods_id: String?,//商品ID
    var goods_pink_price: String?,//拼团价
    var goods_pink_sale_amount: String?,//拼团总销量
    var goods_sale_amount: String?,//商品总销量
    var goods_sale_price: String?,//原价
    var goods_subtitle: String?,//商品副标题
    var goods_title: String?,//商品标题
    var pink_people_limit: String?,//拼团人数
    var sku_coupon: String,
    var sku_brokerage: String,
    var price_tips: String
    )
