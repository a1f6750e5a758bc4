/*
 * Shows a paged list of growth-value records with the total and this month's score, fetched one
 * page at a time through SignViewModel. The mPage field drives both paths: the first load and
 * pull-to-refresh request page 1, which replaces the list and updates the header, while load-more
 * increments it and appends. A separate state LiveData switches llContent between loading, empty,
 * error and content views, and on FinishState calls finishRefreshLoad on the refresh layout.
 */
package com.norrorel.modulemain.sing

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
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
import com.norrorel.modulemain.R
import com.norrorel.modulemain.databinding.ActivitySingRecordBinding
import com.norrorel.modulemain.sing.adapter.SingRecordAdapter
import com.xx.baseuilibrary.util.setSpannableString
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

/**
 * 签到记录
 */
class SingRecordActivity : BaseViewBindActivity<ActivitySingRecordBinding>() {

    /**
     * Page number sent to signList. A value of 1 means the result replaces the list and refreshes
     * the header scores.
     */
    private var mPage = 1

    val mAdapter by lazy { SingRecordAdapter() }

    private val mViewModel by viewModels<SignViewModel>()

    override fun initView() {
        mBinding.tvTabTitle.text = "成长值记录"
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(16F),
                ConvertUtils.dp2px(4F)
            )
        )
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        signList()
    }

    fun signList() {
        // The lambda reads mPage when the data arrives, not when the request was made. A refresh
        // or load-more in between therefore changes whether this result replaces or appends.
        mViewModel.signList(mPage).observe(this, Observer {
            if (mPage == 1) {
                mBinding.tvScore.text = it.total_score
                mBinding.tvMonthScore.text = "本月获取 ${it.month_score}"
                // Colours the month score digits within the label using color_ffa800.
                mBinding.tvMonthScore.setSpannableString(
                    "${it.month_score}",
                    ContextCompat.getColor(this, R.color.color_ffa800)
                )

                mAdapter.setNewData(it.data)
            } else {
                // Later pages are appended only when data is non-null. A null list adds nothing.
                it.data?.let { list -> mAdapter.addData(list) }
            }
        })

    }

    override fun viewModelListener() {
        mViewModel.signListState.observe(this, Observer {
            when {
                it == LoadState -> {
                    // The full loading view appears only while the list is empty, so existing rows
                    // stay visible during refresh or load-more.
                    if (mAdapter.data.isNullOrEmpty()) {
                        showLoadingView(mBinding.llContent)
                    }
                }

                it == SuccessEmptyState -> {
                    showLoadingEmptyView(mBinding.llContent)
                }

                it == SuccessState -> {
                    showContentView(mBinding.llContent)
                }

                it is ErrorState -> {
                    if (mAdapter.data.isNullOrEmpty()) {
                        // With no rows, the retry action reloads the current mPage.
                        showLoadingErrorView(mBinding.llContent) {
                            signList()
                        }
                    } else {
                        // A failed later page steps mPage back so the next load-more asks for it again.
                        if (mPage > 1) mPage--
                        showToast(it.errorMsg)
                    }

                }

                it == FinishState -> {
                    mBinding.smartRefresh.finishRefreshLoad()
                }
            }
        })
    }

    override fun viewListener() {
        mBinding.ivBack.singleClick {
            finish()
        }

        mBinding.smartRefresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is incremented before the request, so signList asks for the next page.
                mPage++
                signList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                signList()


            }
        })

    }

    override fun viewBind(): ActivitySingRecordBinding {
        return ActivitySingRecordBinding.inflate(layoutInflater)
    }
}
