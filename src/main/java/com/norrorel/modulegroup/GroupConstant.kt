/*
 * Integer codes shared across the group module: sort orders and click identifiers for category
 * listings, lottery and prize kinds, coupon row kinds and coupon usage states. Each nested object
 * is its own code space, so equal numbers in different objects mean different things.
 */
package com.norrorel.modulegroup

object GroupConstant {
    object GroupCategorySortType {
        const val ALL = 0 //全部
        const val SALES = 1 //销量
        const val DISTANCE = 2 //距离
        const val COMPREHENSIVE = 3 //综合
        const val RATINGS = 4 //好评
        const val HIGH_TO_LOW_PER_CAPITA = 5 //人均高到低
        const val LOW_TO_HIGH_PER_CAPITA = 6 //人均低到高
    }

    /**
     * Click codes are numbered differently from the sort codes above: here comprehensive is 1 and
     * sales is 2.
     */
    object GroupCategoryClickType {
        const val ALL_CLICK = 0
        const val SALES_CLICK = 2
        const val COMPREHENSIVE_CLICK = 1
        const val DISTANCE_CLICK = 3
    }

    object LotteryLuckType{
        const val LOTTERY_ALL = 0
        const val LOTTERY_CARD = 1
        const val LOTTERY_TURNTABLE = 2
        const val LOTTERY_RECOMMEND = 3
        /**
         * These prize-kind codes overlap in value with the lottery codes above (1 to 3).
         * LotteryPrizeAdapter uses them as view types.
         */
        const val VOUCHERS = 1  //抵用券
        const val SET_MEAL = 2  //套餐券
        const val GENERAL_MERCHANDISE = 3  //实物商品
        const val OTHER = 11  //其他
    }

    object GroupCouponAdapterType{
        const val GOODS = 1   //商品
        const val COUPON = 2    //套餐券
        const val EXPIRED = 3   //信息已失效
    }

    object GroupCouponType{
        const val UN_USED = 1   //未使用
        const val USED = 2    //已使用
        const val EXPIRED = 3   //已失效
    }
}
