/*
 * Forwards clicks to viptop on the fragment that owner.fragment returns when the click arrives.
 */
package com.norrorel.modulegroup.group_goods_details

import android.view.View

class ViptopClickListener2(private val owner: GoodsDetailsItemListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Another entry point to viptop; the clicked view is never read.
        owner.fragment.viptop()
    }
}
