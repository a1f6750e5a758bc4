/*
 * Lists cooperation entries in a single-column RecyclerView on top of the base load-list activity,
 * which obtains the adapter, layout manager and presenter from the overrides here. Loads go
 * through loadListData to the presenter with the current page number, and openLoadMore returns
 * false. initData styles the status bar, sets the title and empty view, then starts the first
 * refresh. Tapping a row opens that entry's url in a refreshable web view.
 */
package com.norrorel.modulemain.mine.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.web.RefreshWebViewActivity
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.CooperationAdapter
import com.norrorel.modulemain.mine.entity.CooperationEntity
import com.norrorel.modulemain.mine.mvp.contract.CooperationContract
import com.norrorel.modulemain.mine.mvp.presenter.CooperationPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListActivity

/**
 * description : 合作共赢 集合
 */
class CooperationActivity : BaseMvpLoadListActivity<CooperationEntity, CooperationContract.Model, CooperationContract.View,
        CooperationPresenter>(), CooperationContract.View {

    override fun createAdapter(): BaseQuickAdapter<CooperationEntity, BaseViewHolder> {
        return CooperationAdapter()
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun openLoadMore(): Boolean {
        return false
    }

    override fun loadListData(isRefresh: Boolean) {
        // mPage is kept by the base class; isRefresh is forwarded unchanged.
        presenter.loadData(mPage, isRefresh)
    }

    override fun createPresenter(): CooperationPresenter {
        return CooperationPresenter()
    }


    override fun initData() {
        super.initData()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar)
        setTitle("合作共赢")
        // Set before the first load so an empty result shows the placeholder layout.
        mAdapter.setEmptyView(R.layout.view_empty_normal)
        // true requests a refresh rather than a next-page load.
        loadData(true)
    }

    override fun initEvent() {
        super.initEvent()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            RefreshWebViewActivity.start(mContext, mAdapter.data[position].url)
        }
    }
}
