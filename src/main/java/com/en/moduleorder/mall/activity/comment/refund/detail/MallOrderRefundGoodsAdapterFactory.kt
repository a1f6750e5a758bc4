/*
 * Acts as a no-argument factory function that returns a new MallOrderRefundGoodsAdapter on each
 * call, so no instance is shared.
 */
package com.en.moduleorder.mall.activity.comment.refund.detail

import com.en.moduleorder.mall.adapter.MallOrderRefundGoodsAdapter

/**
 * 商品列表适配器
 */
object MallOrderRefundGoodsAdapterFactory : () -> MallOrderRefundGoodsAdapter {
    override fun invoke(): MallOrderRefundGoodsAdapter {
        return MallOrderRefundGoodsAdapter()
    }
}
