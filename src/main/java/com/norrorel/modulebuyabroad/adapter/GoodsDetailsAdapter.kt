/*
 * Binds AbroadCartBean rows on the goods details screen, setting only the tvText view to
 * gross_fee.
 */
package com.norrorel.modulebuyabroad.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.AbroadCartBean

/**
 * 用途：商品详情adapter
 */
class GoodsDetailsAdapter :
        BaseQuickAdapter<AbroadCartBean, BaseViewHolder>(R.layout.item_abroad_goods_details_group) {
    /**
     * A null holder skips the row; a null item passes null as the text.
     */
    override fun convert(helper: BaseViewHolder?, item: AbroadCartBean?) {
        helper?.setText(R.id.tvText, item?.gross_fee)
    }
}
