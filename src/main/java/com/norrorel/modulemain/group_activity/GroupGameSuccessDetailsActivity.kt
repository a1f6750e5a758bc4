/*
 * Shows a paged list of successful group-buy records for one goods id, fetched through
 * GroupGameViewModel.successPink into GroupGamePinkAdapter. mPage is the shared state: refresh
 * resets it to 1, load-more increments it, and requestData uses it both to fetch and to choose
 * between replacing and appending. A separate state stream from the view model switches between
 * the loading, empty, error and content views and ends the refresh or load-more animation.
 * initData makes the first request.
 */
package com.norrorel.modulemain.group_activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseViewBindActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulemain.databinding.ActivityGroupPinkListBinding

/*
*拼团成功的详情
* */
@Route(path = "/main/GroupGameSuccessDetailsActivity")
class GroupGameSuccessDetailsActivity : BaseViewBindActivity<ActivityGroupPinkListBinding>() {
    private val mViewModel: GroupGameViewModel by viewModels()
    /**
     * Read once on first use; if the extra is missing, requestData sends an empty string instead.
     */
    private val goodsId by lazy {
        intent.getStringExtra("goodsId")
    }
    private val mAdapter: GroupGamePinkAdapter by lazy {
        GroupGamePinkAdapter()
    }
    /**
     * Starts at 1, and page 1 means the list is replaced rather than extended.
     */
    var mPage = 1
    override fun viewBind(): ActivityGroupPinkListBinding {
        return ActivityGroupPinkListBinding.inflate(layoutInflater)
    }

    override fun viewListener() {
        mBinding.ivBack.singleClick {
            finish()
        }
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before requesting, so from page 1 the call asks for page 2 and its
                // results are appended.
                mPage++
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                requestData()
            }

        })
    }

    /**
     * On page 1 the result replaces the adapter contents, even when it is null; on later pages it
     * is appended only when non-null.
     */
    fun requestData() {
        mViewModel.successPink(goodsId ?: "", mPage).observe(this, Observer {
            if (mPage == 1) mAdapter.setNewData(it) else it?.let { adapterAddData -> mAdapter.addData(adapterAddData) }
        })
    }

    override fun viewModelListener() {
        mViewModel.successPinkState.observe(this, Observer {
            if (it == LoadState) {
                // The loading view appears only when the list is empty, so a refresh or load-more
                // over existing items keeps them visible.
                if (mAdapter.data.isNullOrEmpty()) showLoadingView(mBinding.smartRefresh)
            } else if (it == SuccessState) {
                showContentView(mBinding.smartRefresh)
            } else if (it == SuccessEmptyState) {
                // On later pages an empty result leaves the existing list as it is.
                if (mPage == 1) showLoadingEmptyView(mBinding.smartRefresh)
            } else if (it is ErrorState) {
                // A page-1 failure shows an error view whose retry re-requests the same page,
                // while later pages only show a toast.
                if (mPage == 1) showLoadingErrorView(mBinding.smartRefresh) { requestData() } else
                    showToast(it.errorMsg)
            } else if (it == FinishState) {
                finishRefreshLoad(mBinding.smartRefresh)
            }
        })

    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        requestData()
    }
}
