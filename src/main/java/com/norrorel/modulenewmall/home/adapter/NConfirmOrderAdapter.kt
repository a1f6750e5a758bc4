/*
 * Binds each order group on the confirm-order screen. Price, freight, item count and coupon text
 * go to fixed views, and the group's cart lines fill a nested list through
 * MallConfirmOrderGoodsAdapter. The host registers a listener with setOnEditRemarkInputListener,
 * and every change to the remark box passes the trimmed text through it. Rows are recycled, so
 * convert first detaches the watcher stored in the edit text's tag, then writes the remark, then
 * attaches a fresh watcher. This way the tag always holds the one active watcher.
 */
package com.norrorel.modulenewmall.home.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.CashCouponView
import com.en.libcommon.widget.UrlDecodeEditText
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NConfirmOrderEntity
import com.xx.baseuilibrary.util.loadImage

class NConfirmOrderAdapter(resLayoutId: Int, data: List<NConfirmOrderEntity.DataBean>?) :
    BaseQuickAdapter<NConfirmOrderEntity.DataBean, BaseViewHolder>(resLayoutId, data) {


    /**
     * 购物数量改变回调
     */
    lateinit var changeBuyNumber: (buyNum: String) -> Unit
    private var mOnEditRemarkInputListener: OnEditRemarkInputListener? = null
    override fun convert(helper: BaseViewHolder, item: NConfirmOrderEntity.DataBean?) {

        val edRemark: UrlDecodeEditText = helper.getView<UrlDecodeEditText>(R.id.ed_remark)
        // Amounts arrive as strings and only get the yuan sign in front, so goods_total_price
        // "12.50" shows as ¥12.50.
        helper.setText(R.id.tv_goods_total_price, "¥" + item!!.goods_total_price)
        helper.setText(R.id.tv_freight, "¥" + item!!.delivery_price)
        helper.setText(R.id.tv_total_num, "共" + item!!.order_num + "件,  ")
        helper.setText(R.id.tv_total_price, "¥" + item!!.pay_fee)
        helper.setText(R.id.tv_cash_coupon_price, item!!.discount_price)//优惠券

        (edRemark.getTag(R.id.ed_remark) as? TextWatcher)?.let { edRemark.removeTextChangedListener(it) }
        // No watcher is attached while this runs, so filling a recycled row does not report its
        // remark as user input.
        edRemark.setText(item!!.remark)


        val mRecyclerView = helper.getView<RecyclerView>(R.id.rec_goods)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.adapter =

            MallConfirmOrderGoodsAdapter(R.layout.item_n_confirm_order_goods, item?.cart)
        val remarkWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (mOnEditRemarkInputListener != null) {
                    // Reads the whole edit text rather than the changed range, so the listener
                    // gets the full trimmed remark after each keystroke.
                    mOnEditRemarkInputListener!!.onEditRemarkInput("", edRemark.text.toString().trim())
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        }
        edRemark.addTextChangedListener(remarkWatcher)
        // Stored under the ed_remark key so that the next bind of this view can find and remove
        // it.
        edRemark.setTag(R.id.ed_remark, remarkWatcher)
    }

    class MallConfirmOrderGoodsAdapter(
        resLayoutId: Int,
        data: List<NConfirmOrderEntity.DataBean.CartBean>?
    ) :
        BaseQuickAdapter<NConfirmOrderEntity.DataBean.CartBean, BaseViewHolder>(resLayoutId, data) {

        /**
         * Binds one cart line: cover, name, spec, optional coupon badge, price and quantity. The
         * divider is hidden on the last row.
         */
        override fun convert(helper: BaseViewHolder, item: NConfirmOrderEntity.DataBean.CartBean?) {
            val view = helper.getView<ImageView>(R.id.iv_goods_cover)
            view.loadImage(item!!.image_default, radius = 5)
            helper.setText(R.id.tv_goods_name, item!!.goods_name)
            // sku_coupon is parsed as a float below: "2.5" shows the badge with "2.5元", while "0"
            // hides it.
            helper.setText(R.id.tv_goods_spec, item!!.sku_title)
            //优惠券
            if (item!!.sku_coupon.toFloat() > 0) {
                (helper.itemView.findViewById(R.id.confirm_ccv) as CashCouponView).visibility =
                    View.VISIBLE
                (helper.itemView.findViewById(R.id.confirm_ccv) as CashCouponView).setRightText(
                    item!!.sku_coupon + "元"
                )
            } else {
                (helper.itemView.findViewById(R.id.confirm_ccv) as CashCouponView).visibility =
                    View.GONE
            }
            //活动商品(类型5除外)显示活动价
            if (item?.cart_type?.toInt()!! > 0 && item?.cart_type?.toInt()!! != 5) {
                // A cart_type above 0, other than 5, takes the activity price. For example, "3"
                // shows sku_activity_price, while "0" or "5" fall through to sku_sale_price.
                helper.setText(
                    R.id.tv_goods_price,
                    "¥" + item!!.sku_activity_price
                )
            } else {
                helper.setText(
                    R.id.tv_goods_price,
                    "¥" + item!!.sku_sale_price
                )
            }
            helper.setText(R.id.tv_buy_num, "x " + item!!.goods_amount)//购买数量

            //最后一项隐藏分割线
            val viewLine = helper.getView<View>(R.id.view_line)
            // indexOf looks the item up in this adapter's list. With three lines, only index 2
            // hides the divider, and -1 keeps it visible.
            val i = getData().indexOf(item)
            if (i != -1 && i == getData().size-1) {
                viewLine.visibility = View.GONE
            } else {
                viewLine.visibility = View.VISIBLE
            }
        }
    }

    interface OnEditRemarkInputListener {
        /**
         * 编辑框输入事件
         * @param shop_id
         * @param remark
         */
        fun onEditRemarkInput(
            shop_id: String,
            remark: String
        )
    }

    fun setOnEditRemarkInputListener(listener: OnEditRemarkInputListener) {
        mOnEditRemarkInputListener = listener
    }
}
