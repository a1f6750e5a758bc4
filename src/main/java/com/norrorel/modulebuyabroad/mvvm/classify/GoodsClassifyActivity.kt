/*
 * Shows a two-column grid of goods for one category pair, loaded page by page through
 * GoodsClassifyViewModel and sorted by one of four tabs. initData fills the injected intent fields
 * before the first request, since the request key is built from them. A click on a different tab,
 * or any click on the price tab, sets searchSort, slides the underline view under that tab and
 * reloads from page 1 as a refresh. The shared page counter decides whether results replace or
 * extend the adapter, and whether load, empty and error states cover the whole list or only show a
 * toast.
 */
package com.norrorel.modulebuyabroad.mvvm.classify

import com.alibaba.android.arouter.facade.annotation.Route
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.drawRight
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.GoodsClassifyAdapter
import com.norrorel.modulebuyabroad.view.RightDrawableCenterCheckBox
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

/**
 * 商品分类
 */
@Route(path = "/buyAbroad/GoodsClassifyActivity")
class GoodsClassifyActivity : BaseActivity() {
    /**
     * Set by the injector from the "categoryId" extra and joined with categoryTwoId as
     * "categoryId;categoryTwoId" for every request.
     */
    @JvmField
    var categoryId: String? = null

    @JvmField
    var categoryTwoId: String? = null

    @JvmField
    var title: String? = null

    private val mViewModel: GoodsClassifyViewModel by lazy {
        ViewModelProvider(this).get(GoodsClassifyViewModel::class.java)
    }
    /**
     * Pixel width of the comprehensive tab's text as its paint draws it; it becomes the underline
     * width, so it is only read after the layout is set.
     */
    private val rbTextWidget: Int by lazy {
        val tabText = findViewById<RadioButton>(R.id.rbComprehensive).text.toString()
        val bounds = Rect()
        val paint: TextPaint = findViewById<RadioButton>(R.id.rbComprehensive).getPaint()
        paint.getTextBounds(tabText, 0, tabText.length, bounds)
        bounds.width()
    }
    /**
     * Offset that centres the underline inside a tab, e.g. tabWidth 270 and text 60 give (270 -
     * 60) / 2 = 105.
     */
    private val viewMarginRight: Int by lazy { (tabWidth - rbTextWidget) / 2 }
    /**
     * The four tabs share the screen width equally, e.g. 1080 / 4 = 270.
     */
    private val tabWidth: Int by lazy { ScreenUtils.getScreenWidth() / 4 }
    /**
     * Index, 0 to 3, of the tab the underline currently sits under.
     */
    private var lastKLineIndex = 0

    /**
     * Sort code sent with each request: 1 comprehensive, 2 sales, 5 new, and 3 or 4 for price.
     */
    private var searchSort = 1
    /**
     * Next page to request; 1 means a first load, which also selects the full-screen load, empty
     * and error views.
     */
    var page = 1
    val adapter: GoodsClassifyAdapter by lazy { GoodsClassifyAdapter() }
    override fun initData(savedInstanceState: Bundle?) {
        // Must run before getClassifyGoods, or the ids in the request key are still null.
        ARouter.getInstance().inject(this@GoodsClassifyActivity)
        getClassifyGoods()
    }

    override fun layoutResID(): Int = R.layout.activity_classify


