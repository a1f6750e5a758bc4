/*
 * Binds confirm-order addresses into the same dialog row layout as the goods-detail address
 * adapter. Here the check icon follows the Boolean check, and the default badge follows selected
 * == 1 instead of a default flag.
 */
package com.norrorel.modulenewmall.home.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NConfirmOrderEntity

class NSelectAddressDialogAdapter2(resLayoutId: Int, data: List<NConfirmOrderEntity.UserAddressBean>?) :
    BaseQuickAdapter<NConfirmOrderEntity.UserAddressBean, BaseViewHolder>(resLayoutId, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: NConfirmOrderEntity.UserAddressBean?) {
        val tvAddress = helper.getView<TextView>(R.id.tv_address)
        // Address parts are joined with no separator, and item is asserted non-null, so a null
        // entry throws.
        tvAddress.text = "${item!!.province}${item.city}${item.area}${item.address}"
        helper.setText(R.id.tv_cons, "${item.name}   ${item.mobile}")
        val vCheck = helper.getView<ImageView>(R.id.iv_check)
        tvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        if (item.check) {
            vCheck.setBackgroundResource(R.drawable.icon_selection)
        } else {
            vCheck.setBackgroundResource(R.drawable.icon_uncheck)
        }
        val tvDefCons = helper.getView<TextView>(R.id.tv_def_address)
        // selected drives the default badge here rather than the check icon, and check is what
        // marks the chosen row.
        if (item.selected == 1) {
            tvDefCons.visibility=View.VISIBLE
        }else{
            tvDefCons.visibility=View.GONE

        }
    }
}
