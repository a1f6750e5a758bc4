/*
 * Shows appointment goods as a grouped list, with a category header and then one row per item, and
 * each row may carry a check icon. The checked flag is stored on each item bean, so a tap flips
 * that flag and notifyDataSetChanged rebinds every row to redraw the icons. The group's xCheckY
 * caps how many of its rows can be checked, and isShowChildCheck turns checking off for the whole
 * list.
 */
package com.norrorel.modulegroup.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.en.libcommon.adapter.BaseGroupRecyclerAdapter
import com.en.libcommon.singleClick
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.AppointmentSettingGoodsDetailsBean
import kotlinx.android.synthetic.main.item_child_pre_meal.view.*

class MealAdapter(context: Context) : BaseGroupRecyclerAdapter<AppointmentSettingGoodsDetailsBean>(context) {

    // When false, binding hides every check icon whatever the group's xCheckY is, though the tap
    // handler is still attached.
    var isShowChildCheck: Boolean = true //检查状态

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_pre_meal
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_child_pre_meal
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // The number of child rows is the size of the group's own data list, so an empty list
        // leaves only the header.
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
        val item = data[groupPosition].data[childPosition]
        with(holder.itemView) {
            tvPrice.text = "￥${item.price}"
            tvText.text = item.title
            // Only rows of group 0 write their positions and the flag to the error log.
            if (groupPosition == 0) {
                LogUtils.e("==================", groupPosition, childPosition, isShowChildCheck)
            }
            if (!isShowChildCheck) {
                ivCheck.visibility = View.GONE
            } else {
                //没有可选数量时不显示选择按钮
                if (data[groupPosition].xCheckY == null) {
                    ivCheck.visibility = View.GONE
                } else {
                    ivCheck.visibility = View.VISIBLE
                }

            }
            //检查状态
            if (item.checked) {
                ivCheck.setImageResource(R.mipmap.ic_rb_check_orange_style1)
            } else {
                ivCheck.setImageResource(R.mipmap.ic_rb_uncheck_orange_style1)
            }
            ivCheck.singleClick {
                // Counted at tap time, not at bind time, so it includes toggles made in other rows
                // since this row was bound.
                val existNumber = data[groupPosition].data.filter {
                    it.checked
                }.size
                //最多允许选择的数量
                //如果选择了的数量小于 允许选择的能再选择
                //如果本身已经选择就可以取消选择
                if (existNumber < data[groupPosition].xCheckY ?: -1 || item.checked) {
                    // Elvis binds tighter than <, so a null xCheckY becomes -1 and only unchecking
                    // passes. For example, with xCheckY 2 and two rows checked, an unchecked row
                    // stays unchecked while a checked one can still be cleared.
                    item.checked = item.checked.not()
                    notifyDataSetChanged()
                }
            }

        }


    }


}
