/*
 * Shows a month's revenue totals and a paged list of meal-device order records, which can be
 * filtered to one device. initData sets up the title bar, the refresh and load-more handlers, the
 * list, and the month picker, then calls getDeviceList. When getDeviceList succeeds, it sets up
 * the device chooser and makes the first getDate call. getDate reads the shared fields month, page
 * and deviceId, so every trigger sets those fields before calling it. Page 1 replaces the list and
 * totals, while later pages are appended.
 */
package com.norrorel.modulemain.mine.activity.meal.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.action.StatusAction
import com.en.libcommon.singleClick
import com.en.libcommon.widget.HintLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.community.util.DisplayUtil
import com.norrorel.modulemain.mine.adapter.MealEarningsAdapter
import com.norrorel.modulemain.mine.entity.DeviceEarningsListEntity
import com.norrorel.modulemain.mine.entity.MealDeviceEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight
import java.util.Calendar

class DeviceEarningsActivity : BaseMvpViewActivity(),
    StatusAction {

    companion object {
        /**
         * Starts the screen with no extras, so it opens on the current month with deviceId 0.
         */
        fun start(context: Context) {
            val intent = Intent(context, DeviceEarningsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Stays 0 until the device chooser runs; its first entry sets 0 again, and any other entry
     * sets the id of the picked device.
     */
    private var deviceId = 0;
    val mAdapter by lazy { MealEarningsAdapter() }
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_device_earnings;
    }

    /**
     * One-based page number sent by getDate. Refresh, a month pick and a device pick reset it to
     * 1, and load-more increments it, which decides whether onCompleted replaces or appends.
     */
    var page = 1;

    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "营收统计"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar)
            .setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // Going back to page 1 makes onCompleted take the replacing branch, which also clears the
        // no-more-data flag.
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            page = 1
            getDate();
        }
        // The page is incremented before the request, so the append branch in onCompleted handles
        // the reply.
        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener {
            page++
            getDate()
        }


        findViewById<RecyclerView>(R.id.rcy).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcy).adapter = mAdapter
        mAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_normal, null))
        // Opens the details screen with the row object at the tapped position.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            DeviceEarningsDetailsActivity.start(this@DeviceEarningsActivity, (mAdapter.data[i] as DeviceEarningsListEntity.DataBean))
        }


        // Picker range runs from 1 January 2004 to now, because Calendar months are zero-based and
        // 0 means January.
        var startDate = Calendar.getInstance()
        startDate.set(2004, 0, 1)
        var endDate = Calendar.getInstance()
        // Month is built unpadded from Calendar's zero-based month plus one; for March 2024 that
        // gives "2024-3". It must be set here, before getDeviceList leads to the first getDate.
        month = "${endDate.get(Calendar.YEAR)}-${endDate.get(Calendar.MONTH) + 1}"
        findViewById<TextView>(R.id.txt_month).text = (endDate.get(Calendar.MONTH) + 1).toString()

        // Date.year counts from 1900 and Date.month is zero-based, so year 124 and month 2 give
        // "2024-3", the same form as the initial value.
        var pvTime = TimePickerBuilder(this,
            OnTimeSelectListener { date, v -> //选中事件回调
                findViewById<TextView>(R.id.txt_month).text = (date.month + 1).toString()
                month = "${date.year + 1900}-${date.month + 1}"
                showLoading()
                page = 1
                getDate()
            })
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setRangDate(startDate, endDate)
            .setDate(endDate)
            .setDecorView(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
            .build()

        findViewById<RelativeLayout>(R.id.layout_time).singleClick {
            pvTime.show()
        }

        // Runs before any getDate, because the first page of earnings is requested only after the
        // device list arrives.
        getDeviceList()


    }

    /**
     * Asks for up to 1000 devices in one request to fill the device chooser.
     */
    private fun getDeviceList() {
        HttpManager.getInstance().createApi(ApiServicer::class.java)
            .mealDeviceList(page, 1000)
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<MealDeviceEntity>() {
                override fun onLoadingStart() {
                }

                override fun onLoadingFinish() {

                }

                override fun onError(error: String?, code: String?) {
                    // A null error message is shown as an empty string, and retrying repeats the
                    // device request.
                    showError(error ?: "", View.OnClickListener {
                        showLoading()
                        getDeviceList()
                    })
                }

                override fun onCompleted(msg: String?, entity: MealDeviceEntity?) {
                    // The handler is attached only after a successful reply and captures that
                    // reply's entity, so the chooser always lists the devices from the last load.
                    findViewById<RelativeLayout>(R.id.layout_type).singleClick {
                        val nearDatas = arrayListOf<String>()
                        // Entry 0 is "all", so each chooser position is one past its index in
                        // entity.data; position 3 maps to data[2].
                        nearDatas.add("全部")
                        entity!!.data?.forEach {
                            nearDatas.add(it.name)
                        }
                        XPopup.Builder(mContext).maxHeight(DisplayUtil.dip2px(mContext, 250f))
                            .asBottomList(
                                "",
                                nearDatas.toTypedArray(),
                                object : OnSelectListener {
                                    override fun onSelect(position: Int, text: String?) {
                                        findViewById<TextView>(R.id.txt_type).text = text
                                        deviceId = if (position == 0) {
                                            0
                                        } else {
                                            entity.data?.get(position - 1)!!.id
                                        }
                                        page = 1;
                                        getDate()

                                    }

                                }).show()
                    }
                    // Loads page 1 for the current month with whatever deviceId is set, which is 0
                    // on the first load.
                    showLoading()

                    getDate();
                }
            })
    }

    /**
     * Year and month joined by a dash, set in initData and by the month picker.
     */
    private var month: String = ""
    @SuppressLint("SetTextI18n")
    fun getDate() {
        HttpManager.getInstance().createApi(ApiServicer::class.java)
            .mealUserOrder(this.month, page, deviceId)
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<DeviceEarningsListEntity>() {
                override fun onLoadingStart() {
                }

                override fun onLoadingFinish() {

                }

                override fun onError(error: String?, code: String?) {
                    // Retrying keeps the current page, so a failed load-more asks for the same
                    // page again.
                    showError(error!!, View.OnClickListener {
                        showLoading()
                        getDate()
                    })
                }

                override fun onCompleted(msg: String?, entity: DeviceEarningsListEntity?) {
                    entity!!
                    // On the first page, the totals and monthly figures are refreshed, the list is
                    // replaced, and setNoMoreData(false) re-enables load-more after an earlier end
                    // was reached.
                    if (page == 1) {
                        showComplete()
                        findViewById<TextView>(R.id.txt_total_money).text =
                            "总营收额：￥${entity.total}"
                        findViewById<TextView>(R.id.txt_money_details).text = "月营收额：¥${entity.total_amount}  交易笔数：${entity.count}   "
                        mAdapter.setNewData(entity.data)
                        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.srl).setNoMoreData(false)
                    } else {
                        // A later page is appended. A reply with fewer than 10 rows, for example 7
                        // on page 3, marks the end so load-more stops.
                        showComplete()
                        mAdapter.addData(entity.data)
                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
                        if (entity.data.size < 10) {
                            findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            })
    }

    override fun initEvent() {
    }

    /**
     * Returns the hint_layout view from this screen's layout as the HintLayout for StatusAction.
     */
    override fun getHintLayout(): HintLayout {
        return findViewById(R.id.hint_layout)
    }
}
