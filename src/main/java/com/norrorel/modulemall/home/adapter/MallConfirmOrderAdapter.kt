/*
 * Renders one card per shop on the order confirmation screen, showing totals, freight, a coupon
 * label, an invoice label, a nested goods list and a remark box. While binding, it records each
 * selected coupon as a shop_id/coupon_id pair in couList, which the caller passes in and can read
 * afterwards. Remark edits are written back into the item and forwarded through the listener set
 * by setOnEditRemarkInputListener. Taps on the coupon and invoice labels go to the
 * BaseQuickAdapter child-click listener.
 */
package com.norrorel.modulemall.home.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NumberUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.UrlDecodeEditText
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallConfirmOrderEntity
import com.norrorel.modulemall.home.entity.MallCouponJsonBean
import com.xx.baseuilibrary.util.loadImage

class MallConfirmOrderAdapter(resLayoutId: Int, data: List<MallConfirmOrderEntity.DataBean>?, val couList: ArrayList<MallCouponJsonBean>) : BaseQuickAdapter<MallConfirmOrderEntity.DataBean, BaseViewHolder>(resLayoutId, data) {

    /**
     * This is null until set. The watcher checks it on every text change, so setting it after rows
     * are bound still takes effect.
     */
    private var mOnEditRemarkInputListener: OnEditRemarkInputListener? = null

    override fun convert(helper: BaseViewHolder, item: MallConfirmOrderEntity.DataBean?) {

        // The item is assumed non-null, and the `!!` throws if it is null.
        helper.setText(R.id.tv_shop_name, item!!.shop.shop_title)
        val edRemark = helper.getView<UrlDecodeEditText>(R.id.ed_remark)
        val tvCoupon = helper.getView<TextView>(R.id.tv_coupon)
        val tvBill = helper.getView<TextView>(R.id.tv_bill)
        // The price string is parsed as a double and formatted with two decimals, so "12.5" shows
        // as "¥12.50". A non-numeric value throws.
        helper.setText(R.id.tv_goods_total_price, "¥" + NumberUtils.format(item.goods_total_price.toDouble(), 2))
        helper.setText(R.id.tv_freight, "¥" + item.delivery_price)
        helper.setText(R.id.tv_coupon_price, item.coupon_discount_price)
        helper.setText(R.id.tv_total_num, "共" + item.order_num + "件,  ")
        helper.setText(R.id.tv_total_price, "¥" + item.pay_fee)
        (edRemark.getTag(R.id.ed_remark) as? TextWatcher)?.let { edRemark.removeTextChangedListener(it) }
        // No watcher is attached at this point, so restoring the saved remark reports nothing.
        edRemark.setText(item.remark)

        //优惠券
        var isCoupon = false
        // Each selected coupon is added to couList once, so binding the same row again adds
        // nothing. When several coupons are selected, the label shows the last one.
        for (i in 0 until item.all_coupon.size) {
            if (item.all_coupon[i].selected.equals("1")) {
                tvCoupon.text = item.all_coupon[i].coupon_title
                if (couList.none { it.shop_id == item.all_coupon[i].shop_id && it.coupon_id == item.all_coupon[i].coupon_id })
                    couList.add(MallCouponJsonBean(item.all_coupon[i].shop_id, item.all_coupon[i].coupon_id))
                isCoupon = true
            }
        }
        // When no coupon is selected, the label reads "可用" if the shop has any coupons and "不可用"
        // if its list is empty.
        if (!isCoupon) {
            if (item.all_coupon.size > 0) {
                tvCoupon.text = "可用"
            } else {
                tvCoupon.text = "不可用"
            }
        }

        //发票
        if (item.shop.is_receipt.equals("1")) {
            // When the shop supports invoices, the chosen receipt_title is shown, or "未选择" if it
            // is empty.
            if (!TextUtils.isEmpty(item.receipt_title)) {
                tvBill.text = item.receipt_title
            } else {
                tvBill.text = "未选择"
            }
            tvBill.setClickable(true)
        } else {
            tvBill.text = "商家暂时不支持线上开发票，请联系商家"
            tvBill.setClickable(false)
        }

        // 购物车商品列表
        val recGoods = helper.getView<RecyclerView>(R.id.rec_goods)
        // A new layout manager and goods adapter are made on every bind, so the nested list always
        // shows this shop's cart.
        recGoods.layoutManager = LinearLayoutManager(mContext)
        recGoods.adapter = MallConfirmOrderGoodsAdapter(R.layout.item_mall_confirm_order_goods, item.cart)

        // These ids are registered so that taps reach the outer adapter's item-child click
        // listener along with this row's position.
        helper.addOnClickListener(R.id.tv_coupon)
        helper.addOnClickListener(R.id.tv_bill)
        //备注输入框监听
        val remarkWatcher = object : TextWatcher {
            // Only this callback acts. It stores the trimmed text in item.remark, so a later
            // rebind restores it, and reports it with shop.id. Nothing happens while no listener
            // is set.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (mOnEditRemarkInputListener != null) {
                    item.remark = edRemark.text.toString().trim()
                    mOnEditRemarkInputListener!!.onEditRemarkInput(item.shop.id, edRemark.text.toString().trim())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        edRemark.addTextChangedListener(remarkWatcher)
        // The watcher is kept in a tag keyed by ed_remark so the next bind of this view can find
        // and remove it.
        edRemark.setTag(R.id.ed_remark, remarkWatcher)
    }

    /**
     * 设置备注输入监听
     */
    fun setOnEditRemarkInputListener(listener: OnEditRemarkInputListener) {
        this.mOnEditRemarkInputListener = listener
    }

    /**
     * 备注输入监听
     */
    interface OnEditRemarkInputListener {

        /**
         * Receives the shop's id and the trimmed remark text after every change.
         */
        fun onEditRemarkInput(shop_id: String, remark: String)
    }

    /**
     * 购物车商品列表
     */
    class MallConfirmOrderGoodsAdapter(resLayoutId: Int, data: List<MallConfirmOrderEntity.DataBean.CartBean>?) : BaseQuickAdapter<MallConfirmOrderEntity.DataBean.CartBean, BaseViewHolder>(resLayoutId, data) {

        /**
         * Binds one cart line: cover image with a radius of 5, title, SKU, price and quantity.
         */
        override fun convert(helper: BaseViewHolder, item: MallConfirmOrderEntity.DataBean.CartBean?) {
            val ivGoodsCover = helper.getView<ImageView>(R.id.iv_goods_cover)
            ivGoodsCover.loadImage(item!!.cover_image, radius = 5)
            helper.setText(R.id.tv_goods_name, item.goods_title)
            helper.setText(R.id.tv_goods_spec, item.sku_title)
            // The cart_type values 0, 1 and 2 all show sale_price. Any other value leaves the
            // price text untouched.
            when (item.cart_type) {
                0 ->helper.setText(R.id.tv_goods_price, "¥" + item.sale_price)
                1 ->helper.setText(R.id.tv_goods_price, "¥" + item.sale_price)
                2 ->helper.setText(R.id.tv_goods_price, "¥" + item.sale_price)
            }

            helper.setText(R.id.tv_buy_num, "x " + item.goods_amount)

            //判断是不是最后一条
            val viewLine = helper.getView<View>(R.id.view_line)
            // indexOf returns the first equal element. With three items, only index 2 equals size
            // - 1 and hides the divider, and -1 keeps it visible.
            val index = data.indexOf(item)
            if (index != -1 && index == data.size - 1) {
                viewLine.visibility = View.GONE
            } else {
                viewLine.visibility = View.VISIBLE
            }
        }
    }
}
