package com.norrorel.modulebuyabroad.bean

/**
 * * @description:  我的收藏
 **/
data class FavoriteGoodsBean(
    var seckill_scene_id: String,
    var collect_id: String?,
    var collect_type: String?,
    var goods_cover_image: String?,
    var goods_id: String?,
    var goods_market_price: String?,
    var goods_sale_price: String?,
    var goods_subtitle: String?,
    var goods_title: String?,
    var goods_type: String?,
    var module_type: String?,
    var shop_address: String?,
    var shop_area: String?,
    var shop_avg_cost: String?,
    var shop_city: String?,
    var shop_composite_evaluate_score: String?,
    var shop_cover_image: String?,
    var shop_delivery_order_amount: String?,
    var shop_delivery_price: String?,
    var shop_delivery_service: String?,
    var shop_distance: String?,
    var shop_follow_amount: String?,
    var shop_goods_amount: String?,
    var shop_id: String?,
    var shop_latitude: String?,
    var shop_longitude: String?,
    var shop_province: String?,
    var shop_title: String?,
    var sku_coupon: String,
    var sku_brokerage: String,
    var isCheck: Boolean = false
)
