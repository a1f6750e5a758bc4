/*
 * Binds one radio button per goods title, mirroring each bean's check flag, and changeCheck moves
 * the check from the last selected item to a new one.
 */
package com.norrorel.modulegroup.adapter

import android.widget.RadioButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.OrderGoodsBean

class NavAdapter : BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>(R.layout.item_order_goods_title) {


    /**
     * Index of the item that changeCheck last checked. It starts at 0, so item 0 is taken as the
     * first selection.
     */
    private var lastIndex = 0
    protected override fun convert(helper: BaseViewHolder?, item: OrderGoodsBean?) {
        if (helper == null || item == null) {
            return
        }
        with(helper.itemView) {
            val btn = findViewById<RadioButton>(R.id.rbNav)
            btn.text = item.title
            btn.isChecked = item.check
            // Registers rbNav so taps are reported to the owner's item-child click listener.
            helper.addOnClickListener(R.id.rbNav)
        }

    }

    fun changeCheck(position: Int) {
        data[lastIndex].check = false
        data[position].check = true
        notifyDataSetChanged()
        lastIndex = position
    }
}
