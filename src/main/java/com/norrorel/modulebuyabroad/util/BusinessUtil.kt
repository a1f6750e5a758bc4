package com.norrorel.modulebuyabroad.util

object BusinessUtil {
    //isRefund 为 1 时按 refundState 显示售后状态,否则显示 退款
    fun refundTextByTag(refundState: Int, isRefund: Int): String {
        var title = "退款"
        // Any isRefund other than 1 gives "退款" whatever refundState is. A refundState of 1, or any
        // other unlisted value, gives "售后中".
        when (isRefund) {
            //售后中 ，显示此类型
            1 -> {
                title = when (refundState) {
                    0 -> "退款"
                    2 -> "售后失败"
                    3 -> "售后成功"
                    else -> "售后中"
                }
            }
        }
        return title
    }

    //0待付款状态下  1为取消订单  2为去支付
    //3待发货状态下  4为邀请好友拼单  5为提醒发货
    //4待收货状态下  6为售后详情  7为确认收货，此处根据订单状态值显示切换  8为查看物流
    //5已完成状态下  9 为查看评价， 10为去评价
    fun textByTag(tag: Int): String {
        return when (tag) {
            //只有待收货的状态下才显示 售后
            6 -> "售后详情"
            7 -> "确认收货"
            8 -> "查看物流"
            9 -> "查看评价"
            10 -> "去评价"
            else -> {
                // Tags outside 1–10, including 0, give an empty string.
                when (tag) {
                    1 -> "取消订单"
                    2 -> "去支付"
                    3 -> "删除订单"
                    4 -> "邀请好友拼单"
                    5 -> "提醒发货"
                    else -> ""
                }
            }
        }
    }

    fun goodsListStatus(status: String?): Boolean {
        // Only the exact string "1" counts. Null and "01" both give false.
        return status == "1"
    }

}
