/*
 * Shows a paged two-column grid of goods for one category and opens a goods detail screen when an
 * item is tapped. Each levelClassifyData call asks GoodsClassifyViewModel for one page and
 * observes the returned LiveData: the first page replaces the adapter's list and later pages are
 * appended. A separate state LiveData switches between loading, empty, error and content views and
 * stops the refresh or load-more animation. mPage is shared by the data observer, the load-more
 * listener and the empty-state check.
 */
package com.norrorel.modulebuyabroad.mvvm.classify

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseFragment
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.GoodsClassifyAdapter
import com.norrorel.modulebuyabroad.bean.ClassifyGoodsBean
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.recycler_refresh_list.*

/**
 * 分类页面 分类商品列表fragment
 */
class ThreeLevelClassifyChildFragment : BaseFragment() {

    // Read lazily under the key that getInstance writes, so it is only read after the arguments
    // are attached; it is null when no such argument exists.
    private val cateGoryId by lazy {
        arguments?.getString("categoryId")
    }

    // Holds the page number the server last reported, so load-more asks for the next one: after
    // page 3 arrives this is 3 and the next request is for page 4.
    var mPage = 1
    val adapter by lazy {
        GoodsClassifyAdapter()
    }
    private val mViewModel by lazy { ViewModelProvider(this).get(GoodsClassifyViewModel::class.java) }

    override fun resourceId(): Int {
        return R.layout.recycler_refresh_list
    }

    private fun levelClassifyData(page: Int = 1) {
        // Each call registers a new observer on the LiveData that classifyGoods returns.
        mViewModel.classifyGoods(cateGoryId, 1, page)
            .observe(this@ThreeLevelClassifyChildFragment, Observer {
                // An empty first page shows the empty view with a retry; an empty later page
                // leaves the list as it is.
                if (it?.data.isNullOrEmpty()) {
                    if (page == 1) showLoadingEmptyView(smartRefreshLayout) {
                        levelClassifyData()
                    }
                } else {
                    // Taken from the server's current_page rather than the requested page, with 0
                    // when that field is null.
                    mPage = it?.current_page ?: 0
                    // Page 1 replaces the list, as on refresh; any other page is appended to it.
                    if (mPage == 1) {
                        adapter.setNewData(it?.data)
                    } else {
                        adapter.addData(it?.data!!)
                    }
                }
            })
    }

    override fun onLazyAfterView() {
        levelClassifyData()
    }

    override fun initView() {
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        recyclerView.adapter = adapter
        // Adds 5dp spacing, converted to pixels, drawn in the color_f9f9f9 color.
        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(5f),
                ConvertUtils.dp2px(5f),
                resources.getColor(R.color.color_f9f9f9)
            )
        )
    }

    override fun viewListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                levelClassifyData(mPage+1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                levelClassifyData()
            }
        })

        // The lambda's own adapter parameter hides the field, so the fragment's adapter is named
        // explicitly to read goods_id, which is passed as a string under goodsId.
        adapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/buyAbroad/AbroadGoodsDetailActivity")
                .withString(
                    "goodsId",
                    "${(this@ThreeLevelClassifyChildFragment.adapter.data[position] as ClassifyGoodsBean).goods_id}"
                )
                .navigation()
        }
    }

    override fun viewModelListener() {
        mViewModel.mStateLiveData.observe(this@ThreeLevelClassifyChildFragment, Observer {
            when (it) {
                is LoadState -> {
                    // The full loading view is shown only when the list is empty, so a load-more
                    // keeps the items already on screen.
                    if (adapter.data.isNullOrEmpty())
                        showLoadingView(smartRefreshLayout)
                }

                is SuccessEmptyState -> {
                    // An empty result replaces the content only on the first page.
                    if (mPage == 1) {
                        showLoadingEmptyView(smartRefreshLayout) {
                            levelClassifyData()
                        }
                    }
                }

                is SuccessState -> {
                    showContentView(smartRefreshLayout)

                }

                is ErrorState -> {
                    // With no items, the error view offers a retry; with items already shown, only
                    // a toast appears.
                    if (adapter.data.isNullOrEmpty())
                        showLoadingErrorView(smartRefreshLayout) {
                            levelClassifyData()
                        }
                    else
                    showToast(it.errorMsg)
                }

                is FinishState -> {
                    // Ends both the pull-to-refresh and the load-more animation.
                    smartRefreshLayout.finishRefreshLoad()
                }
            }
        })
    }

    companion object{
        fun getInstance(categoryId: String): ThreeLevelClassifyChildFragment {
            val fragment = ThreeLevelClassifyChildFragment()
            val bundle = Bundle()
            bundle.putString("categoryId",categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
