/*
 * Lists income detail records for one detail type, with paging and refresh handled by the
 * BaseMvpLoadListFragment base class. The type comes from the arguments set by getInstance, and an
 * optional status filter is kept in currentStatus. Both are sent with the current page number to
 * IncomeDetailPresenter.loadData whenever the base class calls loadListData.
 */
package com.norrorel.modulemain.mine.fragment.income

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.mine.adapter.IncomeDetailAdapter
import com.norrorel.modulemain.mine.entity.IncomeDetailEntity
import com.norrorel.modulemain.mine.mvp.contract.IncomeDetailContract
import com.norrorel.modulemain.mine.mvp.presenter.IncomeDetailPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment

/**
 * 收益明细
 */
class IncomeDetailFragment : BaseMvpLoadListFragment<IncomeDetailEntity,
    IncomeDetailContract.Model,
    IncomeDetailContract.View,
    IncomeDetailPresenter>(),
    IncomeDetailContract.View {

    override fun initData() {
    }

    /**
     * Stays empty until statusLoad is called, so earlier loads send an empty status string to the
     * presenter.
     */
    private var currentStatus = ""

    companion object {
        /**
         * These are detail type values for getInstance; for example, TYPE_RIDER passes 4, which
         * loadListData sends as "4".
         */
        const val TYPE_ALL = 0
        const val TYPE_SELF = 1
        const val TYPE_RECOMMENDED = 2
        const val TYPE_BULK = 3
        const val TYPE_RIDER = 4
        const val OTHERS = 5
        const val TYPE_ACTIVITY = 19

        fun getInstance(detailType: Int): IncomeDetailFragment {
            val bundle = Bundle().apply {
                putInt("detailType", detailType)
            }
            val fragment = IncomeDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if no arguments were set.
     */
    private val mDetailType: Int
        get() = requireArguments().getInt("detailType")

    override fun createAdapter(): BaseQuickAdapter<IncomeDetailEntity, BaseViewHolder> {
        return IncomeDetailAdapter()
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun loadListData(isRefresh: Boolean) {
        presenter.loadData(mPage.toString(), mDetailType.toString(), currentStatus, isRefresh)
    }

    override fun lazyLoad() {
        loadData(true)
    }

    override fun createPresenter(): IncomeDetailPresenter {
        return IncomeDetailPresenter()
    }

    /**
     * Stores the status as a string, so 2 becomes "2", then reloads with isRefresh true so the new
     * filter applies.
     */
    fun statusLoad(status: Int) {
        currentStatus = status.toString()
        loadData(true)
    }

    /**
     * Turns on the base class's load-more paging for this list.
     */
    override fun openLoadMore(): Boolean {
        return true
    }

}
