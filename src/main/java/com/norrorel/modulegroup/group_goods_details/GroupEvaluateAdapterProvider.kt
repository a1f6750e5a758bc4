/*
 * Stateless function object that returns a new evaluation adapter on each call, so callers never
 * share one.
 */
package com.norrorel.modulegroup.group_goods_details

import com.norrorel.modulegroup.home.adapter.GroupShopEvaluationAdapter

object GroupEvaluateAdapterProvider : () -> GroupShopEvaluationAdapter {
    override fun invoke(): GroupShopEvaluationAdapter {
        return GroupShopEvaluationAdapter()
    }
}
