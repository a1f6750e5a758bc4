package com.veltarix.lib_comm_pay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.R
import com.veltarix.lib_comm_pay.bean.PayTypeBean

class PayTypeAdapter: BaseQuickAdapter<PayTypeBean, BaseViewHolder>(R.layout.new_order_pay_method_item){
    /**
     * changeCheck clears this index before checking the new row, so it must point at the item
     * whose isCheck is true.
     */
    private var lastCheckPosition = 0

    override fun convert(helper: BaseViewHolder, item: PayTypeBean?) {
        if (item == null) return
        // bankname takes priority; a null or empty bankname falls back to title.
        var title = item.bankname
        if (title.isNullOrEmpty()){
            title = item.title
        }
        helper.setText(R.id.tvPayTitle, title)
        if (item.isCheck){
            helper.setImageResource(R.id.ivCheck, R.mipmap.ic_select_bank)
        }else{
            helper.setImageResource(R.id.ivCheck, R.mipmap.ic_unselect_bank)
        }

        when(item.value){
            "wxpay" -> helper.setImageResource(R.id.ivIcon, R.mipmap.ic_wechat)
            "alipay" -> helper.setImageResource(R.id.ivIcon, R.mipmap.ic_ali)
            "balance" -> helper.setImageResource(R.id.ivIcon, R.mipmap.ic_balance)
            "bean" -> helper.setImageResource(R.id.ivIcon, R.mipmap.ic_bean)
            "collection_code_balance" -> helper.setImageResource(R.id.ivIcon, R.mipmap.ic_pay_qrcode)
            else -> helper.setImageResource(R.id.ivIcon, R.mipmap.ic_bank)
        }

    }

    /**
     * Keeps a single checked row by clearing the previous one, checking position and redrawing
     * every row. position must be a valid index; a lastCheckPosition past the end of a newer,
     * shorter list has no row to clear. An empty list leaves everything unchanged.
     */
    fun changeCheck(position: Int){
        val data = data
        if (data.isNotEmpty()){
            data.getOrNull(lastCheckPosition)?.isCheck = false
            data[position].isCheck = true
            lastCheckPosition = position
            notifyDataSetChanged()
        }
    }
}
