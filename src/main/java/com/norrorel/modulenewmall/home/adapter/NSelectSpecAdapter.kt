/*
 * Grouped spec picker for goods details. Each AttrBean is a group whose header shows its name and
 * whose children are its val entries. Each child's look comes from the isCheck entry at the same
 * index, so callers toggle isCheck and refresh the adapter to restyle it.
 */
package com.norrorel.modulenewmall.home.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.en.libcommon.adapter.BaseGroupRecyclerAdapter
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity
import android.widget.TextView

class NSelectSpecAdapter(context: Context) :
    BaseGroupRecyclerAdapter<NGoodsDetailsEntity.AttrBean>(context) {
    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_n_spec_title
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_n_spec
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Child count follows val, so every val index must also exist in isCheck for
        // onBindChildViewHolder.
        return data[groupPosition].`val`.size
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_spec_title).text =
            data[groupPosition].name
        // The header's nested rec_spec list is hidden on every bind, so only the title shows.
        holder.itemView.findViewById<RecyclerView>(R.id.rec_spec).visibility=View.GONE
    }


    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        val childAttr = data[groupPosition].isCheck.get(childPosition)
        holder.itemView.findViewById<TextView>(R.id.tv_spec).text = data[groupPosition].`val`[childPosition]
        // Unchecked children get shape_white_side_blue_bg_r5 and checked ones get
        // shape_blue_side_blue_bg_r5. Both use the holo blue text color, so only the background
        // tells them apart.
        if (!childAttr) {
            holder.itemView.findViewById<TextView>(R.id.tv_spec).setBackgroundResource(R.drawable.shape_white_side_blue_bg_r5)
            holder.itemView.findViewById<TextView>(R.id.tv_spec)
                .setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_blue_light))
        }else{
            if(childAttr) {
                holder.itemView.findViewById<TextView>(R.id.tv_spec)
                    .setBackgroundResource(R.drawable.shape_blue_side_blue_bg_r5)
                holder.itemView.findViewById<TextView>(R.id.tv_spec)
                    .setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_blue_light))
            }

        }

    }
}
