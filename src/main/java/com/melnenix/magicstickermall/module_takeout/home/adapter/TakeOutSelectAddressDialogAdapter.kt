/*
 * Binds one saved delivery address in a selection dialog, setting text, color, check icon and
 * default label from integer flags on the address bean. Each flag sets both of its states, since
 * recycled rows would otherwise keep the previous address's look.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSubmitOrderEntity

class TakeOutSelectAddressDialogAdapter(resLayoutId: Int, data: List<TakeOutSubmitOrderEntity.UserAddressBean>?) : BaseQuickAdapter<TakeOutSubmitOrderEntity.UserAddressBean, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: TakeOutSubmitOrderEntity.UserAddressBean) {
        helper.getView<TextView>(R.id.tv_address).apply {
            // The parts are joined with no separator: province, then city, area and street
            // address.
            text = item!!.province + item.city + item.area + item.address
        }
        helper.setText(R.id.tv_cons, item.receiver + "   " + item.mobile)
        val iv_check = helper.getView<ImageView>(R.id.iv_check)
        // A can_select of 1 means the address can be delivered to and shows dark text; any other
        // value greys it out.
        if (item.can_select == 1) {
            //可配送
            helper.getView<TextView>(R.id.tv_address).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))

        } else {
            //不可配送
            helper.getView<TextView>(R.id.tv_address).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        }
        // The check icon is set as the background and is shown as selected only when selected
        // equals 1.
        if (item.selected == 1) {
            iv_check.setBackgroundResource(R.drawable.icon_xuanzhong2)
        } else {
            iv_check.setBackgroundResource(R.drawable.icon_uncheck)
        }
        val tv_def_address = helper.getView<TextView>(R.id.tv_def_address)
        if (item.is_default == 1) {
            tv_def_address.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the default label takes no space on addresses that
            // are not the default.
            tv_def_address.visibility = View.GONE
        }

    }
}
