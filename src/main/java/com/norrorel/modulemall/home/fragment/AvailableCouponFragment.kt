/*
 * Shows a list of coupons passed in through the fragment arguments and lets the user pick one.
 * newInstance stores the list in the Bundle, initView reads it back into the adapter, and
 * initEvent relies on initView having run first because it uses the lateinit adapter. A tap marks
 * only that coupon as selected and redraws the list. If a listener was set, the tap also passes
 * the coupon's coupon_id on and dismisses the current snackbar.
 */
package com.norrorel.modulemall.home.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SnackbarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.adapter.MallAvailableCouponAdapter
import com.norrorel.modulemall.home.entity.MallConfirmOrderEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import java.io.Serializable

class AvailableCouponFragment : BaseMvpViewFragment() {

    private lateinit var mAdapter: MallAvailableCouponAdapter
    private var mOnAvailableCouponSelectListener: OnAvailableCouponSelectListener? = null

    companion object {
        fun newInstance(data: List<MallConfirmOrderEntity.DataBean.AllCouponBean>?): AvailableCouponFragment {
            val fragment = AvailableCouponFragment()
            val bundle = Bundle()
            // orEmpty turns a null list into an empty one, and copying into an ArrayList gives a
            // Serializable type the Bundle can hold.
            bundle.putSerializable("data", ArrayList(data.orEmpty()) as Serializable)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_available_coupon
    }

    private fun getData(): ArrayList<MallConfirmOrderEntity.DataBean.AllCouponBean> {
        // Reads back the list stored by newInstance, so the fragment must have been created
        // through newInstance for arguments to be present.
        return arguments!!.getSerializable("data") as ArrayList<MallConfirmOrderEntity.DataBean.AllCouponBean>
    }

    override fun initView(view: View) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)
        mAdapter = MallAvailableCouponAdapter(R.layout.item_available_coupon, getData())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    fun getAdapter(): MallAvailableCouponAdapter {
        return mAdapter
    }

    override fun initEvent(view: View) {
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val dataList = mAdapter.data
                // Clearing every flag before setting the tapped one keeps at most one coupon
                // marked "1".
                for (i in 0 until dataList.size){
                    dataList[i].selected = "0"
                }
                dataList[position].selected = "1"
                mAdapter.setNewData(dataList)
                if (mOnAvailableCouponSelectListener != null){
                    // The snackbar is dismissed only when a listener is present.
                    mOnAvailableCouponSelectListener!!.onAvailableCouponSelect(dataList[position].coupon_id!!)
                    SnackbarUtils.dismiss()
                }
            }
        })
    }

    override fun initData() {

    }

    fun setOnAvailableCouponSelectListener(listener: OnAvailableCouponSelectListener){
        this.mOnAvailableCouponSelectListener = listener
    }

    interface OnAvailableCouponSelectListener {
        fun onAvailableCouponSelect(coupon_id: String)
    }
}