    override fun initView() {
        findViewById<RadioGroup>(R.id.rgTitle).check(R.id.rbComprehensive)
        // The underline takes the text width and starts centred under the first tab.
        findViewById<View>(R.id.rbView).layoutParams.width = rbTextWidget
        (findViewById<View>(R.id.rbView).layoutParams as ConstraintLayout.LayoutParams).setMargins(viewMarginRight, 0, 0, 0)
        findViewById<TextView>(R.id.tv_right).drawRight(R.drawable.icon_fenxiang)
        findViewById<TextView>(R.id.tv_right).visibility = View.GONE
        findViewById<TextView>(R.id.tv_tab_title).text = title
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this@GoodsClassifyActivity,2)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpacesItemDecoration(ConvertUtils.dp2px(5f),
                ConvertUtils.dp2px(5f),resources.getColor(R.color.color_f9f9f9)))
    }

    /**
     * Direction the next price click picks: true gives code 3 with the up icon, false gives 4 with
     * the down icon.
     */
    private var priceSort = true
    /**
     * Each call observes a new LiveData from classifyGoods; retries from the empty view call it
     * without isRefresh, so their rows are appended.
     */
    private fun getClassifyGoods(isRefresh: Boolean = false) {
        mViewModel.classifyGoods("$categoryId;$categoryTwoId", searchSort,  page).observe(this, Observer {
            // An empty result on a later page leaves the list and page as they are.
            if (it?.data.isNullOrEmpty()) {
                if (page == 1) {
                    showLoadingEmptyView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)) {
                        getClassifyGoods()
                    }
                }
            } else {
                // A refresh replaces the list and page moves to 2. Otherwise the rows are appended
                // and page moves to the next page.
                if (isRefresh) {
                    page = 2
                    adapter.setNewData(it?.data)
                } else {
                    page += 1
                    // Reached only when data is non-empty.
                    adapter.addData(it?.data!!)
                }
            }
        })
    }

    /**
     * 开始kline 动画，在适当的地方调用
     */
    private fun startKLineAnim(index: Int) {
        // A click on the current tab does nothing, but the price tab always goes on so repeated
        // clicks flip its direction.
        if (index == lastKLineIndex && index != 3) return

        // 改变字体颜色和图标
        setTabStyle(index)

        (if (index > lastKLineIndex) ObjectAnimator.ofFloat(
            findViewById<View>(R.id.rbView),
            "translationX",
            (viewMarginRight + lastKLineIndex * tabWidth).toFloat(),
            (index * tabWidth).toFloat()
        ) else ObjectAnimator.ofFloat(
            findViewById<View>(R.id.rbView),
           "translationX",
            (lastKLineIndex * tabWidth).toFloat(),
            (index * tabWidth).toFloat()
        )).setDuration(200).start()
        // Stored after the animation starts so the next move knows where it begins.
        lastKLineIndex = index
    }

    /**
     * 设置tab 样式
     */
    private fun setTabStyle(index: Int) {
        // The price tab is a checkbox outside the radio group, so the group is cleared to uncheck
        // the other tabs.
        if (index == 3) {
            searchSort = if (priceSort) 3 else 4
            findViewById<RightDrawableCenterCheckBox>(R.id.rgPrice).setTextColor(resources.getColor(R.color.color_f5c400))
            if (priceSort) {
                findViewById<RightDrawableCenterCheckBox>(R.id.rgPrice).drawRight(R.mipmap.ic_sort_top)
            } else {
                findViewById<RightDrawableCenterCheckBox>(R.id.rgPrice).drawRight(R.mipmap.ic_sort_bottom)
            }
            priceSort = !priceSort
            findViewById<RadioGroup>(R.id.rgTitle).clearCheck()
        } else {
            findViewById<RightDrawableCenterCheckBox>(R.id.rgPrice).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<RightDrawableCenterCheckBox>(R.id.rgPrice).drawRight(R.mipmap.ic_sort)
            priceSort = true
        }
        // A sort change always restarts at page 1 as a refresh, so the new rows replace the old
        // ones.
        page = 1
        getClassifyGoods(true)
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // searchSort must be set before startKLineAnim, because setTabStyle sends the request with
        // it.
        findViewById<RadioButton>(R.id.rbComprehensive).setOnClickListener {
            searchSort = 1
            startKLineAnim(0)
        }

        findViewById<RadioButton>(R.id.rbSales).setOnClickListener {
            searchSort = 2
            startKLineAnim(1)

        }
        findViewById<RadioButton>(R.id.rbNewProduct).setOnClickListener {
            searchSort = 5
            startKLineAnim(2)
        }

        findViewById<RightDrawableCenterCheckBox>(R.id.rgPrice).setOnClickListener {
            startKLineAnim(3)
        }

        // Pull-to-refresh resets to page 1 and replaces the list; load-more requests the current
        // page and appends.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getClassifyGoods(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getClassifyGoods()
            }

        })
        // Opens the detail screen with the tapped row's goods_id as a string.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/buyAbroad/AbroadGoodsDetailActivity")
                .withString("goodsId", adapter.data[position].goods_id.toString()).navigation()
        }
    }

    override fun viewModelListener() {
        mViewModel.mStateLiveData.observe(this, Observer {
            when (it) {
                is LoadState -> {
                    // Later pages keep the list visible while loading.
                    if (page == 1) {
                        showLoadingView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                    }
                }
                is SuccessState -> {
                    showContentView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                }
                is ErrorState -> {
                    // Only a first-page failure replaces the list with a retry view; later pages
                    // just show the message.
                    if (page == 1) {
                        showLoadingErrorView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)) {
                            getClassifyGoods()
                        }
                    } else {
                        showToast(it.errorMsg)
                    }
                }
                is FinishState -> {
                    // Ends the refresh layout's loading state through finishRefreshLoad whatever
                    // the result.
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefreshLoad()
                }
            }
        })
    }
}
