/*
 * Shows the cards given to setNewData in a RecyclerView inside an XPopup bottom sheet; the back
 * icon only dismisses. A tap sets isCheck on that card alone, clears it on every other card and
 * redraws the list. Then it hands the card to onSelect and dismisses. The checked flag stays on
 * the adapter's beans for the next time the sheet is shown.
 */
package com.veltarix.lib_comm_pay.view_pay

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.veltarix.lib_comm_pay.R
import com.veltarix.lib_comm_pay.adapter.BankAdapter
import com.veltarix.lib_comm_pay.bean.BankCardListBean

/**
 * Bottom sheet listing the user's bank cards. Tapping one checks it, hands it to onSelect and
 * closes the sheet.
 */
class BottomBackPopup(
    context: Context,
    private val onSelect: (BankCardListBean) -> Unit
) : BottomPopupView(context) {

    /**
     * Lazy, so setNewData and the getters work before onCreate attaches the adapter to the list.
     */
    private val mAdapter by lazy { BankAdapter() }

    override fun getImplLayoutId() = R.layout.pay_popup_bank_list

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.ivBack).setOnClickListener { dismiss() }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.forEachIndexed { index, bean -> bean.isCheck = index == position }
            mAdapter.notifyDataSetChanged()
            onSelect(mAdapter.data[position])
            dismiss()
        }
    }

    fun setNewData(data: List<BankCardListBean>) {
        mAdapter.setNewData(data)
    }

    /**
     * The cards shown, also in the form getAdapterData().
     */
    val adapterData: List<BankCardListBean>
        /**
         * The JvmName keeps this property's Java getter from clashing with getAdapterData() below.
         */
        @JvmName("adapterData") get() = mAdapter.data

    fun getAdapterData(): List<BankCardListBean> = mAdapter.data
}
