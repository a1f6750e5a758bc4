/*
 * Shows a list of collection records for one day and one type filter, loaded through
 * RunningWaterViewModel. initData sets the date to today, builds a date picker that runs from a
 * fixed start date to today, and starts the first load. Picking a date updates year, month and
 * day, and picking an entry from the bottom list updates hxbCodeSelectId; either one triggers a
 * reload. The view model's list and state LiveData fill the adapter and switch between the
 * loading, error, empty and content views. Tapping a row opens TransactionDetailsActivity.
 */
package com.norrorel.modulemain.amount_transaction

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.en.libcommon.singleClick
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.amount_transaction.adapter.CollectionRerecordAdapter
import com.norrorel.modulemain.community.util.DisplayUtil
import kotlinx.android.synthetic.main.activity_collection_rerecord.*
import java.util.Calendar

class CollectionRerecordActivity : BaseActivity() {
    /**
     * Falls back to -1 when the extra is absent, and is passed unchanged to every load and to the
     * details screen.
     */
    private val mType by lazy { intent.getIntExtra("type", -1) }
    private val mViewModel by lazy { ViewModelProvider(this)[RunningWaterViewModel::class.java] }
    override fun layoutResID(): Int = R.layout.activity_collection_rerecord
    override fun viewModelListener() {
        // Each emission replaces the adapter's whole data set.
        mViewModel.collectionRerecordData.observe(this) {
            adapter.setNewData(it)
        }
        mViewModel.mStateLiveData.observe(this) {
            when (it) {
                LoadState -> {
                    // A load with no rows on screen covers the list with a full loading view. A
                    // reload keeps the existing rows and shows a dialog instead, which FinishState
                    // later dismisses.
                    if (adapter.data.isNullOrEmpty()) {
                        showLoadingView(recyclerView)
                    } else {
                        showLoadingDialog()
                    }
                }
                is ErrorState -> {
                    // Retry reruns the load with the current date and type filter.
                    showLoadingErrorView(recyclerView) {
                        loadCollectionData()
                    }
                }
                SuccessState -> showContentView(recyclerView)
                SuccessEmptyState -> {
                    showLoadingEmptyView(recyclerView) {
                        loadCollectionData()
                    }
                }
                FinishState -> {
                    dismissLoadingDialog()
                }
                else -> {}
            }
        }
        mViewModel.hxbSelectList.observe(this) {
            // The names are collected at tap time from the options of this emission, so the tapped
            // position indexes the same entry in that list.
            txt_type.singleClick{
                val list = arrayListOf<String>()
                it?.forEach {
                    list.add(it.name)
                }
                XPopup.Builder(this)
                    .maxHeight(DisplayUtil.dip2px(this, 250f))
                    .asBottomList(
                        "", list.toTypedArray()
                    ) { position, text ->
                        txt_type.text = text
                        val codeSelectEntity = it?.get(position)!!
                        // This id is sent with every later load. It stays an empty string until an
                        // entry is chosen.
                        hxbCodeSelectId = codeSelectEntity.id
                        loadCollectionData()
                    }
                    .show()
            }
        }
    }

    override fun viewListener() {
        iv_back.singleClick { finish() }
        // The callback receives the row's id, which is forwarded as "incomeId".
        adapter.setBodyClickListener = {
            startActivity(Intent(this, TransactionDetailsActivity::class.java).apply {
                putExtra("incomeId", it)
                putExtra("type", mType)
            })
        }
    }

    private val adapter by lazy { CollectionRerecordAdapter(arrayListOf()) }
    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    var hxbCodeSelectId = ""
    override fun initData(savedInstanceState: Bundle?) {
        val calendar = Calendar.getInstance()
        // Sets the earliest selectable date. Calendar months start at 0, so 0 is January.
        calendar.set(2004, 0, 1)
        val endCalendar = Calendar.getInstance()
        year = endCalendar.get(Calendar.YEAR)
        // Adding 1 turns the 0-based Calendar month into the 1-based month that is shown and sent,
        // e.g. MONTH 2 becomes 3.
        month = endCalendar.get(Calendar.MONTH) + 1
        day = endCalendar.get(Calendar.DAY_OF_MONTH)
        txt_time.text = "$year/$month/$day"
        val builder = TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            val selectedCalendar = Calendar.getInstance()
            selectedCalendar.time = date
            year = selectedCalendar.get(Calendar.YEAR)
            month = selectedCalendar.get(Calendar.MONTH) + 1
            day = selectedCalendar.get(Calendar.DAY_OF_MONTH)
            txt_time.text = "$year/$month/$day"
            loadCollectionData()
        })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(calendar, endCalendar)
            .setDate(endCalendar)
        // The picker is attached to the activity's content view.
        val timePicker = builder.setDecorView(window.decorView.findViewById(android.R.id.content) as ViewGroup)
            .build()
        txt_time.singleClick {
            timePicker.show()
        }
        loadCollectionData()
    }


    /**
     * The default is evaluated at each call from the current fields and has no zero padding, so
     * month 3 and day 5 end in "-3-5".
     */
    private fun loadCollectionData(date: String = "$year-$month-$day") {
        mViewModel.collectionRerecordList(
            date,
            hxbCodeSelectId,
            mType
        )
    }

    /**
     * These stay 0 until initData fills them, which happens before the first load reads them.
     */
    private var year = 0
    private var month = 0
    private var day = 0

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarView(view_status_bar).navigationBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true).init()
    }
    private fun showDateDialog() {

    }
}
