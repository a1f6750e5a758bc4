/*
 * Fills the member slots of the group invite dialog. An entry that is present shows the member's
 * round avatar and makes its flag icon visible. A null entry stands for an empty seat and shows a
 * placeholder image instead.
 */
package com.norrorel.modulemall.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * description  拼团详情-邀请好友适配器
 */
class MallGoodsDetailsGroupDialogAdapter(resLayoutId: Int, data: List<MallGoodsDetailsEntity.PromotionPinkBean.PinkListBean>?) :
    BaseQuickAdapter<MallGoodsDetailsEntity.PromotionPinkBean.PinkListBean, BaseViewHolder>(
        resLayoutId,
        data
    ) {
    override fun convert(
        helper: BaseViewHolder,
        item: MallGoodsDetailsEntity.PromotionPinkBean.PinkListBean?
    ) {
        val iv_avatar = helper.getView<ImageView>(R.id.iv_avatar)
        val iv_avatar_flag = helper.getView<ImageView>(R.id.iv_avatar_flag)
        if (item!=null){
            iv_avatar.loadImage(item.avatar,isCircle = true)
            iv_avatar_flag.visibility = View.VISIBLE
        }
        else{
            iv_avatar.setImageResource(R.drawable.wenhao)
            // INVISIBLE rather than GONE keeps the flag's space, so the slot layout does not shift
            // between filled and empty seats.
            iv_avatar_flag.visibility = View.INVISIBLE

        }
    }

}
