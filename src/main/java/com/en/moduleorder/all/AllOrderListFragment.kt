/*
 * Shows a paged, pull-to-refresh list of mixed order kinds and routes taps to a screen or action
 * for each kind. Each AllOrderEntity carries a numeric type and a data object whose class depends
 * on that type, so every click handler switches on type first and then casts data. Loading goes
 * through AllOrderPresenter, which reports back through the AllOrderContract.View callbacks
 * implemented here, such as setData, onSuccess and the wxSuccess, aliSuccess and unionSuccess
 * payment replies. Once setData has run, resuming or unhiding the fragment reloads the first page,
 * and a completed payOrder payment refreshes the list through onSuccess.
 */
package com.en.moduleorder.all

import com.alibaba.android.arouter.facade.annotation.Route
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.PayResultEntity
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.moduleorder.R
import com.en.moduleorder.abroad.entity.AbroadOrderEntity
import com.en.moduleorder.all.adapter.AllOrderAdapter
import com.en.moduleorder.all.entity.AllHxbOrderEntity
import com.en.moduleorder.all.entity.AllMealOrderEntity
import com.en.moduleorder.all.entity.AllOrderEntity
import com.en.moduleorder.all.entity.UnionPayEntity
import com.en.moduleorder.all.entity.WxPayResultEntity
import com.en.moduleorder.all.mvp.AllOrderContract
import com.en.moduleorder.all.mvp.AllOrderPresenter
import com.en.moduleorder.groupbuy.activity.detail.GroupBuyOrderDetailActivity
import com.en.moduleorder.groupbuy.activity.detail.GroupBuyOrderOtherDetailActivity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity
import com.en.moduleorder.hxb.activity.AllHxbOrderDetailsActivity
import com.en.moduleorder.mall.activity.comment.ViewLogisticsActivity
import com.en.moduleorder.mall.activity.comment.detail.MallOrderDetailActivity
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.mall.entity.MallOrderEntity
import com.en.moduleorder.market.activity.MarketOrderDetailActivity
import com.en.moduleorder.market.activity.MarketViewLogisticsActivity2
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.market.entity.MarketOrderEntity
import com.en.moduleorder.meal.activity.AllMealOrderDetailsActivity
import com.en.moduleorder.meal.activity.MealCommentActivity
import com.en.moduleorder.popup.OrderPopup
import com.en.moduleorder.popup.PayPopup
import com.en.moduleorder.takeout.activity.AddEvaluateActivity
import com.en.moduleorder.takeout.activity.TakeoutOrderDetailsActivity
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderEntity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.veltarix.lib_comm_pay.bean.WxBean
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.xx.anypay.XxAnyPay
import com.xx.anypay.XxAnyPayResultCallBack
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path so other modules can obtain the fragment by route rather
 * than by class.
 */
