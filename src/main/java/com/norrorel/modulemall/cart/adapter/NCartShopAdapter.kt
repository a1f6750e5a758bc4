/*
 * Shows one row per shop in the cart, each with the shop name, a check icon and a nested list of
 * that shop's goods drawn by NCartGoodsAdapter. The check state is the string flag isCheck ("1" or
 * "0"), kept on each shop entity and on each of its goods and changed in place by the click
 * handlers. Checking a shop sets all of its goods to the same flag, and toggling a good sets the
 * shop flag from its goods. After every change, the registered listener is told and the whole list
 * is redrawn. Quantity edits from the nested adapter go out through the same listener.
 */
package com.norrorel.modulemall.cart.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.cart.entity.NCartEntity
import com.norrorel.modulenewmall.home.activity.NGoodsDetailsActivity

/**
 * The data list may be null; each element is one shop whose goods_list feeds the nested
 * RecyclerView.
 */
class NCartShopAdapter(resLayoutId: Int, data: List<NCartEntity>?) : BaseQuickAdapter<NCartEntity, BaseViewHolder>(resLayoutId, data) {

    /**
     * Stays null until setOnCartCheckChangeListener is called, and each call on it is null-safe,
     * so events before then are dropped.
     */
    private var mOnCartCheckChangeListener: OnCartCheckChangeListener? = null

    override fun convert(helper: BaseViewHolder, item: NCartEntity?) {
        // item!! throws if a null shop reaches this bind.
        helper.setText(R.id.tv_shop_name, item!!.shop_title)
        val iv_check: ImageView = helper.getView(R.id.iv_check)
        // Only the exact string "1" shows the selected icon; any other value shows it unchecked.
        if (item.isCheck == "1") {
            iv_check.setImageResource(R.drawable.icon_selection)
        } else {
            iv_check.setImageResource(R.drawable.icon_uncheck)
        }
        // Toggling the shop checks or unchecks all of its goods
        iv_check.setOnClickListener {
            // Only "0" counts as unchecked here, so any other value unchecks the shop and all of
            // its goods.
            if (item.isCheck == "0") {
                item.isCheck = "1"
                for (i in item.goods_list.indices) {
                    item.goods_list[i].isCheck = "1"
                }
            } else {
                item.isCheck = "0"
                for (i in item.goods_list.indices) {
                    item.goods_list[i].isCheck = "0"
                }
            }
            // The listener runs after the flags are already changed, so it reads the new state.
            mOnCartCheckChangeListener?.onCartCheckChange()
            // Redraws every shop row, which binds each nested goods list again from the changed
            // flags.
            notifyDataSetChanged()
        }
        val rec_goods: RecyclerView = helper.getView(R.id.rec_goods)
        // A new layout manager and goods adapter are made on every bind of the row.
        rec_goods.layoutManager = LinearLayoutManager(mContext)
        // The lambda passes each quantity change (cart_id, number) on to the shop listener's
        // onBuyNumberChange.
        val goodsAdapter = NCartGoodsAdapter(R.layout.item_n_cart_goods, item.goods_list)
        { cart_id, number ->
            mOnCartCheckChangeListener?.onBuyNumberChange(cart_id, number)
        }
        rec_goods.adapter = goodsAdapter
        // Opens the detail screen for the tapped good, using the position in goodsAdapter.data.
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            NGoodsDetailsActivity.starter(mContext, goodsAdapter.data[position].goods_id)
        }
        // Any child click in a goods row toggles that good's flag; the clicked view id is not
        // checked.
        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val goodsListBean = goodsAdapter.data[position]
            if (goodsListBean.isCheck == "1") {
                goodsListBean.isCheck = "0"
            } else {
                goodsListBean.isCheck = "1"
            }
            // The shop is checked only when every one of its goods is checked
            var isCheckAll = true
            // Only a "0" flag clears isCheckAll. For example, goods flagged "1","0","1" set the
            // shop to "0", and checking the middle one sets it to "1"; an empty goods list leaves
            // it "1".
            for (i in goodsAdapter.data.indices) {
                val tempBean: NCartEntity.GoodsListBean = goodsAdapter.data[i]
                if (tempBean.isCheck == "0") {
                    isCheckAll = false
                }
            }
            if (isCheckAll) {
                item.isCheck = "1"
            } else {
                item.isCheck = "0"
            }
            mOnCartCheckChangeListener?.onCartCheckChange()
            notifyDataSetChanged()
        }
    }

    /**
     * Keeps a single listener and replaces any earlier one.
     */
    fun setOnCartCheckChangeListener(listener: OnCartCheckChangeListener) {
        mOnCartCheckChangeListener = listener
    }

    /**
     * onCartCheckChange fires after any shop or goods flag changes; onBuyNumberChange carries the
     * cart id and the new count as strings.
     */
    interface OnCartCheckChangeListener {
        fun onCartCheckChange()
        fun onBuyNumberChange(cart_id: String, number: String)
    }
}
