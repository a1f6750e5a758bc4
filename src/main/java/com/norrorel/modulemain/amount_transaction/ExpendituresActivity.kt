/*
 * Shows a list of expenditure records for one month or one day, with a total, and opens a detail
 * screen when a row is tapped. The selected period lives in mMonth, a timestamp inside the chosen
 * month, plus the year, month and day fields. initData seeds these from the current month, and
 * both the year-month picker and the day dialog rewrite them and then call consumptionList.
 * consumptionList picks the shop-scoped or the general query and passes each result to
 * setViewData, which fills the adapter and the total label. Loading, error and content views are
 * switched separately by the state LiveData observed in viewModelListener.
 */
package com.norrorel.modulemain.amount_transaction

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.singleClick
import com.en.libcommon.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulemain.R
import com.norrorel.modulemain.amount_transaction.adapter.ExpendituresAdapter
import com.norrorel.modulemain.bean.ConsumptionBean
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import java.util.Calendar
import kotlin.properties.Delegates

class ExpendituresActivity : BaseActivity() {

    private val mViewModel: RunningWaterViewModel by lazy {
        ViewModelProvider(this).get(RunningWaterViewModel::class.java)
    }

    /**
     * Both extras default to -1, which consumptionList treats as absent; the shop-scoped query is
     * used only when shopId and type are both supplied.
     */
    private val shopId by lazy { intent.getIntExtra("shopId", -1) }
    private val type by lazy { intent.getIntExtra("type", -1) }
    /**
     * This screen does not use the flag for its own layout; it only forwards it to the detail
     * screen on item click.
     */
    private val mShowBottomOptions by lazy { intent.getBooleanExtra("showBottomOptions", true) }

    private val mAdapter: ExpendituresAdapter by lazy { ExpendituresAdapter() }

    /**
     * Delegates.notNull throws IllegalStateException if this is read before initData assigns it,
     * and that includes the date label set in initView.
     */
    private var mMonth: Long by Delegates.notNull()

    /**
     * These hold the date for the day dialog, where day 0 means no single day is chosen. initData
     * and the year-month picker store month zero-based, while the day dialog callback stores it
     * one-based.
     */
    private var year: Int by Delegates.notNull()
    private var month: Int by Delegates.notNull()
    private var day: Int by Delegates.notNull()


    override fun layoutResID() = R.layout.activity_expenditures

