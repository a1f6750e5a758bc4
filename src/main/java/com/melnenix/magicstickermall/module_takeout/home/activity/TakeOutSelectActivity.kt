/*
 * Shows a paged list of recommended takeout shops, with pull-to-refresh and load-more, and leaves
 * the fetching to the presenter. The page field is shared state: loadData sets it to 1 on refresh
 * or moves it on by one for load-more, and onDataFailure rolls it back. Results come back through
 * setData for a first page, addData for later pages, and onGoneShopRecommendSuccess after a shop
 * is dismissed. initEvent uses the mAdapter that initView creates.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutSelectAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSelectEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutSelectContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutSelectPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight

class TakeOutSelectActivity : BaseMvpLoadActivity<SmartRefreshLayout,
        List<TakeOutSelectEntity>, TakeOutSelectContract.Model, TakeOutSelectContract.View, TakeOutSelectPresenter>(),
    TakeOutSelectContract.View {
    private lateinit var mAdapter: TakeOutSelectAdapter
    /**
     * One-based number of the page last requested.
     */
    private var page: Int = 1

    override fun createPresenter(): TakeOutSelectPresenter = TakeOutSelectPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_take_out_select

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        val title = findViewById<TextView>(R.id.tv_tab_title)
        title.text = "为你优选"

        BarUtils.setStatusBarColor(this, Color.WHITE)
        //设置状态栏深色浅色
        BarUtils.setStatusBarLightMode(window, true)
        // Sizes the placeholder view to the screen width and the status bar height, so the content
        // sits below the white status bar.
        setWidthHeight(
            findViewById(R.id.view_status_bar),
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(mContext)
        // Starts with no data; the first setData call fills it.
        mAdapter = TakeOutSelectAdapter(R.layout.item_take_out_select, null)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter.setOnLoadMoreListener {
            loadData(false)
        }

    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {
        (mContentView as SmartRefreshLayout).setOnRefreshListener {
            loadData(true)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            TakeOutShopDetailsActivity.start(mContext, mAdapter.data[position].shop_id)
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_x -> {
                    // The dismiss response replaces the whole list, so the count starts again at 1
                    // and the next load-more asks for page 2.
                    page = 1
                    presenter.goneShopRecommend(mAdapter.data[position].shop_id.toString(),page.toString())
                }
            }
        }
    }

    override fun loadData(refresh: Boolean) {
        // For example, on page 3 a load-more requests page 4, while a refresh requests page 1.
        page = if (refresh) {
            1
        } else {
            page + 1
        }
        presenter.loadData(refresh, page.toString())
    }

    override fun setData(data: List<TakeOutSelectEntity>) {
        showContent()
        (mContentView as SmartRefreshLayout).finishRefresh()
        mAdapter.setNewData(data)
    }

    override fun addData(data: List<TakeOutSelectEntity>) {
        // An empty page marks the end of the list, so the adapter stops asking for more.
        if (data == null || data.isEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }

    override fun onDataFailure(err: String) {
        // A failed request for page 4 sets page back to 3, so the next load-more asks for page 4
        // again; page 1 is never lowered.
        if (page > 1) {
            page--
        }
        (mContentView as SmartRefreshLayout).finishRefresh()
        mAdapter.loadMoreFail()
    }

    /**
     * Replaces the list instead of appending to it, matching the page reset done before the
     * request.
     */
    override fun onGoneShopRecommendSuccess(data: List<TakeOutSelectEntity>) {
        mAdapter.setNewData(data)
    }
}
