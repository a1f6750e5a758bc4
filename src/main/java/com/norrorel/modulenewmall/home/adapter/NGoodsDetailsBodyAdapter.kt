/*
 * Provides a quick-adapter for goods-detail entities whose convert binds nothing, so each row
 * shows its layout as inflated.
 */
package com.norrorel.modulenewmall.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity

class NGoodsDetailsBodyAdapter(resLayout: Int, data: List<NGoodsDetailsEntity>?) :
    BaseQuickAdapter<NGoodsDetailsEntity, BaseViewHolder>(resLayout, data) {
    override fun convert(helper: BaseViewHolder?, item: NGoodsDetailsEntity?) {
    }
}
