/*
 * Binds the member grid in the group-buy dialog, where a null entry stands for an unfilled place.
 * Members load their avatar through glideLoad, with the default avatar as fallback, and show the
 * flag icon. Null entries show R.drawable.wenhao and hide the flag.
 */
package com.norrorel.modulenewmall.home.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity

class NGoodsDetailsGroupDialogAdapter(
    resLayoutId: Int,
    data: List<NGoodsDetailsEntity.PromotionPinkBean.PinkListBean>?
) :
    BaseQuickAdapter<NGoodsDetailsEntity.PromotionPinkBean.PinkListBean, BaseViewHolder>(
        resLayoutId,
        data
    ) {

    override fun convert(
        helper: BaseViewHolder,
        item: NGoodsDetailsEntity.PromotionPinkBean.PinkListBean?
    ) {

        val view = helper.getView<ImageView>(R.id.iv_avatar)
        val iv_avatar_flag = helper.getView<ImageView>(R.id.iv_avatar_flag)
        if (item != null) {

            view!!.glideLoad(item!!.avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, true)

            iv_avatar_flag!!.visibility = View.VISIBLE
        } else {
            view!!.setImageResource(R.drawable.wenhao)

            // INVISIBLE rather than GONE keeps the flag's space, so filled and empty cells keep
            // the same layout.
            iv_avatar_flag!!.visibility = View.INVISIBLE
        }
    }
}