@Route(path = "/order/allOrderFragment")
class AllOrderListFragment : BaseMvpLoadListFragment<AllOrderEntity, AllOrderContract.Model, AllOrderContract.View, AllOrderPresenter>(),
    AllOrderContract.View {

    /**
     * Stays false until the first setData, so onResume and onHiddenChanged do not start a reload
     * before the initial load from initData has delivered.
     */
    private var isLoaded = false

    /**
     * Codes checked in onActivityResult: a result is acted on only for REQUEST_CODE when its
     * RESULT_DATA extra equals CHECK_SUCCESS.
     */
    companion object {
        const val CHECK_SUCCESS = 0x25
        const val REQUEST_CODE = 10
        const val RESULT_DATA = "result_data"
    }

    /**
     * Built once on first access, which must come after the view exists because it looks up
     * ll_title_root as the anchor; toggling this one instance opens and closes the OrderPopup
     * under the title bar.
     */
    private val mOrderPopupWindow: BasePopupView by lazy {
        XPopup.Builder(mContext)
            .atView(requireView().findViewById<LinearLayout>(R.id.ll_title_root))
            .asCustom(OrderPopup(mContext)) as BasePopupView
    }

    /**
     * Created lazily on the first WeChat or Alipay reply and reused for later payments.
     */
    private val mPayUtil: XxAnyPay by lazy { XxAnyPay(mContext) }
    /**
     * Last UnionPayEntity received in unionSuccess; the parameter there shadows this field, hence
     * the explicit this.
     */
    private var bean: UnionPayEntity? = null

    override fun addBankCardData(data: List<BankCardEntity>) {}

    override fun getBankCardListSuccess(list: List<BankCardEntity>) {}

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_all_order
    }

    /**
     * Turns on paging so the base list calls loadListData again for further pages as the user
     * scrolls.
     */
    override fun openLoadMore(): Boolean {
        return true
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    /**
     * Passes the base class's current page number as a string, an empty second argument, and
     * isRefresh unchanged.
     */
    override fun loadListData(isRefresh: Boolean) {
        presenter.loadData(mPage.toString(), "", isRefresh)
    }

    /**
     * Exposes the presenter typed only as its contract interface.
     */
    val myPresenter: AllOrderContract.Presenter
        get() = presenter

    override fun createPresenter(): AllOrderPresenter {
        return AllOrderPresenter()
    }

    override fun createAdapter(): BaseQuickAdapter<AllOrderEntity, BaseViewHolder> {
        return AllOrderAdapter(this)
    }

    override fun initView(view: View) {
        super.initView(view)
    }

    /**
     * Requests the first page; lazyLoad is left empty, so this is where the initial data comes
     * from.
     */
    override fun initData() {
        loadData(true)
    }

    private fun rotateImage(angle: Float) {
        requireView().findViewById<ImageView>(R.id.iv).clearAnimation()
        ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.iv), "rotation", angle).start()
    }

    override fun initEvent(view: View) {
        super.initEvent(view)

        // Each tap on the title shows the order popup if hidden and hides it if shown.
        requireView().findViewById<TextView>(R.id.tv_title).setOnClickListener {
            mOrderPopupWindow.toggle()
        }
        // Opens the detail screen matching the row's type; data is cast to the class that type
        // carries, so a mismatched pair throws ClassCastException, and types not listed here do
        // nothing.
        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.data[i]
            when (item.type) {
                1 -> TakeoutOrderDetailsActivity.starter(mContext, (item.data as TakeoutOrderEntity).id)
                2 -> MallOrderDetailActivity.starter(mContext, (item.data as MallOrderEntity).id)
                3 -> {
                    // Worked case: order_type 43 with is_appointment 0 and
                    // appointment_ordering_food 1 fails the first test, matches the second and
                    // opens the extra-meal route with the id as a string.
                    val groupOrder = item.data as GroupBuyOrderEntity
                    // 42/43 类型且非预约、非加餐的团购订单进入另一个详情页
                    if ((groupOrder.order_type == 43 || groupOrder.order_type == 42)
                        && groupOrder.is_appointment != 1 && groupOrder.appointment_ordering_food != 1
                    ) {
                        GroupBuyOrderOtherDetailActivity.start(mContext, groupOrder.id)
                    } else if (groupOrder.appointment_ordering_food == 1) {
                        ARouter.getInstance().build("/group/GroupOrderExtraMealActivity")
                            .withString("orderId", groupOrder.id.toString())
                            .navigation()
                    } else {
                        GroupBuyOrderDetailActivity.starter(mContext, groupOrder.id, 0)
                    }
                }
                // 6跨境购
                6 -> ARouter.getInstance().build("/buyAbroad/OrderDetailsActivity")
                    .withString("orderId", (item.data as AbroadOrderEntity).id.toString())
                    .navigation()

                7 -> MarketOrderDetailActivity.starter(mContext, (item.data as MarketOrderEntity).id)

                // Types 10 and 11 use plain Intents carrying the id under the orderId extra
                // instead of a starter helper.
                10 -> startActivity(Intent(activity, AllHxbOrderDetailsActivity::class.java).putExtra("orderId", (item.data as AllHxbOrderEntity).id))
                11 -> startActivity(Intent(activity, AllMealOrderDetailsActivity::class.java).putExtra("orderId", (item.data as AllMealOrderEntity).id))
            }

        }

        // Child buttons dispatch on the row type and then on the button's current label text, so
        // the labels the adapter sets must match these strings exactly; any other label, button or
        // type does nothing.
        mAdapter.setOnItemChildClickListener { _, view, i ->
            when (mAdapter.data[i].type) {
                3 -> {
                    if (view.id == R.id.tv_btn2) {
                        // For group-buy rows the second button only shows a toast; groupPay is not
                        // called from this listener.
                        ToastUtils.showShort("团购支付")
                    }
                }

                11 -> {
                    when (view.id) {
                        R.id.tv_btn2 -> {
                            // view is the clicked button itself, and View.findViewById returns the
                            // view when its own id matches, so this reads that button's label.
                            when (view.findViewById<TextView>(R.id.tv_btn2).text.toString()) {
                                "删除订单" -> {
                                    XPopup.Builder(activity)
                                        .asCustom(
                                            BaseCenterPopup(context!!, "温馨提示", "确定删除该订单？") {
                                                // The row is removed from the local list as soon as
                                                // the user confirms, without waiting for the
                                                // presenter's result, and notifyDataSetChanged then
                                                // redraws the whole list.
                                                presenter.del((mAdapter.data[i].data as AllMealOrderEntity).id)
                                                mAdapter.data.removeAt(i)
                                                mAdapter.notifyDataSetChanged()
                                            }
                                        )
                                        .show()
                                }
                            }
                        }

                        R.id.tv_btn3 -> {
                            when (view.findViewById<TextView>(R.id.tv_btn3).text.toString()) {
                                "去评价", "查看评价" -> {
                                    // Both the rate and view-rating labels open the same
                                    // MealCommentActivity with the order id.
                                    MealCommentActivity.start(context!!, (mAdapter.data[i].data as AllMealOrderEntity).id)
                                }
                            }
                        }
                    }
                }

                10 -> {
                    when (view.id) {
                        R.id.tv_btn2 -> {
                            when (view.findViewById<TextView>(R.id.tv_btn2).text.toString()) {

                                "删除订单" -> {
                                    XPopup.Builder(activity)
                                        .asCustom(
                                            BaseCenterPopup(context!!, "温馨提示", "确定删除该订单？") {
                                                presenter.del((mAdapter.data[i].data as AllHxbOrderEntity).id)
                                                mAdapter.data.removeAt(i)
                                                mAdapter.notifyDataSetChanged()
                                            }
                                        )
                                        .show()
                                }

                                "取消订单" -> {
                                    XPopup.Builder(activity)
                                        .asCustom(
                                            BaseCenterPopup(context!!, "温馨提示", "确定取消订单？") {
                                                // Unlike deletion, cancelling leaves the local list
                                                // untouched.
                                                presenter.cancel((mAdapter.data[i].data as AllHxbOrderEntity).id)
                                            }
                                        )
                                        .show()
                                }
                            }
                        }

                        R.id.tv_btn3 -> {
                            when (view.findViewById<TextView>(R.id.tv_btn3).text.toString()) {
                                "去支付" -> payOrder(mAdapter.data[i].data as AllHxbOrderEntity)
                                "提醒发货" -> {
                                    presenter.remindStartCargo((mAdapter.data[i].data as AllHxbOrderEntity).id)
                                }
                                "确认收货" -> {
                                    // A refund_status of 1 blocks confirmation: instead of calling
                                    // confirmCargo, an information popup with a single acknowledge
                                    // button is shown.
                                    if ((mAdapter.data[i].data as AllHxbOrderEntity).refund_status != 1) {
                                        XPopup.Builder(activity)
                                            .asCustom(
                                                BaseCenterPopup(context!!, "温馨提示", "是否确认收货？") {
                                                    presenter.confirmCargo((mAdapter.data[i].data as AllHxbOrderEntity).id)
                                                }
                                            )
                                            .show()
                                    } else {
                                        XPopup.Builder(context!!)
                                            .asCustom(
                                                BaseCenterPopup(
                                                    context!!, "温馨提示", "订单仍在售后处理中\n确认收货需要先撤销售后申请", "", "知道了"
                                                ) {}
                                            )
                                            .show()
                                    }
                                }
                                "评价", "查看评价" -> {
                                    // The order id travels as an Int extra here, together with a
                                    // type value of 1.
                                    ARouter.getInstance().build("/main/HxbOrderCommentActivity")
                                        .withInt("orderId", (mAdapter.data[i].data as AllHxbOrderEntity).id)
                                        .withInt("type", 1)
                                        .navigation()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the string map PayStorePopup takes, using the order's pay_fee as the amount and fixed
     * type and payType codes. On success the popup passes back the paid amount, which is forwarded
     * to the payment success route, and onSuccess then refreshes the list so the order's new state
     * shows.
     */
    fun payOrder(data: AllHxbOrderEntity) {
        val payMap = HashMap<String, String>()
        payMap["money"] = data.pay_fee
        payMap["type"] = "10"
        payMap["payType"] = "8"
        payMap["order_id"] = data.id.toString()
        PayStorePopup(requireActivity(), payMap) {
            ARouter.getInstance()
                .build("/pya/PaySuccessActivity")
                .withString("money", it)
                .withString("returnUrl", "-1")
                .navigation()
            onSuccess()
        }.showPayPopup()
    }

    override fun getEmptyView(): Int {
        return R.layout.view_empty_order
    }

    /**
     * Triggers the refresh view's automatic refresh instead of calling loadData directly.
     */
    override fun onSuccess() {
        refreshView.autoRefresh()
    }

    /**
     * Marks the first delivery so later resume and unhide events reload.
     */
    override fun setData(data: List<AllOrderEntity>?) {
        super.setData(data)
        isLoaded = true
    }

    override fun resendCodeSuccess() {
        dismissLoadingDialog()
        showToast("验证码已重新发送")
    }


    /**
     * Other payment channels end in the same paySuccess handling as WeChat and Alipay.
     */
    override fun onOtherPaySuccess() {
        paySuccess()
    }

    /**
     * 弹出支付窗
     */
    private fun showPayPopup(payName: String, payMoney: String, data: List<OrderPayMethodEntity>) {
        // Tapping outside does not close this popup, so it must be closed from inside.
        val dialog = XPopup.Builder(mContext)
            .dismissOnTouchOutside(false)
            .asCustom(PayPopup(mContext, payName, payMoney, data))
        dialog.show()
    }

    /**
     * Shows the returned methods with fixed title and amount labels.
     */
    override fun setPayModule(data: List<OrderPayMethodEntity>) {
        showPayPopup("标题", "金额", data)
    }

    /**
     * 微信支付结果回调
     *
     * @param payResultEntity 支付实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(payResultEntity: PayResultEntity?) {
        // Null events are ignored; result "1" counts as success, "0" and "2" show the same failure
        // toast, and any other value does nothing. The annotation delivers the event on the main
        // thread.
        if (payResultEntity != null) {
            when (payResultEntity.pay_result) {
                "0" -> ToastUtils.showShort("支付失败")
                "1" -> paySuccess()
                "2" -> ToastUtils.showShort("支付失败")
            }
        }
    }

    /**
     * Shared end point of every successful channel: closes the loading dialog and shows a toast,
     * but does not reload the list.
     */
    private fun paySuccess() {
        dismissLoadingDialog()
        ToastUtils.showShort("支付成功")
    }

    override fun wxSuccess(bean: WxPayResultEntity) {
        // Copies the presenter's reply field by field into WxBean in constructor order, serializes
        // it with Gson and hands the JSON plus appid to XxAnyPay.
        val wxBean = WxBean(bean.appid, bean.partnerid, bean.prepayid, bean.packageX, bean.timestamp, bean.noncestr, bean.sign)
        mPayUtil.openWxPay(bean.appid, Gson().toJson(wxBean),
            object : XxAnyPayResultCallBack {
                override fun onPaySuccess() {
                    paySuccess()
                }

                // A failure toasts the returned message and closes the loading dialog without the
                // success toast.
                override fun onPayFiale(error: String?) {
                    ToastUtils.showShort(error)
                    dismissLoadingDialog()
                }
            }
        )
    }

    override fun aliSuccess(sign: String) {
        // Alipay needs only the signed order string from the presenter; its outcome reaches the
        // same success and failure handling as WeChat.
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

    override fun unionSuccess(bean: UnionPayEntity) {
        // Union pay only stores the reply and closes the dialog; completion is reported separately
        // through unionComfirmSuccess.
        this.bean = bean
        dismissLoadingDialog()
    }

    override fun unionComfirmSuccess() {
        paySuccess()
    }


    /**
     * Only a RESULT_OK reply with an Intent is examined; a missing RESULT_DATA extra reads as 0,
     * which does not equal CHECK_SUCCESS, so nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    REQUEST_CODE -> {
                        when (data.getIntExtra(RESULT_DATA, 0)) {
                            CHECK_SUCCESS -> {
                                ARouter.getInstance().build("/main/EditBankCardActivity").navigation()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the takeout shop whose id the presenter returned.
     */
    override fun takeoutAgainOrderSuccess(shopId: String) {
        ARouter.getInstance().build("/take_out/takeoutShopDetailActivity")
            .withString("shop_id", shopId)
            .navigation()
    }

    override fun getMallOrderDetailSuccess(bean: MallOrderDetailEntity) {
        ViewLogisticsActivity.starter(mContext, bean.delivery_data) //物流详情
    }

    override fun getGroupDetailSuccess(bean: GroupBuyOrderDetailEntity) {
        TODO("not implemented")
    }

    /**
     * The fetched takeout detail is handed whole to the evaluation screen.
     */
    override fun getTakeoutOrderDetailSuccess(bean: TakeoutOrderDetailsEntity) {
        AddEvaluateActivity.starter(mContext, bean)
    }

    /**
     * The fetched market order detail is handed whole to the logistics screen.
     */
    override fun getJDOrderDetailSuccess(bean: MarketOrderDetailEntity) {
        MarketViewLogisticsActivity2.starter(mContext, bean)
    }

    /**
     * Coming back into view after the first load reloads page one, so the list reflects changes
     * made on other screens.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isLoaded) {
            loadData(true)
        }
    }

    override fun lazyLoad() {}

    override fun immersionBarEnabled(): Boolean {
        return true
    }

    /**
     * White status bar with automatic dark mode switching; fitsSystemWindows keeps content below
     * the status bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    /**
     * Same reload rule as onHiddenChanged, skipped while hidden so a hidden fragment does not
     * fetch.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden && isLoaded) {
            loadData(true)
        }
    }

    /**
     * Group-buy counterpart of payOrder using total_fee, the shop id and type "1"; unlike
     * payOrder, success only navigates and does not refresh the list.
     */
    fun groupPay(item: GroupBuyOrderEntity) {
        val payMap = HashMap<String, String>()
        payMap["money"] = item.total_fee
        payMap["shop_id"] = item.shop_id.toString()
        payMap["type"] = "1"
        payMap["order_id"] = item.id
        PayStorePopup(mContext, payMap) {
            ARouter.getInstance()
                .build("/pya/PaySuccessActivity")
                .withString("money", it).withString("returnUrl", "-1").navigation()
        }.showPayPopup()
    }

    /**
     * Only shows a short toast; no payment starts here.
     */
    fun shopPay(){
        ToastUtils.showShort("商城")
    }

    fun quanqiuPay(){
        ToastUtils.showShort("全球购")
    }

    fun ziyingPay(){
        ToastUtils.showShort("自营")

    }
}
