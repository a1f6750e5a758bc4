/*
 * Supplies a new GroupShopDiscountCouponAdapter backed by its own fresh empty mutable list on
 * every call.
 */
package com.norrorel.modulegroup.shop_details

import com.norrorel.modulegroup.home.adapter.GroupShopDiscountCouponAdapter

/**
 * @describe : 优惠券 适配器
 */
object VoucherAdapterProvider : () -> GroupShopDiscountCouponAdapter {
    override fun invoke(): GroupShopDiscountCouponAdapter = GroupShopDiscountCouponAdapter(mutableListOf())
}
