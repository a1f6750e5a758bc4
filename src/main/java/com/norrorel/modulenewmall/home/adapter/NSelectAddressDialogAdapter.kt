/*
 * Binds goods-detail delivery addresses into dialog rows. Each row shows the province, city, area
 * and street joined together, the receiver with the mobile number, a check icon driven by
 * selected, and a default badge driven by is_default.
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
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity

class NSelectAddressDialogAdapter(resLayoutId: Int, data: List<NGoodsDetailsEntity.AddressBean>?) :
    BaseQuickAdapter<NGoodsDetailsEntity.AddressBean, BaseViewHolder>(resLayoutId, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: NGoodsDetailsEntity.AddressBean?) {
        val tvAddress = helper.getView<TextView>(R.id.tv_address)
        tvAddress.text = "${item!!.province}${item.city}${item.area}${item.address}"
        helper.setText(R.id.tv_cons, item.receiver + "   " + item.mobile)
        val vCheck = helper.getView<ImageView>(R.id.iv_check)
        // Text color is set again on every bind, so a recycled row always gets this color.
        tvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        // Only selected == 1 shows the checked icon, and any other value shows the unchecked one.
        if (item.selected == 1) {
            vCheck.setBackgroundResource(R.drawable.icon_selection)
        } else {
            vCheck.setBackgroundResource(R.drawable.icon_uncheck)
        }
        val tvDefCons = helper.getView<TextView>(R.id.tv_def_address)
        // is_default is compared with the string "1", while selected is compared with the Int 1.
        if (item.is_default == "1") {
            tvDefCons.visibility = View.VISIBLE
        } else {
            tvDefCons.visibility = View.GONE

        }
    }
}
