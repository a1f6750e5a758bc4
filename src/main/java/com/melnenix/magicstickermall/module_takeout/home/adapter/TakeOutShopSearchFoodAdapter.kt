/*
 * Binds a shop's search results for takeout goods into two row layouts, picked by each item's
 * type: 2 for single-spec goods with an inline quantity stepper, and 3 for multi-spec goods that
 * open a spec picker. Both rows show the cover, title, sales and likes, and price. Unless the
 * goods type is 1 or there are no SKUs, they also show a struck-through old price and a discount
 * label taken from the first SKU. Single-spec rows never change the cart themselves: a stepper
 * change or a minimum-purchase tap becomes a new quantity plus the item's index in data, passed to
 * the listener set through setOnNumberChangeListener. A tap on a multi-spec row's spec button goes
 * through the base adapter's child click handling.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.widget.BuyNumberBtn
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.format
import com.xx.baseuilibrary.util.loadImage

/**
 * 外卖-店铺 搜索结果 单双规格商品
 */
class TakeOutShopSearchFoodAdapter(data: List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>?) :
    BaseMultiItemQuickAdapter<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean, BaseViewHolder>(data) {

    /**
     * These values must match the item type each data item reports, or the item gets no layout
     * registered here.
     */
    companion object {
        //单规格
        const val TAKEOUT_FOOD_SINGLE_SPEC_TYPE = 2
        //多规格
        const val TAKEOUT_FOOD_MORE_SPEC_TYPE = 3
    }

    /**
     * Receives the quantity and position from single-spec rows; while it is null, stepper and
     * minimum-purchase taps report nothing.
     */
    private var mOnNumberChangeListener: OnNumberChangeListener? = null

    /**
     * Registers the layout used for each item type.
     */
    init {
        addItemType(TAKEOUT_FOOD_SINGLE_SPEC_TYPE, R.layout.item_take_out_sing_spec_food)
        addItemType(TAKEOUT_FOOD_MORE_SPEC_TYPE, R.layout.item_take_out_more_spec_food)
    }

    override fun convert(helper: BaseViewHolder?, item: TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean?) {
        when (helper!!.itemViewType) {
            TAKEOUT_FOOD_SINGLE_SPEC_TYPE -> {
                val iv_food: ImageView = helper.getView(R.id.iv_food)
                iv_food.loadImage(item!!.cover_image, radius = 5)
                helper.setText(R.id.tv_food_name, item.goods_title)
                helper.setText(R.id.tv_distance, "销量${item.sale_amount}   赞${item.like_amount}")
                helper.setText(R.id.tv_goods_price, item.sale_price)
                val tv_sell_out: TextView = helper.getView(R.id.tv_sell_out)
                val buyNumberBtn: BuyNumberBtn = helper.getView(R.id.buyNumberBtn)
                val tv_qi_gou: TextView = helper.getView(R.id.tv_qi_gou)
                val tv_old_price: TextView = helper.getView(R.id.tv_old_price)
                val tv_discount: TextView = helper.getView(R.id.tv_discount)
                // A negative stock means unlimited and caps the stepper at 10000. An empty SKU
                // list counts as a stock of 0.
                val firstStock = item.goods_skus.firstOrNull()?.sku_stock?.toLong() ?: 0L
                // The existing rule in code: any negative stock, not just -1, gets the fixed 10000
                // cap.
                if (firstStock<0){
                    buyNumberBtn.setMaxNumber(10000)
                }else{
                    buyNumberBtn.setMaxNumber(firstStock)
                }
                // Type 1, or an item without SKUs, shows no struck-through old price or discount
                // tag. Any other type shows both, built from the first SKU.
                if (item.goods_type==1 || item.goods_skus.isEmpty()){
                    tv_old_price.visibility = View.GONE
                    tv_discount.visibility = View.GONE
                }else{
                    tv_old_price.visibility = View.VISIBLE
                    tv_discount.visibility = View.VISIBLE
                    tv_old_price.text = "¥${item.goods_skus[0].sku_market_price}"
                    tv_old_price.centerLine()
                    // The label is the sale/market ratio in tenths: sale 17 and market 20 give
                    // 0.85, then about 8.5 after the multiply, shown as "8.5折".
                    val dissum = item.goods_skus[0].sku_sale_price.toDouble() / item.goods_skus[0].sku_market_price.toDouble()
                    val disprice = (dissum.format(2).toDouble())*10
                    val newdisprice = disprice.format(1)
                    // A positive discount count adds a per-order limit to the label, for example
                    // "8.5折  限2份".
                    if (item.goods_skus[0].sku_discount_num.toLong()>0){
                        tv_discount.text = "${newdisprice}折  限${item.goods_skus[0].sku_discount_num}份"
                    }else{
                        tv_discount.text = "${newdisprice}折"
                    }
                }
                // With goods already in the cart the stepper shows. With none, a minimum purchase
                // above 1 (say 3) hides the stepper behind a "3份起购" button. Otherwise the stepper
                // shows at zero.
                val goodsTotalBuyCartNum = item.goods_total_buy_cart_num
                if (goodsTotalBuyCartNum.toLong() > 0) {
                    tv_qi_gou.visibility = View.GONE
                    buyNumberBtn.visibility = View.VISIBLE
                } else {
                    if (item.goods_least_num.toLong()>1){
                        tv_qi_gou.visibility = View.VISIBLE
                        tv_qi_gou.text = "${item.goods_least_num}份起购"
                        buyNumberBtn.visibility = View.GONE
                    }else{
                        tv_qi_gou.visibility = View.GONE
                        buyNumberBtn.visibility = View.VISIBLE
                    }
                }
                // The stepper is set to the cart count even while hidden, so the minimum-purchase
                // tap below adds to that count.
                buyNumberBtn.setBuyNumber(item.goods_total_buy_cart_num)
                // 起购
                tv_qi_gou.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {
                        if (item.goods_skus.isNotEmpty()&&item.goods_skus[0].sku_stock != "0"){
                            if (mOnNumberChangeListener != null) {
                                // indexOf matches by equality, so the first equal item in data
                                // decides the reported position.
                                val indexOf = data.indexOf(item)
                                if (indexOf != -1) {
                                    val newNum = (buyNumberBtn.buyNumber.toLong() + item.goods_least_num.toLong()).toString()
                                    mOnNumberChangeListener!!.onNumberChange(newNum, indexOf)
                                }
                            }
                        }else{
                            tv_qi_gou.setBackgroundResource(R.drawable.shape_gray_dark_bg_r1000)
                        }

                    }

                })

                // Replaced on every bind, so the callback always uses the item bound last to this
                // holder.
                buyNumberBtn.setOnNumberChangeListener(object :BuyNumberBtn.OnNumberChangeListener{
                    override fun onNumberChange(num: String?) {
                        if (mOnNumberChangeListener != null) {
                            val indexOf = data.indexOf(item)
                            if (indexOf != -1) {
                                // Going below the minimum removes the whole minimum from the cart
                                // count. Cart 3, minimum 3, stepper down to 2 reports "0", and the
                                // minimum-purchase button returns when the minimum is above 1.
                                if (num!!.toLong() < item.goods_least_num.toLong()) {
                                    if (item.goods_least_num.toLong()>1){
                                        buyNumberBtn.visibility = View.GONE
                                        tv_qi_gou.visibility = View.VISIBLE
                                    }

                                    val newNum = (item.goods_total_buy_cart_num.toLong() - item.goods_least_num.toLong()).toString()
                                    mOnNumberChangeListener!!.onNumberChange(newNum, indexOf)
                                } else {
                                    mOnNumberChangeListener!!.onNumberChange(num, indexOf)
                                }
                            }
                        }
                    }

                })

                // Counts as sold out when there are no SKUs or the first SKU's stock is the string
                // "0". The stepper then stops taking taps.
                if (item.goods_skus.isNotEmpty()&&item.goods_skus[0].sku_stock != "0"){
                    tv_sell_out.visibility = View.GONE
                    buyNumberBtn.isClickable = true
                }else{
                    tv_sell_out.visibility = View.VISIBLE
                    buyNumberBtn.isClickable = false
                }
            }
            // Multi-spec rows have no stepper, so quantity is chosen through tv_select_spec
            // instead.
            TAKEOUT_FOOD_MORE_SPEC_TYPE -> {
                val iv_food: ImageView = helper.getView(R.id.iv_food)
                iv_food.loadImage(item!!.cover_image, radius = 5)
                helper.setText(R.id.tv_food_name, item.goods_title)
                helper.setText(R.id.tv_distance, "销量${item.sale_amount}   赞${item.like_amount}")
                helper.setText(R.id.tv_goods_price, item.sale_price)
                val tv_old_price: TextView = helper.getView(R.id.tv_old_price)
                val tv_discount: TextView = helper.getView(R.id.tv_discount)
                // Same old-price and discount rule as single-spec rows, again from the first SKU
                // only.
                if (item.goods_type==1 || item.goods_skus.isEmpty()){
                    tv_old_price.visibility = View.GONE
                    tv_discount.visibility = View.GONE
                }else{
                    tv_old_price.visibility = View.VISIBLE
                    tv_discount.visibility = View.VISIBLE
                    tv_old_price.text = "¥${item.goods_skus[0].sku_market_price}"
                    tv_old_price.centerLine()
                    val dissum = item.goods_skus[0].sku_sale_price.toDouble() / item.goods_skus[0].sku_market_price.toDouble()
                    val disprice = (dissum.format(2).toDouble())*10
                    val newdisprice = disprice.format(1)
                    if (item.goods_skus[0].sku_discount_num.toLong()>0){
                        tv_discount.text = "${newdisprice}折  限${item.goods_skus[0].sku_discount_num}份"
                    }else{
                        tv_discount.text = "${newdisprice}折"
                    }
                }
                val tv_sell_out: TextView = helper.getView(R.id.tv_sell_out)
                val tv_select_spec: TextView = helper.getView(R.id.tv_select_spec)
                // Sold out only if every SKU's stock is "0". An empty SKU list leaves isOut true,
                // so the row reads as sold out.
                var isOut = true
                for (cs in item.goods_skus) {
                    if (cs.sku_stock != "0") {
                        isOut = false
                    }
                }
                // When sold out, the spec button is greyed and stops taking taps; otherwise it
                // uses the theme background.
                if (isOut) {
                    tv_sell_out.visibility = View.VISIBLE
                    tv_select_spec.isClickable = false
                    tv_select_spec.setBackgroundResource(R.drawable.shape_gray_dark_bg_r1000)
                } else {
                    tv_sell_out.visibility = View.GONE
                    tv_select_spec.isClickable = true
                    tv_select_spec.setBackgroundResource(R.drawable.shape_theme_color_r1000)
                }
                val tv_cart_red_dot: TextView = helper.getView(R.id.tv_cart_red_dot)
                // The red dot shows the raw cart count string, hidden only when that string is
                // exactly "0".
                if (item.goods_total_buy_cart_num != "0") {
                    tv_cart_red_dot.text = item.goods_total_buy_cart_num
                    tv_cart_red_dot.visibility = View.VISIBLE
                } else {
                    tv_cart_red_dot.visibility = View.GONE
                }
                // 多规格选规格按钮点击
                helper.addOnClickListener(R.id.tv_select_spec)
            }
        }
    }

    /**
     * Passing null stops further reporting from rows bound afterwards and from existing ones.
     */
    fun setOnNumberChangeListener(listener: OnNumberChangeListener?) {
        mOnNumberChangeListener = listener
    }

    /**
     * num is the new cart quantity as a string, and position is the item's index in the adapter's
     * data.
     */
    interface OnNumberChangeListener {
        fun onNumberChange(num: String, position: Int)
    }
}
