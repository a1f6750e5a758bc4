/*
 * Binds rows of a combined address list, showing the receiver, a masked phone, the full address, a
 * short province-city-area line and a type badge. Delete and edit taps are not handled here; they
 * are registered as child clicks, which the owning screen receives through the adapter's
 * item-child click listener.
 */
package com.norrorel.modulemain.mine.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.AddressEntity

class AllAddressAdapter() : BaseQuickAdapter<AddressEntity, BaseViewHolder>(R.layout.item_all_ads) {
    override fun convert(helper: BaseViewHolder, item: AddressEntity) {
        helper.getView<ImageView>(R.id.iv_edit).setOnClickListener {

        }
        // mask the middle digits of the phone number
        helper.setText(R.id.tv_name,item.receiver).setText(R.id.tv_phone,item.mobile.replace(item.mobile.substring(3,7),"****"))
            .setText(R.id.tv_ads,"${item.province}${item.city}${item.area}${item.address}").setText(R.id.tv_ads_easy,"${item.province}${item.city}${item.area}")
        // The badge is made visible first because a recycled row may still be GONE from an earlier
        // item with no matching type; types 6, 7, 8 and 2 pick an icon and any other type hides
        // it.
        helper.itemView.findViewById<ImageView>(R.id.iv_type).visibility=View.VISIBLE
        when(item.type){
            6->{
                helper.itemView.findViewById<ImageView>(R.id.iv_type).glideLoad(R.mipmap.ic_ads_abroad)
            }
            7->{
                helper.itemView.findViewById<ImageView>(R.id.iv_type).glideLoad(R.mipmap.ic_ads_zy)
            }
            8->{
                helper.itemView.findViewById<ImageView>(R.id.iv_type).glideLoad(R.mipmap.ic_ads_hxb)
            }
            2->{
                helper.itemView.findViewById<ImageView>(R.id.iv_type).glideLoad(R.mipmap.ic_ads_mall)
            }
            else->{
                helper.itemView.findViewById<ImageView>(R.id.iv_type).visibility=View.GONE
            }
        }
        helper.addOnClickListener(R.id.iv_del,R.id.iv_edit)
    }
}
