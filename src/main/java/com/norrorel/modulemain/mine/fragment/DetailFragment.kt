/*
 * Shows one tab of a ledger list, using the two ints given to getInstance, which the getters read
 * back from the arguments on every access. The base list fragment drives loading: lazyLoad starts
 * a refresh, and each load sends the presenter today's date string, the page, the tab and the
 * ledger kind. The adapter gets the ledger kind. Load more is on, so later pages arrive through
 * the same loadListData call.
 */
package com.norrorel.modulemain.mine.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.mine.adapter.DetailAdapter
import com.norrorel.modulemain.mine.entity.DetailEntity
import com.norrorel.modulemain.mine.mvp.contract.DetailContract
import com.norrorel.modulemain.mine.mvp.presenter.DetailPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment
import java.util.Date

/**
 * 余额 / 小哥豆 / 代理商账户 明细: one tab (0 全部, 1 收入, 2 支出) of DetailActivity.
 */
class DetailFragment : BaseMvpLoadListFragment<DetailEntity,
    DetailContract.Model,
    DetailContract.View,
    DetailPresenter>(),
    DetailContract.View {

    companion object {
        /**
         * The keys "detailType" and "type" must match the getters below, because requireArguments
         * throws when a fragment has no arguments, as happens when it is made without this
         * factory.
         */
        fun getInstance(detailType: Int, type: Int): DetailFragment {
            val fragment = DetailFragment()
            fragment.arguments = Bundle().apply {
                putInt("detailType", detailType)
                putInt("type", type)
            }
            return fragment
        }
    }

    /** 1 balance, 2 beans, 3 agent account: picks the ledger endpoint and the row texts. */
    private val mDetailType: Int
        get() = requireArguments().getInt("detailType")

    /**
     * Tab index 0, 1 or 2, sent to the presenter as text, so tab 1 goes as "1".
     */
    private val mType: Int
        get() = requireArguments().getInt("type")

    /** The ledger is searched up to today. */
    private val mDate by lazy { DetailDateFormat().format(Date()) }

    override fun initData() {
    }

    override fun createAdapter(): BaseQuickAdapter<DetailEntity, BaseViewHolder> {
        return DetailAdapter(mDetailType)
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun loadListData(isRefresh: Boolean) {
        // Every paging value goes as a string, so the page number and tab are turned to text here.
        presenter.loadData(mDate, mPage.toString(), mType.toString(), isRefresh, mDetailType)
    }

    override fun lazyLoad() {
        loadData(true)
    }

    override fun createPresenter(): DetailPresenter {
        return DetailPresenter()
    }

    override fun openLoadMore(): Boolean {
        return true
    }
}
