/*
 * Binds each open group-buy entry to a row. The row shows the member's avatar and nickname, a
 * countdown to the entry's expiry and a join or invite button. The divider is hidden under the
 * last row.
 */
package com.norrorel.modulegroup.home.adapter

import android.view.View
import android.widget.ImageView
import cn.iwgang.countdownview.CountdownView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity

/**
 * 拼团详情 - 拼团列表适配器
 */
class GroupPinkPersonalAdapter(resLayoutId: Int, data: List<GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean>?
) : BaseQuickAdapter<GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean?) {
        //用户头像
        val avatarImageView = helper.getView<ImageView>(R.id.iv_avatar)
        avatarImageView.glideLoad(
                item!!.avatar,
                R.mipmap.ic_default_avatar,
                R.mipmap.ic_default_avatar,
                radius = ConvertUtils.dp2px(2.5f)
        )
        //用户昵称
        helper.setText(R.id.tv_user_name, item.nick_name)
        //自动设置剩余时间，单位：毫秒
        val timeLeft = ("${item.create_time}000").toLong()+ 24 * 60 * 60 * 1000 - System.currentTimeMillis()
        helper.getView<CountdownView>(R.id.cdv_time).start(timeLeft)
        // A value of 0 means the current user did not start this entry, so the button offers to
        // join; any other value makes it offer to invite friends.
        if (item.is_i_started_it == 0){
            helper.setText(R.id.tv_join,"去参团")
        }else{
            helper.setText(R.id.tv_join,"邀请好友")
        }
        helper.addOnClickListener(R.id.tv_join)


        val line = helper.getView<View>(R.id.view_line)

        val index = data.indexOf(item)
        if (index != -1 && index == data.size - 1) {
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
        }
    }
}
