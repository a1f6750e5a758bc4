/*
 * Binds each CategoryGood into a list row with cover image, cart count, title, optional tag, price
 * block and one purchase control: either the quantity stepper or the tvSpecification text button.
 * The host sets the four lateinit callbacks. Each click handler checks isInitialized first, so an
 * unset callback makes that click do nothing. Handlers pass helper.adapterPosition as read at
 * click time, not an index captured at bind.
 */
package com.norrorel.modulegroup.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.isShowCenterLine
import com.en.libcommon.singleClick
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.CategoryGood
import kotlinx.android.synthetic.main.item_order_goods_content.view.*

class OrderGoodsSearchAdapter :
    BaseQuickAdapter<CategoryGood, BaseViewHolder>(R.layout.item_order_goods_content) {

    // Receives the stepper's add ImageView along with the row position.
    lateinit var addNumberClick: (ImageView, Int) -> Unit

    lateinit var subNumberClick: (Int) -> Unit

    lateinit var specificationClick: (TextView, Int) -> Unit

    lateinit var leastXClick: (TextView, Int) -> Unit

    override fun convert(helper: BaseViewHolder?, item: CategoryGood?) {
        if (helper == null) return
        helper.itemView.run {
            ivIcon.glideLoad(
                imagePath = item!!.cover_image,
                radius = ConvertUtils.dp2px(2.5f)
            )
            // Sets the stepper count on every bind, because views are recycled and the count may
            // belong to an earlier item.
            cartNumber.changeStyle(item.cartNumber)

            tvGoodsTitle.text = item.goods_title

            if (item.tag_name.isNullOrEmpty()) {
                tvTag.visibility = View.GONE
            } else {
                tvTag.visibility = View.VISIBLE
                tvTag.text = item.tag_name
            }

            // When discounted, shows discount_price and a struck-through market_price, and
            // tvDiscount shows the discount followed by 折. Otherwise both price views are hidden
            // and tvDiscount shows market_price instead.
            if (item.is_discount != 0) {

                tvPrice.visibility = View.VISIBLE
                tvOldPrice.visibility = View.VISIBLE

                tvPrice.text = "￥${item.discount_price}"
                tvOldPrice.text = "￥${item.market_price}"
                tvOldPrice.isShowCenterLine()

                tvDiscount.text = "${item.discount}折"
            } else {
                tvPrice.visibility = View.GONE
                tvOldPrice.visibility = View.GONE


                tvDiscount.text = "￥${item.market_price}"
            }

            // goods_type 4 always shows the text button. A min_buy_number above 1 shows it only
            // while cartNumber is 0: with a minimum of 3 and a count of 0 the row shows "3份起购",
            // and with a count of 3 it shows the stepper.
            if (item.goods_type == 4) {
                //需选规格的商品
                cartNumber.visibility = View.GONE
                tvSpecification.visibility = View.VISIBLE
                tvSpecification.text = "选规格"
            } else if (item.min_buy_number > 1) {
                //处理多少件起披的问题
                if (item.cartNumber == 0) {
                    cartNumber.visibility = View.GONE
                    tvSpecification.visibility = View.VISIBLE
                    tvSpecification.text = "${item.min_buy_number}份起购"
                } else {
                    cartNumber.visibility = View.VISIBLE
                    tvSpecification.visibility = View.GONE
                }
            } else {
                cartNumber.visibility = View.VISIBLE
                tvSpecification.visibility = View.GONE
            }

            //添加数量点击
            cartNumber.setAddClick {
                if (this@OrderGoodsSearchAdapter::addNumberClick.isInitialized){
                    addNumberClick.invoke(cartNumber.getAddImage(), helper.adapterPosition)
                }
            }
            //减少点击
            cartNumber.setSubClick {
                if (this@OrderGoodsSearchAdapter::subNumberClick.isInitialized) {
                    subNumberClick.invoke(helper.adapterPosition)
                }
            }
            //大于一件起拍点击
            tvSpecification.singleClick {
                // Routes the click by the same fields as the bind. goods_type 4 goes to
                // specificationClick, and any min_buy_number other than 1 goes to leastXClick.
                if (item.goods_type == 4) {
                    if (this@OrderGoodsSearchAdapter::specificationClick.isInitialized){
                        specificationClick.invoke(tvSpecification, helper.adapterPosition)
                    }
                } else  if (item.min_buy_number != 1){
                    if (this@OrderGoodsSearchAdapter::leastXClick.isInitialized){
                        leastXClick.invoke(tvSpecification, helper.adapterPosition)
                    }
                }else{
                    // Switches the row to the stepper only until the next bind, which recomputes
                    // visibility from the item.
                    cartNumber.visibility = View.VISIBLE
                    tvSpecification.visibility = View.GONE
                }
            }
        }
    }


}
