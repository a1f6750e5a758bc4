/*
 * Shows DialogListEntity items as buttons, copying each item's content into btn_item of
 * item_amap_dialog_list.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.widget.Button
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.DialogListEntity

open class DialogListAdapter(data: List<DialogListEntity>):BaseQuickAdapter<DialogListEntity, BaseViewHolder>
    (R.layout.item_amap_dialog_list,data){
    /**
     * Both parameters are asserted non-null with !!, so a null holder or item throws instead of
     * being skipped.
     */
    override fun convert(helper: BaseViewHolder?, item: DialogListEntity?) {
        val tv_item = helper!!.getView<Button>(R.id.btn_item)
        tv_item.text = item!!.content
    }

}
