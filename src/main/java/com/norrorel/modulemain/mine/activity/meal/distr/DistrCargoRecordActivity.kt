/*
 * Shows a refreshable list of replenishment records with loading and complete states. StatusAction
 * finds the hint layout through getHintLayout. initData sets up the title bar, the list and its
 * empty view, loads five fixed items, and wires refresh and load-more. Both refresh and load-more
 * change page and then call getData, which only switches the status to complete. Tapping a row
 * opens DistrCargoDetailsActivity.
 */
package com.norrorel.modulemain.mine.activity.meal.distr

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.action.StatusAction
import com.en.libcommon.widget.HintLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.DistrCargoRecordAdapter
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

//补货员 补货信息列表
class DistrCargoRecordActivity : BaseMvpViewActivity(), StatusAction {

    override fun getActivityLayoutId(): Int = R.layout.activity_distr_cargo_record

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, DistrCargoRecordActivity::class.java)
            context.startActivity(starter)
        }
    }

    private val mAdapter: DistrCargoRecordAdapter by lazy { DistrCargoRecordAdapter() }
    /**
     * This is a 1-based page counter. Refresh sets it back to 1, and each load-more adds one
     * before calling getData.
     */
    private var page = 1
    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "补货信息"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<RecyclerView>(R.id.rcy).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcy).adapter = mAdapter
        // The empty view is set before any data arrives, so the list shows it whenever it has no
        // items.
        mAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_normal, null))
        mAdapter.setNewData(arrayListOf(1, 1, 1, 1, 1))
        // The position is ignored, so every row opens the same detail screen with no extras.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            DistrCargoDetailsActivity.start(this)
        }

        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            page = 1
            getData()
        }

        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener {
            page++
            getData()
        }

        // showLoading is called first and getData then calls showComplete, so the loading state is
        // replaced at once.
        showLoading()
        getData()

    }

    private fun getData() {
        showComplete()
    }

    override fun initEvent() {

    }

    /**
     * StatusAction uses this to find R.id.hint_layout, so the activity's layout must contain that
     * view.
     */
    override fun getHintLayout(): HintLayout = findViewById(R.id.hint_layout)
}
