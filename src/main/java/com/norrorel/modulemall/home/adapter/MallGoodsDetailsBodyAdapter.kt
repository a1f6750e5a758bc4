/*
 * Holds a list of strings, but convert binds nothing, so each row shows its layout exactly as
 * inflated.
 */
package com.norrorel.modulemall.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MallGoodsDetailsBodyAdapter(resLayoutId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {

    }
}
