/*
 * Lists chosen goods by category and, in edit mode, lets each row's count be raised or lowered
 * through a cartNumberView. Counts are written straight into the item beans. notifyDataChanged
 * then redraws the list, and the optional calculatePrice callback lets the owner recompute totals.
 * With isShowAddSubButton off, rows show a fixed quantity label instead of the buttons.
 */
package com.norrorel.modulegroup.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.en.libcommon.adapter.BaseGroupRecyclerAdapter
import com.en.libcommon.showToast
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.AppointmentSettingGoodsDetailsBean
import kotlinx.android.synthetic.main.item_pre_meal_body.view.*

class MealNowAdapter(context: Context) : BaseGroupRecyclerAdapter<AppointmentSettingGoodsDetailsBean>(context) {

    var isShowAddSubButton: Boolean = true // 是否显示加减号
    // Assigned by the owner. Every count change checks isInitialized first, so leaving it unset
    // just skips the recalculation.
    lateinit var calculatePrice: () -> Unit

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_pre_meal_head
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_pre_meal_body
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return data[groupPosition].data.size
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        if (holder == null) {
            return
        }
        val itemView = holder.itemView
        val tvHeader = itemView.findViewById<TextView>(R.id.tvHeader)
        //设置内容
        tvHeader.text = data[groupPosition].category_title

    }

    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
        if (holder == null) {
            return
        }
        val bean = data[groupPosition]
        val childBean = data[groupPosition].data[childPosition]
        with(holder.itemView) {
            tvText.text = childBean.title
            tvPrice.text = "￥${childBean.price}"
            //设置增减按钮显示数字
            if (isShowAddSubButton) {
                // Handlers are attached on each bind and capture this bind's childBean and bean.
                cartNumberView.changeStyle(childBean.count)
                cartNumberView.setAddClick {
                    childBean.count = childBean.count + 1
                    notifyDataChanged()
                    if (::calculatePrice.isInitialized) {
                        calculatePrice()
                    }
                }
                //点击减少
                cartNumberView.setSubClick {
                    // Groups with a null xCheckY keep a floor of one: the value the view passes in
                    // is compared with 1, and a toast blocks the step at or below it. Groups with
                    // xCheckY set skip this check and decrement directly.
                    if (bean.xCheckY == null) {
                        if (it <= 1) {
                            context.showToast("已到最低购买数量,无法再减")
                        } else {
                            childBean.count = childBean.count - 1
                            notifyDataChanged()
                            if (::calculatePrice.isInitialized) {
                                calculatePrice()
                            }
                        }
                    } else {
                        childBean.count = childBean.count - 1
                        notifyDataChanged()
                        if (::calculatePrice.isInitialized) {
                            calculatePrice()
                        }
                    }

                }
            } else {
                cartNumberView.visibility = View.GONE
                tvNumber.visibility = View.VISIBLE
                // A stored count of 0 is shown as x1, while a count of 3 shows x3.
                tvNumber.text = "x${ if(childBean.count==0) 1 else childBean.count}"
            }


        }

    }
}
