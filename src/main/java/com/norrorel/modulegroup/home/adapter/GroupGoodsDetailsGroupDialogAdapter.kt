/*
 * Draws one avatar slot per group-buy participant. A null item is drawn as an empty slot showing
 * ic_group_wenhao with the avatar flag hidden.
 */
package com.norrorel.modulegroup.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity

class GroupGoodsDetailsGroupDialogAdapter(resLayoutId: Int, data: List<GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean>) : BaseQuickAdapter<GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean?) {
        val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
        val ivAvatarFlag = helper.getView<ImageView>(R.id.iv_avatar_flag)
        item?.let {
            ivAvatar.glideLoad(it.avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, true)
            ivAvatarFlag.visibility = View.VISIBLE
        } ?: let {
            ivAvatar.setImageResource(R.mipmap.ic_group_wenhao)
            ivAvatarFlag.visibility = View.INVISIBLE
        }
    }

}
