/*
 * Supplies a new, empty ConsultHistoryAdapter each time it is invoked as a function.
 */
package com.en.moduleorder.mall.activity.comment.refund.detail

import com.en.moduleorder.mall.adapter.ConsultHistoryAdapter

object ConsultHistoryAdapterFactory : () -> ConsultHistoryAdapter {
    override fun invoke() = ConsultHistoryAdapter()
}
