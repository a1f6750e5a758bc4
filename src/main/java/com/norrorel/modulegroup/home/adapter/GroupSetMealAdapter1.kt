/*
 * Shows a read-only grouped summary of a set meal: headers hold the category title, child rows
 * show an item's title, unit price and a scaled quantity, and every group ends with a footer
 * showing a total. Every quantity and the footer total are multiplied by number, so changing it
 * redraws the whole list.
 */
package com.norrorel.modulegroup.home.adapter

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.NumberUtils
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.en.libcommon.adapter.BaseGroupRecyclerAdapter
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity

class GroupSetMealAdapter1(
    context: Context,
    private val price: Float
) : BaseGroupRecyclerAdapter<GroupGoodsDetailsEntity.GoodsDetailBean>(context) {

    /**
     * This multiplies each row's quantity and the footer total, and its setter refreshes all rows
     * so a new value shows at once.
     */
    var number = 1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getHeaderLayout(viewType: Int) = R.layout.item_group_set_meal_head1

    override fun getChildLayout(viewType: Int) = R.layout.item_group_set_meal_content1

    override fun getFooterLayout(viewType: Int) = R.layout.footer_confirm_order

    override fun hasFooter(groupPosition: Int) = true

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

    override fun onBindChildViewHolder(
        holder: BaseViewHolder, groupPosition: Int,
        childPosition: Int
    ) {
        val bean = data[groupPosition]

        val mealBean = bean.data[childPosition]

        val view = holder.itemView
        val tv_meal_goods_title = view.findViewById<TextView>(R.id.tv_meal_goods_title)

        tv_meal_goods_title.text = mealBean.title

        val tv_meal_goods_price = view.findViewById<TextView>(R.id.tv_meal_goods_price)
        tv_meal_goods_price.text = "¥${mealBean.price}"

        val tvNumber = view.findViewById<TextView>(R.id.tvNumber)

        // The count for one set is multiplied by number, so a count of 2 with a number of 3 shows
        // x6.
        tvNumber.text = "x${mealBean.count * number}"


    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        val view = holder!!.itemView
        val tvMealOtherPrice = view.findViewById<TextView>(R.id.tvMealOtherPrice)
        // The total comes from the constructor price, not from the group's items, so every footer
        // shows the same figure. For example, a price of 12.5 with a number of 3 shows ￥37.50
        // after formatting to two decimals.
        tvMealOtherPrice.text = "￥${NumberUtils.format(price * number, 2)}"
    }
}
