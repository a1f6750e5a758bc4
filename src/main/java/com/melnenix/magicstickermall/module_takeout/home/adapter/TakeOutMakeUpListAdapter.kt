/*
 * Shows TakeOutMakeUpListEntity rows, filling each row's ll_container with food views inflated
 * from item_take_out_make_up_list_food.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutMakeUpListEntity

class TakeOutMakeUpListAdapter(resLayoutId: Int, data: List<TakeOutMakeUpListEntity>?) :
    BaseQuickAdapter<TakeOutMakeUpListEntity, BaseViewHolder>(resLayoutId,data){
    override fun convert(helper: BaseViewHolder, item: TakeOutMakeUpListEntity?) {
        val linearLayout = helper.getView<LinearLayout>(R.id.ll_container)
        // Rows are recycled, so the container is cleared first; without this, each rebind would
        // add more food views after the ones left from the last bind.
        linearLayout.removeAllViews()
        // The count comes from the adapter's whole data list, not from the bound item. With three
        // entries, every row gets three food views.
        for(i in data.indices){
            val vItem = View.inflate(mContext, R.layout.item_take_out_make_up_list_food, null)
            linearLayout.addView(vItem)
        }
    }
}
