/*
 * Holds only the owner; the fragment is fetched from it when each click arrives, not at
 * construction.
 */
package com.norrorel.modulegroup.group_goods_details

import android.view.View

class DiancanClickListener2(private val owner: GoodsDetailsItemListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Same target as DiancanClickListener; any click runs the fragment's diancan.
        owner.fragment.diancan()
    }
}
