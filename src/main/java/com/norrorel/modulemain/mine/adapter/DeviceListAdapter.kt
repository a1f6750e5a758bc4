/*
 * Fills each device row with its image, name, address and state, putting fixed label prefixes
 * before the address and state. A null holder or item leaves the row as inflated.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.MealDeviceEntity

class DeviceListAdapter : BaseQuickAdapter<MealDeviceEntity.DataBean, BaseViewHolder>(R.layout.item_device) {
    override fun convert(helper: BaseViewHolder?, item: MealDeviceEntity.DataBean?) {
        if (helper == null) return
        if (item == null) return
        // Views are looked up in the row's itemView on every bind, so item_device must contain
        // img, txt_name, txt_address and txt_state.
        with( helper.itemView){
            findViewById<ImageView>(R.id.img).glideLoad(item.image)
            findViewById<TextView>(R.id.txt_name).text = item.name
            findViewById<TextView>(R.id.txt_address).text = "地址：${item.address}"
            findViewById<TextView>(R.id.txt_state).text = "状态：${item.state}"
        }
    }
}
