/*
 * Shows a paged list of coupon entries for one view type, loaded through GroupUseCouponPresenter.
 * newInstance stores the view type in the arguments, and it goes out with each request along with
 * the page counter. loadData sets the page and asks the presenter. The presenter answers with
 * setData for a refresh, addData for a later page, or onDataFailure, which steps the page back.
 * Tapping a row opens a route with that entry's code details.
 */
package com.norrorel.modulegroup.coupon.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.libcommon.bean.CouponCodeEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.coupon.adapter.GroupUserCouponAdapter
import com.norrorel.modulegroup.coupon.entity.GroupUseCouponEntity
import com.norrorel.modulegroup.coupon.entity.GroupUseCouponTitleEntity
import com.norrorel.modulegroup.coupon.mvp.contract.GroupUseCouponContract
import com.norrorel.modulegroup.coupon.mvp.presenter.GroupUseCouponPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment
import kotlinx.android.synthetic.main.fragment_group_user_coupon_list.*

class GroupUseCouponListFragment: BaseMvpLoadFragment<SmartRefreshLayout,List<GroupUseCouponEntity>, GroupUseCouponContract.Model, GroupUseCouponContract.View, GroupUseCouponPresenter>(), GroupUseCouponContract.View {
    companion object{
        /**
         * Keeps viewType in the arguments so it survives fragment recreation; mViewType reads it
         * with !!, so a fragment built without this bundle throws.
         */
        fun newInstance(viewType:Int):GroupUseCouponListFragment{
            val fragment = GroupUseCouponListFragment()
            val bundle=Bundle()
            bundle.putInt("viewType",viewType)
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun createPresenter(): GroupUseCouponPresenter {
        return GroupUseCouponPresenter()
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_group_user_coupon_list
    }

    private lateinit var mAdapter:GroupUserCouponAdapter

    private val mViewType get() = arguments!!.getInt("viewType")

    // The 1-based number of the last requested page: reset on refresh, advanced for the next page,
    // and stepped back by onDataFailure.
    private var page = 1
    override fun initView(view: View) {
        super.initView(view)
        recyclerView.layoutManager= LinearLayoutManager(mContext)
        mAdapter= GroupUserCouponAdapter(R.layout.item_group_user_coupon_list,null, mViewType)
        recyclerView.adapter=mAdapter
    }

    override fun initData() {
        loadData(true)
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground reloads from page 1 and replaces any pages already shown.
        loadData(true)
    }

    override fun initEvent(view: View?) {
        mContentView!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                val entity = mAdapter.data[position] as GroupUseCouponEntity
                // The cast requires goods to be an ArrayList at runtime, since withSerializable
                // takes a Serializable; end_time is sent under the "data" key.
                ARouter.getInstance().build("/order/ViewCouponCodeActivity")
                    .withString("title",entity.shop_title + " • " + entity.order_title)
                    .withString("verifyCode",entity.verify_code)
                    .withSerializable("couponList",entity.goods as java.util.ArrayList<CouponCodeEntity>)
                    .withString("data",entity.end_time)
                    .navigation()
            }
        })
    }

    // Example: after pages 1 and 2, loadData(false) requests "3", while loadData(true) from any
    // point requests "1".
    override fun loadData(refresh: Boolean) {
        if(refresh){
            page = 1
        }else{
            page++
        }
        presenter.loadUseCoupon(refresh,mViewType.toString(),page.toString())
    }

    override fun setTabNumData(data: GroupUseCouponTitleEntity?) {
    }

    override fun setData(data: List<GroupUseCouponEntity>?) {
        showContent()
        // Refresh result: stop the pull-to-refresh spinner, then replace the whole list.
        mContentView!!.finishRefresh()
        mAdapter.setNewData(data)
    }

    override fun addData(data: List<GroupUseCouponEntity>?) {
        // An empty or null page ends load-more and page keeps its advanced value; otherwise the
        // rows are appended.
        if(data == null || data.isNullOrEmpty()){
            mAdapter.loadMoreEnd()
        }else{
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }

    override fun onDataFailure() {
        // Undo loadData's increment so the next attempt asks for the same page; a failed refresh
        // stays at 1.
        if (page > 1) page--
        mAdapter.loadMoreFail()
    }
}
