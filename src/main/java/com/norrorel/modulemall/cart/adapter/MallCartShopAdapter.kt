/*
 * Binds one shop row of the cart with its own nested goods list and keeps shop and goods check
 * states in step. Each bind creates a MallCartGoodsAdapter over the shop's goods_list, forwarding
 * quantity changes as onBuyNumberChange. The shop icon pushes its new state to every goods item,
 * while a goods icon tap recomputes the shop state from all goods. Both paths change the beans in
 * place, call onCartCheckChange if a listener is set, then call notifyDataSetChanged, which
 * rebinds every shop row and rebuilds its nested adapter.
 */
package com.norrorel.modulemall.cart.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.cart.entity.MallCartEntity

class MallCartShopAdapter(resLayoutId: Int, data: List<MallCartEntity>?) :
    BaseQuickAdapter<MallCartEntity, BaseViewHolder>(resLayoutId, data) {

    /**
     * While null, check and quantity changes still update the beans but no one is notified.
     */
    private var mOnCartCheckChangeListener: OnCartCheckChangeListener? = null

    override fun convert(helper: BaseViewHolder, item: MallCartEntity?) {
        helper.setText(R.id.tv_shop_name, item!!.shop_title)
        val ivCheck = helper.getView<ImageView>(R.id.iv_check)
        if (item.isCheck == "1") {
            ivCheck.setImageResource(R.drawable.icon_selection)
        } else {
            ivCheck.setImageResource(R.drawable.icon_uncheck)
        }
        ivCheck.setOnClickListener {
            // Only "0" switches on; any other value, including "1", switches the shop and all its
            // goods off.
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
            if (mOnCartCheckChangeListener != null) {
                mOnCartCheckChangeListener!!.onCartCheckChange()
            }
            notifyDataSetChanged()
        }

        val recGoods = helper.getView<RecyclerView>(R.id.rec_goods)
        // A new layout manager and nested adapter are attached on every bind, so nested state
        // never outlives one bind.
        recGoods.layoutManager = LinearLayoutManager(mContext)
        val goodsAdapter = MallCartGoodsAdapter(
            R.layout.item_mall_cart_goods,
            item.goods_list
        ) { id, number ->
            if (mOnCartCheckChangeListener != null) {
                mOnCartCheckChangeListener!!.onBuyNumberChange(id, number)
            }
        }
        recGoods.adapter = goodsAdapter
        // 子view设置监听
        goodsAdapter.setOnItemChildClickListener { _, _, i ->
            if (goodsAdapter.data[i].isCheck == "1") {
                goodsAdapter.data[i].isCheck = "0"
            } else {
                goodsAdapter.data[i].isCheck = "1"
            }
            // Only an explicit "0" counts as unchecked; an empty goods list leaves checkAll true
            // and marks the shop checked.
            var checkAll = true
            for (b in goodsAdapter.data) {
                if (b.isCheck == "0") {
                    checkAll = false
                }
            }
            if (checkAll) {
                item.isCheck = "1"
            } else {
                item.isCheck = "0"
            }
            if (mOnCartCheckChangeListener != null) {
                mOnCartCheckChangeListener!!.onCartCheckChange()
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Implemented by the cart screen: onCartCheckChange fires after check states change, and
     * onBuyNumberChange carries a cart_id and the stepper's new number.
     */
    interface OnCartCheckChangeListener {
        fun onCartCheckChange()
        fun onBuyNumberChange(cart_id: String, number: String)
    }

    fun setOnCartCheckChangeListener(listener: OnCartCheckChangeListener) {
        mOnCartCheckChangeListener = listener
    }
}
