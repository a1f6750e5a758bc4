/*
 * Shows a paged bill list for one chosen month, plus a total summary list and a monthly summary
 * list, loading them through the presenter. initView wires the three RecyclerViews, a year-month
 * picker, pull-to-refresh and load-more. Each of these paths sets the shared month and page fields
 * and then calls presenter.getData(month, page). Results come back through getData(data), and
 * failures come back through error. The page field decides whether a response replaces the lists
 * or appends to them.
 */
package com.norrorel.modulemain.mine.fragment.hxb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.en.libcommon.action.StatusAction
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.singleClick
import com.en.libcommon.web.WebViewActivity
import com.en.libcommon.widget.HintLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.BillListCountAdapter
import com.norrorel.modulemain.mine.adapter.BillListMonthCountAdapter
import com.norrorel.modulemain.mine.adapter.HuxibaoBillAdapter
import com.norrorel.modulemain.mine.entity.BillListEntity
import com.norrorel.modulemain.mine.mvp.contract.BillListContract
import com.norrorel.modulemain.mine.mvp.presenter.BillListPresenter
import com.xx.baseuilibrary.mvp.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_hxb_bill_common.*
import java.util.Calendar

class HxbBillCommonFragment : BaseMvpFragment<BillListContract.Model, BillListContract.View, BillListContract.Presenter>(),
    BillListContract.View,StatusAction {
    companion object {
        fun newInstance() = HxbBillCommonFragment()
    }
    private val mAdapter by lazy { HuxibaoBillAdapter() }
    private val mAdapterCount by lazy { BillListCountAdapter() }
    private val mAdapterMonthCount by lazy { BillListMonthCountAdapter() }
    /**
     * Request key in year-month form without zero padding, such as "YYYY-3" for March.
     */
    private var month = ""
    /**
     * Page numbers start at 1. A value of 1 makes getData replace every list instead of appending.
     */
    private var page = 1
    override fun getFragmentLayoutId(): Int= R.layout.fragment_hxb_bill_common

    override fun createPresenter(): BillListContract.Presenter =BillListPresenter()

    override fun initView(view: View) {
        rcy.layoutManager=LinearLayoutManager(context)
        rcy_data1.layoutManager=LinearLayoutManager(context)
        rcy_data2.layoutManager=LinearLayoutManager(context)
        mAdapter.openLoadAnimation()
        rcy.adapter=mAdapter
        rcy_data1.adapter=mAdapterCount
        rcy_data2.adapter=mAdapterMonthCount
        mAdapter.emptyView= LayoutInflater.from(context).inflate(R.layout.view_empty_normal,null)
        val startDate = Calendar.getInstance()
        // Kotlin index assignment calls Calendar.set(2004, 0, 1), with a zero-based month, so the
        // earliest date the picker allows is January 1, 2004.
        startDate[2004, 0] = 1
        /*结束时间*/
        val endDate = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so a MONTH value of 2 becomes "3" in both the key and the
        // label.
        month=endDate[Calendar.YEAR].toString()+"-"+(endDate[Calendar.MONTH]+1).toString()
        txt_month.text=(endDate[Calendar.MONTH]+1).toString()
        val pvTime = TimePickerBuilder(
            context,
            OnTimeSelectListener { date, v -> //选中事件回调
                txt_month.text=(date.month + 1).toString()
                // Date.getYear counts years from 1900 and getMonth is zero-based, so both values
                // are offset before the key is built.
                month=(date.year+1900).toString()+"-"+(date.month+1).toString()
                 // Resetting the page makes the response for the new month replace the old list
                 // instead of appending to it.
                 page=1
                showLoading()
                presenter.getData(month,page)
            })
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setRangDate(startDate, endDate)
            .setDate(endDate)
        // The picker is attached to the activity's content view. activity!! throws if the fragment
        // is not attached.
        val decorView = activity!!.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        val view =  pvTime.setDecorView(decorView).build()
        layout_time.singleClick {
            view.show()
        }
        txt_remake.singleClick {
            AgreementUtils.getInstance().getAgreement("1", "alliance_count") {
                WebViewActivity.start(context!!, "结算说明", it)
            }
        }
        // A pull-to-refresh reloads page 1 of the currently selected month.
        srl.setOnRefreshListener {
            page=1
            presenter.getData(month,page)
        }
        srl.setOnLoadMoreListener {
            // The page is incremented before the request, so a failure followed by a retry from
            // error asks for this same next page.
            page=page+1
            presenter.getData(month,page)
        }
        showLoading()
        presenter.getData(month,page)
    }
    override fun initData() {
    }
    override fun initEvent(view: View) {
    }
    override fun getData(data: BillListEntity) {
       showComplete()
        // On page 1, the totals and lists are replaced, and the no-more-data flag is cleared so
        // load-more works again after an earlier last page.
        if(page==1){
            txt_money_count.text="总收益￥"+data.total_amount
            mAdapterCount.setNewData(data.total_data.list)
            txt_money_details.text="本月总收益"+data.total_month_data.total
            mAdapterMonthCount.setNewData(data.total_month_data.list)
            mAdapter.setNewData(data.data)
            srl.setNoMoreData(false)
            srl.finishRefresh()
        }else{
            mAdapter.addData(data.data)
            srl.finishLoadMore()
            // A page with fewer than 10 items counts as the last one. For example, 7 items stops
            // further loading, while exactly 10 allows one more request.
            if(data.data.size<10){
                srl.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun error(error: String) {
       // The retry repeats the request with the same month and page that failed.
       showError(error, View.OnClickListener {
           showLoading()
           presenter.getData(month,page)
       })
    }

    override fun getHintLayout(): HintLayout = hint_layout

}
