/*
 * Binds each PromotionPink to an item_group_buy row. It shows the avatar and nickname, a fixed
 * highlighted label, and a countdown view started with a value that PayUtil derives from the
 * bean's create_time.
 */
package com.norrorel.modulebuyabroad.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.util.PayUtil
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.PromotionPink
import com.xx.baseuilibrary.util.setSpannableString
import kotlinx.android.synthetic.main.item_group_buy.view.*

class GroupBuyAdapter : BaseQuickAdapter<PromotionPink, BaseViewHolder>(R.layout.item_group_buy) {

    override fun convert(helper: BaseViewHolder?, item: PromotionPink?) {
        helper ?: return
        item ?: return
        with(helper.itemView) {
            // ic_default_avatar is passed for both image arguments, and the corners are rounded by
            // 5dp converted to pixels.
            ivAvatar.glideLoad(item.avatar,R.mipmap.ic_default_avatar,R.mipmap.ic_default_avatar,radius = ConvertUtils.dp2px(5f))
            tvName.text = item.nick_name
            // The label is always "1人" for every row, drawn through setSpannableString in
            // color_f5c400.
            tvGroupPersonNum.setSpannableString("1人",resources.getColor(R.color.color_f5c400))
            // create_time must be non-null here, because the !! throws on a null value before the
            // countdown starts.
            tvEndTime.start(
                PayUtil.groupTimeCountDown(
                    item.create_time!!
                )
            )

        }
    }
}
