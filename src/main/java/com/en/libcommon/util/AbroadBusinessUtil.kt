/*
 * Maps numeric order and refund states from the backend to the Chinese button and status labels
 * shown in order lists.
 */
package com.en.libcommon.util

object AbroadBusinessUtil {

    /*
       退款*/
    fun refundTextByTag(refundState: Int, isRefund: Int): String {
        // The refund state matters only when isRefund is 1, and any other isRefund gives the plain
        // refund label. Within isRefund 1, a state outside 0 to 3 gives the after-sale label.
        return if (isRefund == 1) {
            when (refundState) {
                0 -> "退款"
                1 -> "退款中"
                2 -> "退款成功"
                3 -> "退款失败"
                else -> "售后中"
            }
        } else {
            "退款"
        }

    }

    /*
    根据后台返回说明状态 业务显示要求 转换成显示文字说明
    * */
    fun textByTag(tag: Int): String {
        return when (tag) {
            10 -> "去评价"
            9 -> "查看评价"
            8 -> "查看物流"
            7 -> "确认收货"
            6 -> "售后详情"
            5 -> "提醒发货"
            4 -> "邀请好友拼单"
            3 -> "删除订单"
            2 -> "去支付"
            1 -> "取消订单"
            else -> ""
        }
    }


    /**
     * True only for the exact string "1"; null, empty or any other value gives false.
     */
    fun goodsListStatus(status: String?) = status != null && status.isNotEmpty()
            && status == "1"
}
