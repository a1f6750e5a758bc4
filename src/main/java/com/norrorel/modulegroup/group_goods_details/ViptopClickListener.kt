/*
 * A click handler that stores its owner and reads owner.fragment on every click, not once.
 */
package com.norrorel.modulegroup.group_goods_details

import android.view.View

class ViptopClickListener(private val owner: GoodsDetailsItemListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Ignores which view was clicked; every click calls the fragment's viptop.
        owner.fragment.viptop()
    }
}
