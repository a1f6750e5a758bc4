/*
 * Renders goods details read-only in the same grouped layouts as the meal picker: a category title
 * header, then each item's title, price and quantity. The shared child layout's check icon is
 * hidden and its quantity text is made visible. Nothing here reacts to taps or changes the data.
 */
package com.norrorel.modulegroup.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.en.libcommon.adapter.BaseGroupRecyclerAdapter
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.GoodsDetail
import kotlinx.android.synthetic.main.item_child_pre_meal.view.*

class MealDetailsAdapter(context: Context) : BaseGroupRecyclerAdapter<GoodsDetail>(context) {
    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_pre_meal
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_child_pre_meal
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Child rows come from the group's own data list, so an empty list shows only the header.
        return data[groupPosition].data.size
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        if (holder == null) {
            return
        }
        val bean = data[groupPosition]

        val itemView = holder.itemView
        val tvHeader = itemView.findViewById<TextView>(R.id.tvHeader)
        //设置内容
        tvHeader.text = bean.category_title
    }

    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
        if (holder == null) {
            return
        }
        val bean = data[groupPosition]
        val item = bean.data[childPosition]
        with(holder.itemView) {
            tvText.text = item.title
            //checkbox不应该显示
            ivCheck.visibility = View.GONE
            tvPrice.text = "￥${item.price}"
            // The count is shown as stored, so a count of 0 reads x0.
            tvNumber.text = "x${item.count}"
            tvNumber.visibility = View.VISIBLE

        }
    }
}
