/*
 * Shows specification groups, each as a header followed by its option chips. Each group stores its
 * selected child index in checkChildPosition. Binding draws that chip in highlight colors and the
 * others in grey. Chip taps go to childItemClick; changeCheck records the new index and refreshes
 * the whole list.
 */
package com.norrorel.modulegroup.adapter

import android.content.Context
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.en.libcommon.adapter.BaseGroupRecyclerAdapter
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.SpecificationBean
import kotlinx.android.synthetic.main.item_specification_body.view.*
import kotlinx.android.synthetic.main.item_specification_header.view.*

class SpecificationGoodsAdapter(context: Context) :
    BaseGroupRecyclerAdapter<SpecificationBean>(context) {
    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_specification_header
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // The child count is the size of the group's children list, so an empty list shows only
        // the header.
        return data[groupPosition].children.size
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        if (holder == null) return
        with(holder.itemView) {
            tvHeader.text = data[groupPosition].specs_name
        }
    }

    override fun onBindChildViewHolder(
        holder: BaseViewHolder?,
        groupPosition: Int,
        childPosition: Int
    ) {
        if (holder == null) return
        with(holder.itemView) {
            val model = data[groupPosition].children[childPosition]
            tvBodyText.text = model.specs_name
            // A group has one int index, so at most one chip per group is highlighted. An index
            // matching no child highlights none.
            if (data[groupPosition].checkChildPosition == childPosition) {
                tvBodyText.strokeColor = context.resources.getColor(R.color.color_ffa800)
                tvBodyText.setTextColor(context.resources.getColor(R.color.color_ffa800))
                tvBodyText.solid = context.resources.getColor(R.color.color_ffe7b9)
            } else {
                tvBodyText.strokeColor = context.resources.getColor(R.color.color_e6e6e6)
                tvBodyText.setTextColor(context.resources.getColor(R.color.color_999999))
                tvBodyText.solid = context.resources.getColor(R.color.color_f2f2f2)
            }
            // The listener captures the group and child positions from this bind. The tap is
            // dropped if childItemClick has not been assigned yet.
            tvBodyText.setOnClickListener {
                if (this@SpecificationGoodsAdapter::childItemClick.isInitialized) {
                    childItemClick.invoke(groupPosition, childPosition)
                }
            }
        }
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_specification_body
    }

    // Must be assigned before taps are reported. The isInitialized check above avoids an
    // UninitializedPropertyAccessException.
    lateinit var childItemClick: (groupPosition: Int, childPosition: Int) -> Unit

    lateinit var addSettlement: () -> Unit

    // Example: changing group 1 from index 0 to 2 redraws chip 0 grey and chip 2 highlighted after
    // the full refresh.
    fun changeCheck(groupPosition: Int, childPosition: Int) {
        data[groupPosition].checkChildPosition = childPosition
        notifyDataChanged()
    }
}
