/*
 * Returns a new GroupBuyAdapter on every invoke, so each caller gets its own instance.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import com.norrorel.modulebuyabroad.adapter.GroupBuyAdapter

object GroupBuyAdapterProvider : Function0<GroupBuyAdapter> {
    override fun invoke(): GroupBuyAdapter {
        return GroupBuyAdapter()
    }
}
