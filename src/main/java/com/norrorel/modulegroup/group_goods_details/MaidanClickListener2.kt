/*
 * Stores the owner, not the fragment, so each click uses whatever owner.fragment returns at that
 * moment.
 */
package com.norrorel.modulegroup.group_goods_details

import android.view.View

class MaidanClickListener2(private val owner: GoodsDetailsItemListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Same target as MaidanClickListener; any click runs the fragment's maidan.
        owner.fragment.maidan()
    }
}
