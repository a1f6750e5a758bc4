/*
 * Lists shop tables, one row per table, each showing only the table's name.
 */
package com.norrorel.modulegroup.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.ShopTableData
import kotlinx.android.synthetic.main.item_shop_table.view.*

class ShopTableInfoAdapter :
    BaseQuickAdapter<ShopTableData, BaseViewHolder>(R.layout.item_shop_table) {
    override fun convert(helper: BaseViewHolder?, item: ShopTableData?) {
        // A null holder throws here. A null item sets null text, which the TextView shows as
        // empty.
        with(helper!!.itemView) {
            tvItem.text = item?.name
        }
    }
}
