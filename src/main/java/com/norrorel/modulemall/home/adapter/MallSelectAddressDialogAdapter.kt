/*
 * Lists a user's saved delivery addresses in a selection dialog, marking the chosen one with a
 * check icon and tagging the default one with a label. Both flags are compared with 1, so any
 * other value, including 0, counts as unselected or not default.
 */
package com.norrorel.modulemall.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallConfirmOrderEntity

class MallSelectAddressDialogAdapter(
    resLayoutId: Int,
    data: List<MallConfirmOrderEntity.UserAddressBean>?,
) : BaseQuickAdapter<MallConfirmOrderEntity.UserAddressBean, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: MallConfirmOrderEntity.UserAddressBean?) {
        // Province, city, area and street are joined with no separator between them.
        helper.getView<TextView>(R.id.tv_address).text =
            "${item!!.province}${item.city}${item.area}${item.address}"
        helper.setText(R.id.tv_cons, "${item.receiver}   ${item.mobile}")
        val ivCheck = helper.getView<ImageView>(R.id.iv_check)
        helper.getView<TextView>(R.id.tv_address).setTextColor(
            ContextCompat.getColor(mContext, R.color.color_333333))

        // Both branches set the icon here and the label's visibility below, because a recycled row
        // keeps whatever state the previous address left on it.
        if(item.selected == 1) {
            ivCheck.setBackgroundResource(R.drawable.icon_selection)
        } else {
            ivCheck.setBackgroundResource(R.drawable.icon_uncheck)
        }

        val defAddress = helper.getView<TextView>(R.id.tv_def_address)

        if (item.is_default == 1) {
            defAddress.visibility = View.VISIBLE
        } else {
            defAddress.visibility = View.GONE
        }


    }
}
