/*
 * Fills each mall home menu entry with a round cover image and its title, using the row layout the
 * caller passes in.
 */
package com.norrorel.modulemall.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallHomeEntity
import com.xx.baseuilibrary.util.loadImage

class MallHomeCategoryAdapter(resLayoutId: Int, data: List<MallHomeEntity.MenuBean>?) :
    BaseQuickAdapter<MallHomeEntity.MenuBean, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: MallHomeEntity.MenuBean?) {
        // A null MenuBean in the list throws at the non-null assertion before anything is shown.
        helper.getView<ImageView>(R.id.iv_category).loadImage(item!!.cover, isCircle = true)
        helper.setText(R.id.tv_category_title,item.title)
    }
}
