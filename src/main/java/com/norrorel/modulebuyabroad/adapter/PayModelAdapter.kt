/*
 * Renders one payment-method row: the title, a selected or unselected check icon from the item's
 * check flag, and a method icon picked by matching the item's value string.
 */
package com.norrorel.modulebuyabroad.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.PayModuleBean
import kotlinx.android.synthetic.main.item_order_pay_method.view.*

class PayModelAdapter : BaseQuickAdapter<PayModuleBean, BaseViewHolder>(R.layout.item_order_pay_method) {

    override fun convert(helper: BaseViewHolder?, item: PayModuleBean?) {
        if (helper != null && item != null) {
            helper.itemView.apply {
                tv_pay_title_xiao_ge_dou.text = item.title
                // Both branches set an image, so a recycled row never keeps the previous row's
                // check icon.
                if (item.check) {
                    iv_check_xiao_ge_dou.setImageResource(R.mipmap.ic_select_pay)
                } else {
                    iv_check_xiao_ge_dou.setImageResource(R.mipmap.ic_unselect_pay)
                }
                // Matching is exact and case-sensitive on the value string; any value not listed
                // falls to the icon_yinhangka drawable.
                when (item.value) {
                    "wxpay" -> {
                        payIcon.glideLoad(R.mipmap.ic_wechat_pay)
                    }
                    "bean" -> {
                        payIcon.glideLoad(R.mipmap.ic_xiao_ge_pay)
                    }
                    "balance" -> {
                        payIcon.glideLoad(R.mipmap.ic_yu_e_pay)
                    }
                    "collection_code_balance" -> {
                        payIcon.glideLoad(R.mipmap.ic_pay_qrcode)
                    }
                    "alipay" -> {
                        payIcon.glideLoad(R.mipmap.ic_ali_pay)
                    }
                    else -> {
                        payIcon.glideLoad(R.drawable.icon_yinhangka)
                    }
                }
            }
        }
    }
}
