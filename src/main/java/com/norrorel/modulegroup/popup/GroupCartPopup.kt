/*
 * Shows the group cart's items in a drop-down popup with a partial shadow, and passes the user's
 * actions back to its owner. The owner fills it through setNewData and sets three callbacks: clear
 * the cart, change an item's quantity, and toggle an item's select_pack flag. Each callback is
 * lateinit and is checked with isInitialized when the action fires, so an action whose callback
 * was never set does nothing. The quantity change starts in the adapter and is relayed through
 * this popup.
 */
package com.norrorel.modulegroup.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.singleClick
import com.lxj.xpopup.impl.PartShadowPopupView
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.adapter.GroupCartBottomAdapter
import com.norrorel.modulegroup.bean.GroupCartGood
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.popup_group_cart.view.*

class GroupCartPopup(context: Context) : PartShadowPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_group_cart
    }

    private val mAdapter by lazy { GroupCartBottomAdapter() }

    // Returns the adapter's own list, so reads always reflect the most recent setNewData.
    val data: MutableList<GroupCartGood>
        get() = mAdapter.data

    //清空购物车
    lateinit var clearCart: (cart_ids: String) -> Unit

    //编辑购物车数量 商品id num sp_ids
    lateinit var cartChangeNumber: (good_id: String, num: Int, select_pack: String, sp_ids: String) -> Unit

    //修改是否需要所以按钮 cart_id select_pack 1配套列 0非配套
    lateinit var updateSelectPack: (cart_id: String, select_pack: String) -> Unit

    override fun onCreate() {
        super.onCreate()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        // Spaces items 16dp apart, with both values converted to pixels.
        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(16f),
                ConvertUtils.dp2px(16f)
            )
        )
        tvClearCart.singleClick {
            if (::clearCart.isInitialized) {
                // Joins every cart_id with a comma and drops the trailing one, so ids 3 and 7
                // become "3,7,", then "3,7".
                val buffer = StringBuffer()
                for (data in mAdapter.data) {
                    buffer.append(data.cart_id)
                    buffer.append(",")
                }
                // If the cart is empty the buffer is empty, and no clear request is sent.
                if (buffer.isNotEmpty()) {
                    clearCart.invoke(buffer.deleteCharAt(buffer.length - 1).toString())
                }
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivPackage) {
                //切换配套
                if (::updateSelectPack.isInitialized) {
                    val data = mAdapter.data[position]
                    // Sends the opposite flag: a select_pack of 1 sends "0", and any other value
                    // sends "1".
                    updateSelectPack.invoke(
                        data.cart_id ?: "",
                        if (data.select_pack == 1) "0" else "1"
                    )
                }
            }
        }
        // The property is checked when the adapter calls this, not when it is wired, so the owner
        // may set cartChangeNumber after the popup is created.
        mAdapter.cartChangeNumber = { good_id, num, select_pack, sp_ids ->
            if (::cartChangeNumber.isInitialized) {
                cartChangeNumber.invoke(good_id, num, select_pack, sp_ids)
            }
        }
    }

    // Replaces the adapter's whole list with the given goods.
    fun setNewData(groupCartGoods: List<GroupCartGood>?) {
        mAdapter.setNewData(groupCartGoods)
    }
}
