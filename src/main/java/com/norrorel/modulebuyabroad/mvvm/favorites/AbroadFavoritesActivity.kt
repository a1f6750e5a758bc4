/*
 * Shows a paged list of favorited goods from FavoriteGoodsViewModel in a RecyclerView inside a
 * SmartRefreshLayout, with an edit mode for selecting and deleting entries. favoriteList fetches
 * one page and either replaces or appends the adapter data. The view model's shared state LiveData
 * swaps loading, error, empty and content placeholders, and its FinishState ends the pull
 * gestures. A successful delete reloads page 1. Selection is kept in each item's isCheck flag,
 * which the select-all box, the row checkboxes and the count label all read or write.
 */
package com.norrorel.modulebuyabroad.mvvm.favorites

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.StateActionEvent
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.FavoriteListAdapter

@Route(path = "/buyAbroad/AbroadFavoritesActivity", extras = 1)
class AbroadFavoritesActivity : BaseActivity() {

    private val mViewModel by lazy { ViewModelProvider(this)[FavoriteGoodsViewModel::class.java] }

    /**
     * Last page that returned rows. It moves only on a non-empty result, so if mPage is 2 and page
     * 3 comes back empty, mPage stays 2 and the next load-more asks for page 3 again.
     */
    var mPage = 1
    val adapter by lazy { FavoriteListAdapter() }
    /**
     * Starts true, so the first tap on the edit toggle takes the hiding branch. Each tap flips it.
     */
    private var isEdit = true

    override fun layoutResID() = R.layout.activity_favorites_list

    override fun initData(savedInstanceState: Bundle?) {
        favoriteList()
    }

    /**
     * An empty page 1 shows the empty view with a retry that reloads page 1. An empty later page
     * leaves the list untouched.
     */
    private fun favoriteList(page: Int = 1) {
        mViewModel.favoriteList(page).observe(this) {
            if (it.isNullOrEmpty()) {
                if (page == 1) {
                    showLoadingEmptyView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)) {
                        favoriteList()
                    }
                }
            } else {
                // Page 1 replaces the data, so a refresh or a post-delete reload drops stale rows.
                // Later pages append.
                mPage = page
                if (mPage == 1)
                    adapter.setNewData(it)
                else
                    adapter.addData(it)
            }
        }
    }

    /**
     * Placeholders change only while the adapter holds no rows, so refreshing a filled list keeps
     * its rows visible instead of flashing a loading view.
     */
    override fun viewModelListener() {
        with(mViewModel) {
            mStateLiveData.observe(this@AbroadFavoritesActivity) {
                when (it) {
                    LoadState -> {
                        if (adapter.data.isNullOrEmpty()) {
                            showLoadingView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                        }
                    }
                    is ErrorState -> {
                        if (adapter.data.isNullOrEmpty()) {
                            showLoadingErrorView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)) {
                                favoriteList()
                            }
                        }
                    }
                    SuccessEmptyState -> {
                        if (adapter.data.isNullOrEmpty()) {
                            showLoadingEmptyView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)) {
                                favoriteList()
                            }
                        }
                    }
                    SuccessState -> {
                        if (adapter.data.isNullOrEmpty()) {
                            showContentView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                        }
                    }
                    // Runs whatever the outcome, so the refresh or load-more spinner stops after
                    // errors and empty pages too.
                    FinishState -> findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefreshLoad()
                }
            }
            // Delete progress is tracked apart from list loading, so it shows a blocking dialog
            // rather than the page placeholders.
            deleteFavoriteState.observe(this@AbroadFavoritesActivity) {
                when (it) {
                    LoadState -> showLoadingDialog()
                    is ErrorState -> showToast(it.errorMsg)
                    SuccessState, SuccessEmptyState -> {
                        favoriteList()
                    }
                    FinishState -> dismissLoadingDialog()
                }
            }
        }

    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

    }

    /**
     * Counts checked rows across every loaded page. For example, with 3 of 10 rows checked, the
     * label shows 3.
     */
    private fun selectDataNumber() {
        val list = adapter.data.filter { it.isCheck }
        findViewById<TextView>(R.id.tvSelect).text = "已选${list.size}件"
    }


    override fun viewListener() {
        findViewById<TextView>(R.id.tvDelete).singleClick {
            val data = adapter.data
            // Hands over every loaded item with its isCheck flag, not just the checked ones.
            mViewModel.deleteFavorite(data)
        }
        // Copies the box's new state into every item, then redraws all rows so their checkboxes
        // match.
        findViewById<CheckBox>(R.id.abroadCbAll).singleClick {
            adapter.data.forEach {
                it.isCheck = findViewById<CheckBox>(R.id.abroadCbAll).isChecked
            }
            adapter.notifyDataSetChanged()
            selectDataNumber()
        }
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/buyAbroad/AbroadGoodsDetailActivity")
                .withString("goodsId", adapter.data[position].goods_id)
                .withString("sceneId", adapter.data[position].seckill_scene_id)
                .navigation()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.data[position]
            // Only the item checkbox changes selection. The count is recomputed after any child
            // click.
            if (view.id == R.id.cbGood) {
                data.isCheck = (view as CheckBox).isChecked

            }
            selectDataNumber()
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Requests the page after the last one that had rows.
                    favoriteList(mPage + 1)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    favoriteList()
                }
            })

        findViewById<ImageView>(R.id.ivBack).singleClick {
            finish()
        }

        // Shows or hides the bottom bar that holds the delete and select-all controls, and
        // switches the toggle's label to match.
        findViewById<TextView>(R.id.abroadTvEdit).singleClick {
            if (isEdit) {
                findViewById<TextView>(R.id.abroadTvEdit).text = "编辑"
                findViewById<LinearLayout>(R.id.llBottom).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.abroadTvEdit).text = "取消"
                findViewById<LinearLayout>(R.id.llBottom).visibility = View.VISIBLE
            }
            isEdit = !isEdit
        }


    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .navigationBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

}
