/*
 * Creates a fresh ExpressAdapter on every invoke, for code expecting a factory function.
 */
package com.en.moduleorder.mall.activity.comment.refund.detail

import com.en.moduleorder.mall.adapter.ExpressAdapter

object ExpressAdapterFactory : () -> ExpressAdapter {
    override fun invoke() = ExpressAdapter()
}
