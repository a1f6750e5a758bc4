/*
 * A centered popup lists payment methods through a PayTypeAdapter and adds a footer row for paying
 * with a new card. The caller fills the list with setAdapterData, which marks the first entry as
 * checked. Tapping a row checks it, posts that PayTypeBean on the default EventBus and closes the
 * popup. Tapping the footer closes the popup, runs disMissPayPopup and routes to
 * "/main/EditBankCardActivity".
 */
package com.veltarix.lib_comm_pay.pop_pay

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.CenterPopupView
import com.veltarix.lib_comm_pay.R
import com.veltarix.lib_comm_pay.adapter.PayTypeAdapter
import com.veltarix.lib_comm_pay.bean.PayTypeBean

import kotlinx.android.synthetic.main.pay_popup_bank_list.view.*

import org.greenrobot.eventbus.EventBus

class PayBankCartListPopup(
    context: Context,
    val disMissPayPopup: () -> Unit
) : CenterPopupView(context) {

    private val mAdapter by lazy { PayTypeAdapter() }

    /**
     * The footer reuses the pay-method item layout: the icon becomes a bank icon, the title is
     * set, and the check image is replaced with an arrow icon.
     */
    private val footerView by lazy {
        val view = View.inflate(context, R.layout.new_order_pay_method_item, null)
        view.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.ic_bank)
        view.findViewById<TextView>(R.id.tvPayTitle).text = "使用新卡支付"
        view.findViewById<ImageView>(R.id.ivCheck).setImageResource(R.drawable.icon_back_r)
        view
    }

    override fun getImplLayoutId() = R.layout.pay_popup_bank_list
    /**
     * The height is capped at 309dp, converted to pixels, so a long list scrolls inside the popup.
     */
    override fun getMaxHeight() = ConvertUtils.dp2px(309f)

    override fun onCreate() {
        super.onCreate()
        ivBack.setOnClickListener { dismiss() }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        mAdapter.addFooterView(footerView)
        //添加点击事件
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data[position]
            mAdapter.changeCheck(position)
            // The bean itself is posted, so subscribers that take a PayTypeBean receive the chosen
            // method.
            EventBus.getDefault().post(data)
            dismiss()
        }
        footerView.setOnClickListener {
            dismiss()
            // The callback lets the caller close its own pay popup before the card screen opens.
            disMissPayPopup.invoke()
            ARouter.getInstance().build("/main/EditBankCardActivity").navigation()
        }
    }

    fun setAdapterData(data: MutableList<PayTypeBean>) {
        mAdapter.setNewData(data)
        // After each reload, the first entry starts out checked.
        mAdapter.changeCheck(0)
    }

    /**
     * This returns the adapter's current list.
     */
    fun getAdapterData(): List<PayTypeBean> = mAdapter.data
}
