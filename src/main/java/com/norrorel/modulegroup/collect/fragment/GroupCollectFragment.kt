/*
 * Shows a paged, pull-to-refresh list of group-buy favorites of one collect type, and lets the
 * user enter an edit mode to select rows and delete them. The type is stored in the fragment
 * arguments by getInstance. It is passed to the adapter and to every presenter call, and it is
 * written onto each loaded entity. Selection state lives in GroupCollectAdapter, and the fragment
 * mirrors it in the select-all and count views. onSuccess leaves edit mode in both this fragment
 * and the hosting GroupCollectActivity.
 */
package com.norrorel.modulegroup.collect.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.collect.GroupCollectActivity
import com.norrorel.modulegroup.collect.adapter.GroupCollectAdapter
import com.norrorel.modulegroup.collect.entity.GroupCollectEntity
import com.norrorel.modulegroup.collect.mvp.collect.GroupCollectContract
import com.norrorel.modulegroup.collect.mvp.collect.GroupCollectPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment
import kotlinx.android.synthetic.main.fragment_group_collect.*

/**
 *
 * @Description:团购收藏fragment
 *
 */
class GroupCollectFragment :
    BaseMvpLoadListFragment<GroupCollectEntity, GroupCollectContract.Model, GroupCollectContract.View, GroupCollectPresenter>(),
    GroupCollectContract.View {
    var isEdit = false

    companion object {
        const val TYPE_GOODS = 1
        const val TYPE_BUSINESS = 2
        /**
         * Keeping the type in the arguments bundle lets it survive fragment re-creation; pass
         * TYPE_GOODS or TYPE_BUSINESS.
         */
        fun getInstance(collectType: Int): GroupCollectFragment {
            val bundle = Bundle()
            bundle.putInt("collectType", collectType)
            val fragment = GroupCollectFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // This is read from the arguments on every access, and the !! throws if the fragment was built
    // without getInstance.
    private val mCollectType: Int
        get() = arguments!!.getInt("collectType")

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_group_collect
    }

    override fun createAdapter(): BaseQuickAdapter<GroupCollectEntity, BaseViewHolder> {
        return GroupCollectAdapter(ArrayList(), mCollectType)
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun initData() {
    }

    override fun loadListData(isRefresh: Boolean) {
        // The base class owns the page counter; it is sent to the presenter as a string.
        presenter.loadData(mPage.toString(), mCollectType, isRefresh)
    }

    override fun lazyLoad() {
        loadData(true)
    }

    override fun createPresenter(): GroupCollectPresenter {
        return GroupCollectPresenter()
    }

    override fun isSelectAll(): Boolean {
        return tv_selected_all.isSelected
    }

    override fun initEvent(view: View) {
        super.initEvent(view)
        tv_selected_all.setOnClickListener {
            tv_selected_all.isSelected = !tv_selected_all.isSelected
            (mAdapter as GroupCollectAdapter).selectAll(tv_selected_all.isSelected)
        }
        (mAdapter as GroupCollectAdapter).setOnSelectedCountChangeListener {
            tv_selected_count.text = "已选" + it + "件"
            // The select-all flag follows the count: 3 checked of 3 loaded rows sets it, and 2 of
            // 3 clears it.
            tv_selected_all.isSelected = mAdapter.data.size == it
        }
        tv_del.setOnClickListener {
            // The collect_id of every checked row is joined with commas, so ids 12 and 15 are sent
            // as "12,15".
            presenter.del(mAdapter.data.filter { it.isCheck }.joinToString(",") { it.collect_id }, mCollectType.toString())
        }
        refreshView.setOnRefreshListener {
            // Edit mode is turned off before reloading, so the fresh rows are not shown in
            // selection mode.
            setEditModel(false)
            loadData(true)
        }
    }

    override fun setData(data: List<GroupCollectEntity>?) {
        data?.forEach {
            // Each entity gets the fragment's type before the base class stores the data.
            it.type = mCollectType
        }
        super.setData(data)
    }

    fun setEditModel(edit: Boolean) {
        isEdit = edit
        (mAdapter as GroupCollectAdapter).setEdit(isEdit)
        if (isEdit) {
            ll_bottom.visibility = View.VISIBLE
        } else {
            ll_bottom.visibility = View.GONE
        }
    }

    override fun onSuccess() {
        setEditModel(false)
        (activity as GroupCollectActivity).setEditModel(false)
        (mAdapter as GroupCollectAdapter).keepUnselectedData()
    }

    // This turns on load-more paging, so loadListData is also called for pages after the first.
    override fun openLoadMore(): Boolean {
        return true
    }
}
