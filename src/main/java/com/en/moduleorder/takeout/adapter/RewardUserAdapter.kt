/*
 * Lists users who gave a reward, showing avatar, nickname, time and amount. The adapter starts
 * without a list, so rows appear only once data is supplied to the base adapter.
 */
package com.en.moduleorder.takeout.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.takeout.entity.RewardUserEntity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setSpannableString

class RewardUserAdapter :
    BaseQuickAdapter<RewardUserEntity, BaseViewHolder>(R.layout.item_reward_user) {

    override fun convert(helper: BaseViewHolder?, item: RewardUserEntity?) {
        // The same default avatar resource fills both drawable arguments.
        loadImage(helper!!.getView(R.id.iv_avatar), item!!.avatar,
            R.mipmap.ic_default_avatar,R.mipmap.ic_default_avatar)

        helper.setText(R.id.tv_name, item.nick_name)
        helper.setText(R.id.tv_date, item.reward_time)
        with(helper.getView<TextView>(R.id.tv_money)) {
            text = "打赏${item.reward_money}元"
            // The full text is set first, and then this view, the amount string and the red color
            // are passed to setSpannableString.
            setSpannableString(this, item.reward_money, Color.parseColor("#FF3636"))
        }
    }
}
