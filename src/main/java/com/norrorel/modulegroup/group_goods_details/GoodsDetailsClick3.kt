package com.norrorel.modulegroup.group_goods_details

import android.view.View

class GoodsDetailsClick3(private val owner: GoodsDetailsItemListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Same target as GoodsDetailsClick1; any click runs the fragment's maidan.
        owner.fragment.maidan()
    }
}
