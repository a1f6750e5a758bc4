/*
 * Shows a shop's discount page: a package list whose header holds a coupon list, both filled from
 * shop details that the presenter loads for the shop id stored in the arguments. newInstance
 * stores the id. initView builds both lists and the header, and initData asks the presenter to
 * load. setData then shows at most two coupons until the "more" row is tapped. initEvent needs
 * initView to have run first, since it uses mHeaderView and mCouponAdapter, and the "more" click
 * reads mData saved by setData.
 */
package com.norrorel.modulegroup.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.activity.GroupCouponDetailsActivity
import com.norrorel.modulegroup.home.activity.GroupGoodsDetailsActivity
import com.norrorel.modulegroup.home.adapter.GroupShopDiscountAdapter
import com.norrorel.modulegroup.home.adapter.GroupShopDiscountCouponAdapter
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity
import com.norrorel.modulegroup.home.entity.GroupShopDetailsEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupShopDetailsContract
import com.norrorel.modulegroup.home.mvp.presenter.GroupShopDetailsPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment
import kotlinx.android.synthetic.main.fragment_group_shop_discount.*
import kotlinx.android.synthetic.main.item_group_shop_discount_head.view.*

/**
 * 店铺优惠页面：代金券和套餐列表
 */
class GroupShopDiscountFragment :
    BaseMvpLoadFragment<LinearLayout, GroupShopDetailsEntity, GroupShopDetailsContract.Model, GroupShopDetailsContract.View, GroupShopDetailsPresenter>()
    , GroupShopDetailsContract.View {

    companion object {
        /**
         * The id is stored under "shop_id", the key getMShop_id reads back.
         */
        fun newInstance(shop_id: String): GroupShopDiscountFragment {
            val fragment = GroupShopDiscountFragment()
            val bundle = Bundle()
            bundle.putString("shop_id", shop_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter(): GroupShopDetailsPresenter {
        return GroupShopDetailsPresenter()
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_group_shop_discount
    }

    // requireArguments throws if the fragment was built without arguments, and getString gives
    // null when the key is absent.
    private fun getMShop_id(): String? {
        return requireArguments().getString("shop_id")
    }


    private lateinit var mAdapter: GroupShopDiscountAdapter
    override fun initView(view: View) {
        super.initView(view)
        recyclerView.layoutManager = LinearLayoutManager(getMContext())
        mAdapter = GroupShopDiscountAdapter(null)
        // The coupon header sits above the package rows in the same list.
        mAdapter.addHeaderView(getHeaderView())
        recyclerView.adapter = mAdapter
    }

    private lateinit var mHeaderView: View
    private lateinit var mCouponAdapter: GroupShopDiscountCouponAdapter
    private fun getHeaderView(): View {
        mHeaderView = View.inflate(getMContext(), R.layout.item_group_shop_discount_head, null)
        mHeaderView.rec_coupon.layoutManager = LinearLayoutManager(getMContext())
        mCouponAdapter = GroupShopDiscountCouponAdapter(null)
        mHeaderView.rec_coupon.adapter = mCouponAdapter
        return mHeaderView
    }

    override fun initData() {
        loadData(true)
    }
    override fun initEvent(view: View?) {
        mHeaderView.ll_more.setOnClickListener {
            // Swaps the two-coupon preview for the full list saved by setData, and the !! throws
            // if no data has arrived yet.
            mCouponAdapter.setNewData(mData!!.goods_voucher_list)
            mHeaderView.tv_more.visibility = View.GONE
        }
        mCouponAdapter.setOnItemClickListener { _, _, position ->
            GroupCouponDetailsActivity.start(getMContext(),
                mCouponAdapter.data[position].id!!)
        }
        // A null id on the tapped package throws through !!.
        mAdapter.setOnItemClickListener { _, _, position ->
            GroupGoodsDetailsActivity.start(getMContext(), mAdapter.data[position].id!!)
        }
    }


    override fun loadData(refresh: Boolean) {
        presenter.loadData(refresh, getMShop_id())
    }


    private var mData: GroupShopDetailsEntity? = null
    override fun setData(data: GroupShopDetailsEntity?) {
        mData = data
        showContent()//显示内容
        // With 5 coupons, only the first two are shown and the "more" row appears; with 2 or
        // fewer, all are shown and the row is hidden. Null data or a null coupon list throws.
        if (data!!.goods_voucher_list!!.size <= 2) {
            mCouponAdapter.setNewData(data.goods_voucher_list)
            mHeaderView.ll_more.visibility = View.GONE
        } else {
            // subList returns a view of the first two entries, still backed by the full list.
            mCouponAdapter.setNewData(data.goods_voucher_list!!.subList(0, 2))
            mHeaderView.ll_more.visibility = View.VISIBLE
        }
        mAdapter.setNewData(data.goods_package_list)
    }

    //收藏取消收藏成功
    override fun onCollectSuccess(data: GroupCollectIdEntity?) {}
    // The collect callbacks are required by the contract and do nothing here.
    override fun onCancelCollectSuccess() {}
}
