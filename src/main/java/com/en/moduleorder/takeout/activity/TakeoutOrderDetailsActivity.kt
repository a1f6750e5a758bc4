/*
 * Shows one takeout order's details and the actions its status allows. The order arrives either as
 * a serialized entity in the launching intent or as an id handed to the presenter. Either way,
 * setData stores it in mOrderDetailsEntity, fills the price, address and goods views, and calls
 * setOrderUiWithStatus. That method picks the status text, button labels and click actions and,
 * for unpaid orders, starts a one-second countdown toward a 15-minute payment deadline. The
 * countdown's subscription is kept in disposable and cancelled before every re-render and in
 * onDestroy, while refund progress is drawn from refund_status or refund_data.status.
 */
package com.en.moduleorder.takeout.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.util.EMUtils
import com.en.libcommon.util.ExtraUtil
import com.en.moduleorder.R
import com.en.moduleorder.abroad.entity.TakeAvailableCouponBean
import com.en.moduleorder.popup.RedOrderEnvelopePopup
import com.en.moduleorder.takeout.adapter.TakeoutOrderGoodsAdapter
import com.en.moduleorder.takeout.dialog.ApplyRefundDialog
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.mvp.contract.TakeoutOrderDetailsContract
import com.en.moduleorder.takeout.mvp.presenter.TakeoutOrderDetailsPresenter
import com.lxj.xpopup.XPopup
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_takeout_order_details.*
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Registered with ARouter under this path, so other modules can open the page by route; the
 * companion starters open it directly with either an orderId or an orderBean extra.
 */
