/*
 * Centered popup listing the bank cards passed to the constructor, with thin 0.5dp dividers, plus
 * an add-card entry. Both actions dismiss the popup before their callback runs: the add entry
 * calls addBankClick, and a row tap passes that card to onItemClick. The list is set once, in
 * onCreate. The width may reach the full screen width, and the height is capped at 272.5dp.
 */
package com.norrorel.modulemain.popup

import android.content.Context
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulemain.R
import com.norrorel.modulemain.adapter.SelectBankCardListAdapter
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.popup_sele_bank_card.view.*

/**
 * 选择银行卡列表弹窗
 */
class SelectBankCardListPopup(context: Context, private val data: List<BankCardEntity>, private val addBankClick: () -> Unit, private val onItemClick: (BankCard: BankCardEntity) -> Unit) : CenterPopupView(context) {
    private val adapter: SelectBankCardListAdapter by lazy {
        SelectBankCardListAdapter()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_sele_bank_card

    override fun onCreate() {
        super.onCreate()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpacesItemDecoration(
                ConvertUtils.dp2px(0f), ConvertUtils.dp2px(0.5f), Color.parseColor("#f2f2f2")))

        // The constructor list is shown as given, so an empty list leaves only the add-card entry
        // to act on.
        adapter.setNewData(data)

        tvAddBankCard.singleClick {
            dismiss()
            addBankClick.invoke()
        }

        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            onItemClick.invoke(adapter.data[position])
        }
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getMaxHeight(): Int {
        return ConvertUtils.dp2px(272.5f)
    }
}
