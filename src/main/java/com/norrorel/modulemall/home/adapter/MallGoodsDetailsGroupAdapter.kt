/*
 * Lists the open group-buy teams on the goods details page. Each row shows the starter's avatar
 * and nickname, a countdown to the team's end and a join button. Taps on the join button reach the
 * host through the adapter's child click listener.
 */
package com.norrorel.modulemall.home.adapter

import android.widget.ImageView
import cn.iwgang.countdownview.CountdownView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * description  商品详情拼团列表适配器
 */
class MallGoodsDetailsGroupAdapter(resLayoutId: Int, data: List<MallGoodsDetailsEntity.PromotionPinkBean.PinkListBean>?) :
    BaseQuickAdapter<MallGoodsDetailsEntity.PromotionPinkBean.PinkListBean, BaseViewHolder>(
        resLayoutId,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: MallGoodsDetailsEntity.PromotionPinkBean.PinkListBean?) {
        val iv_avatar = helper.getView<ImageView>(R.id.iv_avatar)
        iv_avatar.loadImage(item!!.avatar)
        helper.setText(R.id.tv_user_name, item.nick_name)
        val timer = helper.getView<CountdownView>(R.id.cdv_time)
        // create_time is in seconds; the group ends 24 hours after it was created
        timer.start((item.create_time + "000").toLong() + 24 * 60 * 60 * 1000 -System.currentTimeMillis())
        helper.addOnClickListener(R.id.tv_join)
    }

}
