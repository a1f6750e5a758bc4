/*
 * Function object that builds a new image adapter on every call, bound to the image item layout
 * and starting with no data.
 */
package com.norrorel.modulegroup.group_goods_details

import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.adapter.GroupGoodsDetailsImageAdapter

object GroupGoodsImageAdapterProvider : () -> GroupGoodsDetailsImageAdapter {
    override fun invoke(): GroupGoodsDetailsImageAdapter {
        return GroupGoodsDetailsImageAdapter(R.layout.item_group_goods_details_image, null)
    }
}
