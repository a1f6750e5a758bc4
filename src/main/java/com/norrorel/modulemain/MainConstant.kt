package com.norrorel.modulemain

object MainConstant {
    /**
     * 优惠券
     */
    object CouponType {
        /**
         * These codes must match the values the server uses for coupon state, so renumbering them
         * breaks status checks.
         */
        const val UN_USED = 1//未使用
        const val USED = 2//已使用
        const val EXPIRED = 3//失效
    }

    /**
     * 优惠券适配器type
     */
    object CouponAdapterType {
        const val GOODS = 1//带商品的
        const val COUPON = 2//优惠券
        /**
         * This EXPIRED shares the value 3 with CouponType.EXPIRED but belongs to a separate group.
         */
        const val EXPIRED = 3//失效
    }

    object HomeTabType {
        const val GUESS_LIKE = 1//猜你喜欢
        const val MALL = 2//商城
    }

    /**
     * 首页数据类型  服务器返回
     */
    object HomeDataType {
        /**
         * These values come from the server and must stay as sent; 4 to 6 are the ad versions of 1
         * to 3.
         */
        const val TAKE_AWAY_SHOP = 1//外卖门店
        const val MALL_GOODS = 2//商城商品 云品仓
        const val GROUP_GOODS = 3//拼团商品
        const val AD_TAKE_AWAY_SHOP = 4//广告外卖门店
        const val AD_MALL_GOODS = 5//广告商城商品
        const val AD_GROUP_GOODS = 6//广告拼团商品
        const val MALL_JD = 7//商城京东商品
        const val MALL_ABROAD = 8//商城外购商城
        const val NEW_TAKE_AWAY_SHOP = 9//外卖新门店
        const val ZJ_NE = 10//直播
    }

}
