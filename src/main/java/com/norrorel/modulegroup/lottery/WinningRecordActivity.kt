/*
 * Shows a paged list of award records for one lottery type, whose `luckType` is taken from the
 * launching intent. `initData` injects that extra before the first request. Each `loadData` call
 * asks `LotteryViewModel` for page `mPage`. Page 1 replaces the adapter's rows and later pages
 * append to them. Pull-to-refresh resets to page 1, while load-more reuses the page set by the
 * last response. Loading, empty and error screens come from `WinningRecordStateObserver`, which
 * watches a separate state stream from the same view model.
 */
package com.norrorel.modulegroup.lottery

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.adapter.WinningRecordAdapter
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

/**
 * 中奖记录
 */
@Route(path = "/group/WinningRecordActivity")
class WinningRecordActivity : BaseActivity() {

    // Filled in from the "luckType" intent extra by the ARouter syringe
    @JvmField
    var luckType: Int = 0
    
    /**
     * Next page to request: it starts at 1, refresh sets it back to 1, and each response sets it
     * to its `current_page` plus one.
     */
    private var mPage = 1

    /**
     * Internal so the state observer can check whether any rows are shown before choosing an error
     * view or a toast.
     */
    internal val mAdapter: WinningRecordAdapter by lazy { WinningRecordAdapter() }

    private val mViewModel: LotteryViewModel by lazy { ViewModelProvider(this).get(LotteryViewModel::class.java) }


    override fun layoutResID() = R.layout.activity_winning_record

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this@WinningRecordActivity)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(16f), ConvertUtils.dp2px(10f)
            )
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Must run before `loadData`, or the first request goes out with `luckType` still 0.
        ARouter.getInstance().inject(this@WinningRecordActivity)
        
        loadData()
    }
    
    fun loadData() {
        // Also passes whether the list is empty right now. For example, a response with
        // `current_page` 2 appends its rows and makes the next load request page 3.
        mViewModel.awardOrderList(mPage, luckType, mAdapter.data.isNullOrEmpty()).observe(this@WinningRecordActivity) { data ->
            if (mPage == 1) {
                mAdapter.setNewData(data!!.data)
            } else {
                // A null list on a later page adds nothing, but the page counter below still
                // advances.
                data!!.data?.let { mAdapter.addData(it) }
            }
            mPage = data.current_page + 1
        }
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting first makes the response replace the list instead of appending to it.
                mPage = 1
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }
        })
    }

    override fun viewModelListener() {
        // Registered once for the activity's lifetime, apart from the data observer that each
        // `loadData` call adds.
        mViewModel.awardOrderListState.observe(this@WinningRecordActivity, WinningRecordStateObserver(this@WinningRecordActivity))
    }

}
