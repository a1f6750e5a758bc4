/*
 * Shows the goods of one shop category as a two-column staggered grid that pages through a
 * presenter, topped by a header grid of subcategory shortcuts taken from the fragment arguments.
 * newInstance packs the category id, title and child list into those arguments. initView builds
 * the header, fills it, then attaches the goods adapter, and initEvent wires the clicks and
 * pull-to-refresh. lazyLoad starts the first refresh. Results come back through setData, which
 * replaces the list, and addData, which appends a page, while onDataFailure rolls the page counter
 * back.
 */
package com.norrorel.modulenewmall.home.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulenewmall.OnScrollTopListener
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.activity.NCategoryGoodsActivity
import com.norrorel.modulenewmall.home.activity.NGoodsDetailsActivity
import com.norrorel.modulenewmall.home.activity.NMallHomeAllCategoryActivity
import com.norrorel.modulenewmall.home.adapter.NMallHomeSecondAdapter
import com.norrorel.modulenewmall.home.adapter.NMallHomeSecondCategoryAdapter
import com.norrorel.modulenewmall.home.entity.NMallHomeEntity
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity
import com.norrorel.modulenewmall.home.mvp.contract.NMallHomeSecondContract
import com.norrorel.modulenewmall.home.mvp.presenter.NMallHomeSecondPresenter
import com.xx.baseuilibrary.lazy.BaseMvpLoadLazyFragment

import java.io.Serializable

class NMallHomeSecondFragment : BaseMvpLoadLazyFragment<SmartRefreshLayout, List<NMallHomeSecondEntity.Goods>, NMallHomeSecondContract.Model, NMallHomeSecondContract.View, NMallHomeSecondPresenter>(), NMallHomeSecondContract.View, OnScrollTopListener {

    private lateinit var mAdapter: NMallHomeSecondAdapter
    private lateinit var mCategoryAdapter: NMallHomeSecondCategoryAdapter
    /**
     * Page number sent with each request: reset to 1 on refresh, raised before each load-more
     * request and lowered again on failure, so a retry asks for the same page.
     */
    private var page = 1
    /**
     * Read once from the arguments and cached; setChildTitleData inserts into it, so the cast
     * relies on the stored list being mutable.
     */
    private val childData: MutableList<NMallHomeEntity.CategoryChildrenBean> by lazy {
        arguments?.getSerializable("childData") as MutableList<NMallHomeEntity.CategoryChildrenBean>
    }
    private val mCategory_id: String? get() = arguments?.getString("category_id")
    private val mCategory_title: String? get() = arguments?.getString("category_title")
    private lateinit var mHeaderView: View

    override fun createPresenter() = NMallHomeSecondPresenter()

    override fun getFragmentLayoutId() = R.layout.fragment_n_mall_home_second

    override fun initData() {

    }

    override fun initView(view: View) {
        super.initView(view)
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mAdapter = NMallHomeSecondAdapter(R.layout.item_n_mall_home_seacond, null)
        // The header must exist before setChildTitleData and initEvent run, because both use
        // mHeaderView and mCategoryAdapter, which getHeaderView sets.
        mAdapter.addHeaderView(getHeaderView())
        setChildTitleData()
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter.setOnLoadMoreListener { loadData(false) }
    }

    private fun getHeaderView(): View {
        mHeaderView = View.inflate(mContext, R.layout.item_n_mall_home_seacond_head, null)
        // Five columns, so the ten tiles shown at most fill two rows.
        mHeaderView.findViewById<RecyclerView>(R.id.rec_category).layoutManager = GridLayoutManager(mContext, 5)
        mCategoryAdapter = NMallHomeSecondCategoryAdapter(R.layout.item_n_mall_home_seacond_category, null)
        mHeaderView.findViewById<RecyclerView>(R.id.rec_category).adapter = mCategoryAdapter
        return mHeaderView
    }

    override fun initEvent(view: View) {
        mContentView!!.setOnRefreshListener {
            loadData(true)
        }
        // The size is checked after setChildTitleData may have inserted the extra tile. For
        // example, 12 children become 13, so index 9 is the "全部" tile and opens the all-category
        // screen with its id "0". Any other tile opens that subcategory's goods.
        mCategoryAdapter.setOnItemClickListener { _, _, position ->
            if (position == 9 && childData.size > 10) NMallHomeAllCategoryActivity.starter(mContext, (mCategoryAdapter.data[position] as NMallHomeEntity.CategoryChildrenBean).category_id!!, mCategory_title!!) else {
                NCategoryGoodsActivity.starter(mContext, mCategory_id!!, (mCategoryAdapter.data[position]).category_id, (mCategoryAdapter.data[position]).category_title)
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            NGoodsDetailsActivity.starter(mContext, (mAdapter.data[position]).id)
        }
    }

    override fun lazyLoad() {
        loadData(true)
    }

    /**
     * Refresh always requests page 1, and load-more requests the next page.
     */
    override fun loadData(refresh: Boolean) {
        if (refresh) {
            page = 1
            presenter.loadGoodsData(refresh, mCategory_id, 1.toString(), page.toString())
        } else {
            ++page
            presenter.loadGoodsData(refresh, mCategory_id, 1.toString(), page.toString())
        }
    }

    private fun setChildTitleData() {

        if (childData.isEmpty()) mHeaderView.findViewById<RecyclerView>(R.id.rec_category).visibility = View.GONE else {
            mHeaderView.findViewById<RecyclerView>(R.id.rec_category).visibility = View.VISIBLE
            // With ten or more children, the "全部" tile replaces the tenth slot and only the first
            // ten entries are shown. subList is a view backed by childData.
            if (childData.size > 9) {
                //创建一个全部对象
                val bean: NMallHomeEntity.CategoryChildrenBean = NMallHomeEntity.CategoryChildrenBean().apply {
                    category_title = "全部"
                    category_id = "0"
                    category_cover_image = R.drawable.icon_more3.toString()
                }
                childData.add(9, bean)
                mCategoryAdapter.setNewData(childData.subList(0, 10))
            } else

                mCategoryAdapter.setNewData(childData)
        }


    }

    override fun setData(data: List<NMallHomeSecondEntity.Goods>) {
        showContent()
        // Stops the pull-to-refresh indicator once the first page has arrived.
        mContentView!!.finishRefresh()
        mAdapter.setNewData(data)
    }

    override fun setSecondCategoryData(data: List<NMallHomeSecondEntity.Category>) {

    }

    override fun addData(data: List<NMallHomeSecondEntity.Goods>?) {
        // A null or empty page marks the end of loading more; otherwise the load-more footer is
        // reset and the items are appended.
        if (data == null || data.isEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }

    override fun onDataFailure() {
        // Undoes the increment from loadData(false), so the next load-more asks for the failed
        // page again; page 1 is never lowered.
        if (page > 1) page--
        mAdapter.loadMoreFail()
    }

    companion object {
        /**
         * The cast to Serializable fails with an exception if the list passed is null or not
         * serializable.
         */
        fun newInstance(category_id: String?, category_title: String?, data: List<NMallHomeEntity.CategoryChildrenBean>?): NMallHomeSecondFragment {
            val fragment = NMallHomeSecondFragment()
            val bundle = Bundle().apply {
                putString("category_id", category_id)
                putString("category_title", category_title)
                putSerializable("childData", data as Serializable)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Position 0 is the header view, so the grid scrolls back to its very top.
     */
    override fun scrollTop() {
        view!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
    }
}