@Route(path = "/order/TakeoutOrderDetailsActivity")
class TakeoutOrderDetailsActivity : BaseTakeoutOrderDetailActivity<NestedScrollView, TakeoutOrderDetailsEntity, TakeoutOrderDetailsContract.Model, TakeoutOrderDetailsContract.View, TakeoutOrderDetailsPresenter>(),
        TakeoutOrderDetailsContract.View {

    /**
     * Subscription of the running payment countdown, or null before countDown has subscribed; it
     * is disposed before each re-render and in onDestroy.
     */
    private var disposable: Disposable? = null
    /**
     * Order id used by every presenter call and by the refund, rating and reward screens; it comes
     * from the "orderId" extra or, when that is empty, from the entity passed in.
     */
    internal var mOrderId: String? = ""
    /**
     * Null until setData runs; the click handlers and status methods dereference it with !!, so
     * they assume an order has been shown.
     */
    internal var mOrderDetailsEntity: TakeoutOrderDetailsEntity? = null

    override fun createPresenter(): TakeoutOrderDetailsPresenter {
        return TakeoutOrderDetailsPresenter()
    }


    override fun getActivityLayoutId(): Int {

        return R.layout.activity_takeout_order_details

    }

    /**
     * Makes the status bar transparent with dark icons and sizes view_status_bar to screen width
     * by status-bar height.
     */
    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
    }

    override fun initData() {
        super.initData()
        // Two launch forms: a non-empty "orderId" triggers a presenter load, otherwise the
        // "orderBean" entity is rendered at once with no request.
        mOrderId = intent.getStringExtra("orderId")
        if (TextUtils.isEmpty(mOrderId))
        {
            // The cast throws if the intent carries neither a non-empty orderId nor an orderBean
            // entity.
            var orderDetailsEntity = intent.getSerializableExtra("orderBean") as TakeoutOrderDetailsEntity
            mOrderId = orderDetailsEntity.id
            setData(orderDetailsEntity)
        }else{
            loadData(true)
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // isRefresh is ignored; every call reloads the whole order by id, and mOrderId must be
        // non-null here.
        presenter.loadData(mOrderId!!)
    }

    override fun initEvent() {
        iv_back.setOnClickListener { finish() }

        tv_refund_status.setOnClickListener {

            //如果订单状态为 已取消 并且 是已退款状态，按订单数据跳转
            if (mOrderDetailsEntity!!.order_status == -1 && mOrderDetailsEntity!!.refund_status == 3){
                RefundDetailsActivity.starter(mContext, mOrderDetailsEntity!!)
            }else{
                RefundDetailsActivity.starter(mContext, mOrderId!!)
            }

        }

        tv_copy_order_no.setOnClickListener { ExtraUtil.copy2Clipboard(mContext, tv_order_no.text.toString()) }
        tv_call.setOnClickListener { callShop() }
        // The service-center icon has no action.
        iv_service_center.setOnClickListener { }
        tv_call_shop_online.setOnClickListener { EMUtils.startChatActivity(mContext, mOrderDetailsEntity!!.alias, mOrderDetailsEntity!!.shop_title, mOrderDetailsEntity!!.shop_cover_image) }
        iv_reward.setOnClickListener { RewardRiderActivity.starter(mContext, mOrderId!!, mOrderDetailsEntity!!.rider_id!!) }
        // Tapping the shop name opens the shop page through the same method used after a
        // successful repeat order.
        tv_shop_name.setOnClickListener { againOrderSuccess() }
    }

    /**
     * Asks for CALL_PHONE and dials the shop only when granted. A denial does nothing, and the
     * rationale callback simply asks again.
     */
    fun callShop() {
        PermissionUtils.permission("android.permission.CALL_PHONE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        PhoneUtils.call(mOrderDetailsEntity!!.shop_shop_mobile)
                    }

                    override fun onDenied() {
                    }
                })
                .rationale { _, shouldRequest -> shouldRequest.again(true) }
                .request()
    }

    private fun orderAgain() {

        // The presenter reports back through againOrderSuccess, which opens the shop page.
        presenter.orderAgain(mOrderId!!)
    }

    private fun orderCancel() {

        // The callback receives the pressed button; only 1 (the confirm button) sends the cancel
        // request, and any other value leaves the order untouched.
        TipDialog(mContext, "确定要取消此订单吗？", "我再想想", "确定") {
            if (it == 1) {
                presenter.cancelOrder(mOrderId!!)
            }
        }
                .show()
    }

    private fun goToTakeoutPage() {
        // Opens the takeout home at tab "0" and closes this page, so Back does not return to the
        // finished order.
        ARouter.getInstance().build("/take_out/TakeOutActivity").withString("index", "0").navigation()
        finish()
    }

    /**
     * Builds the payment request from the current order and opens the pay page; nothing here
     * changes the order status.
     */
    private fun orderPay() {
        val createOrderEntity = CreateOrderEntity()
        createOrderEntity.id = mOrderId
        createOrderEntity.shop_title = mOrderDetailsEntity!!.shop_title
        createOrderEntity.total_fee = mOrderDetailsEntity!!.total_fee
        // time_limit is the payment deadline in seconds: create_time in milliseconds plus 15
        // minutes, divided by 1000. For example, 1,000,000,000,000 ms becomes 1,000,000,900 s. The
        // date is parsed in the device's default time zone.
        createOrderEntity.time_limit = (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mOrderDetailsEntity!!.create_time).time + 15 * 60 * 1000) / 1000
        ARouter.getInstance().build("/take_out/takeoutPayOrderActivity")
                .withSerializable("CreateOrderEntity", createOrderEntity)
                .navigation()
    }

    /**
     * 是否超过某段时间（当前时间-起始时间）
     * @param overTimeMin 设置某段时长（毫秒）
     * @param baseTime 起始时间（秒）
     */
    private fun isAfterTime(overTimeMin: Long, baseTime: Long): Boolean {
        // Converts baseTime from seconds to milliseconds before subtracting. With baseTime 1,000 s
        // and now at 15,400,000 ms, the distance is 14,400,000 ms, so a 4-hour limit returns true.
        val currentTime = System.currentTimeMillis()
        val distanceTime = currentTime - baseTime * 1000
        return distanceTime >= overTimeMin
    }

    /**
     * Re-renders the status area, buttons and refund views from mOrderDetailsEntity. It is safe to
     * call repeatedly, since it is called again after a refresh, a countdown expiry or a late
     * refund attempt.
     */
    private fun setOrderUiWithStatus() {

        // Stops any earlier countdown first so an old timer cannot keep writing tv_time or cancel
        // the order after the status has changed.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }

        // Statuses 1, 2, 5, 6, 7 and -1 are drawn here and end with showContent; any other value
        // hands off to the map details page and closes this one.
        when (mOrderDetailsEntity!!.order_status) {
            1 -> {
                tv_status.text = "待支付"
                tv_status_content.text = "请尽快支付，在规定的时间未支付，订单将自动取消。"
                tv_time.visibility = View.VISIBLE

                //隐藏申请退款
                rl_refund.visibility = View.GONE

                ll_btn1.visibility = View.VISIBLE
                btn1.text = "取消订单"
                btn1.setOnClickListener { orderCancel() }

                // INVISIBLE rather than GONE keeps the middle button's space, so btn3 stays in
                // place.
                ll_btn2.visibility = View.INVISIBLE
                btn3.text = "去支付"
                btn3.setOnClickListener { orderPay() }

                // Must come after the views are set, because an already expired deadline
                // immediately re-renders the page as cancelled.
                countDown()

                showContent()
            }
            2 -> {
                // Only orders waiting for the merchant ask for available coupons; a non-empty
                // result opens the red-envelope popup.
                presenter.takeAvailableCouponBean()

                tv_time.visibility = View.GONE
                tv_status.text = "待商家接单"
                tv_status_content.text = "商家还未接单，请耐心等候，超过8分钟未接单，系统自动取消订单"

                ll_btn1.visibility = View.VISIBLE
                btn1.text = "取消订单"
                btn1.setOnClickListener { orderCancel() }

                ll_btn2.visibility = View.INVISIBLE
                btn3.text = "逛逛别家"
                btn3.setOnClickListener { goToTakeoutPage() }
                //设置退款UI
                setRefundUI()
                showContent()
            }
            5 -> {
                tv_time.visibility = View.GONE

                // Decides whether btn1 becomes a refund button or shows refund progress; btn1's
                // visibility in this branch depends only on that call.
                setRefundDataUI()

                ll_btn2.visibility = View.VISIBLE
                btn2.text = "再来一单"
                btn2.setOnClickListener { orderAgain() }
                // is_comment is compared as a string, so only exactly "0" counts as not yet rated.
                if (TextUtils.equals(mOrderDetailsEntity!!.is_comment, "0")) {
                    //未评价
                    tv_status_content.text = "您的评价是对我们最大的鼓励，快去评价吧！"
                    btn3.text = "去评价"
                    btn3.setOnClickListener { AddEvaluateActivity.starter(mContext, mOrderDetailsEntity!!) }
                } else {
                    //已评价
                    btn3.text = "查看评价"
                    tv_status_content.text = "感谢你对小哥外卖的支持，欢迎再次光临。"

                    btn3.setOnClickListener { LookEvaluateActivity.starter(mContext, mOrderId!!) }
                }
                showContent()
            }
            6 -> {
                tv_time.visibility = View.GONE
                tv_status.text = "退款中"
                ll_btn1.visibility = View.VISIBLE
                btn1.text = "逛逛别家"
                btn1.setOnClickListener { goToTakeoutPage() }
                ll_btn2.visibility = View.INVISIBLE
                btn3.text = "再来一单"
                btn3.setOnClickListener { orderAgain() }

                //根据退款进度显示提示：等待商家处理，等待平台处理

                val refund_data = mOrderDetailsEntity!!.refund_data
                // Only refund_data.status "1" and "5" change the status text; any other value
                // keeps whatever text the view already had.
                when (refund_data.status) {
                    "1" -> tv_status_content.text = "正在等待商家处理，有什么问题可以致电商家"
                    "5" -> tv_status_content.text = "正在等待平台处理"
                }
                showContent()
            }
            7 -> {
                tv_time.visibility = View.GONE
                tv_status.text = "退款完成"
                tv_status_content.text = "感谢您对小哥外卖的信任，有问题可以咨询人工客服"
                ll_btn1.visibility = View.VISIBLE
                btn1.text = "逛逛别家"
                btn1.setOnClickListener { goToTakeoutPage() }
                ll_btn2.visibility = View.INVISIBLE
                btn3.text = "再来一单"
                btn3.setOnClickListener { orderAgain() }
                // Status 7 takes refund progress from refund_data.status, not from refund_status
                // as in setRefundUI.
                handleRefund()
                showContent()
            }
            -1 -> {
                tv_time.visibility = View.GONE
                tv_status.text = "订单已取消"
                tv_status_content.text = "您的订单已取消，有什么问题可以致电商家"
                ll_btn1.visibility = View.VISIBLE
                btn1.text = "逛逛别家"
                btn1.setOnClickListener { goToTakeoutPage() }
                ll_btn2.visibility = View.INVISIBLE
                btn3.text = "再来一单"
                btn3.setOnClickListener { orderAgain() }
                //设置退款UI
                setRefundUI()
                showContent()
            }
            else -> {
                //其余状态转到地图订单详情页
                TakeoutOrderDetailsMapActivity.starter(mContext, mOrderDetailsEntity!!)
                finish()
            }

        }

    }

    /**
     * Draws refund progress from the integer refund_status, used by the waiting-for-merchant and
     * cancelled states.
     */
    private fun setRefundUI() {
        // Hidden up front so that only refund_status 0 shows the contact-merchant link.
        tvContactMerchant.visibility = View.GONE

        when (mOrderDetailsEntity!!.refund_status) {
            1 -> {
                rl_refund.visibility = View.VISIBLE
                tv_refund_status.text = "正在等待商家处理"
            }
            2 -> {
                rl_refund.visibility = View.VISIBLE
                tv_refund_status.text = "商家拒绝退款"
            }
            3 -> {
                rl_refund.visibility = View.VISIBLE
                tv_refund_status.text = "商家已退款"
            }
            // No refund requested: the refund row is hidden and the contact link opens a chat with
            // the shop.
            0 -> {
                rl_refund.visibility = View.GONE
                tvContactMerchant.visibility = View.VISIBLE

                tvContactMerchant.setOnClickListener { EMUtils.startChatActivity(mContext, mOrderDetailsEntity!!.alias, mOrderDetailsEntity!!.shop_title, mOrderDetailsEntity!!.shop_cover_image) }

            }
            // A withdrawn refund also hides btn1, which removes the cancel button in the
            // waiting-for-merchant state.
            4 -> {
                ll_btn1.visibility = View.GONE
                rl_refund.visibility = View.VISIBLE
                tv_refund_status.text = "退款申请已撤销"
            }
            else -> {

            }
        }
    }

    /**
     * Used for completed orders. With no refund yet, it shows an apply-refund button only within 4
     * hours of receipt; with a refund present, it draws its progress.
     */
    private fun setRefundDataUI() {

        val refund_data = mOrderDetailsEntity!!.refund_data

        if (refund_data.status == null) {
            //未退款
            rl_refund.visibility = View.GONE

            if (mOrderDetailsEntity!!.order_status == 5){
                //收货4小时内可申请退款
                if (!isAfterTime(4 * 60 * 60 * 1000, mOrderDetailsEntity!!.receive_time.toLong())) {
                    ll_btn1.visibility = View.VISIBLE
                    btn1.text = "申请退款"
                    btn1.setOnClickListener {
                        // Checked again at tap time because the page may stay open past the 4-hour
                        // window. The re-render then finds the window closed and hides btn1.
                        if (isAfterTime(4 * 60 * 60 * 1000, mOrderDetailsEntity!!.receive_time.toLong())) {
                            ToastUtils.showShort("已超过退款时间")
                            setOrderUiWithStatus()
                        } else {
                            applyRefund()
                        }
                    }
                } else {
                    ll_btn1.visibility = View.GONE
                }
            }
        } else {

            handleRefund()
        }
    }

    /**
     * Maps refund_data.status "1" to "8" to a progress text. Each known value hides btn1 and shows
     * the refund row; an unknown or null value leaves both as they were.
     */
    private fun handleRefund() {
        val refund_data = mOrderDetailsEntity!!.refund_data

        when (refund_data.status) {
            "1" -> {
                ll_btn1.visibility = View.GONE
                rl_refund.visibility = View.VISIBLE
                tv_refund_status.text = "正在等待商家处理"
            }
            "2" -> {
                ll_btn1.visibility = View.GONE
                rl_refund.visibility = View.VISIBLE
                tv_refund_status.text = "商家拒绝退款"
            }
            "3" -> {
                ll_btn1.visibility = View.GONE
                rl_refund.visibility = View.VISIBLE
                tv_refund_status.text = "商家已退款"
            }
            "4" -> {
                ll_btn1.visibility = View.GONE
                rl_refund.visibility = View.VISIBLE
                tv_refund_status.text = "退款申请已撤销"
            }
            "5" -> {
                ll_btn1.visibility = View.GONE
                rl_refund.visibility = View.VISIBLE
                tv_refund_status.text = "正在等待平台处理"
            }
            "6" -> {
                ll_btn1.visibility = View.GONE
                rl_refund.visibility = View.VISIBLE
                tv_refund_status.text = "平台拒绝退款"

            }
            "7" -> {
                ll_btn1.visibility = View.GONE
                rl_refund.visibility = View.VISIBLE
                tv_refund_status.text = "平台已退款"
            }
            "8" -> {
                ll_btn1.visibility = View.GONE
                rl_refund.visibility = View.VISIBLE
                tv_refund_status.text = "平台退款申请已撤销"
            }
            else -> {

            }
        }

    }

    private fun applyRefund() {
        // The dialog is built lazily on first use and the same instance is shown each time.
        refundDialog.show()
    }

    /**
     * Built once and reused: apply for a refund (the refund form), phone the shop or chat with it.
     */
    private val refundDialog: ApplyRefundDialog by lazy(RefundDialogCreator(this))

    /**
     * 支付倒计时 15分钟
     */
    private fun countDown() {
        // Computes the time left as 15 minutes minus the time since create_time, then emits it
        // once per second. When it reaches zero, the order is marked cancelled locally.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val formatTime = SimpleDateFormat("mm:ss", Locale.getDefault())
        // The remaining milliseconds are formatted as a date in UTC, so the value reads as mm:ss.
        // For example, 839,500 ms shows "13:59".
        formatTime.timeZone = TimeZone.getTimeZone("UTC")
        val date = simpleDateFormat.parse(mOrderDetailsEntity!!.create_time)
        // Example: 60,500 ms after creation gives 900,000 - 60,500 = 839,500 ms left.
        val offset = 15 * 60 * 1000 - (System.currentTimeMillis() - date.time)
        if (offset <= 0) {
            setOrderCancel()
        } else {
            // take(offset / 1000 + 1) limits the emissions. For 839,500 ms that is 840 ticks,
            // valued 839,500 down to 500, and onComplete then cancels the order.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(offset / 1000 + 1)
                    .map { (offset - it * 1000).toLong() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Long> {
                        override fun onComplete() {
                            setOrderCancel()
                        }

                        override fun onSubscribe(disposable: Disposable) {
                            // Stored so setOrderUiWithStatus and onDestroy can stop this timer.
                            this@TakeoutOrderDetailsActivity.disposable = disposable
                        }

                        override fun onNext(aLong: Long) {
                            if (aLong > 0) {
                                // Reuses the parsed Date object only as a holder for the remaining
                                // milliseconds to format.
                                date.time = aLong
                                val dateString = formatTime.format(date)
                                tv_time.text = dateString
                            } else {
                                setOrderCancel()
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            ToastUtils.showShort(throwable.message)
                            disposable!!.dispose()
                        }
                    })
        }
    }

    /**
     * 订单设置成已取消状态
     */
    private fun setOrderCancel() {
        // Changes only the local copy of the order; no request is sent, so the server status is
        // whatever a later reload returns.
        mOrderDetailsEntity!!.order_status = -1
        setOrderUiWithStatus()
    }

    override fun onSuccess() {
        // A success reported by the presenter reloads the whole order so the page reflects the new
        // status.
        loadData(true)
    }

    override fun againOrderSuccess() {
        // Opens the shop page by shop_id; the goods list and the shop name also use this.
        ARouter.getInstance().build("/take_out/takeoutShopDetailActivity")
                .withString("shop_id", mOrderDetailsEntity!!.shop_id)
                .navigation()
    }

    override fun takeAvailableCouponSuccess(takeAvailableCouponBeans: List<TakeAvailableCouponBean>?) {

        if (takeAvailableCouponBeans != null){
            // Only the first coupon is offered. The popup cannot be closed by an outside tap or
            // Back, so the user must act on it.
            if (takeAvailableCouponBeans.isNotEmpty()){
                XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(RedOrderEnvelopePopup(takeAvailableCouponBeans[0], this) {
                            // The coupon id is sent as a string.
                            presenter.receiveCoupon(takeAvailableCouponBeans[0].coupon_id.toString())
                            dismiss()
                        }
                        ).show()
            }
        }

    }

    override fun receiveCoupon(
        success: Boolean
    ) {
    }
    override fun setData(data: TakeoutOrderDetailsEntity) {
        // The base class is called first, then the order is stored. The status is rendered before
        // the other views are filled, which may already finish the page for map statuses.
        super.setData(data)
        mOrderDetailsEntity = data!!
        setOrderUiWithStatus()

        // A null layout manager marks the first call: the adapter is created once, and later calls
        // only replace its goods list.
        if (rv_item.layoutManager == null) {
            rv_item.layoutManager = LinearLayoutManager(mContext)
            val takeoutOrderGoodsEntities = data.goods
            val adapter = TakeoutOrderGoodsAdapter(takeoutOrderGoodsEntities)
            rv_item.adapter = adapter
            adapter.setOnItemClickListener { adapter1, view, position -> againOrderSuccess() }

        } else {
            val adapter = rv_item.adapter as TakeoutOrderGoodsAdapter
            adapter.setNewData(data.goods)
        }
        //商家头像
        iv_shop_avatar.loadImage(data.shop_cover_image)
        tv_shop_name.text = data.shop_title
        tv_delivery_service.text = deliveryTtilt
        tv_packing_fee.text = "¥" + data.packing_fee
        tv_delivery_fee.text = "¥" + data.delivery_fee

        /**
         * 页面更改逻辑
         * if(system_derate_delivery_fee > 0 && delivery_fee==0){
         *      tv_delivery_text 显示 配送费(活动期间,免费配送)
         * }
         */
        var sysDerateDeliveryFee = data.system_derate_delivery_fee
        // The free-delivery label replaces the delivery-fee caption only when a system delivery
        // discount is positive and the remaining delivery fee is exactly 0.
        if (null != sysDerateDeliveryFee && sysDerateDeliveryFee.toDouble() > 0) {

            if (data.delivery_fee.toDouble() == 0.toDouble()) {
                tv_delivery_text.text = "配送费(活动期间,免费配送)"
            }

        }
        var shopFullReductionPrice = data.shop_full_reduction_discount_fee
        if (shopFullReductionPrice.isNullOrEmpty() || shopFullReductionPrice.toDouble() == 0.toDouble()) {
            llDiscount.visibility = View.GONE
        } else {
            tv_discount_fee.text = "-¥${shopFullReductionPrice}"
        }
        var shopFirstOrderReductionPrice = data.shop_first_order_discount_fee
        if (shopFirstOrderReductionPrice.isNullOrEmpty() || shopFirstOrderReductionPrice.toDouble() == 0.toDouble()) {
            rlFirstOrderReduction.visibility = View.GONE
        } else {
            tvFirstOrderReductionPrice.text = "-¥${shopFirstOrderReductionPrice}"
        }

        var shopPlatformOffers = data.platform_fee
        if (shopPlatformOffers.isNullOrEmpty() || shopPlatformOffers.toDouble() == 0.toDouble()) {
            rlPlatformOffers.visibility = View.GONE
        } else {
            tvPlatformOffersPrice.text = "-¥${shopPlatformOffers}"
        }

        // A null discount_fee is shown as "¥0.0".
        tv_discount_fee2.text = "¥" + (data.discount_fee ?: 0.0)
        tv_total_price.text = "¥" + data.total_fee
        tv_delivery_service_type.text = deliveryTtilt
        tv_arrival_time.text = data.arrival_time

        // self_pick 1 shows the shop address and arrival-at-shop wording; every other value shows
        // the receiver's address, then a new line with name and phone separated by a tab.
        if (data.self_pick == 1) {
            tv_time_tip.text = "到店时间"
            tv_ads_tip.text = "商家地址"
            tv_arrival_msg.text = data.shop_addr
        } else {
            tv_time_tip.text = "期望时间"
            tv_ads_tip.text = "配送地址"
            tv_arrival_msg.text = data.receiver_province + data.receiver_city + data.receiver_area + data.receiver_address + '\n' + data.receiver_name + "\t" + data.receiver_mobile
        }

        tv_order_no.text = data.order_bn
        tv_create_time.text = data.create_time
        tv_pay_type.text = "在线支付"

        // The reward-rider icon appears only when is_reward is 0 and a rider_id is present; the
        // click handler relies on rider_id being non-null.
        if (data.is_reward == 0 && !TextUtils.isEmpty(data.rider_id))
            iv_reward.visibility = View.VISIBLE
        else
            iv_reward.visibility = View.GONE
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A new intent switches the page to another order id and reloads it behind the loading
            // view.
            mOrderId = intent.getStringExtra("orderId")
            showLoading()
            loadData(true)
        }
    }

    override fun onDestroy() {
        // Stops the countdown so no tick or completion touches this activity's views after it is
        // destroyed.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        super.onDestroy()
    }

    /**
     * Self pickup (self_pick 1) wins over delivery_service; delivery_service 1 means merchant
     * delivery, and anything else gives the remaining label.
     */
    private val deliveryTtilt: String
        get() = if (mOrderDetailsEntity!!.self_pick == 1) {
            "到店自取"
        } else if (mOrderDetailsEntity!!.delivery_service == 1) {
            "商家配送"
        } else {
            "小哥配送"
        }

    companion object {
        /**
         * Opens the page by id; initData then loads the order through the presenter.
         */
        fun starter(context: Context, orderId: String) {
            context.startActivity(Intent(context, TakeoutOrderDetailsActivity::class.java)
                    .putExtra("orderId", orderId))
        }
        /**
         * Opens the page with a full order; initData renders it without a request, provided no
         * orderId extra is set.
         */
        fun starter(context: Context, orderBean: TakeoutOrderDetailsEntity) {
            context.startActivity(Intent(context, TakeoutOrderDetailsActivity::class.java)
                    .putExtra("orderBean", orderBean))
        }
    }
}
