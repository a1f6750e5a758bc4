/*
 * Binds each MessageListEntity.DataBean to an item_system_message card whose layout depends on
 * style_type. The shared header fields are written first: time, icon, label, title and subtitle.
 * The when block then sets which sections are visible and fills the views for that style. Style 1
 * shows goods from extras, style 2 adds a nested key/value list driven by Message2InAdapter, style
 * 3 shows content with the detail area, and style 4 keeps the detail area invisible.
 */
package com.norrorel.modulemain.msg.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.msg.entity.MessageListEntity

class SystemMessageAdapter : BaseQuickAdapter<MessageListEntity.DataBean, BaseViewHolder>(R.layout.item_system_message) {


    override fun convert(helper: BaseViewHolder?, item: MessageListEntity.DataBean?) {
        if (helper != null && item != null) {
            val itemView = helper.itemView
            // A new Message2InAdapter is created on every bind and attached to the row's rcy list,
            // but only style 2 gives it data.
            val adapter = Message2InAdapter()
            itemView.findViewById<RecyclerView>(R.id.rcy).let {
                // The nested list needs a LinearLayoutManager before it can lay out rows, and this
                // one stacks the key/value rows vertically.
                it.layoutManager = LinearLayoutManager(itemView.context)
            }
            itemView.findViewById<RecyclerView>(R.id.rcy).let {
                it.adapter = adapter

            }

            itemView.findViewById<TextView>(R.id.txt_time).let {
                it.text = item.create_time
            }
            itemView.findViewById<ImageView>(R.id.img_icon).let {
                it.glideLoad(item.icon)
            }
            itemView.findViewById<TextView>(R.id.txt_label).let {
                it.text = item.top_title
            }
            itemView.findViewById<TextView>(R.id.txt_title).let {
                it.text = item.title
            }
            itemView.findViewById<TextView>(R.id.txt_title_remake).let {
                it.text = item.subtitle
            }

            // Each branch sets the visibility of all five sections explicitly, because a recycled
            // row may still carry the visibility left by a previous item's style.
            when (item.style_type) {
                //商品类信息
                1 -> {
                    // Goods messages swap the text content for the goods block and hide the nested
                    // list.
                    itemView.findViewById<LinearLayout>(R.id.layout_goods).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.txt_content).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.txt_title_remake).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.layout_detail).visibility = View.VISIBLE
                    itemView.findViewById<RecyclerView>(R.id.rcy).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.img_goods).let {
                        it.glideLoad(item.extras.goods_image, radius = 5)
                    }
                    itemView.findViewById<TextView>(R.id.txt_goods_name).let {
                        it.text = item.extras.goods_title
                    }
                }
                //带键值明细列表的信息
                2 -> {
                    itemView.findViewById<LinearLayout>(R.id.layout_goods).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.txt_content).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.txt_title_remake).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.layout_detail).visibility = View.VISIBLE
                    itemView.findViewById<RecyclerView>(R.id.rcy).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.txt_content).let {
                        it.text = item.content
                    }
                    // setNewData replaces the nested adapter's items with extras.content, so each
                    // key/value pair becomes one Message2InAdapter row.
                    adapter.setNewData(item.extras.content)
                }
                //带详情的文本信息
                3 -> {
                    // Style 3 is the same as style 2, except that the nested list stays hidden and
                    // gets no data.
                    itemView.findViewById<LinearLayout>(R.id.layout_goods).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.txt_content).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.txt_title_remake).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.layout_detail).visibility = View.VISIBLE
                    itemView.findViewById<RecyclerView>(R.id.rcy).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.txt_content).let {
                        it.text = item.content
                    }
                }
                //纯文本信息
                4 -> {
                    itemView.findViewById<LinearLayout>(R.id.layout_goods).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.txt_content).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.txt_title_remake).visibility = View.VISIBLE
                    // INVISIBLE, unlike GONE, hides the detail area but keeps its space in the
                    // layout, so plain-text cards still reserve that room.
                    itemView.findViewById<LinearLayout>(R.id.layout_detail).visibility = View.INVISIBLE
                    itemView.findViewById<RecyclerView>(R.id.rcy).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.txt_content).let {
                        it.text = item.content
                    }
                }
            }

        }

    }
}
