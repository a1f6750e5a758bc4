/*
 * A paged list of one bank card's records, filtered by record type and an optional start date.
 * getInstance stores the type and card id as arguments, and the date picker sets mTime and
 * reloads. loadListData passes page, card id, type and date as strings to the presenter, whose
 * results fill a BankCardRecordAdapter built for the same type. The first load waits for lazyLoad,
 * and load-more lets further pages follow.
 */
package com.norrorel.modulemain.mine.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.BankCardRecordAdapter
import com.norrorel.modulemain.mine.entity.BankCardRecordEntity
import com.norrorel.modulemain.mine.mvp.contract.BankCardRecordContract
import com.norrorel.modulemain.mine.mvp.presenter.BankCardRecordPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment
import java.util.Calendar
import java.util.Date

/**
 * One kind of record of a bank card (2 退款, 1 线上消费, 4 到店付, 3 提现), from a chosen start date
 * until today.
 */
class BankCardRecordFragment : BaseMvpLoadListFragment<BankCardRecordEntity,
    BankCardRecordContract.Model,
    BankCardRecordContract.View,
    BankCardRecordPresenter>(),
    BankCardRecordContract.View {

    companion object {
        /**
         * Passes the type and card id through arguments rather than constructor parameters, so
         * they survive the system recreating the fragment.
         */
        fun getInstance(recordType: Int, bankId: String): BankCardRecordFragment {
            val fragment = BankCardRecordFragment()
            fragment.arguments = Bundle().apply {
                putInt("recordType", recordType)
                putString("bankId", bankId)
            }
            return fragment
        }
    }

    /**
     * This is read from the arguments on every access, so it throws if the fragment was made
     * without arguments, because requireArguments fails when there are none.
     */
    private val mRecordType: Int
        get() = requireArguments().getInt("recordType")

    /**
     * This falls back to an empty string, not null, when the key is absent.
     */
    private val mBankId: String
        get() = requireArguments().getString("bankId", "")

    /** The chosen start date (yyyy/MM/dd); empty until one is picked, which lists every record. */
    private var mTime = ""

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_bankcard_record
    }

    override fun initView(view: View) {
        super.initView(view)
        // The end label only shows today's date; it is set once and is never sent to the
        // presenter.
        requireView().findViewById<TextView>(R.id.tv_end_time).text = BankCardRecordDateFormat().format(Date())
        requireView().findViewById<TextView>(R.id.tv_start_time).setOnClickListener {
            // The picker shows year, month and day only, starts at today, and is attached to the
            // activity's content view so that it overlays the screen.
            TimePickerBuilder(mContext, OnTimeSelectListener { date, _ ->
                mTime = BankCardRecordDateFormat().format(date)
                requireView().findViewById<TextView>(R.id.tv_start_time).text = mTime
                // Passing true reloads the list as a refresh for the new date instead of appending
                // a page.
                loadData(true)
            }).setDate(Calendar.getInstance())
                .setBgColor(Color.WHITE)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setDecorView(requireActivity().window.decorView.findViewById(android.R.id.content) as ViewGroup)
                .build()
                .show()
        }
    }

    override fun initData() {
    }

    override fun createAdapter(): BaseQuickAdapter<BankCardRecordEntity, BaseViewHolder> {
        return BankCardRecordAdapter(mRecordType)
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun loadListData(isRefresh: Boolean) {
        // Every argument is sent as a string; before a date is picked, the date sent is empty.
        presenter.loadData(mPage.toString(), mBankId, mRecordType.toString(), mTime, isRefresh)
    }

    override fun lazyLoad() {
        loadData(true)
    }

    override fun createPresenter(): BankCardRecordPresenter {
        return BankCardRecordPresenter()
    }

    /**
     * Returning true turns on paging beyond the first page.
     */
    override fun openLoadMore(): Boolean {
        return true
    }
}
