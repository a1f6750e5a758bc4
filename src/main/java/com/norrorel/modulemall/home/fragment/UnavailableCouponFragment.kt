/*
 * Shows a fixed list of unavailable coupons handed over when the fragment is created. newInstance
 * serializes the list into the arguments under "data". initView reads the list back through
 * getData and binds it to a new adapter. getAdapter exposes that adapter to callers.
 */
package com.norrorel.modulemall.home.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.adapter.MallUnavailableCouponAdapter
import com.norrorel.modulemall.home.entity.MallConfirmOrderEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment

import java.io.Serializable

/**
 * <pre>
 *     desc   : 不可用优惠券
 * </pre>
 */
class UnavailableCouponFragment : BaseMvpViewFragment() {


    companion object {
        /**
         * The list is stored under "data", the same key getData reads from.
         */
        fun newInstance(data: List<MallConfirmOrderEntity.DataBean.AllCouponBean>?): UnavailableCouponFragment {
            val fragment = UnavailableCouponFragment()
            val args = Bundle()
            // A null list is stored as an empty list.
            args.putSerializable("data", (data ?: ArrayList<MallConfirmOrderEntity.DataBean.AllCouponBean>()) as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Casts the stored value back to ArrayList; it throws if the fragment has no arguments.
     */
    private fun getData(): ArrayList<MallConfirmOrderEntity.DataBean.AllCouponBean> =
            arguments!!.getSerializable("data") as ArrayList<MallConfirmOrderEntity.DataBean.AllCouponBean>

    private var mAdapter: MallUnavailableCouponAdapter? = null

    override fun getFragmentLayoutId(): Int = R.layout.fragment_unavailalbe_coupon

    override fun initView(view: View) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(mContext)
            // The adapter gets the coupon list at construction, so initData and initEvent have
            // nothing left to do.
            mAdapter = MallUnavailableCouponAdapter(R.layout.item_unavailable_coupon, getData())
            it.adapter = mAdapter
        }
    }

    override fun initData() {

    }

    override fun initEvent(view: View) {

    }


    /**
     * Returns null until initView has run.
     */
    fun getAdapter(): MallUnavailableCouponAdapter? {
        return mAdapter
    }


}