    override fun initView() {
        findViewById<TextView>(R.id.viewOtherStateButton).visibility = View.GONE
        findViewById<TextView>(R.id.tvDate).text = TimeUtils.toYearMonth(mMonth)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(0f), ConvertUtils.dp2px(15f),
                resources.getColor(R.color.color_00000000)
            )
        )
    }

    private fun setViewData(consumptionBean: ConsumptionBean?) {
        // isNullOrEmpty is true for a null bean as well as a null or empty list, so each of these
        // cases shows the empty view with a zero total.
        if (consumptionBean?.list.isNullOrEmpty()) {
            showLoadingEmptyView(findViewById<RecyclerView>(R.id.recyclerView))
            findViewById<TextView>(R.id.tvPay).text = "支出: ￥0.00"
        } else {
            mAdapter.setNewData(consumptionBean?.list)
            // count is inserted into the label without any formatting here.
            findViewById<TextView>(R.id.tvPay).text = "支出: ￥${consumptionBean?.count}"
        }
    }

    /**
     * Month-wide requests pass an empty day and day requests pass an empty month. Each call
     * observes a fresh LiveData from the view model, with this activity as owner.
     */
    private fun consumptionList(month: String, day: String) {
        if (type != -1 && shopId != -1) {
            mViewModel.consumptionShopList(shopId, type, month, day).observe(this, {
                setViewData(it)
            })
        } else {
            mViewModel.consumptionList(month, day).observe(this, {
                setViewData(it)
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val calendar = Calendar.getInstance()
        // This moves to day 1 of the current month but keeps the current time of day. That is why
        // mMonth can also serve as the day dialog's minimum date.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1)

        this.mMonth = calendar.timeInMillis
        Calendar.getInstance().run {
            year = get(Calendar.YEAR)
            month = get(Calendar.MONTH)
            day = 0//0意味着当月可选,任何日期
        }
        consumptionList(TimeUtils.toYearMonthJoiner(mMonth), "")
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.ivBack).singleClick {
            finish()
        }
        findViewById<ImageView>(R.id.ivFilterDay).singleClick {
            showDateDialog()
        }

        findViewById<TextView>(R.id.tvDate).singleClick {
            showYearMonthPicker()
        }

        // The extras are read from the adapter row at the tapped position, and type_icon is sent
        // under the key avatar.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(this, ExpendituresDetailsActivity::class.java).apply {
                    putExtra("id", mAdapter.data[position].id)
                    putExtra("type", mAdapter.data[position].type)
                    putExtra("shopId", mAdapter.data[position].shop_id)
                    putExtra("showBottomOptions", mShowBottomOptions)
                    putExtra("avatar", mAdapter.data[position].type_icon)
                }
            )
        }
    }

    override fun viewModelListener() {
        mViewModel.mStateLiveData.observe(this, {
            when (it) {
                is LoadState -> {
                    // An empty list gets the full-page loading view. When rows are already shown,
                    // a dialog overlays them instead, so the list stays visible during a reload.
                    if (mAdapter.data.isNullOrEmpty())
                        showLoadingView(findViewById<RecyclerView>(R.id.recyclerView))
                    else showLoadingDialog()
                }
                is SuccessState -> {
                    showContentView(findViewById<RecyclerView>(R.id.recyclerView))
                }
                is ErrorState -> {
                    showLoadingErrorView(findViewById<RecyclerView>(R.id.recyclerView))
                }
                is FinishState -> {
                    // This closes the dialog opened on LoadState; the page-level views are
                    // switched by the Success and Error branches.
                    dismissLoadingDialog()
                }
            }
        })
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(findViewById<RelativeLayout>(R.id.rl_del_bar))
            .autoDarkModeEnable(true)
            .init()
    }

    private fun showYearMonthPicker() {
        val startYear = Calendar.getInstance().apply {
            set(2000, 1, 1)
        }
        // The picker range ends at today, so months after the current one cannot be chosen.
        val endYear = Calendar.getInstance().apply {
            set(
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            )
        }
        val selectedDate = Calendar.getInstance().apply {
            timeInMillis = mMonth
        }
        val timePickerBuilder =
            TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
                mMonth = date.time
                findViewById<TextView>(R.id.tvDate).text =
                    TimeUtils.toYearMonth(mMonth)
                // Picking a new month resets the day selection to 0 and reloads the whole month.
                Calendar.getInstance().run {
                    timeInMillis = date.time
                    year = get(Calendar.YEAR)
                    month = get(Calendar.MONTH)
                    day = 0
                }
                consumptionList(TimeUtils.toYearMonthJoiner(mMonth), "")
            })
        // The flags turn on only the year and month columns; the day, hour, minute and second
        // columns are hidden.
        timePickerBuilder.setType(
            booleanArrayOf(true, true, false, false, false, false)
        )
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setSubmitColor(resources.getColor(R.color.color_f5c400))
            .setCancelColor(resources.getColor(R.color.color_333333))
            .setTitleBgColor(Color.WHITE)
            .setDate(selectedDate)
            .setRangDate(startYear, endYear)
            .build()
            .show()
    }

    private fun showDateDialog() {
        // This is the last day of the selected month, for example 29 for February 2024, used as
        // the upper bound. mMonth, which is day 1, is the lower bound, so only days of that month
        // can be picked.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = mMonth
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }

        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, day ->
                this.year = year
                // DatePickerDialog reports month zero-based, so adding 1 gives the one-based month
                // for the day string. For example, March 5 2024 becomes 2024-3-5, with no zero
                // padding.
                this.month = month + 1
                this.day = day
                consumptionList("", "$year-${this.month}-$day")
            },
            year, month - 1, day
        )
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.datePicker.minDate = mMonth
        datePickerDialog.show()
    }

}
