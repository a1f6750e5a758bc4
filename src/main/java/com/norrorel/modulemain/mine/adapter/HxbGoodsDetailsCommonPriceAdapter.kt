/*
 * Binds one price-list entry through the holder's chained setText calls. k goes to the name view,
 * and v is shown in the price view with 代理价 in front of it.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.HxbGoodsDetailsEntity

class HxbGoodsDetailsCommonPriceAdapter : BaseQuickAdapter<HxbGoodsDetailsEntity.SalePriceList2Bean,
        BaseViewHolder>(R.layout.item_hxb_goods_details_common_price) {
    override fun convert(helper: BaseViewHolder?, item: HxbGoodsDetailsEntity.SalePriceList2Bean?) {
        if (helper == null || item == null) return
        helper.setText(R.id.txt_name, item.k).setText(R.id.txt_price1, "代理价${item.v}")
    }
}
