/*
 * Shows a refund request screen for a group-buy order. The caller passes an order id, an order
 * price and a list of coupon codes through the Intent, and the screen lists those codes and a
 * fixed set of reasons as checkable rows. initView binds the two lazily built adapters to their
 * lists, initData fills them, and initEvent wires the clicks. Commit hands the order id, the
 * selected code ids and the reason text to the presenter, and the presenter's onSuccess callback
 * closes the screen.
 */
package com.en.moduleorder.groupbuy.activity.refund

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.bean.CouponCodeEntity
import com.en.moduleorder.R
import com.en.moduleorder.groupbuy.adapter.TvCheckAdapter
import com.en.moduleorder.groupbuy.entity.GroupBuyRefundDetailEntity
import com.en.moduleorder.groupbuy.entity.TvCheckEntity
import com.en.moduleorder.groupbuy.mvp.contract.GroupBuyOrderRefundContract
import com.en.moduleorder.groupbuy.mvp.presenter.GroupBuyOrderRefundPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_groupbuy_apply_refund.*

import java.util.ArrayList

class GroupBuyApplyRefundActivity :
    BaseMvpActivity<GroupBuyOrderRefundContract.Model, GroupBuyOrderRefundContract.View, GroupBuyOrderRefundPresenter>(),
    GroupBuyOrderRefundContract.View {
    companion object {
        /**
         * Puts the three extras under the keys that the getters below read back. couponList must
         * be Serializable, because the screen reads it with getSerializableExtra.
         */
        fun starter(
            context: Context,
            orderId: String,
            orderPrice: String,
            couponList: ArrayList<CouponCodeEntity>
        ) {
            context.startActivity(
                Intent(context, GroupBuyApplyRefundActivity::class.java)
                    .putExtra("orderId", orderId)
                    .putExtra("orderPrice", orderPrice)
                    .putExtra("couponList", couponList)
            )
        }
    }

    override fun createPresenter(): GroupBuyOrderRefundPresenter {
        return GroupBuyOrderRefundPresenter()
    }

    override fun onSuccess() {
        finish()
    }

    override fun getActivityLayoutId() = R.layout.activity_groupbuy_apply_refund

    /**
     * These getters are not cached: each access reads the extra again from the current intent.
     */
    private val mOrderId get() = intent.getStringExtra("orderId")
    private val mOrderPrice get() = intent.getStringExtra("orderPrice")
    private val mCouponCodeList: ArrayList<CouponCodeEntity>
        get() {
            return intent.getSerializableExtra("couponList") as ArrayList<CouponCodeEntity>
        }
    /**
     * Built on first use in initView, after the intent is available. The count passed to it comes
     * from the coupon list.
     */
    private val mCodeAdapter by lazy { TvCheckAdapter(true, mCouponCodeList.size) }
    private val mReasonAdapter by lazy { TvCheckAdapter(false, 2) }

    override fun initView() {
        super.initView()
        tv_tab_title.text = "申请退款"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        tv_right.visibility = View.VISIBLE
        tv_right.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dgdh, 0, 0, 0)

        // Scrolling is turned off on both lists, so their rows are laid out in full inside the
        // page instead of scrolling on their own.
        rv_code.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rv_reason.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mCodeAdapter.bindToRecyclerView(rv_code)
        mReasonAdapter.bindToRecyclerView(rv_reason)
    }

    override fun initData() {
        mCodeAdapter.setNewData(getCodeList())
        mReasonAdapter.setNewData(getReasonList())
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }

        tv_commit.setOnClickListener {
            // Commit is blocked with a toast when no coupon row is selected. The same check
            // follows for the reason, and the presenter is called only when both pass.
            if (TextUtils.isEmpty(mCodeAdapter.getSelecedItemIds())) {
                ToastUtils.showShort("请选择要退款的优惠券")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mReasonAdapter.getSelecedItemContents())) {
                ToastUtils.showShort("请选择退款原因")
                return@setOnClickListener
            }
            presenter.commit(
                mOrderId,
                mCodeAdapter.getSelecedItemIds(),
                mReasonAdapter.getSelecedItemContents()
            )
        }

        tv_right.setOnClickListener {
            // Opens the customer service screen through its ARouter path, tagged with problem type
            // 2.
            ARouter.getInstance().build("/main/callCenterActivity").withInt("problemType", 2)
                .navigation()
        }

        // The order price is split evenly across all coupons; refund the share of the checked ones
        mCodeAdapter.onItemClick = {
            var list = mCodeAdapter.data.filter { it.isCheck }
            tv_refund_money.text =
                "¥${NumberUtils.format(mOrderPrice.toDouble() / mCodeAdapter.data.size * list.size, 2)}"
        }
    }

    /**
     * Builds two lists in coupon order, so index i of codes and index i of orderGoodsIds describe
     * the same coupon. The row ids that commit later sends come from these order goods ids.
     */
    private fun getCodeList(): ArrayList<TvCheckEntity> {
        var codes = arrayListOf<String>()
        var orderGoodsIds = arrayListOf<String>()
        mCouponCodeList.forEach {
            codes.add(it.verify_code)
            orderGoodsIds.add(it.order_goods_id.toString())
        }
        return TvCheckEntity.getBeanList(codes, orderGoodsIds)
    }

    private fun getReasonList(): ArrayList<TvCheckEntity> {
        var array = resources.getStringArray(R.array.groupbuy_refund_reason)
        // Each reason row is built from one entry of the string resource array, in the array's
        // order.
        return TvCheckEntity.getBeanList(array.toList() as ArrayList<String>)
    }

    /**
     * Left empty because this screen only submits a refund and never asks the presenter for
     * details.
     */
    override fun getDetailSuccess(bean: GroupBuyRefundDetailEntity) {
    }
}
