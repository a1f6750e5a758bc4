/*
 * Lists open group-buy entries with avatar, nickname and a countdown to one day after creation. It
 * also has a join button, whose clicks reach the adapter's child click listener.
 */
package com.norrorel.modulegroup.home.adapter

import android.view.View
import android.widget.ImageView
import cn.iwgang.countdownview.CountdownView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity
import com.xx.baseuilibrary.util.loadImage

class GroupGoodsPingPersonalAdapter(resLayoutId: Int, data: List<GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean>) : BaseQuickAdapter<GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean?) {
        helper.getView<ImageView>(R.id.iv_avatar).loadImage(item!!.avatar)
        helper.setText(R.id.tv_user_name, item.nick_name)
        // create_time is seconds held as a string, so appending "000" gives milliseconds: "100"
        // becomes 100000. Adding 86400000 (one day) and subtracting now gives the remaining time
        // passed to start.
        val cdvTime = helper.getView<CountdownView>(R.id.cdv_time)
        // 创建时间(秒)加一天为倒计时结束时间
        cdvTime.start((item.create_time + "000").toLong() + 86400000 - System.currentTimeMillis())

        helper.addOnClickListener(R.id.tv_join)

        val viewLine = helper.getView<View>(R.id.view_line)
        // As in the comment list, only the last item hides its separator.
        val index = data.indexOf(item)
        if (index != -1 && index == data.size - 1) {
            viewLine.visibility = View.GONE
        } else {
            viewLine.visibility = View.VISIBLE
        }
    }

}
