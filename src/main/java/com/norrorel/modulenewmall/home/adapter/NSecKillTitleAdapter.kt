/*
 * Binds the seckill session tabs, each showing its start time as HH:mm and a title picked by
 * scene_status. A checked tab is stretched to full height with the tab background, and others get
 * 50dp and a transparent one. The highlight follows each entity's isCheck, so callers change that
 * flag and refresh the adapter to move it.
 */
package com.norrorel.modulenewmall.home.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NSecKillTitleEntity
import java.text.SimpleDateFormat

class NSecKillTitleAdapter(resLayoutId: Int, data: List<NSecKillTitleEntity>?) :
    BaseQuickAdapter<NSecKillTitleEntity, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: NSecKillTitleEntity?) {
        // scene_start_time holds seconds, and appending "000" before toLong turns it into the
        // milliseconds millis2String expects.
        helper.setText(
            R.id.tv_time,
            TimeUtils.millis2String("${item!!.scene_start_time}000".toLong(), SimpleDateFormat("HH:mm"))
        )
        if (item.scene_status == "1") {
            helper.setText(R.id.tv_time_title, "抢购中")
        } else {
            helper.setText(R.id.tv_time_title, "即将开始")
        }
        val layoutBtn = helper.getView<LinearLayout>(R.id.ll_time)
        val params = layoutBtn.layoutParams as LinearLayout.LayoutParams
        // Height and background change only for an item found in data. The params are reassigned
        // below either way, which is what applies the new height.
        if (data.indexOf(item) != -1) {
            if (item.isCheck && item.scene_status == "1") {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutBtn.setBackgroundResource(R.mipmap.ic_sekill_tab_bg)
            } else if (item.isCheck) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutBtn.setBackgroundResource(R.mipmap.ic_sekill_tab_bg)
            } else {
                params.height = SizeUtils.dp2px(50f)
                layoutBtn.setBackgroundResource(R.drawable.shape_transparent_bg)
            }
        }
        layoutBtn.layoutParams = params
    }
}
