/*
 * Lists the address type choices for the popup, binding each title into a single text row.
 */
package com.norrorel.modulemain.popup

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.bean.AddressTypeBean

class AddressTypeAdapter : BaseQuickAdapter<AddressTypeBean,BaseViewHolder>(R.layout.item_address_type) {

    /**
     * Seeds four fixed title and type pairs at construction, in this order. The popup reads the
     * type of the tapped row back from this data.
     */
    init {
        mData.add(AddressTypeBean("示例自营", 7))
        mData.add(AddressTypeBean("全球购", 6))
        mData.add(AddressTypeBean("商城", 2))
        mData.add(AddressTypeBean("代理商", 8))
    }

    override fun convert(helper: BaseViewHolder, item: AddressTypeBean) {
        helper.itemView.apply {
            findViewById<TextView>(R.id.tv_text).text = item.title
        }
    }
}
