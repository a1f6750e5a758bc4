/*
 * Fills one address row per record through BaseQuickAdapter's convert hook. It sets the name, the
 * phone and one address string joined from province through street with no separator, plus a
 * default badge. Taps on the edit icon go out through the adapter's child-click listener.
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.AbroadAddressListBean

class AbroadAddressListAdapter :
    BaseQuickAdapter<AbroadAddressListBean, BaseViewHolder>(R.layout.item_address_list) {
    override fun convert(helper: BaseViewHolder?, item: AbroadAddressListBean?) {
        if (helper == null || item == null) return

        helper.addOnClickListener(R.id.ivEdit)

        helper.itemView.findViewById<TextView>(R.id.tvName).text = item.receiver
        helper.itemView.findViewById<TextView>(R.id.tvPhone).text = item.mobile
        helper.itemView.findViewById<TextView>(R.id.tvAds).text =
            item.province + item.city + item.area + item.town + item.address

        // Only is_default equal to 1 shows the badge; null or any other value uses GONE, so the
        // badge takes no row space.
        if (item.is_default != null && item.is_default == 1) {
            helper.itemView.findViewById<SuperTextView>(R.id.tvDefault).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<SuperTextView>(R.id.tvDefault).visibility = View.GONE
        }
    }
}
