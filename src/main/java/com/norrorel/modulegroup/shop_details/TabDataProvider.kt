/*
 * Returns a new list of three tab entries for the shop page, in order: discounts, goods, reviews.
 */
package com.norrorel.modulegroup.shop_details

import com.en.libcommon.mvvm.entity.BaseTabEntity
import com.flyco.tablayout.listener.CustomTabEntity

/**
 * @describe : 提供TabLayout的展示数据
 */
object TabDataProvider : () -> ArrayList<CustomTabEntity> {
    override fun invoke(): ArrayList<CustomTabEntity> = arrayListOf(
            BaseTabEntity("优惠"),
            BaseTabEntity("商品"),
            BaseTabEntity("评价")
    )
}
