/*
 * Adapter for the home category menu. Each item is sized to a fifth of the screen width, bindData
 * shows a MenuBean's cover and title, and a tap forwards that MenuBean to onItemClick. setData
 * replaces the whole list and triggers a full refresh, and a null list gives zero items.
 * onItemClick is lateinit and optional, so taps do nothing until a caller assigns it.
 */
package com.norrorel.modulegroup.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.glideLoad
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupHomeEntity

class GroupHomeCategoryAdapter(context: Context) : RecyclerView.Adapter<GroupHomeCategoryAdapter.ViewHolder>(){
    lateinit var onItemClick: (GroupHomeEntity.MenuBean ) -> Unit
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Computed once when the adapter is built and not recomputed later; a 1080px-wide screen gives
     * 216px per item.
     */
    private val mItemWidth = ScreenUtils.getScreenWidth() / 5
    private var mDataList: List<GroupHomeEntity.MenuBean>? = ArrayList()

    fun setData(dataList: List<GroupHomeEntity.MenuBean>?) {
        mDataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(R.layout.item_group_home_category, parent, false)
        return ViewHolder(view, mItemWidth)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(mDataList!![position])
        // A fresh listener replaces the recycled one on every bind. It reads the list at the
        // position captured at bind time when tapped.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // This check is needed because reading an unassigned lateinit property throws.
                if (::onItemClick.isInitialized) {
                    onItemClick(mDataList!![position])
                }

            }
        })
    }

    override fun getItemCount(): Int {
        return if (mDataList != null) mDataList!!.size else 0
    }

    class ViewHolder(itemView: View, itemWidth: Int) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.iv_category)
        private val textView: TextView = itemView.findViewById(R.id.tv_category_title)

        init {
            // Overwrites the width from the params created by inflate with attachToRoot false, so
            // every item gets the same fixed width.
            itemView.layoutParams.width = itemWidth
        }

        fun bindData(itemData: GroupHomeEntity.MenuBean?) {
            if (itemData != null) {
                itemView.visibility = View.VISIBLE
                imageView.glideLoad(itemData.cover, R.mipmap.ic_place,R.mipmap.ic_place)
                textView.text = itemData.title
            } else {
                // A null item is collapsed rather than left showing stale content.
                itemView.visibility = View.GONE
            }
        }



    }



}
