/*
 * Binds a takeout shop's menu list that mixes three row kinds: a category title row, a dish with a
 * single spec (bought with an inline quantity stepper), and a dish with several specs (chosen
 * through a select-spec button). The adapter maps each item's type to a layout, and convert casts
 * the item to the matching entity before filling prices, discount, stock and cart state. Quantity
 * changes from single-spec rows are not applied here; they are turned into a target count plus the
 * item's index in data and passed to the listener set through setOnNumberChangeListener.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.FoodTitleEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.widget.BuyNumberBtn
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.format
import com.xx.baseuilibrary.util.loadImage

class TakeOutShopFoodAdapter(data: List<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * Single external receiver for quantity changes; while it is null, stepper and
     * minimum-purchase taps report nothing.
     */
    private var mOnNumberChangeListener: OnNumberChangeListener? = null

    /**
     * Each type constant is tied to its row layout, so an item whose itemType is none of these
     * three falls through to the empty else branch in convert.
     */
    init {
        addItemType(TAKEOUT_FOOD_TITLE_TYPE, R.layout.item_take_out_food_title)
        addItemType(TAKEOUT_FOOD_SINGLE_SPEC_TYPE, R.layout.item_take_out_sing_spec_food)
        addItemType(TAKEOUT_FOOD_MORE_SPEC_TYPE, R.layout.item_take_out_more_spec_food)
    }

    /**
     * The title type is handed to FullSpanUtil both when the adapter attaches to the RecyclerView
     * and when each holder attaches, so title rows get the same treatment at both points.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TAKEOUT_FOOD_TITLE_TYPE)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        FullSpanUtil.onViewAttachedToWindow(holder, this, TAKEOUT_FOOD_TITLE_TYPE)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Dispatches on the holder's view type and then casts the item to the entity that type
        // implies; a mismatch between an item's type and its class throws a ClassCastException
        // here.
        when (helper!!.itemViewType) {
            TAKEOUT_FOOD_TITLE_TYPE -> {
                (item as FoodTitleEntity).also {
                    helper.setText(R.id.tv_food_title, it.title)
                }
            }
            TAKEOUT_FOOD_SINGLE_SPEC_TYPE -> {
                (item as TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean).also {
                    val ivImg = helper.getView<ImageView>(R.id.iv_food)
                    ivImg.loadImage(it.cover_image, radius = 5)
                    helper.setText(R.id.tv_food_name, it.goods_title)
                    helper.setText(R.id.tv_distance, "销量${it.sale_amount}   赞${it.like_amount}")
                    // Shows the first SKU's sale price when one exists, otherwise the goods-level
                    // sale_price.
                    helper.setText(R.id.tv_goods_price, it.goods_skus.firstOrNull()?.sku_sale_price ?: it.sale_price)
                    val buyNumberBtn = helper.getView<BuyNumberBtn>(R.id.buyNumberBtn)
                    val tvQiGou = helper.getView<TextView>(R.id.tv_qi_gou)
                    val tvOldPrice = helper.getView<TextView>(R.id.tv_old_price)
                    val tvDiscount = helper.getView<TextView>(R.id.tv_discount)
                    // sku_stock is a string parsed to Long; a negative first-SKU stock raises the
                    // stepper cap to 10000, and a dish with no SKUs gets a cap of 0.
                    if (it.goods_skus.isNotEmpty() && it.goods_skus[0].sku_stock.toLong() < 0L) {
                        buyNumberBtn.setMaxNumber(10000)
                    } else {
                        buyNumberBtn.setMaxNumber(it.goods_skus.firstOrNull()?.sku_stock?.toLong() ?: 0L)
                    }
                    // Rows are recycled, so both branches set visibility explicitly; goods_type 1
                    // or an empty SKU list hides the struck-through market price and the discount
                    // tag.
                    if (it.goods_type == 1 || it.goods_skus.isEmpty()) {
                        tvOldPrice.visibility = View.GONE
                        tvDiscount.visibility = View.GONE
                    } else {
                        tvOldPrice.visibility = View.VISIBLE
                        tvDiscount.visibility = View.VISIBLE
                        tvOldPrice.text = "¥${it.goods_skus[0].sku_market_price}"
                        tvOldPrice.centerLine()
                        // The first SKU's sale price over its market price goes through format(2),
                        // is parsed back, multiplied by ten and passed through format(1); for
                        // example, 8 over 10 gives 0.8, then 8, which is shown before 折.
                        val discountProportion =
                            ((it.goods_skus[0].sku_sale_price.toDouble() / it.goods_skus[0].sku_market_price.toDouble()).format(2)
                                .toDouble() * 10).format(1)
                        // A positive sku_discount_num appends a per-order limit to the discount
                        // text.
                        if (it.goods_skus[0].sku_discount_num.toLong() > 0L) {
                            tvDiscount.text =
                                "${discountProportion}折  限${it.goods_skus[0].sku_discount_num}份"
                        } else {
                            tvDiscount.text = "${discountProportion}折"
                        }
                    }
                    // A dish already in the cart always shows the stepper; otherwise a minimum
                    // purchase above 1 replaces the stepper with a start-buying label showing that
                    // minimum.
                    if (it.goods_total_buy_cart_num.toLong() > 0L) {
                        tvQiGou.visibility = View.GONE
                        buyNumberBtn.visibility = View.VISIBLE
                    } else {
                        if (it.goods_least_num.toLong() > 1L) {
                            tvQiGou.visibility = View.VISIBLE
                            tvQiGou.text = "${it.goods_least_num}份起购"
                            buyNumberBtn.visibility = View.GONE
                        } else {
                            tvQiGou.visibility = View.GONE
                            buyNumberBtn.visibility = View.VISIBLE
                        }
                    }
                    // The stepper is seeded with the cart count on every bind so a recycled view
                    // never keeps another dish's number.
                    buyNumberBtn.buyNumber = it.goods_total_buy_cart_num
                    // Tapping the minimum-purchase label asks for the current count plus
                    // goods_least_num, e.g. 0 + 3 reports "3"; when the first SKU is out of stock
                    // or missing, it only greys the label.
                    tvQiGou.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (it.goods_skus.isNotEmpty() && it.goods_skus[0].sku_stock != "0") {
                                if (mOnNumberChangeListener != null) {
                                    // The position is looked up in data at tap time rather than
                                    // captured during binding, and nothing is reported if the item
                                    // is no longer in the list.
                                    data.indexOf(item).also { position ->
                                        if (position != -1) {
                                            mOnNumberChangeListener!!.onNumberChange(
                                                (buyNumberBtn.buyNumber.toLong() + it.goods_least_num.toLong()).toString(),
                                                position
                                            )
                                        }
                                    }
                                }
                            } else {
                                tvQiGou.setBackgroundResource(R.drawable.shape_gray_dark_bg_r1000)
                            }
                        }
                    })
                    // Stepper changes are forwarded with the item's current index, and counts
                    // below the minimum are remapped first.
                    buyNumberBtn.setOnNumberChangeListener(object :
                        BuyNumberBtn.OnNumberChangeListener {
                        override fun onNumberChange(number: String) {
                            if (mOnNumberChangeListener != null) {
                                data.indexOf(item).also { position ->
                                    if (position != -1) {
                                        // Falling below the minimum drops the whole minimum at
                                        // once: with goods_least_num 3 and a cart count of 3,
                                        // stepping down to 2 reports 0, and the label replaces the
                                        // stepper when the minimum is above 1.
                                        if (number.toLong() < it.goods_least_num.toLong()) {
                                            if (it.goods_least_num.toLong() > 1L) {
                                                buyNumberBtn.visibility = View.GONE
                                                tvQiGou.visibility = View.VISIBLE
                                            }
                                            mOnNumberChangeListener!!.onNumberChange(
                                                (it.goods_total_buy_cart_num.toLong() - it.goods_least_num.toLong()).toString(),
                                                position
                                            )
                                        } else {
                                            mOnNumberChangeListener!!.onNumberChange(
                                                number,
                                                position
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    })
                    // A single-spec dish counts as sold out when it has no SKUs or its first SKU's
                    // stock string is exactly "0"; the stepper is then made non-clickable.
                    val tvSellOut = helper.getView<TextView>(R.id.tv_sell_out)
                    if (it.goods_skus.isEmpty() || it.goods_skus[0].sku_stock == "0") {
                        tvSellOut.visibility = View.VISIBLE
                        buyNumberBtn.isClickable = false
                    } else {
                        tvSellOut.visibility = View.GONE
                        buyNumberBtn.isClickable = true
                    }
                }
            }
            // Multi-spec rows show the goods-level sale_price, because the spec is chosen later,
            // and use the same discount rule as single-spec rows.
            TAKEOUT_FOOD_MORE_SPEC_TYPE -> {
                (item as TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean).also {
                    //商品图片
                    val ivImg = helper.getView<ImageView>(R.id.iv_food)
                    ivImg.loadImage(it.cover_image, radius = 5)
                    helper.setText(R.id.tv_food_name, it.goods_title)
                    helper.setText(R.id.tv_distance, "销量${it.sale_amount}   赞${it.like_amount}")
                    helper.setText(R.id.tv_goods_price, it.sale_price)
                    val tvOldPrice = helper.getView<TextView>(R.id.tv_old_price)
                    val tvDiscount = helper.getView<TextView>(R.id.tv_discount)
                    if (it.goods_type == 1 || it.goods_skus.isEmpty()) {
                        tvOldPrice.visibility = View.GONE
                        tvDiscount.visibility = View.GONE
                    } else {
                        tvOldPrice.visibility = View.VISIBLE
                        tvDiscount.visibility = View.VISIBLE
                        tvOldPrice.text = "¥${it.goods_skus[0].sku_market_price}"
                        tvOldPrice.centerLine()
                        val discountProportion =
                            ((it.goods_skus[0].sku_sale_price.toDouble() / it.goods_skus[0].sku_market_price.toDouble()).format(2)
                                .toDouble() * 10).format(1)
                        if (it.goods_skus[0].sku_discount_num.toLong() > 0L) {
                            tvDiscount.text =
                                "${discountProportion}折  限${it.goods_skus[0].sku_discount_num}份"
                        } else {
                            tvDiscount.text = "${discountProportion}折"
                        }
                    }
                    val tvSellOut = helper.getView<TextView>(R.id.tv_sell_out)
                    val tvSelectSpec = helper.getView<TextView>(R.id.tv_select_spec)
                    // sold out only when every spec has no stock left
                    var isSellOut = true
                    // An empty SKU list leaves isSellOut true, so a dish with no specs is shown as
                    // sold out.
                    it.goods_skus.forEach { specBean ->
                        if (specBean.sku_stock != "0") {
                            isSellOut = false
                        }
                    }
                    // A sold-out dish gets a non-clickable, greyed select-spec button; otherwise
                    // the button is re-enabled with the theme background, since recycled views may
                    // carry the other state.
                    if (isSellOut) {
                        tvSellOut.visibility = View.VISIBLE
                        tvSelectSpec.isClickable =
                            false
                        tvSelectSpec.setBackgroundResource(
                            R.drawable.shape_gray_dark_bg_r1000
                        )
                    } else {
                        tvSellOut.visibility = View.GONE
                        tvSelectSpec.isClickable =
                            true
                        tvSelectSpec.setBackgroundResource(
                            R.drawable.shape_theme_color_r1000
                        )
                    }
                    val tvCartRedDot = helper.getView<TextView>(R.id.tv_cart_red_dot)
                    // The badge compares the cart count as a string, so only the exact text "0"
                    // hides it.
                    if (it.goods_total_buy_cart_num != "0") {
                        tvCartRedDot.text = it.goods_total_buy_cart_num
                        tvCartRedDot.visibility = View.VISIBLE
                    } else {
                        tvCartRedDot.visibility = View.GONE
                    }
                    // Routes taps on the select-spec button to the adapter's item-child click
                    // listener, where the caller is expected to open spec selection.
                    helper.addOnClickListener(R.id.tv_select_spec)
                }
            }
            else -> {
            }
        }
    }

    /**
     * number is the requested cart quantity as a decimal string; index is the item's position in
     * the adapter's data list.
     */
    interface OnNumberChangeListener {
        fun onNumberChange(number: String, index: Int)
    }

    /**
     * Replaces any earlier listener; passing null silences all quantity callbacks.
     */
    fun setOnNumberChangeListener(listener: OnNumberChangeListener?) {
        mOnNumberChangeListener = listener
    }

    /**
     * These values must match the itemType returned by the list's entities, or their rows bind
     * nothing.
     */
    companion object {
        const val TAKEOUT_FOOD_TITLE_TYPE = 1
        const val TAKEOUT_FOOD_SINGLE_SPEC_TYPE = 2
        const val TAKEOUT_FOOD_MORE_SPEC_TYPE = 3
    }
}
