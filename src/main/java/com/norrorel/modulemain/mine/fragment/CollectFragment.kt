/*
 * Shows a paged list of collected goods or businesses for one collect type and module type, both
 * read from the fragment arguments that getInstance sets. Pages are loaded through
 * CollectPresenter, using the base class's page counter. Edit mode shows a bottom bar with
 * select-all, a selected count and delete. Delete sends the selected ids to the presenter, and
 * onSuccess then leaves edit mode in this fragment and in its host CollectActivity.
 */
package com.norrorel.modulemain.mine.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.CollectActivity
import com.norrorel.modulemain.mine.adapter.CollectAdapter
import com.norrorel.modulemain.mine.entity.CollectEntity
import com.norrorel.modulemain.mine.mvp.contract.CollectContract
import com.norrorel.modulemain.mine.mvp.presenter.CollectPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment
import kotlinx.android.synthetic.main.fragment_collect.*

class CollectFragment : BaseMvpLoadListFragment<CollectEntity, CollectContract.Model, CollectContract.View, CollectPresenter>(), CollectContract.View {
    var isEdit: Boolean = false
    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_collect
    }

    override fun createAdapter(): BaseQuickAdapter<CollectEntity, BaseViewHolder> {
        return CollectAdapter(mutableListOf())
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun loadListData(isRefresh: Boolean) {
        // The page number goes to the presenter as a string, and isRefresh tells it whether to
        // replace or append rows.
        presenter.loadData(mPage.toString(), mCollectType, mModuleType, isRefresh)
    }

    override fun initData() {
    }

    // The first load is deferred until the fragment becomes visible, and it starts as a refresh.
    override fun lazyLoad() {
        loadData(true)
    }

    override fun createPresenter(): CollectPresenter {
        return CollectPresenter()
    }

    override fun isSelectAll(): Boolean {
        // The select-all view's selected flag is its only record of the select-all state.
        return tv_selected_all.isSelected
    }

    // Leaves edit mode, including in the host activity, which must be a CollectActivity or the
    // cast throws. It then has the adapter keep only the rows that were not selected.
    override fun onSuccess() {
        setEditModel(false)
        (activity as CollectActivity).setEditModel(false)
        ((mAdapter) as CollectAdapter).keepUnselectedData()
    }

    override fun getEmptyView(): Int {
        return R.layout.view_empty_collect
    }

    override fun initEvent(view: View) {
        super.initEvent(view)
        tv_selected_all.setOnClickListener {
            // The view is toggled first, so its new state is what the adapter applies to every
            // row.
            tv_selected_all.isSelected = !tv_selected_all.isSelected
            (mAdapter as CollectAdapter).selectAll(tv_selected_all.isSelected)
        }
        ((mAdapter) as CollectAdapter).setOnSelectedCountChangeListener { count ->
            tv_selected_count.text = "已选${count}件"
            // Select-all stays on only when every loaded row is selected. With 10 rows, a count of
            // 10 turns it on and 9 turns it off.
            tv_selected_all.isSelected = mAdapter.data.size == count
        }
        tv_del.setOnClickListener {
            // The collect type is sent as text, for example "1" for goods.
            presenter.del((mAdapter as CollectAdapter).getSelectedIds(), mCollectType.toString())
        }
        refreshView.setOnRefreshListener {
            // Leaves edit mode so that pull-to-refresh never reloads the list while the bottom bar
            // is showing.
            setEditModel(false)
            loadData(true)
        }
    }

    fun setEditModel(isEdit: Boolean) {
        this.isEdit = isEdit
        (mAdapter as CollectAdapter).setEdit(this.isEdit)
        if (this.isEdit) {
            ll_bottom.visibility = View.VISIBLE
        } else {
            ll_bottom.visibility = View.GONE
        }
    }

    // This is read from the arguments on every access, and requireArguments throws if the fragment
    // was not built with arguments.
    private val mCollectType: Int
        get() = requireArguments().getInt("collectType")

    // The !! throws if the key is missing, but getInstance always stores a string, which defaults
    // to empty.
    private val mModuleType: String
        get() = requireArguments().getString("moduleType")!!



    companion object {
        //收藏商品
        const val TYPE_GOODS = 1

        //收藏商家
        const val TYPE_BUSINESS = 2
        /**
         * collectType should be TYPE_GOODS or TYPE_BUSINESS.
         */
        fun getInstance(collectType: Int, moduleType: String = ""): CollectFragment {
            val bundle = Bundle()
            bundle.putInt("collectType", collectType)
            bundle.putString("moduleType", moduleType)
            val fragment = CollectFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun openLoadMore(): Boolean {
        return true
    }


}
