/*
 * Shows a paged, pull-to-refresh list of group goods for one category and opens the goods detail
 * screen when an item is tapped. Each page request goes through GroupViewModel, and its observer
 * either replaces the adapter data (page 1) or appends to it, while mPage records the last page
 * applied. A separate observer on the view model's state swaps full-screen loading, empty and
 * error views only while the list is empty, and always ends the refresh or load-more animation on
 * finish.
 */
package com.norrorel.modulebuyabroad.mvvm.special.group

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseFragment
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.GroupAdapter
import com.norrorel.modulebuyabroad.bean.GroupBean
import kotlinx.android.synthetic.main.recycler_refresh_list.view.*

class GroupFragment : BaseFragment() {
    companion object {

        /**
         * The fragment must be created with this argument: groupGoods dereferences cateGoryId with
         * !! and throws if it is missing.
         */
        fun newInstance(categoryId: String): GroupFragment {
            return GroupFragment().apply {
                arguments = Bundle().apply {
                    putString("categoryId", categoryId)
                }
            }
        }
    }


    private val mViewModel: GroupViewModel by lazy {
        ViewModelProvider(this).get(GroupViewModel::class.java)
    }
    private val cateGoryId by lazy { arguments?.getString("categoryId") }

    // Last page whose result was applied. It starts at 1 and is not advanced by an empty first
    // page.
    private var mPage = 1

    private val adapter: GroupAdapter by lazy { GroupAdapter() }

    override fun initData(savedInstanceState: Bundle?) {
        groupGoods()
    }

    private fun groupGoods(page: Int = 1) {
        mViewModel.groupGoods(cateGoryId!!, page).observe(this, Observer {
            // Only an empty first page shows the empty view, whose retry reloads page 1. An empty
            // later page falls through and advances mPage without adding rows.
            if (page == 1 && (it.isNullOrEmpty())) {
                showLoadingEmptyView(requireView().smartRefreshLayout) {
                    groupGoods()
                }
                return@Observer
            }

            mPage = page
            // Page 1 replaces the data, so a refresh drops any pages loaded before it.
            if (page == 1) {
                adapter.setNewData(it)
            } else {
                adapter.addData(it!!)
            }
        })
    }

    override fun initView() {
        requireView().recyclerView.layoutManager = LinearLayoutManager(mContext)
        requireView().recyclerView.adapter = adapter
    }

    override fun viewListener() {
        requireView().smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                groupGoods()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // After pages 1 and 2 have been applied, mPage is 2, so this requests page 3.
                groupGoods(mPage + 1)
            }
        })
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            // Reads the goods id from the fragment's own adapter data at the tapped position and
            // passes it as a string extra.
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                ARouter.getInstance()
                    .build("/buyAbroad/AbroadGoodsDetailActivity")
                    .withString("goodsId", (this@GroupFragment.adapter.data[i] as GroupBean).goods_id.toString())
                    .navigation()
            }
        })
    }

    override fun immersionBarEnabled(): Boolean {
        return false;
    }

    override fun viewModelListener() {
        // Every state except FinishState changes the page only while the adapter is empty, so a
        // refresh or load-more failure never covers rows already shown.
        mViewModel.mStateLiveData.observe(this, Observer {
            when {
                it == LoadState -> {
                    if (adapter.data.isNullOrEmpty()) {
                        showLoadingView(requireView().smartRefreshLayout)
                    }
                }

                it == SuccessState -> {
                    if (adapter.data.isNullOrEmpty()) {
                        showContentView(requireView().smartRefreshLayout)
                    }
                }

                it == SuccessEmptyState -> {
                    if (adapter.data.isNullOrEmpty()) {
                        showLoadingEmptyView(requireView().smartRefreshLayout)
                    }
                }

                it == FinishState -> requireView().smartRefreshLayout.finishRefreshLoad()

                it is ErrorState -> {
                    if (adapter.data.isNullOrEmpty()) {
                        showLoadingErrorView(requireView().smartRefreshLayout)
                    }
                }
            }

        })
    }

    // This layout provides the recyclerView and smartRefreshLayout views used above.
    override fun resourceId() = R.layout.recycler_refresh_list


}
