package com.norrorel.modulegroup.home.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

//商品-代金券<列表>
data class GoodsVoucherListBean(
    var id: String?,//"代金券'id,
    var shop_id: String?,//门店id
    var goods_type: String?,//"代金券类型"
    var goods_title: String?,//"商品标题: 新音乐疯",
    var goods_subtitle: String?,//副标题: 疯狂的爱"
    var cover_image: String?,//首图
    var market_price: String?,//划线价
    var sale_price: String?,//售价
    var pink_status: String?,//是否允许拼团
    var pink_price: String?,//拼团价
    var pink_sale_amount: String?,//拼团购买量
    var sale_amount: String?,//已售量
    var limit_amount: String?,//每人限购
    var used_amount: String?,//已用量: 682"
    var stock_amount: String?,//库存
    var composite_evaluate_score: String?,//评分:4.6
    var start_time: String?,//有效开始时期
    var end_time: String?,//有效结束时间
    var refund_type: String?,//退款类型
    var unavailable_time: String?,//无效期
    var available_time: String?,//有效期
    var booking: String?,//使用须知: 无需预约"
    var desc: String?,//使用说明
    var is_top: String?,//是否置顶
    var status: String?,//状态
    var system_off: String?,//管理下架
    var system_off_desc: String?,//管理下架原因说明
    var sort: String?,//排序
    var use_scope: String?,//适用范围
    var once_limit: String?,//单次限购数量
    var is_deleted: String?,//删除标识:1已删除
    var shelf_time: String?,//上架时间
    var good_id: String?,//"商品id",
    var single_discount: String?,//"单买:9.9",
    var pink_discount: String?,//"拼团:5折",
    var goods_pink_amount: String?,//"拼团人数:3",
    var sku_coupon: String,//"优惠券:15",
    var sku_brokerage: String,//"分销佣金该: 65",
    var detail_image: List<String>?,//详情图
    var goods_detail: List<GoodsDetailBean>?//商品详情标签
) : Serializable,MultiItemEntity {
    // Item type picks the list layout for this bean: 1 when group buying is allowed, otherwise 0,
    // so the adapter must register a layout for both types.
    override fun getItemType(): Int {
            // A null pink_status throws a NullPointerException and a non-numeric one throws a
            // NumberFormatException; any number other than 1, such as "2", gives type 0.
            return if(pink_status!!.toInt()==1){
                1
            }else{
                0
            }

    }
}
