/*
 * Shows a paged, pull-to-refresh list of group-zone goods for the category id passed in the
 * fragment's arguments, and opens a goods details screen when an item is tapped. Pull-to-refresh
 * and load-more both go through loadData, which sets the page number and then asks the presenter
 * for that page. The results come back through setData, which replaces the list, or addData, which
 * appends to it. onDataFailure rolls the page back. The page field is the state these paths share.
 */
package com.norrorel.modulenewmall.home.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.activity.NGoodsDetailsActivity
import com.norrorel.modulenewmall.home.adapter.NGroupZoneAdapter
import com.norrorel.modulenewmall.home.entity.NGroupZoneEntity
import com.norrorel.modulenewmall.home.entity.NMallHomeEntity
import com.norrorel.modulenewmall.home.mvp.contract.NGroupZoneContract
import com.norrorel.modulenewmall.home.mvp.presenter.NGroupZonePresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment

class NGroupZoneFragment :
    BaseMvpLoadFragment<SmartRefreshLayout, List<NGroupZoneEntity>, NGroupZoneContract.Model, NGroupZoneContract.View, NGroupZonePresenter>(), NGroupZoneContract.View {

    private lateinit var mAdapter: NGroupZoneAdapter
    /**
     * The 1-based page number for the next request. Refresh resets it to 1, and each load-more
     * raises it by one.
     */
    private var page: Int = 1

    override fun createPresenter(): NGroupZonePresenter {
        return NGroupZonePresenter()
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_n_group_zone
    }

    /**
     * Read from the arguments on every access. requireArguments throws if the fragment was built
     * without newInstance or other arguments.
     */
    private val mCategory_id: String?
        get() = requireArguments().getString("category_id")

    override fun initView(view: View) {
        super.initView(view)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(mContext)
            // mAdapter is lateinit, so initEvent's click listener would throw if it ran before
            // this assignment.
            mAdapter = NGroupZoneAdapter(R.layout.item_n_group_zone, null)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).let {
                it.adapter = mAdapter
            }
            mAdapter.setOnLoadMoreListener {
                loadData(false)
            }
        }
    }

    override fun initData() {
        loadData(true)
    }

    override fun initEvent(view: View) {
        mContentView!!.setOnRefreshListener {
            loadData(true)
        }
        // position indexes the adapter's current data, so the id comes from the tapped goods
        // entry.
        mAdapter.setOnItemClickListener { _, _, position ->
            NGoodsDetailsActivity.starter(mContext, (mAdapter.data[position]).id)
        }
    }

    override fun loadData(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        presenter.loadCategoryGoods(refresh, mCategory_id, page.toString())
    }

    override fun setData(data: List<NGroupZoneEntity>?) {
        // An empty or null result shows the no-data status instead of the list.
        if (data.isNullOrEmpty()) {
            showCheckNet("暂无数据")
        } else {
            showContent()
            mContentView!!.finishRefresh()
            mAdapter.setNewData(data)
        }
    }

    override fun addData(data: List<NGroupZoneEntity>?) {
        // An empty page ends paging so no further load-more fires. Otherwise the rows are appended
        // and load-more is re-armed.
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }

    override fun onDataFailure() {
        // This undoes the increment from loadData. For example, if page 3 fails, page goes back to
        // 2, so the next load-more asks for page 3 again.
        if (page > 1) page--
        mAdapter.loadMoreFail()
    }

    override fun setTabData(data: MutableList<NMallHomeEntity>) {

    }

    companion object {
        /**
         * Stores the id under the same key that mCategory_id reads back.
         */
        fun newInstance(category_id: String): NGroupZoneFragment {
            val fragment = NGroupZoneFragment()
            val bundl = Bundle()
            bundl.putString("category_id", category_id)
            fragment.arguments = bundl
            return fragment
        }
    }

}
