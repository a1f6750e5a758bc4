/*
 * Shows a paged, refreshable list of collected entries, goods or businesses as set by the
 * collectType argument, with an edit mode for deleting them. Loading runs from loadListData to
 * MallCollectPresenter, and results come back through setData, which stamps each entry with this
 * page's type. In edit mode a bottom bar offers select-all and delete. Delete sends the adapter's
 * selected ids to the presenter, and onSuccess then leaves edit mode here and in the hosting
 * MallCollectActivity.
 */
package com.norrorel.modulemall.collect.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.collect.MallCollectActivity
import com.norrorel.modulemall.collect.adapter.MallCollectAdapter
import com.norrorel.modulemall.collect.entity.MallCollectEntity
import com.norrorel.modulemall.collect.mvp.MallCollectContract
import com.norrorel.modulemall.collect.mvp.MallCollectPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment
import kotlinx.android.synthetic.main.fragment_mall_collect.*

class MallCollectFragment : BaseMvpLoadListFragment<MallCollectEntity, MallCollectContract.Model, MallCollectContract.View,
        MallCollectPresenter>(), MallCollectContract.View {
    var isEdit = false
    // Read from the arguments on every access, so the arguments must already be set, as
    // getInstance does, or the !! throws.
    private val mCollectType: Int
        get() = arguments!!.getInt("collectType")

    override fun getFragmentLayoutId(): Int = R.layout.fragment_mall_collect

    override fun createAdapter(): BaseQuickAdapter<MallCollectEntity, BaseViewHolder> {
        return MallCollectAdapter(ArrayList<MallCollectEntity>(), mCollectType)
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun loadListData(isRefresh: Boolean) {
        // mPage comes from the base list fragment and is sent as a string; the refresh flag is
        // passed on so the presenter can report a failure against the right kind of load.
        presenter.loadData(mPage.toString(), mCollectType, isRefresh)
    }

    override fun lazyLoad() {
        loadData(true)
    }

    override fun initData() {}
    override fun createPresenter(): MallCollectPresenter {
        return MallCollectPresenter()
    }

    override fun openLoadMore(): Boolean {
        return true
    }

    override val isSelectAll: Boolean
        get() = tv_selected_all.isSelected

    override fun initEvent(view: View) {
        super.initEvent(view)
        tv_selected_all.setOnClickListener {
            tv_selected_all.isSelected = !tv_selected_all.isSelected
            (mAdapter as MallCollectAdapter).selectAll(tv_selected_all.isSelected)
        }
        (mAdapter as MallCollectAdapter).setOnSelectedCountChangeListener { selectedCount: Int ->
                tv_selected_count.text = "已选" + selectedCount + "件"
                // Keeps the select-all toggle in step with single ticks: with 5 rows and 5
                // selected it turns on, and unticking one (4 of 5) turns it off.
                tv_selected_all.isSelected = mAdapter.data.size == selectedCount
            }
        tv_del.setOnClickListener(View.OnClickListener { v: View? ->
            presenter.del(
                (mAdapter as MallCollectAdapter).getSelectedIds(),
                mCollectType.toString()
            )
        })
        refreshView.setOnRefreshListener {
            // Edit mode is left before reloading so the bottom bar does not stay open over a fresh
            // first page.
            setEditModel(false)
            loadData(true)
        }
    }

    // Tag every loaded entry with the collect type shown by this page
    override fun setData(data: List<MallCollectEntity>?) {
        if (data != null) {
            for (e in data) {
                e.type = mCollectType
            }
        }
        super.setData(data)
    }

    fun setEditModel(edit: Boolean) {
        isEdit = edit
        (mAdapter as MallCollectAdapter).setEdit(isEdit)
        if (isEdit) {
            ll_bottom.visibility = View.VISIBLE
        } else {
            ll_bottom.visibility = View.GONE
        }
    }

    // Called by the presenter after a delete request completes; the cast requires this fragment to
    // be hosted by MallCollectActivity.
    override fun onSuccess() {
        setEditModel(false)
        (activity as MallCollectActivity).setEditModel(false)
        (mAdapter as MallCollectAdapter).keepUnselectedData()
    }

    companion object {
        const val TYPE_GOODS = 1
        const val TYPE_BUSINESS = 2
        /**
         * Sets the collectType argument that mCollectType reads; pass TYPE_GOODS or TYPE_BUSINESS.
         */
        fun getInstance(collectType: Int): MallCollectFragment {
            val argument = Bundle()
            argument.putInt("collectType", collectType)
            val fragment = MallCollectFragment()
            fragment.arguments = argument
            return fragment
        }
    }
}
