/*
 * Shows one list of coupons, picked by the status and coupon type passed in through newInstance.
 * On the first lazy display it asks GroupCouponViewModel for the list and puts each result into
 * the adapter. Separately it watches the view model's mStateLiveData to switch between loading,
 * content, error and empty views around the RecyclerView. Retrying from the error view runs the
 * same load again.
 */
package com.norrorel.modulemain.coupon

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.mvvm.BaseFragment
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.fragment_coupon.*

class GroupCouponFragment : BaseFragment() {

    companion object {
        /**
         * Only this factory sets the arguments bundle, and its keys must match the lazy readers
         * below. Without it, requireArguments throws on first use.
         */
        fun newInstance(status: Int, couponType: Int): GroupCouponFragment {
            val fragment = GroupCouponFragment()
            val bundle = Bundle()
            bundle.putInt("status", status)
            bundle.putInt("couponType", couponType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mAdapter by lazy {
        GroupCouponAdapter()
    }

    private val mViewModel by lazy {
        ViewModelProvider(this).get(GroupCouponViewModel::class.java)
    }
    // Lazy, so arguments are read on first use rather than at construction.
    private val status by lazy {
        requireArguments().getInt("status")
    }
    private val couponType by lazy {
        requireArguments().getInt("couponType")
    }

    override fun initView() {
        super.initView()
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = mAdapter
        // Sets a 16dp edge inset and 10dp spacing between items, both converted to pixels.
        val edge = ConvertUtils.dp2px(16f)
        recyclerView.addItemDecoration(SpacesItemDecoration(edge, ConvertUtils.dp2px(10f), 0))
    }

    override fun resourceId(): Int {
        return R.layout.fragment_coupon
    }

    override fun onLazyAfterView() {
        loadData()
    }

    private fun loadData() {
        // Every call, including retries, starts a fresh request and observes the LiveData that
        // request returns. The adapter's data is replaced with whatever list it delivers.
        mViewModel.allCouponList(status, couponType).observe(this, Observer {
            mAdapter.setNewData(it)
        })
    }

    override fun viewModelListener() {
        // The view model hands this same mStateLiveData to httpEmit for the list request, so these
        // states follow that request.
        mViewModel.mStateLiveData.observe(this, Observer {
            when (it) {
                LoadState -> {
                    showLoadingView(recyclerView)
                }
                SuccessState -> {
                    showContentView(recyclerView)
                }
                is ErrorState -> {
                    showLoadingErrorView(recyclerView) {
                        loadData()
                    }
                }
                SuccessEmptyState -> {
                    // The empty state shows a coupon-specific icon and message.
                    showLoadingEmptyView(recyclerView, R.mipmap.ic_empty_coupon, "暂无卡券")
                }
            }
        })
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }
}
