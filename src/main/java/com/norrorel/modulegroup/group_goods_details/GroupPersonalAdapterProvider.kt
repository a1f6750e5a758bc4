/*
 * Creates a new personal-list adapter on each call, using its item layout and a null starting data
 * list.
 */
package com.norrorel.modulegroup.group_goods_details

import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.adapter.GroupPinkPersonalAdapter

object GroupPersonalAdapterProvider : () -> GroupPinkPersonalAdapter {
    override fun invoke(): GroupPinkPersonalAdapter {
        return GroupPinkPersonalAdapter(R.layout.item_group_ping_personal, null)
    }
}
