/*
 * Shows a paged list of comments for one goods item, filtered by a comment type. The view model's
 * per-type counts label six radio buttons, and each page of comments fills the adapter. The view
 * model's state LiveData switches the refresh layout between loading, content, error and finished
 * states. Pull-to-refresh reloads page 1, load-more asks for mPage + 1, and a filter tap clears
 * the list and reloads page 1. Both initData and initView start a page-1 load.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.ImageView
import android.widget.RadioButton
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
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.GoodsCommentAdapter

/**
 * Navigating to this path opens the activity, with goodsId and commentType supplied as extras.
 */
@Route(path = "/buyAbroad/GoodsCommentListActivity")
class GoodsCommentListActivity : BaseActivity() {

    @JvmField
    var goodsId: String? = null

    /**
     * Holds a value from 0 to 5 that matches the tags in rbCommentTitle, where 0 means all
     * comments.
     */
    @JvmField
    var commentType = 0

    /**
     * Last page that returned rows; load-more requests the page after it.
     */
    private var mPage = 1
    private val mViewModel: GoodsDetailViewModel by lazy { ViewModelProvider(this).get(GoodsDetailViewModel::class.java) }
    private val adapter: GoodsCommentAdapter by lazy { GoodsCommentAdapter() }

    // Each button's tag holds the comment type it filters by
    private val rbCommentTitle by lazy {
        // Lazy, so the first access must come after the layout is inflated or findViewById returns
        // null.
        arrayListOf(
            findViewById<RadioButton>(R.id.rbAll).apply { this.tag = 0 },
            findViewById<RadioButton>(R.id.rbEvaluateOneAmount).apply { this.tag = 1 },
            findViewById<RadioButton>(R.id.rbEvaluateTwoAmount).apply { this.tag = 2 },
            findViewById<RadioButton>(R.id.rbEvaluateThreeAmount).apply { this.tag = 3 },
            findViewById<RadioButton>(R.id.rbImageAmount).apply { this.tag = 4 },
            findViewById<RadioButton>(R.id.rbAppendAmount).apply { this.tag = 5 },
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before the two loads below, since both read goodsId and commentType.
        ARouter.getInstance().inject(this)
        commentTitle()
        commentList()
    }

    private fun commentTitle() {
        // A null result leaves the button labels as they were.
        mViewModel.commentTitle(goodsId).observe(this, {
            if (it != null) {
                findViewById<RadioButton>(R.id.rbAll).text = "全部(${it.comment_amount})"
                findViewById<RadioButton>(R.id.rbEvaluateOneAmount).text = "好评(${it.evaluate_one_amount})"
                findViewById<RadioButton>(R.id.rbEvaluateTwoAmount).text = "中评(${it.evaluate_two_amount})"
                findViewById<RadioButton>(R.id.rbEvaluateThreeAmount).text = "差评(${it.evaluate_three_amount})"
                findViewById<RadioButton>(R.id.rbImageAmount).text = "有图(${it.image_amount})"
                findViewById<RadioButton>(R.id.rbAppendAmount).text = "追评(${it.append_amount})"
            }
        })
    }

    /**
     * Defaults to page 1, so refresh, retry and filter changes all restart the list.
     */
    private fun commentList(page: Int = 1) {
        mViewModel.goodsCommentList(goodsId, commentType, page).observe(this, {
            if (it != null && it.isNotEmpty()) {
                // Advances only on a non-empty page: with mPage 2, an empty page 3 keeps mPage at
                // 2, so the next load-more asks for 3 again.
                mPage = page
                // Page 1 replaces the rows and later pages append to them.
                if (mPage == 1) adapter.setNewData(it)
                else adapter.addData(it)
            } else if (adapter.data.isNullOrEmpty()) {
                // The empty view appears only when nothing is listed, and its retry reloads page
                // 1.
                showLoadingEmptyView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)) { commentList() }
            }
        })
    }

    override fun viewModelListener() {
        mViewModel.mStateLiveData.observe(this, {
            when (it) {
                is LoadState -> {
                    // The full-page loading view appears only for an empty list, so paging keeps
                    // the current rows visible.
                    if (adapter.data.isNullOrEmpty()) {
                        showLoadingView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                    }
                }
                is SuccessState -> showContentView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                is FinishState -> findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefreshLoad()
                is ErrorState -> {
                    // With no rows, shows an error view whose retry reloads page 1; otherwise
                    // keeps the rows and shows only a toast.
                    if (adapter.data.isNullOrEmpty()) showLoadingErrorView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)) { commentList() }
                    else showToast(it.errorMsg)
                }
            }
        })
    }

    override fun viewListener() {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                commentList(page = mPage + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                commentList()
            }
        })

        findViewById<ImageView>(R.id.ivBack).singleClick { finish() }
        findViewById<RadioButton>(R.id.rbAll).singleClick {
            // Each button sets the same value as its tag in rbCommentTitle.
            commentType = 0
            commentTypeCheck()
        }

        findViewById<RadioButton>(R.id.rbEvaluateOneAmount).singleClick {
            commentType = 1
            commentTypeCheck()
        }

        findViewById<RadioButton>(R.id.rbEvaluateTwoAmount).singleClick {
            commentType = 2
            commentTypeCheck()
        }

        findViewById<RadioButton>(R.id.rbEvaluateThreeAmount).singleClick {
            commentType = 3
            commentTypeCheck()
        }

        findViewById<RadioButton>(R.id.rbImageAmount).singleClick {
            commentType = 4
            commentTypeCheck()
        }
        findViewById<RadioButton>(R.id.rbAppendAmount).singleClick {
            commentType = 5
            commentTypeCheck()
        }

    }

    private fun commentTypeCheck() {
        // Tags are stored as Ints, so exactly one button, the one matching commentType, ends up
        // checked.
        rbCommentTitle.forEach { it.isChecked = it.tag.toString().toInt() == commentType }
        // Emptying the adapter first lets the coming load show the full-page loading and empty
        // views for the new filter.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        commentList()
    }

    override fun layoutResID(): Int = R.layout.activity_goods_comment_list

    override fun initView() {
        findViewById<TextView>(R.id.tvTabTitle).text = "商品评价"
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Checks the button for the current commentType and starts a page-1 load.
        commentTypeCheck()
    }

    override fun initImmersionBar() {
        // Uses white status and navigation bars, with bar icons darkened automatically.
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(false).statusBarColor(R.color.color_ffffff).navigationBarColor(R.color.color_ffffff).autoDarkModeEnable(true).init()
    }
}
