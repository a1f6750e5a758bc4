/*
 * Binds saved addresses with the joined region, the street address, the receiver with a masked
 * phone, and a default tag shown only when is_default is 1. Clicks on the edit and delete icons
 * are registered as child clicks for the adapter's child listener.
 */
package com.norrorel.modulemain.mine.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.AddressEntity

class HxbAddressAdapter : BaseQuickAdapter<AddressEntity, BaseViewHolder>(R.layout.item_hxb_address) {
    override fun convert(helper: BaseViewHolder?, item: AddressEntity?) {
        if (helper == null)
            return
        if (item == null)
            return
        with(helper.itemView){
            findViewById<TextView>(R.id.txt_area).text = "${item.province+item.city+item.area}"
            findViewById<TextView>(R.id.txt_address).text = item.address
            // Masking needs mobile to be at least 7 characters long; for example, "13812345678"
            // takes the substring "1234" and shows "138****5678".
            findViewById<TextView>(R.id.txt_user_info).text = "${item.receiver}     ${item.mobile.replace(item.mobile.substring(3,7),"****")}"
            findViewById<TextView>(R.id.txt_address_tip).visibility = if (item.is_default == 1) View.VISIBLE else View.GONE

            helper.addOnClickListener(R.id.img_edit,R.id.img_delete)
        }
    }
}
