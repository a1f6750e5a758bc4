/*
 * Shows one paged list of prizes for the type and luckType read from the arguments that
 * getInstance sets. The first load runs in onLazyAfterView. Refresh resets mPage to 1 and
 * load-more increments it, and both then call awardList, which replaces or appends adapter rows.
 * The awardListState observer in viewModelListener separately switches the loading, error, empty,
 * content and finished views. Tapping a row opens a web detail page or GroupActivity, depending on
 * the row's type.
 */
package com.norrorel.modulegroup.lottery

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.libcommon.CommonConstant
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseFragment
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.web.RefreshWebViewActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulegroup.GroupActivity
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.adapter.LotteryPrizeAdapter
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.fragment_lottery_prize.*

class LotteryPrizeFragment: BaseFragment() {
    // The current page starts at 1. It is changed only by refresh, by load-more and by the error
    // rollback, and awardList reads it to choose between replacing and appending rows.
    private var mPage = 1
    private val type by lazy { arguments?.getInt("type") ?: 1 } //1代金券 2套餐券 3商品  11其他
    private val luckType by lazy { arguments?.getInt("luckType") ?: 1 }
    private val mAdapter by lazy { LotteryPrizeAdapter() }
    private val mViewModel by lazy { ViewModelProvider(this)[LotteryViewModel::class.java] }

    override fun resourceId(): Int = R.layout.fragment_lottery_prize


    companion object{
        /**
         * The arguments must be set before type or luckType is first read, because both lazies
         * fall back to 1 when the bundle is missing.
         */
        fun getInstance(type: Int, luckType: Int): LotteryPrizeFragment {
            val fragment = LotteryPrizeFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("luckType", luckType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = mAdapter

        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(16f),
                ConvertUtils.dp2px(10f),
                Color.parseColor("#FAFAFA")
            )
        )
    }

    override fun onLazyAfterView() {
        super.onLazyAfterView()
        awardList()
    }

    override fun viewListener() {

        mAdapter.setOnItemClickListener(
            BaseQuickAdapter.OnItemClickListener { _, _, i ->
                val bean = mAdapter.data[i]
                // Rows of type 1 open the web draw page with the row id and the saved token as
                // query parameters. Rows of any other type go to GroupActivity.
                if (bean.type == 1){
                    RefreshWebViewActivity.start(mContext,CommonConstant.webHostUrl() + "/#/lucky/draw?id=" + bean.id + "&token=" + SpConstant.token) //详情
                }else{
                    startActivity(Intent(mContext,GroupActivity::class.java))
                }
            })

        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is not rolled back here. A failed load-more is undone in the ErrorState
                // branch: for example, page 3 fails and mPage returns to 2.
                mPage++
                awardList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                awardList()
            }
        })


    }


    // The last argument tells the view model whether the list is empty right now. Each call
    // registers an observer on the LiveData returned for that request.
    internal fun awardList(){
        mViewModel.awardList(
            mPage,
            luckType,
            type,
            mAdapter.data == null || mAdapter.data.isEmpty()
        ).observe(this, Observer { data ->
            data?.let {
                // Page 1 replaces the whole list, so a refresh drops the old rows. Later pages
                // append their rows, and a null data on those pages adds nothing.
                if (mPage == 1) {
                    mAdapter.setNewData(it.data)
                } else {
                    it.data?.let { it1 ->
                        mAdapter.addData(
                            it1
                        )
                    }
                }
            }
        })
    }

    override fun viewModelListener() {
        // If rows are already shown, an error keeps them and shows a toast, and it lowers mPage so
        // the next load-more asks for the same page again. If there are no rows, the error view
        // offers a retry that calls awardList.
        mViewModel.awardListState.observe(this, Observer { event ->
            when(event){
                is ErrorState -> if (mAdapter.data == null || mAdapter.data.isEmpty()) showLoadingErrorView(smartRefreshLayout) { awardList() } else { if (mPage > 1) mPage--; showToast(event.errorMsg) }
                is LoadState -> showLoadingView(smartRefreshLayout)
                is FinishState -> finishRefreshLoad(smartRefreshLayout)
                is SuccessState -> showContentView(smartRefreshLayout)
                is SuccessEmptyState -> showLoadingEmptyView(smartRefreshLayout)
            }
        })
    }
}
