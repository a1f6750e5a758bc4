/*
 * Centred dialog listing saved payment methods, with a fixed extra row at the bottom for adding a
 * bank card. Picking a saved method posts that entity on the default EventBus and closes the
 * dialog. Any screen subscribed to that type receives it. The extra row closes both this dialog
 * and the caller's payment popup, through the passed callback, then opens the bank card editing
 * screen.
 */
package com.en.moduleorder.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.libcommon.adapter.NewOrderPayAdapter
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.moduleorder.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.popup_bank_list.view.*
import org.greenrobot.eventbus.EventBus

class BankCartListPopup(context: Context, val data: List<OrderPayMethodEntity>?,val disMissPayPopup: () ->Unit) : CenterPopupView(context) {
    /**
     * Created with no data; the list arrives in onCreate through setNewData.
     */
    private val mAdapter: NewOrderPayAdapter by lazy {
        NewOrderPayAdapter(null)
    }
    /**
     * Reuses the payment-method row layout, swapping in a bank icon, its own label and an arrow
     * image in place of the check mark.
     */
    private val footerView: View by lazy {
        View.inflate(context, R.layout.new_order_pay_method_item, null).apply {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.ic_bank)
            findViewById<TextView>(R.id.tvPayTitle).text = "使用新卡支付"
            findViewById<ImageView>(R.id.ivCheck).setImageResource(R.drawable.icon_back_r)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bank_list
    }

    override fun onCreate() {
        super.onCreate()
        iv_back.setOnClickListener { dismiss() }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        // The footer stays below the items whatever list is set afterwards.
        mAdapter.addFooterView(footerView)
        // A null list simply shows no saved methods, leaving only the footer.
        mAdapter.setNewData(data)
        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The footer sits outside the data range, so positions here always map to saved
                // methods; footer taps go to the listener below.
                val item = mAdapter.data[position]
                EventBus.getDefault().post(item)
                dismiss()
            }
        }
        footerView.setOnClickListener {
            dismiss()
            // Closes the parent payment popup too, so neither dialog is left open behind the card
            // screen.
            disMissPayPopup.invoke()
            ARouter.getInstance().build("/main/EditBankCardActivity").navigation()
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the dialog at 309dp; longer lists scroll.
        return ConvertUtils.dp2px(309f)
    }
}
