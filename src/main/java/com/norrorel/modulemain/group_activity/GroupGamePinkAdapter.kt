/*
 * Fills each row of item_group_pink_success from one SuccessPinkBean, showing the avatar, nickname
 * and mobile number.
 */
package com.norrorel.modulemain.group_activity

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.bean.SuccessPinkBean

/**
 * Holds no state of its own, so each row depends only on its item.
 */
class GroupGamePinkAdapter : BaseQuickAdapter<SuccessPinkBean, BaseViewHolder>(R.layout.item_group_pink_success) {

    override fun convert(helper: BaseViewHolder, item: SuccessPinkBean) {
        val itemView = helper.itemView
        itemView.apply {
            // R.mipmap.ic_default_avatar is passed as both extra arguments to glideLoad alongside
            // item.avatar.
            findViewById<ImageView>(R.id.ivAvatar).glideLoad(item.avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar)
            findViewById<TextView>(R.id.tvName).text = item.nick_name
            findViewById<TextView>(R.id.tvPhone).text = item.mobile
        }
    }
}
