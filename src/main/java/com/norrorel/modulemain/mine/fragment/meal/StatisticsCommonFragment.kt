/*
 * Shows paged bill statistics for one chosen month. A year-month picker sets `month`, resets
 * `page` to 1 and reloads. Pull-to-refresh also resets `page`, and load-more increments it. Each
 * getData call requests mealBillList(month, page). On page 1 it fills the totals text and both
 * count lists and replaces the main list; later pages append to the main list. Both `month` and
 * `page` are read by every request, so they must be set before getData is called.
 */
package com.norrorel.modulemain.mine.fragment.meal

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.singleClick
import com.en.libcommon.action.StatusAction
import com.en.libcommon.widget.HintLayout
import com.en.libcommon.web.WebViewActivity
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.BillListCountAdapter
import com.norrorel.modulemain.mine.adapter.BillListMonthCountAdapter
import com.norrorel.modulemain.mine.adapter.HuxibaoBillAdapter
import com.norrorel.modulemain.mine.entity.BillListEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import kotlinx.android.synthetic.main.fragment_hxb_bill_common.*
import java.util.Calendar

class StatisticsCommonFragment : BaseMvpViewFragment(), StatusAction {
    private val mAdapter: HuxibaoBillAdapter by lazy {
        HuxibaoBillAdapter()
    }
    private val mAdapterCount: BillListCountAdapter by lazy {
        BillListCountAdapter()
    }
    private val mAdapterMonthCount: BillListMonthCountAdapter by lazy {
        BillListMonthCountAdapter()
    }
    /**
     * Page number sent with each request; the value 1 makes the response replace all summary and
     * list data instead of appending.
     */
    var page = 1

    override fun getFragmentLayoutId(): Int = R.layout.fragment_hxb_bill_common

    /**
     * Year-month key without zero padding, for example "2024-3" for March.
     */
    private var month = ""

    override fun initData() {

    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        rcy.layoutManager = LinearLayoutManager(context)
        rcy_data1.layoutManager = LinearLayoutManager(context)
        rcy_data2.layoutManager = LinearLayoutManager(context)
        mAdapter.openLoadAnimation()
        rcy.adapter = mAdapter
        rcy_data1.adapter = mAdapterCount
        rcy_data2.adapter = mAdapterMonthCount
        // The main adapter shows this view when its list is empty.
        mAdapter.emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_normal, null)
        //时间选择器
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so (2004, 0, 1) is 1 January 2004, the earliest month
        // the picker offers.
        startDate.set(2004, 0, 1)
        val select = Calendar.getInstance()
        // Adds 1 to the zero-based Calendar.MONTH, so in March this gives a key like "2024-3" and
        // txt_month shows "3".
        month = select.get(Calendar.YEAR).toString() + "-" + (select.get(Calendar.MONTH) + 1)
        txt_month.text = (select.get(Calendar.MONTH) + 1).toString()
        val pvTime = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            //选中事件
            txt_month.text = (date.month + 1).toString()
            // java.util.Date counts year from 1900 and month from 0, so year 124 and month 2 give
            // "2024-3".
            month = (date.year + 1900).toString() + "-" + (date.month + 1)
            // A new month restarts paging so the response goes through the page 1 branch and
            // replaces old data.
            page = 1
            showLoading()
            getData()
        })
                .setType(booleanArrayOf(true, true, false, false, false, false))// 只显示年、月
                .setRangDate(startDate, select)//开始结束日期
                .setDate(select)
                .setDecorView(activity!!.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
                .build()

        layout_time.singleClick {
            pvTime.show()
        }

        txt_remake.singleClick {
            AgreementUtils.getInstance().getAgreement("1", "alliance_count") {
                WebViewActivity.start(context!!, "结算说明", it)
            }
        }
        srl.setOnRefreshListener {
            page = 1
            getData()
        }
        srl.setOnLoadMoreListener {
            page++
            getData()
        }
        showLoading()
        getData()
    }

    fun getData() {
        HttpManager.getInstance().createApi(ApiServicer::class.java)
                .mealBillList(month, page)
                .compose(RxHelper.io_main())
                .subscribe(object : RxHttpObserver<BillListEntity>() {
                    override fun onLoadingStart() {

                    }

                    @SuppressLint("SetTextI18n")
                    override fun onCompleted(msg: String?, entity: BillListEntity?) {
                        // When the entity is null, this returns before showComplete and before
                        // finishing refresh or load-more.
                        if (entity == null) {
                            return
                        }
                        showComplete()
                        if (page == 1) {
                            txt_money_count.text = "总收益￥" + entity.total_amount
                            mAdapterCount.setNewData(entity.total_data.list)
                            txt_money_details.text = "本月总收益" + entity.total_month_data.total
                            mAdapterMonthCount.setNewData(entity.total_month_data.list)
                            mAdapter.setNewData(entity.data)
                            // Clears any earlier no-more-data state so load-more works again after
                            // a refresh or a month change.
                            srl.setNoMoreData(false)
                            srl.finishRefresh()
                        } else {
                            mAdapter.addData(entity.data)
                            srl.finishLoadMore()
                            // A page with fewer than 10 items is treated as the last one; for
                            // example, 7 items stops further load-more.
                            if (entity.data.size < 10) {
                                srl.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }

                    override fun onError(error: String?, code: String?) {
                        // The retry callback shows loading again and repeats the request with the
                        // current month and page values.
                        showError(error) {
                            showLoading()
                            getData()
                        }
                    }

                    override fun onLoadingFinish() {

                    }
                })
    }

    companion object {
        fun newInstance(): StatisticsCommonFragment {
            return StatisticsCommonFragment()
        }
    }

    override fun initEvent(view: View) {

    }

    override fun getHintLayout(): HintLayout {
        // Supplies the layout where StatusAction draws the loading, complete and error states.
        return hint_layout
    }
}
