/*
 * Supplies a new ShopDetailsRecommendGoodsAdapter on each invocation, built with its no-argument
 * constructor.
 */
package com.norrorel.modulegroup.shop_details

import com.norrorel.modulegroup.home.adapter.ShopDetailsRecommendGoodsAdapter

/**
 * @describe : 推荐商品 适配器
 */
object RecommendGoodsAdapterProvider : () -> ShopDetailsRecommendGoodsAdapter {
    override fun invoke(): ShopDetailsRecommendGoodsAdapter = ShopDetailsRecommendGoodsAdapter()
}
