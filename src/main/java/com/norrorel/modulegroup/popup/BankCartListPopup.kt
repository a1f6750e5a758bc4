/*
 * Shows a centered popup that lists the given payment methods, with one extra footer row for
 * paying with a new card. Picking a listed method posts that entity on the default EventBus and
 * closes the popup. The footer closes this popup, calls the caller's disMissPayPopup callback, and
 * then routes to the card-editing screen. The adapter and footer are built lazily and wired
 * together in onCreate.
 */
package com.norrorel.modulegroup.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.adapter.NewOrderPayAdapter
import com.en.libcommon.test.OrderPayMethodEntity
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulegroup.R
import kotlinx.android.synthetic.main.popup_bank_list.view.*
import org.greenrobot.eventbus.EventBus

class BankCartListPopup(
    context: Context,
    val data: List<OrderPayMethodEntity>?,
    val disMissPayPopup: () -> Unit
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_bank_list
    }

    /**
     * Starts with no data; onCreate fills it from the constructor's data.
     */
    private val mAdapter by lazy { NewOrderPayAdapter(null) }

    private val footerView by lazy {
        // Reuses the payment-item row layout so the footer looks like a list entry, with its own
        // icon, title and arrow.
        val view = View.inflate(context, R.layout.new_order_pay_method_item, null)
        view.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.ic_bank)
        view.findViewById<TextView>(R.id.tvPayTitle).text = "使用新卡支付"
        view.findViewById<ImageView>(R.id.ivCheck).setImageResource(R.drawable.icon_back_r)
        view
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            dismiss()
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        mAdapter.addFooterView(footerView)
        mAdapter.setNewData(data)
        // Position is read against mAdapter.data, the list passed to setNewData.
        mAdapter.setOnItemClickListener { _, _, position ->
            val orderPayEntity = mAdapter.data[position]
            EventBus.getDefault().post(orderPayEntity)
            dismiss()
        }
        // Order matters: this popup closes first, then the caller closes its pay popup, and only
        // then does the new screen open.
        footerView.setOnClickListener {
            dismiss()
            disMissPayPopup()
            ARouter.getInstance().build("/main/EditBankCardActivity").navigation()
        }
    }

    /**
     * Caps the popup height at 309dp, converted to pixels for the current screen density.
     */
    override fun getMaxHeight(): Int {
        return ConvertUtils.dp2px(309f)
    }
}
