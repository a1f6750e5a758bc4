/*
 * Shows a paged, lazily loaded list of group-buy orders filtered by an order-type code stored in
 * the fragment arguments, and acts as the presenter's view for payment results. The base list
 * class tracks mPage and calls loadListData, which passes page and type as strings to
 * GroupBuyOrderPresenter. Tapping a row opens one of three detail screens, depending on the
 * order's type and flags. Wx and Ali payment data from the presenter are handed to XxAnyPay, and
 * success from those callbacks, from union confirmation or from an EventBus PayResultEntity ends
 * in paySuccess. Auto-refreshes wait until lazyLoad has run once, which isLazyLoaded records.
 */
package com.en.moduleorder.groupbuy.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.PayResultEntity
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.moduleorder.R
import com.en.moduleorder.all.entity.UnionPayEntity
import com.en.moduleorder.all.entity.WxPayResultEntity
import com.en.moduleorder.groupbuy.activity.detail.GroupBuyOrderDetailActivity
import com.en.moduleorder.groupbuy.activity.detail.GroupBuyOrderOtherDetailActivity
import com.en.moduleorder.groupbuy.adapter.GroupBuyOrderAdapter
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity
import com.en.moduleorder.groupbuy.mvp.contract.GroupBuyOrderContract
import com.en.moduleorder.groupbuy.mvp.presenter.GroupBuyOrderPresenter
import com.en.moduleorder.popup.PayPopup
import com.en.moduleorder.takeout.adapter.OrderLovelyAdapter
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.veltarix.lib_comm_pay.bean.WxBean
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.xx.anypay.XxAnyPay
import com.xx.anypay.XxAnyPayResultCallBack
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupBuyOrderListFragment :
    BaseMvpLoadListFragment<GroupBuyOrderEntity, GroupBuyOrderContract.Model, GroupBuyOrderContract.View, GroupBuyOrderPresenter>(),
    GroupBuyOrderContract.View {


    /**
     * The type codes reach the presenter unchanged as strings, so TYPE_REFUND is sent as "4".
     */
    companion object {
        const val TYPE_ALL = 0// 全部
        const val TYPE_WAIT_PAY = 1// 待支付
        const val TYPE_WAIT_USE = 2// 待使用
        const val TYPE_REFUND = 4// 退款
        const val TYPE_WAIT_COMMENT = 5// 待评价
        /**
         * Fragments built through the plain constructor have no arguments, and reading mOrderType
         * on them makes requireArguments throw IllegalStateException.
         */
        fun getInstance(orderType: Int): GroupBuyOrderListFragment =
            GroupBuyOrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("orderType", orderType)
                }
            }
    }

    /**
     * This is read from the arguments on every access rather than cached.
     */
    private val mOrderType: Int
        get() = requireArguments().getInt("orderType")

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    /**
     * For example, page 2 of TYPE_WAIT_USE calls loadData("2", "2", isRefresh).
     */
    override fun loadListData(isRefresh: Boolean) {
        presenter.loadData(mPage.toString(), mOrderType.toString(), isRefresh)
    }

    override fun initData() {}

    private var isLazyLoaded = false
    /**
     * The flag is set only after the first refresh load starts, so refreshData and
     * setUserVisibleHint do nothing before that first load.
     */
    override fun lazyLoad() {
        loadData(true)
        isLazyLoaded = true
    }

    override fun openLoadMore(): Boolean = true

    override fun createPresenter(): GroupBuyOrderPresenter = GroupBuyOrderPresenter()

    override fun createAdapter(): BaseQuickAdapter<GroupBuyOrderEntity, BaseViewHolder> =
        GroupBuyOrderAdapter(this)

    override fun initView(view: View) {
        super.initView(view)

    }

    override fun initEvent(view: View) {
        super.initEvent(view)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = mAdapter.data[position] as GroupBuyOrderEntity
            // && binds tighter than ||, so this reads as (order_type is neither 43 nor 42) or
            // is_appointment == 1 or appointment_ordering_food == 1. For example, order_type 43
            // with is_appointment 1 takes this branch, while order_type 43 with both flags 0 opens
            // GroupBuyOrderOtherDetailActivity.
            if (entity.order_type != 43 && entity.order_type != 42 || entity.is_appointment == 1 || entity.appointment_ordering_food == 1) {
                // Inside this branch, the appointment_ordering_food flag takes priority over the
                // standard detail screen.
                if (entity.appointment_ordering_food == 1){
                    ARouter.getInstance().build("/group/GroupOrderExtraMealActivity").withString("orderId",entity.id.toString()).navigation()
                }else {
                    GroupBuyOrderDetailActivity.starter(mContext, entity.id)
                }
            } else {
                GroupBuyOrderOtherDetailActivity.start(mContext, entity.id)
            }
        }
    }

    override fun getEmptyView(): Int = com.en.moduleorder.R.layout.view_empty_order


    val fragmentPresenter: GroupBuyOrderPresenter
        get() = presenter

    /**
     * Does nothing while the fragment is hidden or before lazyLoad has run.
     */
    fun refreshData() {
        if (isVisible && isLazyLoaded) {
            refreshView.autoRefresh()
        }
    }

    /**
     * orderStatus is ignored, and any success just reloads the list through the refresh view.
     */
    override fun onSuccess(orderStatus: Int) {
        refreshView.autoRefresh()
    }


    /**
     * The refresh is started before the base class updates its hint, and only on a visible
     * transition after the first lazy load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser && isLazyLoaded) {
            refreshView.autoRefresh()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun getDetailSuccess(bean: GroupBuyOrderDetailEntity) {
    }

    //推荐列表相关
    private val mFooterView by lazy {
        val headerView = View.inflate(mContext, R.layout.item_take_out_cart_lovely_head, null)
        headerView.findViewById<RecyclerView>(R.id.rec_cart).run {
            layoutManager = GridLayoutManager(mContext, 2)
        }
        mLovelyAdapter = OrderLovelyAdapter(ArrayList())
        headerView.findViewById<RecyclerView>(R.id.rec_cart).run { adapter = mLovelyAdapter }
        mLovelyAdapter.emptyView = View.inflate(mContext, R.layout.view_take_out_empty, null)
        return@lazy headerView
    }
    private lateinit var mLovelyAdapter: OrderLovelyAdapter
    /**
     * Created on first use by the Wx or Ali callbacks, bound to mContext.
     */
    private val mPayUtil by lazy { XxAnyPay(mContext) }
    /**
     * All popup parameters are strings; type and payType are the fixed literals "3" and "1". After
     * payment succeeds, the popup's money value is forwarded to the success page together with
     * returnUrl "-1".
     */
    fun groupPay(item: GroupBuyOrderEntity) {
        val map = hashMapOf<String, String>()
        map["money"] = item.total_fee
        map["shop_id"] = item.shop_id.toString()
        map["type"] = "3"
        map["order_id"] = item.id
        map["payType"] = "1"
        PayStorePopup(mContext, map) { money ->
            ARouter.getInstance().build("/pya/PaySuccessActivity")
                .withString("money", money)
                .withString("returnUrl", "-1")
                .navigation()
        }.showPayPopup()
    }

    /**
     * Delivered on the main thread. pay_result "1" counts as success, "0" and "2" show a failure
     * toast, and a null event or any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(payResultEntity: PayResultEntity?) {
        if (payResultEntity != null) {
            when (payResultEntity.pay_result) {
                "0" -> ToastUtils.showShort("支付失败")
                "1" -> paySuccess()
                "2" -> ToastUtils.showShort("支付失败")
                else -> {

                }
            }
        }
    }

    /**
     * This is the common end point of every success path, and it hides the loading dialog shown
     * during payment.
     */
    private fun paySuccess() {
        dismissLoadingDialog()
        ToastUtils.showShort("支付成功")
    }

    override fun wxSuccess(bean: WxPayResultEntity) {
        // The presenter's fields are copied in constructor order and serialized with Gson, because
        // openWxPay takes the order as a JSON string.
        val wxBean = WxBean(
            bean.appid,
            bean.partnerid,
            bean.prepayid,
            bean.packageX,
            bean.timestamp,
            bean.noncestr,
            bean.sign
        )
        mPayUtil.openWxPay(bean.appid, Gson().toJson(wxBean), object : XxAnyPayResultCallBack {
            override fun onPaySuccess() {
                paySuccess()
            }

            // A failure shows the SDK's error text and hides the loading dialog, but does not call
            // paySuccess.
            override fun onPayFiale(error: String?) {
                ToastUtils.showShort(error)
                dismissLoadingDialog()
            }
        })
    }

    override fun aliSuccess(sign: String) {
        // The sign string from the presenter goes straight to the Ali SDK, and the outcome is
        // handled the same way as in the Wx callback.
        mPayUtil.openAliPay(sign, object : XxAnyPayResultCallBack {
            override fun onPaySuccess() {
                paySuccess()
            }

            override fun onPayFiale(error: String?) {
                ToastUtils.showShort(error)
                dismissLoadingDialog()
            }
        })
    }

    private var bean: UnionPayEntity? = null

    /**
     * Only the entity is kept here, and completion comes later through unionComfirmSuccess.
     */
    override fun unionSuccess(bean: UnionPayEntity) {
        this.bean = bean
        dismissLoadingDialog()

    }

    override fun unionComfirmSuccess() {
        paySuccess()
    }

    override fun onOtherPaySuccess() = paySuccess()

    /**
     * The dialog is hidden first, so the toast appears after the loading indicator is gone.
     */
    override fun resendCodeSuccess() {
        dismissLoadingDialog()
        showToast("验证码已重新发送")
    }

    override fun addBankCardData(data: List<BankCardEntity>) {

    }

    override fun getBankCardListSuccess(list: List<BankCardEntity>) {

    }

    /**
     * dismissOnTouchOutside(false) keeps the popup open until PayPopup itself closes it.
     */
    private fun showPayPopup(
        payName: String,
        payMoney: String,
        data: List<OrderPayMethodEntity>
    ) {
        XPopup.Builder(mContext)
            .dismissOnTouchOutside(false)
            .asCustom(PayPopup(mContext, payName, payMoney, data))
            .show()
    }

    /**
     * Only the method list comes from the presenter; the name and amount are the fixed literals
     * "标题" and "金额".
     */
    override fun setPayModule(data: List<OrderPayMethodEntity>) {
        showPayPopup("标题", "金额", data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10 with RESULT_OK and a non-null intent is handled. A missing
        // result_data reads as 0, and only 37 opens the bank-card edit screen.
        if (resultCode == AppCompatActivity.RESULT_OK && data != null && requestCode == 10) {
            when (data.getIntExtra("result_data", 0)) {
                37 -> {
                    ARouter.getInstance().build("/main/EditBankCardActivity").navigation()
                }
                else -> {

                }
            }
        }
    }

}
