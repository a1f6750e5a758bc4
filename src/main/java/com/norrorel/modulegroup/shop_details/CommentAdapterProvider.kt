/*
 * Supplies a new GroupShopEvaluationAdapter each time it is invoked, built with no arguments.
 */
package com.norrorel.modulegroup.shop_details

import com.norrorel.modulegroup.home.adapter.GroupShopEvaluationAdapter

/**
 * @describe : 评价 适配器
 */
object CommentAdapterProvider : () -> GroupShopEvaluationAdapter {
    override fun invoke(): GroupShopEvaluationAdapter = GroupShopEvaluationAdapter()
}
