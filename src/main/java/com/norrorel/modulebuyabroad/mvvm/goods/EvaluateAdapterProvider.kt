/*
 * Returns a fresh evaluation adapter on every invoke, so no two callers get the same instance.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import com.norrorel.modulebuyabroad.adapter.AbroadGoodsDetailsEvaluateAdapter

object EvaluateAdapterProvider: Function0<AbroadGoodsDetailsEvaluateAdapter> {

    override fun invoke(): AbroadGoodsDetailsEvaluateAdapter {
        return AbroadGoodsDetailsEvaluateAdapter()
    }
}
