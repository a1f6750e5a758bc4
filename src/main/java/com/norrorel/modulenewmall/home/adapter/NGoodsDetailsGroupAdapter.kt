/*
 * Binds each open group-buy entry on the goods-detail page: an avatar with 4dp rounded corners,
 * the nickname, and a countdown to 24 hours after the group was created. The join button is
 * registered as a child click, so the host's child-click listener handles joining for that
 * position.
 */
package com.norrorel.modulenewmall.home.adapter

import android.widget.ImageView

import cn.iwgang.countdownview.CountdownView

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity

class NGoodsDetailsGroupAdapter(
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
        view!!.glideLoad(
            item!!.avatar,
            R.mipmap.ic_default_avatar,
            R.mipmap.ic_default_avatar,
            radius = ConvertUtils.dp2px(4f)
        )
        helper.setText(R.id.tv_user_name, item!!.nick_name)

        var timing = helper.getView<CountdownView>(R.id.cdv_time)
        // Appending "000" multiplies the create_time value by 1000 as text; for example, "100"
        // becomes 100000. Then 86400000 ms are added for a day, and the current time is
        // subtracted.
        timing!!.start((item.create_time + "000").toLong() + 24 * 60 * 60 * 1000 - System.currentTimeMillis())//从创建起24小时倒计时

        helper.addOnClickListener(R.id.tv_join)


    }


}
