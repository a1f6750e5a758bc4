/*
 * Shows one tab of group-buy coupons as a paged list with pull-to-refresh and load-more, filtered
 * by a status code that is fixed when the fragment is created. The base list fragment calls
 * createAdapter, the layout manager factory and loadListData. loadListData passes the current page
 * and the status to GroupCouponPresenter, which reports back through setData or showError. Data
 * first loads when lazyLoad runs, and a swipe on refreshView reloads it the same way.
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
import com.norrorel.modulegroup.collect.adapter.GrouponAdapter
import com.norrorel.modulegroup.collect.entity.MyGrouponEntity
import com.norrorel.modulegroup.collect.mvp.coupon.GroupCouponContract
import com.norrorel.modulegroup.collect.mvp.coupon.GroupCouponPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment
import kotlinx.android.synthetic.main.fragment_group_collect.*

/**
 * 团购卡券
 */
class MyGrouponFragment : BaseMvpLoadListFragment<MyGrouponEntity, GroupCouponContract.Model, GroupCouponContract.View, GroupCouponPresenter>(), GroupCouponContract.View {
    // These status codes go into the "type" argument, then to the adapter and into every request;
    // getInstance does not check that the value is one of these three.
    companion object {
        const val TYPE_UNUSED = 0//待使用
        const val TYPE_USED = 1//已使用
        const val TYPE_EXPIRED = 2//已过期

        /**
         * Always create through here: mCouponType reads the "type" argument and throws if
         * arguments were never set.
         */
        fun getInstance(couponType: Int): MyGrouponFragment {
            val b = Bundle()
            b.putInt("type", couponType)
            val f = MyGrouponFragment()
            f.arguments = b
            return f
        }
    }

    // This value is read from arguments on every access rather than cached, so the adapter and
    // each request see the same stored value.
    private val mCouponType: Int
        get() = arguments!!.getInt("type")

    override fun getFragmentLayoutId(): Int = R.layout.fragment_group_collect

    override fun createAdapter(): BaseQuickAdapter<MyGrouponEntity, BaseViewHolder> = GrouponAdapter(ArrayList<MyGrouponEntity>(), mCouponType)


    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun loadListData(isRefresh: Boolean) {
        // mPage comes from the base list fragment and is sent as a string, so page 2 goes out as
        // "2".
        presenter.loadData(mPage.toString(), mCouponType, isRefresh)
    }

    override fun lazyLoad() {
        loadData(true)
    }

    //上拉加载
    override fun openLoadMore(): Boolean {
        return true
    }

    override fun createPresenter(): GroupCouponPresenter {
        return GroupCouponPresenter()
    }

    override fun initData() {

    }

    override fun initEvent(view: View) {
        super.initEvent(view)
        // Pull-to-refresh follows the same path as lazyLoad, with isRefresh set to true.
        refreshView.setOnRefreshListener { loadData(true) }
    }

    override fun onSuccess() {
        (activity as GroupCollectActivity).setEditModel(false)
        (mAdapter as GroupCollectAdapter).keepUnselectedData()
    }
}
