/*
 * Lists group-buy goods for one category, with pull-to-refresh, paged load-more and a presenter
 * that fetches each page. loadData sets the page counter and asks the presenter for that page.
 * Results come back through setData, addData or onDataFailure. Tapping a row opens the goods
 * details for that item's goods_id. initView must run before initEvent because the adapter is
 * created there.
 */
package com.norrorel.modulemall.home.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.activity.MallGoodsDetailsActivity
import com.norrorel.modulemall.home.adapter.MallGroupZoneAdapter
import com.norrorel.modulemall.home.entity.MallGroupZoneCategoryEntity
import com.norrorel.modulemall.home.entity.MallGroupZoneEntity
import com.norrorel.modulemall.home.mvp.contact.MallGroupZoneContract
import com.norrorel.modulemall.home.mvp.presenter.MallGroupZonePresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment

/**
 * 团购
 */

class MallGroupZoneFragment : BaseMvpLoadFragment<SmartRefreshLayout, List<MallGroupZoneEntity>, MallGroupZoneContract.Model, MallGroupZoneContract.View, MallGroupZonePresenter>(), MallGroupZoneContract.View {

    private lateinit var mAdapter: MallGroupZoneAdapter
    /**
     * Last page requested, starting at 1; it is shared by loadData and onDataFailure.
     */
    private var page = 1

    companion object {
        fun newInstance(category_id: String?): MallGroupZoneFragment {
            val fragment = MallGroupZoneFragment()
            val bundle = Bundle()
            bundle.putString("category_id", category_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter(): MallGroupZonePresenter {
        return MallGroupZonePresenter()
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_mall_group_zone
    }

    private fun getMCategory_id(): String? {
        return arguments!!.getString("category_id")
    }

    override fun initView(view: View) {
        super.initView(view)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)
        // The adapter starts with no data, and the first page arrives through setData.
        mAdapter = MallGroupZoneAdapter(R.layout.item_mall_group_zone, null)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter


        // Scrolling to the end calls loadData(false), which moves page forward before the request.
        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                loadData(false)
            }
        })
    }

    override fun initData() {
        // The first load counts as a refresh, so it always asks for page 1.
        loadData(true)
    }

    override fun initEvent(view: View) {
        mContentView!!.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                loadData(true)
            }
        })

        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                MallGoodsDetailsActivity.start(mContext, mAdapter.data[position].goods_id)
            }
        })
    }

    override fun loadData(refresh: Boolean) {
        // For example, after a refresh page is 1, and two load-mores then request "2" and "3". A
        // later pull-to-refresh asks for "1" again.
        if (refresh) page = 1
        else page++
        presenter.loadCategoryGoods(refresh, getMCategory_id(), page.toString())
    }

    override fun setData(data: List<MallGroupZoneEntity>) {
        showContent()
        // Stops the pull-to-refresh indicator, and setNewData replaces the whole list rather than
        // appending.
        mContentView!!.finishRefresh()
        mAdapter.setNewData(data)
    }

    override fun addData(data: List<MallGroupZoneEntity>?) {
        // A null or empty page calls loadMoreEnd, which tells the adapter there is no more data,
        // so scrolling stops requesting pages.
        if (data != null && data.isNotEmpty()){
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }else{
            mAdapter.loadMoreEnd()
        }
    }

    override fun onDataFailure() {
        // Marks the load-more as failed and rolls page back, so the retry asks for the same page.
        if (page > 1) page--
        mAdapter.loadMoreFail()
    }

    override fun setTabData(data: List<MallGroupZoneCategoryEntity>) {
    }
}
