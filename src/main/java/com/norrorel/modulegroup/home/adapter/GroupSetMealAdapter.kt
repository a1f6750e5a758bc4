/*
 * Shows a grouped set-meal list: each header holds a category title, and each child row shows an
 * item's title, quantity and unit, price and a plus/minus count control. Taps change the count on
 * the child bean inside data and then rebind every row. After each change the optional
 * addSubAction callback runs.
 */
package com.norrorel.modulegroup.home.adapter

import android.content.Context
import android.widget.TextView
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.en.libcommon.adapter.BaseGroupRecyclerAdapter
import com.en.libcommon.widget.CirCartBuyNumberBtnView
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity

class GroupSetMealAdapter(context: Context) :
    BaseGroupRecyclerAdapter<GroupGoodsDetailsEntity.GoodsDetailBean>(context) {
    override fun getHeaderLayout(viewType: Int) = R.layout.item_group_set_meal_head

    override fun getChildLayout(viewType: Int) = R.layout.item_group_set_meal_content

    /**
     * Each group shows one child row per entry in its data list, so an empty list gives a header
     * with no rows.
     */
    override fun getChildrenCount(groupPosition: Int): Int {

        val bean = data[groupPosition]

        return bean.data.size
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val view = holder.itemView
        val tv_title = view.findViewById<TextView>(R.id.tv_title)

        val bean = data[groupPosition]

        tv_title.text = bean.category_title
    }

    /**
     * This flag is true while no child in any group has a positive count, and it is rescanned on
     * every add tap before it is used.
     */
    private var clickFirst = true

    /**
     * If the host never sets this, taps still change counts but nothing outside the adapter is
     * told.
     */
    lateinit var addSubAction: () -> Unit

    override fun onBindChildViewHolder(
        holder: BaseViewHolder, groupPosition: Int,
        childPosition: Int
    ) {
        val bean = data[groupPosition]

        val mealBean = bean.data[childPosition]

        val view = holder.itemView
        val tv_meal_goods_title = view.findViewById<TextView>(R.id.tv_meal_goods_title)

        tv_meal_goods_title.text = mealBean.title + "（${mealBean.num}${mealBean.unit}）"

        val tv_meal_goods_price = view.findViewById<TextView>(R.id.tv_meal_goods_price)
        tv_meal_goods_price.text = "¥${mealBean.price}"


        view.findViewById<CirCartBuyNumberBtnView>(R.id.cartNumberView).changeStyle(mealBean.count)

        view.findViewById<CirCartBuyNumberBtnView>(R.id.cartNumberView).setAddClick { view ->
            //判断之前是否有添加商品
            loop@ for (headerBean in data) {
                for (childBean in headerBean.data) {
                    if (childBean.count > 0) {
                        clickFirst = false
                        break@loop
                    } else {
                        clickFirst = true
                    }
                }
            }
            if (clickFirst) {
                // This runs only on the first add. In a group whose getxCheckY() is -1, every
                // zero-count child is set to 1; in any other group the tapped item is set to 1
                // instead. For example, tapping an item in a -1 group sets it to 1 here and to 2
                // after the increment below.
                for (headerBean in data) {
                    for (childBean in headerBean.data) {
                        if (childBean.count == 0) {
                            if (headerBean.getxCheckY() == -1) {
                                childBean.count = 1
                            } else {
                                mealBean.count = 1
                            }
                        }
                    }
                }
                clickFirst = false
            }

            mealBean.count++

            notifyDataSetChanged()

            if (::addSubAction.isInitialized) addSubAction()
        }
        view.findViewById<CirCartBuyNumberBtnView>(R.id.cartNumberView).setSubClick {
            mealBean.count--
            notifyDataSetChanged()
            if (::addSubAction.isInitialized) addSubAction()
        }


    }
}
