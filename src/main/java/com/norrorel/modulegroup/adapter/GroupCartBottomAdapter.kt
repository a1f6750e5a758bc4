/*
 * Binds cart goods into list rows: cover image, title, spec name, current amount, a price chosen
 * by the discount flag, and an optional packaging row with a check icon. Quantity changes are not
 * applied to the item here. The add and subtract handlers work out the new amount and pass it,
 * with the goods id, packaging choice and spec, to cartChangeNumber, which the owner assigns. Taps
 * on the packaging icon go through the adapter's child click listener, so the owner handles
 * toggling select_pack.
 */
package com.norrorel.modulegroup.adapter

import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.GroupCartGood
import kotlinx.android.synthetic.main.item_group_cart.view.*

class GroupCartBottomAdapter :
    BaseQuickAdapter<GroupCartGood, BaseViewHolder>(R.layout.item_group_cart) {
    // The owner must assign this before quantity taps have any effect. Each handler checks
    // isInitialized first, so taps do nothing while it is unassigned.
    lateinit var cartChangeNumber: ((goodsId: String, number: Int, isPackage: String, spec: String) -> Unit)

    override fun convert(helper: BaseViewHolder?, item: GroupCartGood?) {
        if (helper == null || item == null) {
            return
        }
        with(helper.itemView) {
            ivImage.glideLoad(item.cover_image, radius = ConvertUtils.dp2px(2.5f))
            tvTitle.text = item.title
            tvSpecification.text = item.specs_name
            cartNumberView.changeStyle(item.goods_amount)
            // An is_discount of 1 shows discount_price. Null or any other value falls back to
            // market_price.
            tvPrice.text = if (item.is_discount?.toInt() == 1) {
                "￥${item.discount_price}"
            } else {
                "￥${item.market_price}"
            }

            if (item.is_pack?.toInt() == 1) {
                rlPackage.visibility = View.VISIBLE
                tvPackagePrice.text = "￥${item.pack_price}"
                if (item.select_pack == null || item.select_pack!! != 1) {
                    ivPackage.setImageResource(R.mipmap.ic_rb_uncheck_orange_style1)
                } else {
                    ivPackage.setImageResource(R.mipmap.ic_rb_check_orange_style1)
                }
            } else {
                rlPackage.visibility = View.GONE
            }
            helper.addOnClickListener(R.id.ivPackage)

            cartNumberView.setAddClick {
                if (::cartChangeNumber.isInitialized) {
                    cartChangeNumber(
                        item.id.toString(),
                        item.goods_amount + item.step_number,
                        item.select_pack.toString(),
                        item.specs ?: ""
                    )
                }
            }
            cartNumberView.setSubClick {
                if (::cartChangeNumber.isInitialized) {
                    // Subtracting at the minimum purchase amount sends 0 instead of a smaller
                    // positive amount. For example, with a minimum of 2 and a step of 1, an amount
                    // of 2 sends 0 and an amount of 3 sends 2.
                    val goods_amount =
                        if (item.goods_amount == item.min_buy_number) 0 else item.goods_amount - item.step_number
                    cartChangeNumber(
                        item.id.toString(),
                        goods_amount,
                        item.select_pack.toString(),
                        item.specs ?: ""
                    )
                }
            }
        }
    }
}
