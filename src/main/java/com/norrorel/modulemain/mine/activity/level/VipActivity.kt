/*
 * Lists VIP options in a single column, using the base load-list activity for paging state and the
 * adapter. initData starts a refresh load, and loadListData passes the current page number to
 * VipPresenter. Load-more is turned off, so the list is only ever refreshed. Tapping an item opens
 * RechargeActivity with that item's price.
 */
package com.norrorel.modulemain.mine.activity.level

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.mine.activity.wallet.RechargeActivity
import com.norrorel.modulemain.mine.adapter.VipAdapter
import com.norrorel.modulemain.mine.entity.VipEntity
import com.norrorel.modulemain.mine.mvp.contract.VipContract
import com.norrorel.modulemain.mine.mvp.presenter.VipPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListActivity

class VipActivity : BaseMvpLoadListActivity<VipEntity, VipContract.Model, VipContract.View, VipPresenter>(), VipContract.View {
    override fun createAdapter(): BaseQuickAdapter<VipEntity, BaseViewHolder> {
        return VipAdapter()
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun loadListData(isRefresh: Boolean) {
        // The page number is sent as a string, and isRefresh tells the presenter whether this is a
        // refresh load.
        presenter.loadData(mPage.toString(), isRefresh)
    }

    override fun createPresenter(): VipPresenter {
        return VipPresenter()
    }

    override fun initData() {
        super.initData()
        // Requests the first load as a refresh once the base data setup has run.
        loadData(true)
    }

    override fun openLoadMore(): Boolean {
        // With load-more disabled, scrolling to the end never requests further pages.
        return false
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        titleBar.setBackgroundColor(Color.WHITE)
        // The margin pushes the white title bar below the status bar area.
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar)
        setTitle("会员升级")

    }

    override fun initEvent() {
        super.initEvent()
        // The tapped position indexes mAdapter.data directly, and only that entry's price is
        // passed on to the recharge screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            RechargeActivity.starter(mContext, mAdapter.data[position].price)
        }
    }

}
