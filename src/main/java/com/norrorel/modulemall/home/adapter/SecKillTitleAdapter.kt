/*
 * Renders flash-sale time tabs. Each tab shows the scene start time as HH:mm and a status title.
 * It also gets a height and background chosen from its checked flag and its scene status.
 */
package com.norrorel.modulemall.home.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.SecKillTitleEntity
import java.text.SimpleDateFormat

class SecKillTitleAdapter(resLayoutId: Int, data: List<SecKillTitleEntity>?) :
    BaseQuickAdapter<SecKillTitleEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: SecKillTitleEntity?) {
        // Appending "000" turns the seconds string into milliseconds, which SimpleDateFormat
        // formats in the device's default time zone.
        helper.setText(R.id.tv_time, TimeUtils.millis2String("${item!!.scene_start_time}000".toLong(), SimpleDateFormat("HH:mm")))
        // A scene_status of "1" means the sale is running, and any other value shows the
        // coming-soon title.
        if (item.scene_status == "1") {
            helper.setText(R.id.tv_time_title, "抢购进行中")
        } else {
            helper.setText(R.id.tv_time_title, "即将开始")
        }
        val llTime = helper.getView<LinearLayout>(R.id.ll_time)
        // indexOf compares with equals, and the result only guards the styling below. If the item
        // is not found, the params are put back unchanged.
        val position = data.indexOf(item)
        val params = llTime.layoutParams as LinearLayout.LayoutParams
        if (position != -1) {
            // Checked and running gives full height with the xuanzhong background. Checked with
            // any other status gives full height with xuanzhongs. Unchecked gives a fixed height
            // of 50dp with the dark background.
            if (item.isCheck && item.scene_status == "1") {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                llTime.setBackgroundResource(R.drawable.xuanzhong)
            } else if (item.isCheck) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                llTime.setBackgroundResource(R.drawable.xuanzhongs)
            } else {
                params.height = SizeUtils.dp2px(50f)
                llTime.setBackgroundResource(R.drawable.shape_black_bg2)
            }
        }
        // Assigning the params back makes the view lay itself out again, so the height change
        // takes effect.
        llTime.layoutParams = params
    }
}
