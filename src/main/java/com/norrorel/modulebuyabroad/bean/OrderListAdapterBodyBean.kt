/*
 * One goods row in the order list, tagged as BODY_VIEW through its superclass constructor, where
 * is_refund is a String.
 */
package com.norrorel.modulebuyabroad.bean

class OrderListAdapterBodyBean(
    var cover_image: String?,
    var goods_id: Int?,
    var goods_num: Int?,
    var goods_title: String?,
    var is_comment: Int?,
    var is_refund: String?,
    var order_id: Int?,
    var sale_price: String?,
    var sku_title: String?
) : OrderListAdapterTypeBean(OrderListAdapterType.BODY_VIEW) {
    /**
     * Not a data class, so this hand-written toString lists all nine fields, and equality is not
     * defined in this class.
     */
    override fun toString(): String {
        return "OrderListAdapterBodyBean(cover_image=$cover_image, goods_id=$goods_id, goods_num=$goods_num, goods_title=$goods_title, is_comment=$is_comment, is_refund=$is_refund, order_id=$order_id, sale_price=$sale_price, sku_title=$sku_title)"
    }


}
