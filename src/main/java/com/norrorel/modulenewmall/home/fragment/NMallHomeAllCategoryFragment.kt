/*
 * Shows one category's goods in a two-column staggered grid, with pull-to-refresh and load-more
 * paging. The adapter is built in initView. initData, lazyLoad, refresh and load-more all go
 * through loadData, which updates the shared page counter and asks the presenter for that page
 * using the category id from the arguments. Results come back through setData, addData and
 * onDataFailure.
 */
package com.norrorel.modulenewmall.home.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.activity.NGoodsDetailsActivity
import com.norrorel.modulenewmall.home.adapter.NMallHomeSecondAdapter
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity
import com.norrorel.modulenewmall.home.mvp.contract.NMallHomeCategoryGoodsContract
import com.norrorel.modulenewmall.home.mvp.presenter.NMallHomeCategoryGoodsPresenter
import com.xx.baseuilibrary.lazy.BaseMvpLoadLazyFragment
import kotlinx.android.synthetic.main.fragment_n_mall_home_category.*

class NMallHomeAllCategoryFragment : BaseMvpLoadLazyFragment<SmartRefreshLayout, List<NMallHomeSecondEntity.Goods>, NMallHomeCategoryGoodsContract.Model, NMallHomeCategoryGoodsContract.View, NMallHomeCategoryGoodsPresenter>(), NMallHomeCategoryGoodsContract.View {




    override fun createPresenter(): NMallHomeCategoryGoodsPresenter = NMallHomeCategoryGoodsPresenter()

    override fun getFragmentLayoutId(): Int = R.layout.fragment_n_mall_home_category

    // Read from the arguments on every access, so it is null if the fragment was not created
    // through newInstance.
    private val mCategory_id: String?
        get() = arguments?.getString("category_id")

    companion object{
        // Putting the id in the arguments bundle lets it survive when the system recreates the
        // fragment.
        fun newInstance(category_id: String): NMallHomeAllCategoryFragment {
            val fragment = NMallHomeAllCategoryFragment()
            val bundle = Bundle()
            bundle.putString("category_id",category_id)
            fragment.arguments = bundle
            return fragment
        }
    }



    override fun initView(view: View) {
        super.initView(view)
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mAdapter = NMallHomeSecondAdapter(R.layout.fragment_n_mall_home_category_goods,null)
        recyclerView.adapter = mAdapter

        // Reaching the end of the list requests the next page through loadData(false).
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener{
            loadData(false)
        })

    }

    override fun initData() {

        loadData(true)

    }

    override fun initEvent(view: View) {

        // Pull-to-refresh restarts paging from page 1.
        mContentView!!.setOnRefreshListener {
            loadData(true)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            NGoodsDetailsActivity.starter(mContext, mAdapter.data[position].id)
        }

    }

    override fun lazyLoad() {
        loadData(true)
    }



    private var page = 1
    private lateinit var mAdapter: NMallHomeSecondAdapter

    // For example, after pages 1 and 2, a load-more sets page to 3, and a refresh resets it to 1.
    override fun loadData(refresh: Boolean) {
        if(refresh){
            page = 1
        }else{
            page++
        }
        presenter.loadData(refresh, mCategory_id, "1", page.toString())
    }

    override fun setData(data: List<NMallHomeSecondEntity.Goods>) {
        showContent()
        // Stops the refresh indicator, and setNewData replaces the whole list.
        mContentView!!.finishRefresh()
        mAdapter.setNewData(data)
    }

    override fun addData(data: List<NMallHomeSecondEntity.Goods>?) {

        //数据全部加载完毕
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            //成功获取更多数据
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }


    // If loading page 3 fails, page drops back to 2, so the next load-more asks for page 3 again.
    // The guard keeps page at 1 or above.
    override fun onDataFailure() {
        //获取更多数据失败
        if (page > 1) page--
        mAdapter.loadMoreFail()
    }


}
