/*
 * Shows meal bill statistics for one chosen year-month: summary texts, an area list, two breakdown
 * lists and a paged bill list, all filled from a single paged API call. initView sets up the
 * lists, pull-to-refresh, load-more and a year-month picker. Each of these sets the shared page
 * and month fields before calling getData. A page-1 result replaces every list and summary, while
 * later pages only append bill rows.
 */
package com.norrorel.modulemain.mine.fragment.meal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.action.StatusAction
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.singleClick
import com.en.libcommon.widget.HintLayout
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.BillListCountAdapter
import com.norrorel.modulemain.mine.adapter.HuxibaoBillAdapter
import com.norrorel.modulemain.mine.adapter.StatisticsAreaAreaAdapter
import com.norrorel.modulemain.mine.entity.BillListEntity
import com.norrorel.modulemain.mine.entity.MealBillAreaEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import kotlinx.android.synthetic.main.fragment_meal_manager_area.*
import java.util.Calendar

class StatisticsAreaFragment : BaseMvpViewFragment(), StatusAction {
    private val mAdapterArea by lazy { StatisticsAreaAreaAdapter() }
    private val mAdapterTotal by lazy { BillListCountAdapter() }
    private val mAdapterMonthTotal by lazy { BillListCountAdapter() }
    private val mAdapter by lazy { HuxibaoBillAdapter() }
    /**
     * Page 1 means a full reload of summaries and lists; higher pages only append bills.
     */
    private var page = 1
    /**
     * Year-month sent to the API without zero padding, e.g. March 2024 becomes "2024-3".
     */
    private var month = ""
    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_meal_manager_area
    }

    override fun getHintLayout(): HintLayout {
        return hint_layout
    }

    override fun initView(view: View) {
        rcy_area.layoutManager = LinearLayoutManager(context)
        rcy_area.adapter = mAdapterArea

        rcy.layoutManager = LinearLayoutManager(context)
        mAdapter.openLoadAnimation()
        mAdapter.emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_normal, null)
        rcy.adapter = mAdapter

        rcy_total.layoutManager = LinearLayoutManager(context)
        rcy_total.adapter = mAdapterTotal

        rcy_month_all.layoutManager = LinearLayoutManager(context)
        rcy_month_all.adapter = mAdapterMonthTotal

        srl.setOnRefreshListener {
            page = 1
            getData()
        }
        srl.setOnLoadMoreListener {
            // Advanced before the request, so getData asks for the next page.
            page++
            getData()
        }
        val startTime = Calendar.getInstance()
        // Picker lower bound is 1 January 2004; Calendar months are zero-based, so 0 is January.
        startTime.set(2004, 0, 1)
        val endTime = Calendar.getInstance()
        // get(1) reads Calendar.YEAR, whose constant value is 1, and MONTH is zero-based, so month
        // index 2 in 2024 yields "2024-3".
        month = "${endTime.get(1)}-${endTime.get(Calendar.MONTH) + 1}"
        txt_month.text = (endTime.get(Calendar.MONTH) + 1).toString()
        val builder = TimePickerBuilder(context
        ) { date, v ->
            txt_month.text = (date.month + 1).toString()
            // Date.year counts from 1900 and Date.month from 0, so year 124 with month 2 gives
            // "2024-3".
            month = "${date.year + 1900}-${date.month + 1}"
            // A new month restarts paging so the page-1 branch replaces all summaries instead of
            // appending.
            page = 1
            showLoading()
            getData()
        }
            // Only year and month can be picked
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setRangDate(startTime, endTime)
            .setDate(endTime)
            .setDecorView(activity!!.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
        val timePicker = builder.build()
        layout_time.singleClick {
            timePicker.show()
        }
        // Initial load for the current month, page 1.
        showLoading()
        getData()
    }

    override fun initData() {
    }

    override fun initEvent(view: View) {
    }

    private fun getData() {
        HttpManager.getInstance().createApi(ApiServicer::class.java).mealBillAreaList(month, page)
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<MealBillAreaEntity?>() {
                override fun onLoadingStart() {
                }

                override fun onLoadingFinish() {
                }

                override fun onCompleted(message: String?, t: MealBillAreaEntity?) {
                    // Throws if the body is null.
                    t!!
                    if (page == 1) {
                        txt_total_bill_money.text = t.s1_total
                        // Breakdown rows are converted to ListBean title/amount pairs so
                        // BillListCountAdapter can show them; s4 is converted the same way.
                        val list = t.s1.map {
                            BillListEntity.TotalDataBean.ListBean().apply {
                                title = it.title
                                amount = it.total
                            }
                        }
                        mAdapterTotal.setNewData(list)

                        mAdapterArea.setNewData(t.s3)

                        txt_money_month_all.text = t.s2_total
                        val list1 = t.s4.map {
                            BillListEntity.TotalDataBean.ListBean().apply {
                                title = it.title
                                amount = it.total
                            }
                        }
                        mAdapterMonthTotal.setNewData(list1)

                        mAdapter.setNewData(t.data)
                        // Clears a no-more-data state left by an earlier month so load-more works
                        // again.
                        srl.setNoMoreData(false)
                        showComplete()
                    } else {
                        mAdapter.addData(t.data)
                    }
                    srl.finishRefreshLoad()
                    // An empty page ends paging, including an empty first page.
                    if (t.data.size == 0) {
                        srl.finishLoadMoreWithNoMoreData()
                    }
                }

                override fun onError(error: String?, code: String?) {
                    // The retry reloads with the current page and month values.
                    showError(error) {
                        showLoading()
                        getData()
                    }
                }
            })
    }


    companion object {
        fun newInstance(): StatisticsAreaFragment {
            return StatisticsAreaFragment()
        }
    }
}
