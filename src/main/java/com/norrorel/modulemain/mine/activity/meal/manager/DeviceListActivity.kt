/*
 * Shows the paged list of meal devices. getData requests mealDeviceList(page) through
 * RxHelper.io_main. The page field is state shared by the refresh and load-more listeners and the
 * observer: refresh resets it to 1, load-more increments it, and onError rolls the increment back.
 * The HintLayout supplied through StatusAction shows the loading and error states.
 */
package com.norrorel.modulemain.mine.activity.meal.manager

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.action.StatusAction
import com.en.libcommon.widget.HintLayout
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.DeviceListAdapter
import com.norrorel.modulemain.mine.entity.MealDeviceEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.activity_device_list.*

/**
 * 设备列表
 */
class DeviceListActivity : BaseMvpViewActivity(), StatusAction {
    override fun getActivityLayoutId(): Int = R.layout.activity_device_list

    override fun initData() {
        tv_tab_title.text = "设备列表"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener {
            finish()
        }
        // Pull-to-refresh restarts from page 1, so the observer replaces the list instead of
        // appending to it.
        srl.setOnRefreshListener {
            page = 1
            getData()
        }
        // The page is advanced before the request; if the request fails, onError undoes this.
        srl.setOnLoadMoreListener {
            page++
            getData()
        }
        rcy.layoutManager = LinearLayoutManager(this)
        rcy.adapter = mAdapter
        // The adapter shows this view when the first page returns no items.
        mAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_normal, null))
        // The loading overlay stays up until showComplete after a successful first page, or until
        // showError.
        showLoading()
        getData()
    }

    override fun initEvent() {
    }

    val mAdapter: DeviceListAdapter by lazy { DeviceListAdapter() }
    var page = 1
    private fun getData() {
        HttpManager.instance.createApi(ApiServicer::class.java).mealDeviceList(page)
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<MealDeviceEntity>() {
                override fun onCompleted(msg: String?, entity: MealDeviceEntity?) {
                    // On the first page the list is replaced and load-more is enabled again, since
                    // an earlier empty page may have disabled it.
                    if (page == 1) {
                        showComplete()
                        mAdapter.setNewData(entity!!.data)
                        srl.setNoMoreData(false)
                    } else
                        mAdapter.addData(entity!!.data)

                    // An empty page marks the end of the data. For example, if page 3 returns 0
                    // items, further load-more stops until a refresh resets page to 1.
                    if (entity.data.size == 0)
                        srl.finishLoadMoreWithNoMoreData()
                    srl.finishRefreshLoad()
                }

                override fun onLoadingFinish() {
                }

                override fun onLoadingStart() {
                }

                override fun onError(error: String?, code: String?) {
                    srl.finishRefreshLoad()
                    // Rolls the page back so the next load-more asks for the same page again. For
                    // example, a failed load-more for page 3 sets page to 2, and the next pull
                    // requests page 3 again.
                    if (page > 1) page--
                    if (mAdapter.data.isNotEmpty()) return
                    showError(error.orEmpty(), View.OnClickListener {
                        showLoading()
                        getData()
                    })
                }
            })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DeviceListActivity::class.java))
        }
    }

    // Gives StatusAction the layout in which showLoading, showComplete and showError display their
    // states.
    override fun getHintLayout(): HintLayout {
        return hint_layout
    }
}
