/*
 * A fragment that shows a monthly bill summary. It picks the current month, shows loading, and
 * asks the presenter for page 1; the presenter answers through getDataArea or error. A page-1
 * response redraws the header texts and all the summary lists, while later pages only append rows
 * to the bill list. The shared fields page and month drive every request: refreshing or picking a
 * month resets page to 1, load-more increments it, and an error retry resends the same pair.
 */
package com.norrorel.modulemain.mine.fragment.hxb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.en.libcommon.action.StatusAction
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.singleClick
import com.en.libcommon.widget.HintLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.BillListCountAdapter
import com.norrorel.modulemain.mine.adapter.HuxibaoBillAdapter
import com.norrorel.modulemain.mine.adapter.HxbBillAreaAdapter
import com.norrorel.modulemain.mine.entity.BillListEntity
import com.norrorel.modulemain.mine.entity.HxbBillAreaEntity
import com.norrorel.modulemain.mine.mvp.contract.BillListAreaContract
import com.norrorel.modulemain.mine.mvp.presenter.BillAreaListPresenter
import com.xx.baseuilibrary.mvp.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_hxb_bill_area.*
import java.util.ArrayList
import java.util.Calendar

class HxbBillAreaFragment : BaseMvpFragment<BillListAreaContract.Model,
        BillListAreaContract.View,
        BillListAreaContract.Presenter>(),
    BillListAreaContract.View, StatusAction{


    companion object{
        fun newInstance(): HxbBillAreaFragment{
            return HxbBillAreaFragment()
        }
    }

    /**
     * Filled on page 1 with data.s3 as it arrives, without conversion.
     */
    private val mAdapterLv by lazy {
        HxbBillAreaAdapter()
    }

    /**
     * These four count adapters get s1, s2, s4 and s5 in that order, each converted to
     * title/amount rows.
     */
    private val mAdapterTotal by lazy {
        BillListCountAdapter()
    }
    private val mAdapterWait by lazy {
        BillListCountAdapter()
    }

    private val mAdapterMonthTotal by lazy {
        BillListCountAdapter()
    }
    private val mAdapterMonthWait by lazy {
        BillListCountAdapter()
    }

    private val mAdapter by lazy {
        HuxibaoBillAdapter()
    }

    /**
     * A value of 1 makes getDataArea redraw everything instead of appending.
     */
    private var page = 1
    /**
     * The format is "year-month" with no zero padding, so March gives "-3". It is set in initView
     * before the first request.
     */
    private var month = ""

    override fun getHintLayout(): HintLayout {
        return this.hint_layout
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_hxb_bill_area
    }

    override fun initData() {

    }

    override fun createPresenter(): BillListAreaContract.Presenter {
        return BillAreaListPresenter()
    }


    override fun initView(view: View) {


        rcy_lv.layoutManager = LinearLayoutManager(context)
        rcy_lv.adapter = mAdapterLv

        rcy.layoutManager = LinearLayoutManager(context)

        mAdapter.openLoadAnimation()
        // Shown when the bill list holds no rows.
        mAdapter.emptyView = LayoutInflater.from(context)
            .inflate(R.layout.view_empty_normal, null)

        rcy.adapter = mAdapter


        rcy_total.layoutManager = LinearLayoutManager(context)
        rcy_total.adapter = mAdapterTotal

        rcy_wait.layoutManager = LinearLayoutManager(context)
        rcy_wait.adapter = mAdapterWait


        rcy_month_all.layoutManager = LinearLayoutManager(context)
        rcy_month_all.adapter = mAdapterMonthTotal

        rcy_month_wait.layoutManager = LinearLayoutManager(context)
        rcy_month_wait.adapter = mAdapterMonthWait

        srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Resetting to 1 makes the response redraw the summary sections, not only the
                // list.
                page = 1
                presenter.getDataArea(month, page)
            }
        })

        srl.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The page is incremented before the request, so if the request fails, error()
                // retries this same page.
                page++
                presenter.getDataArea(month, page)
            }
        })




        val startDate = Calendar.getInstance()
        // This calls Calendar.set(year, month, day) with month index 0 and day 1, giving the
        // picker its earliest bound.
        startDate[2004, 0] = 1
        val endDate = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1 here and on the label.
        month = "${endDate.get(Calendar.YEAR)}-${endDate.get(Calendar.MONTH) + 1}"
        txt_month.text = "${endDate.get(Calendar.MONTH) + 1}"
        var pvTime = TimePickerBuilder(context,
            OnTimeSelectListener { date, v ->
                txt_month.text = "${date.month + 1}"
                // java.util.Date counts years from 1900 and months from 0, so for example year 124
                // and month 2 give "2024-3".
                month = "${date.year + 1900}-${date.month + 1}"
                page = 1
                // Covers the page until page 1 for the new month arrives.
                showLoading()
                presenter.getDataArea(month, page)
            })
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setRangDate(startDate, endDate)
            .setDate(endDate)
            .setDecorView(activity!!.window.decorView.findViewById(android.R.id.content) as ViewGroup)
            .build()



        layout_time.singleClick {
            pvTime.show()
        }

        // Cleared by showComplete in getDataArea or replaced by showError in error.
        showLoading()

        presenter.getDataArea(month, page)

    }

    override fun initEvent(view: View) {
    }

    override fun getDataArea(data: HxbBillAreaEntity) {
        if (page == 1) {
            txt_remake.text = data.explain
            txt_total_bill_money.text = data.s1_total
            // Each s1 item's title and total are copied into the row type the count adapters take;
            // the same copy repeats for s2, s4 and s5.
            var list = data.s1
            var newList = ArrayList<BillListEntity.TotalDataBean.ListBean>()
            for (item in list) {
                var new = BillListEntity.TotalDataBean.ListBean()
                new.title = item.title
                new.amount = item.total
                newList.add(new)
            }
            mAdapterTotal.setNewData(newList)



            txt_wait_total_bill_money.text = data.s2_total
            var list2 = data.s2
            newList = ArrayList<BillListEntity.TotalDataBean.ListBean>()
            for (item in list2) {
                var new = BillListEntity.TotalDataBean.ListBean()
                new.title = item.title
                new.amount = item.total
                newList.add(new)
            }
            mAdapterWait.setNewData(newList)

            // s3 goes straight to the list adapter, unlike the other sections.
            mAdapterLv.setNewData(data.s3)



            txt_money_month_all.text = data.s4_total
            list2 = data.s4
            newList = ArrayList<BillListEntity.TotalDataBean.ListBean>()
            for (item in list2) {
                var new = BillListEntity.TotalDataBean.ListBean()
                new.title = item.title
                new.amount = item.total
                newList.add(new)
            }
            mAdapterMonthTotal.setNewData(newList)



            txt_money_month_wait.text = data.s5_total
            list2 = data.s5
            newList = ArrayList<BillListEntity.TotalDataBean.ListBean>()
            for (item in list2) {
                var new = BillListEntity.TotalDataBean.ListBean()
                new.title = item.title
                new.amount = item.total
                newList.add(new)
            }
            mAdapterMonthWait.setNewData(newList)




            mAdapter.setNewData(data.data)
            // Re-enables load-more in case an earlier empty page had switched it off.
            srl.setNoMoreData(false)
            showComplete()
        } else {
            // Later pages leave the summary sections alone and only append bills.
            mAdapter.addData(data.data)
            showComplete()
        }
        srl.finishRefreshLoad()
        // This runs after the reset above, so an empty page 1 also switches off load-more at once.
        if (data.data.size == 0) {
            srl.finishLoadMoreWithNoMoreData()
        }
    }

    override fun error(error: String) {
        // The retry resends the failed month and page, including an incremented load-more page.
        showError(error, View.OnClickListener {
            showLoading()
            presenter.getDataArea(month, page)
        })
    }

}
