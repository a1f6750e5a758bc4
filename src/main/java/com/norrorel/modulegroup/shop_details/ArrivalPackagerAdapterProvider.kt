/*
 * Supplies a fresh GroupShopDiscountAdapter that starts with an empty list, one per call.
 */
package com.norrorel.modulegroup.shop_details

import com.norrorel.modulegroup.home.adapter.GroupShopDiscountAdapter

/**
 * @describe : 到付包 适配器
 */
object ArrivalPackagerAdapterProvider : () -> GroupShopDiscountAdapter {
    override fun invoke(): GroupShopDiscountAdapter = GroupShopDiscountAdapter(emptyList())
}
