/*
 * A click handler that keeps just its owner, whose fragment property is read again on each click.
 */
package com.norrorel.modulegroup.group_goods_details

import android.view.View

class MaidanClickListener(private val owner: GoodsDetailsItemListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Ignores which view was clicked; every click calls the fragment's maidan.
        owner.fragment.maidan()
    }
}
