/*
 * Keeps a reference to its owner only; owner.fragment is resolved on each click before maidan
 * runs.
 */
package com.norrorel.modulegroup.group_goods_details

import android.view.View

class MaidanClickListener4(private val owner: GoodsDetailsItemListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Another entry point to maidan; the clicked view is never read.
        owner.fragment.maidan()
    }
}
