package com.norrorel.modulebuyabroad.util

object AbroadConstant {
    //加入购物车
    const val ADD_CART =  0
    //立即购买
    const val BUY_NOW =  1
    //参与拼团
    const val GROUP_BUY_NOW =  2
    //创建拼单订单
    const val CREATE_GROUP_ORDER =  3
    //已经发起拼团订单
    const val ADDED_GROUP_ORDER =  4

    //普通商品
    const val GOODS_TYPE_NORMAL =  0
    //特价商品
    const val GOODS_TYPE_SPECIAL_SALE =  1
    //热销榜单
    const val GOODS_TYPE_HOT_LIST =  2
    //秒杀商品
    const val GOODS_TYPE_SECONDS_TO_KILL =  3
    //拼团商品
    const val GOODS_TYPE_GROUP_GOODS =  4

    //待收货的状态下,仅退款
    const val TO_BE_RECEIVED_ONLY_REFUND = 1
    //待收货的状态下,退货退款
    const val TO_BE_RECEIVED_REFUNDS = 2
    //待收货的状态下,换货
    const val TO_BE_RECEIVED_EXCHANGE = 3
    /**
     * 请求相册的code
     */
    const val REQUEST_IMAGE = 8

    /**
     * 选择地址
     */
    const val SELECT_ADDRESS = 12

    /**
     * 秒杀状态
     */
    object SpikeStatus {
        const val SPIKE_GET_ON = 1//抢购中
        const val SPIKE_NOT_START = 2//尚未开始
        const val SPIKE_END = 3//已结束
    }


    /**
     * 身份证反面的入参code
     */
    const val ID_CARD_BACK = 10
    /**
     * 身份证正面的入参code
     */
    const val ID_CARD_POSITIVE = 11

    /**
     * 支付方式
     */
    object PayModel {
        /**
         * Unlike the other groups, these codes are strings and match only by exact text.
         */
        const val ALI_PAY = "alipay" // 支付宝
        const val WE_CHAT_PAY = "wxpay" // 微信
        const val QR_CODE_PAY = "collection_code_balance" // 收款码
        const val BALANCE_PAY = "balance" //余额
        const val XG_PAY = "bean" //星哥币支付

    }

    /**
     * 订单状态
     */
    object OrderListType {
        const val ALL = 0 //全部
        const val PENDING_PAYMENT = 1 //待付款
        const val TO_BE_SHIPPED = 2 //待发货

        const val TO_BE_RECEIVED = 3 //待收货
        const val TO_BE_EVALUATED = 4 //待评价
        /**
         * This has the same value, 1, as PENDING_PAYMENT, so the two can't be told apart by value
         * alone.
         */
        const val ORDER_TYPE_ALL = 1 //订单列表全部订单状态
        const val AFTER_SALE = 6 //售后订单
    }

    /**
     * 评价类型
     */
    object CommentType{
        const val ALL_COMMENT= 0 // 全部评论
        const val PRAISE_COMMENT= 1 //好评
        const val AVERAGE_COMMENT= 2 //中评
        const val BAD_REVIEW_COMMENT= 3 //差评
        const val PICTURES_COMMENT= 4 //带图评论
        const val REVIEW_COMMENT= 5 //追加评论
    }
}
