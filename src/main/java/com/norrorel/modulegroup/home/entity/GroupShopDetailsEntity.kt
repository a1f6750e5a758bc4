/*
 * Holds one shop's detail record as a single mutable value object: identity, location, contact,
 * rating, invoice and licence fields, plus nested lists of vouchers, packages, reviews,
 * recommended goods and recharge plans. Every field except the two Int flags is nullable, so
 * readers must handle absent values. Implementing Serializable lets the object be written with
 * Java serialization, which succeeds only if each nested element type is itself serializable.
 */
package com.norrorel.modulegroup.home.entity

import java.io.Serializable

data class GroupShopDetailsEntity(
    var shop_id: String?,                            // 商家id
    var shop_title: String?,                         // 名称
    var shop_cover_image: String?,                   // 封面
    var shop_bg_image: String?,                      // 背景
    var shop_province : String?,                     // 省
    var shop_city: String?,                          // 市
    var shop_area: String?,                          // 地区
    var shop_address : String?,                      // 详细地址
    var shop_contacts : String?,                     // 联系人
    var shop_contact_information: String?,           // 联系人电话
    var shop_create_time: String?,                   // 时间
    var follow_amount : String?,                     // 关注人数
    var followed: String?,                           // 是否已关注 ，1是，0否
    var composite_evaluate_score : String?,          // 综合评分
    var describe_evaluate_score : String?,           // 描述分数
    var service_evaluate_score : String?,            // 服务
    var express_evaluate_score : String?,            // 快递
    var is_receipt: String?,                         // 发票开具（1开具0不开具）
    var avg_cost : String?,                          // 人均费用
    var business_license_image : String?,            // 营业执照图
    var licence_other_image : String?,               // 营业执照证书图（其他）
    var collected: String?,                          // 是否已收藏
    var collect_id: String?,                         // 收藏id
    var comment_amount: String?,                     // 评论人数
    var goods_voucher_list: MutableList<GoodsVoucherListBean>?,       // 商品卡券列表（团购列表）
    var goods_package_list: MutableList<GoodsPackageListBean>?,       // 商品套餐
    var shop_longitude: String?,                     // 商店经纬度
    var shop_latitude: String?,
    var shop_alias: String?,                         // 营业简介
    var goods_comment: List<GroupEvaluateEntity>?,  // 商品评价
    var recommend_goods: MutableList<RecommendGoods>?,  // 团购商品推荐
    var shop_recharge_list: MutableList<ShopRechargeList>?,  // 充值方案列表
    var is_delicious_food: Int,  // 1国家级优秀美食 ，0不是
    var is_vip_admin: Int  // 1vip商家，0不是
) : Serializable
