/*
 * Shows a paged list of the user's withdrawal records on top of BaseMvpLoadListActivity, which
 * owns the page counter and the refresh and load-more flow. The base class calls loadListData,
 * which hands the current page and the refresh flag to the presenter. The first load starts from
 * initData, and load-more is switched on so later pages can follow.
 */
package com.norrorel.modulemain.mine.activity.income

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.mine.adapter.WithdrawalRecordAdapter
import com.norrorel.modulemain.mine.entity.WithdrawalRecordEntity
import com.norrorel.modulemain.mine.mvp.contract.WithdrawalRecordContract
import com.norrorel.modulemain.mine.mvp.presenter.WithdrawalRecordPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListActivity

class
WithdrawalRecordActivity : BaseMvpLoadListActivity<WithdrawalRecordEntity, WithdrawalRecordContract.Model,
        WithdrawalRecordContract.View,
        WithdrawalRecordPresenter>(), WithdrawalRecordContract.View {
    // Each row is drawn by WithdrawalRecordAdapter; the base list activity uses this adapter to
    // show the loaded entities.
    override fun createAdapter(): BaseQuickAdapter<WithdrawalRecordEntity, BaseViewHolder> =
        WithdrawalRecordAdapter()

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(mContext)

    override fun openLoadMore(): Boolean = true

    override fun loadListData(isRefresh: Boolean) {
        // mPage belongs to the base class; it is sent as a string because the presenter's loadData
        // takes the page that way.
        presenter.loadData(mPage.toString(), isRefresh)
    }


    override fun createPresenter(): WithdrawalRecordPresenter =
        WithdrawalRecordPresenter()

    override fun initData() {
        super.initData()
        // The first load is done as a refresh (true), so the list starts from a fresh first page.
        loadData(true)
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this,true)
        BarUtils.setStatusBarColor(this,Color.WHITE)
        // The status bar is set white and light-mode, and this margin keeps the title bar below
        // the status bar area instead of under it.
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar)
        setTitle("提现记录")
    }
}
