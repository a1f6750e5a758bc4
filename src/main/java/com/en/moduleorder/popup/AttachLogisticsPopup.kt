/*
 * Drops a list of refund logistics options below an anchor view and reports the tapped one back.
 * The caller passes the options and a callback. When the popup is created, the list is filled from
 * those options. A tap sends the tapped entry to the callback, then closes the popup.
 */
package com.en.moduleorder.popup

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.moduleorder.R
import com.en.moduleorder.market.entity.MarketOrderRefundDetailEntity
import com.lxj.xpopup.core.AttachPopupView
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.popup_attach_logistics.view.*

class AttachLogisticsPopup(
    context: Context,
    private val data: List<MarketOrderRefundDetailEntity.RefundLogistics>,
    private val onAction: (MarketOrderRefundDetailEntity.RefundLogistics) -> Unit
) : AttachPopupView(context) {
    private val mAdapter: AttachLogisticsAdapter by lazy {
        AttachLogisticsAdapter()
    }

    override fun getPopupHeight(): Int {
        // Height is fixed at 200dp whatever the option count, so a longer list scrolls inside it.
        return ConvertUtils.dp2px(200f)
    }

    override fun getPopupWidth(): Int {
        // Width matches the anchor view, so the popup must be shown against an anchor or this
        // lookup fails.
        return popupInfo.atView.width
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_attach_logistics
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Draws a 1-pixel light grey divider between rows.
        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                0,
                1,
                ContextCompat.getColor(context, R.color.color_f2f2f2)
            )
        )
        recyclerView.adapter = mAdapter
        mAdapter.setNewData(data)
        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The adapter has no header, so the click position indexes straight into the
                // options list.
                val item = mAdapter.data[position]
                // The callback runs before dismiss, so the caller gets the selection while the
                // popup is still attached.
                onAction.invoke(item)
                dismiss()
            }
        }
    }
}
