/*
 * Binds address rows for one address list, where the adsType given at construction decides which
 * edit screen the edit icon opens. Each bind sets the receiver, the phone and the joined full
 * address, shows or hides the default tag, and attaches a click listener that passes the row's
 * entity to the chosen screen.
 */
package com.norrorel.modulemain.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.ads.JDAddressEditActivity
import com.norrorel.modulemain.mine.activity.ads.MallAddressEditActivity
import com.norrorel.modulemain.mine.activity.ads.TakeoutAddressEditActivity
import com.norrorel.modulemain.mine.entity.AddressEntity

class AddressAdapter(private val adsType: Int) : BaseQuickAdapter<AddressEntity, BaseViewHolder>(R.layout.item_ads) {
    override fun convert(helper: BaseViewHolder?, item: AddressEntity?) {
        // The listener is replaced on every bind, so a recycled row opens the entity it now shows;
        // an adsType other than 1, 2 or 7 makes the tap do nothing.
        helper!!.getView<ImageView>(R.id.iv_edit).setOnClickListener {
            // 1: takeout, 2: mall, 7: JD
            when (adsType) {
                2 -> {
                    MallAddressEditActivity.start(mContext,item)
                }
                1 -> {
                    TakeoutAddressEditActivity.start(mContext,item)
                }
                7 -> {
                    JDAddressEditActivity.start(mContext,item)
                }
            }
        }
        helper.setText(R.id.tv_name,item!!.receiver).setText(R.id.tv_phone,item.mobile)
            .setText(R.id.tv_ads,"${item.province}${item.city}${item.area}${item.address}")
        if (item.is_default==1){
            helper.getView<TextView>(R.id.tv_default).visibility = View.VISIBLE
        }else{
            helper.getView<TextView>(R.id.tv_default).visibility = View.GONE
        }
    }
}
