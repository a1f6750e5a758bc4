/*
 * Shows one shop order's detail screen, reloading it from the presenter on every resume and
 * rebuilding the whole view in getDetailSuccess from the latest MallOrderDetailEntity. Each render
 * first hides the optional sections and then shows only those that fit the order type, the
 * group-buy (pink) status, the order status and the refund state, binding the bottom buttons
 * tv_btn1 to tv_btn3 to the right actions. Two one-second Rx countdowns share the single
 * disposable field: a 30-minute payment window and a 24-hour group-buy window. When a countdown
 * runs out, it changes the cached bean and calls getDetailSuccess again, so the screen redraws
 * locally without a server call. Presenter callbacks such as onSuccess write the new status into
 * the bean, redraw, and then fetch the detail again.
 */
package com.en.moduleorder.mall.activity.comment.detail

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.coorchice.library.SuperTextView
import com.en.libcommon.Constant
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.dialog.DeleteDialog
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.util.EMUtils
import com.en.libcommon.util.ExtraUtil
import com.en.moduleorder.R
import com.en.moduleorder.mall.activity.comment.MallOrderGoodsCommentListActivity
import com.en.moduleorder.mall.activity.comment.ViewLogisticsActivity
import com.en.moduleorder.mall.activity.comment.refund.MallOrderChooseRefundTypeActivity
import com.en.moduleorder.mall.activity.comment.refund.MallOrderRefundActivity
import com.en.moduleorder.mall.activity.comment.refund.detail.MallOrderRefundDetailActivity
import com.en.moduleorder.mall.adapter.MallOrderDetailGoodsAdapter
import com.en.moduleorder.mall.dialog.InviteFriendsDialog
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.mall.entity.MallOrderEntity
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.en.moduleorder.mall.mvp.contract.MallOrderContract
import com.en.moduleorder.mall.mvp.presenter.MallOrderPresenter
import com.google.gson.Gson
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setSpannableString
import com.xx.baseuilibrary.util.setWidthHeight
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * 订单详情
 */
@Route(path = "/order/MallOrderDetailActivity")
class MallOrderDetailActivity : BaseMvpLoadActivity<LinearLayout, List<MallOrderEntity>, MallOrderContract.Model, MallOrderContract.View, MallOrderPresenter>()
    , MallOrderContract.View {

    /**
     * Reads the extra from the current intent on every access; starter is the shown way to put
     * "orderId" there.
     */
    private val mOrderId: String
        get() = intent.getStringExtra("orderId")
    /**
     * Last loaded detail, null until the first getDetailSuccess; the click handlers and render
     * helpers all dereference it with !!, so they require a completed load.
     */
    internal var mDetailBean: MallOrderDetailEntity? = null
    /**
     * Holds whichever countdown is running, because both payCountDown and pinkCountDown overwrite
     * it in onSubscribe; it is disposed before each render and in onDestroy.
     */
    private var disposable: Disposable? = null
    /**
     * Rebuilt on every render, because its constructor takes the refund and order status of that
     * render.
     */
    internal var mGoodsAdapter: MallOrderDetailGoodsAdapter? = null

    override fun createPresenter(): MallOrderPresenter {
        return MallOrderPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_mall_order_detail
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text = "订单详情"
        // The title bar and status bar are made transparent so the iv_bg_color image behind them
        // shows through; the margin keeps the title row below the status bar.
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.TRANSPARENT)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.ll_title_bar))

        // Posted so it runs after layout, when the image's measured height is known; the image is
        // then widened to the screen and made taller by the status bar height so it also covers
        // the area under the transparent bar.
        findViewById<ImageView>(R.id.iv_bg_color).post {
            findViewById<ImageView>(R.id.iv_bg_color).setWidthHeight(
                ScreenUtils.getScreenWidth(),
                findViewById<ImageView>(R.id.iv_bg_color).height + BarUtils.getStatusBarHeight()
            )
        }

        // Vertical scrolling is turned off in this layout manager, so the goods list itself never
        // scrolls vertically.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            object : LinearLayoutManager(mContext) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * These handlers read mDetailBean with !!, so they work only after getDetailSuccess has stored
     * a detail.
     */
    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        //邀请好友
        findViewById<LinearLayout>(R.id.ll_group_buy).setOnClickListener {
            invFriend()
        }
        //联系商家电话
        findViewById<LinearLayout>(R.id.ll_call_shop).setOnClickListener {
            callShop()
        }
        //复制订单号
        findViewById<SuperTextView>(R.id.tv_copy_order_no).setOnClickListener {
            ExtraUtil.copy2Clipboard(mContext, mDetailBean!!.order_bn)
        }
        //查看店铺详情
        findViewById<TextView>(R.id.tv_shop_name).setOnClickListener {
            ARouter.getInstance().build("/mall/MallShopDetailsActivity")
                .withString("shop_id", mDetailBean!!.shop_id).navigation()
        }
        //联系商家点击
        findViewById<LinearLayout>(R.id.ll_contact_shop).setOnClickListener {
            EMUtils.startChatActivity(
                mContext,
                mDetailBean!!.alias,
                mDetailBean!!.shop_title,
                mDetailBean!!.shop_cover_image
            )
        }
    }


    /**
     * The refresh flag is ignored; every call asks the presenter for the same order, and the
     * result arrives in getDetailSuccess.
     */
    override fun loadData(refresh: Boolean) {
        presenter.getDetail(mOrderId)
    }

    /**
     * Entry point for every redraw: presenter results, onSuccess, and the countdown expiry helpers
     * all come here. Any running countdown is disposed first because this render may start a new
     * one, and the single disposable field can track only one.
     */
    override fun getDetailSuccess(bean: MallOrderDetailEntity) {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
        mDetailBean = bean
        // The adapter gets the refund status, refund type and numeric order status, so it is
        // recreated rather than reused when any of them change; the !! calls throw if the server
        // leaves those fields null.
        mGoodsAdapter = MallOrderDetailGoodsAdapter(
            mDetailBean!!.explicit_refund_status!!,
            mDetailBean!!.refund_type!!,
            mDetailBean!!.order_status!!.toInt()
        )
        findViewById<RecyclerView>(R.id.recyclerView).apply { adapter = mGoodsAdapter }
        mGoodsAdapter!!.setNewData(bean.goods)
        // The goods_id of the tapped row is read from the adapter's current data, so it matches
        // the list shown.
        mGoodsAdapter?.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/mall/MallGoodsDetailsActivity")
                .withString("goods_id", "${(mGoodsAdapter!!.data[position] as OrderGoodsEntity).goods_id}")
                .navigation()
        }

        findViewById<TextView>(R.id.tv_order_no).text = bean.order_bn
        findViewById<TextView>(R.id.tv_order_date).text = bean.create_time
        findViewById<TextView>(R.id.tv_pay_type).text = "在线支付"
        findViewById<TextView>(R.id.tv_delivery_type).text = "普通快递"

        //开票信息
        if (bean.receipt == "0") {
            findViewById<LinearLayout>(R.id.ll_invoice).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_invoice).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_invoice).text = bean.receipt_title
        }

        //商品总价
        findViewById<TextView>(R.id.tv_goods_price).text = "¥" + bean.goods_fee
        //运费
        findViewById<TextView>(R.id.tv_freight).text = "+¥" + bean.delivery_fee
        //新人红包
        findViewById<TextView>(R.id.tv_coupon_price_new).text = "-¥" + bean.coupon_total
        //平台优惠券
        findViewById<TextView>(R.id.tv_flatform_price).text = "-¥0.00"
        //店铺优惠券
        findViewById<TextView>(R.id.tv_coupon_price).text = "-¥" + bean.discount_fee
        //实付金额
        findViewById<TextView>(R.id.tv_total_price).text = "¥" + bean.pay_fee

        //商品总件数
        findViewById<TextView>(R.id.tv_goods_total_count).text = "共${bean.og_num}件商品"
        //商家名称
        findViewById<TextView>(R.id.tv_shop_name).text = bean.shop_title

        // Resets every optional section to GONE so that each branch below only has to make its own
        // parts visible; without it, buttons from an earlier render, such as after a countdown
        // expiry, would stay on screen.
        hideViews()
        // order_type 1 is the group-buy path; 0, 2 and 3 all go through setNormalOrderUI. Any
        // other value leaves only the sections that are always shown, and toInt throws on a
        // non-numeric string.
        when (bean.order_type!!.toInt()) {
            //普通订单
            0 -> {
                findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE
                setNormalOrderUI()
            }
            //拼团订单
            1 -> {
                when {
                    // A group order that is still awaiting payment or is cancelled uses the same
                    // screens as a normal order; only later statuses look at pink_status.
                    bean.order_status!!.toInt() == 1 -> {
                        //不是拼团的待付款状态
                        findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE
                        setWaitPayUI()
                    }
                    bean.order_status!!.toInt() == -1 -> {
                        //不是拼团的交易取消状态
                        findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE
                        setCancelUI()
                    }
                    else -> when (bean.pink_status!!.toInt()) {
                        //待成团
                        1 -> {
                            // Pending group (pink_status 1): shows the invite row, the receiver
                            // and the status title, then starts the 24-hour countdown.
                            findViewById<LinearLayout>(R.id.ll_group_buy).isEnabled = true
                            findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_group_buy_status).text = "拼团中"
                            setReceiverInfo()
                            findViewById<LinearLayout>(R.id.ll_status_title).visibility =
                                View.VISIBLE
                            pinkCountDown()
                            // pinkCountDown may find the window already over and synchronously
                            // call setOrderPinkFailure, which sets pink_status to 3 and redraws;
                            // returning here stops this outer call from overwriting that failure
                            // view with the pending-group buttons.
                            if (mDetailBean!!.pink_status!!.toInt() != 1) {
                                return
                            }
                            findViewById<TextView>(R.id.tv_order_money_tip).text = "实付款："
                            //成团拼团的那个人头像
                            if (mDetailBean!!.pink_member.size > 0) {
                                findViewById<CircleImageView>(R.id.civ_first_user).loadImage(
                                    mDetailBean!!.pink_member[0],
                                    R.mipmap.ic_default_avatar,
                                    R.mipmap.ic_default_avatar
                                )
                            }
                            findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.GONE
                            findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE
                            findViewById<SuperTextView>(R.id.tv_btn3).text = "邀请好友拼单"
                            findViewById<SuperTextView>(R.id.tv_btn3).setOnClickListener {
                                invFriend()
                            }
                        }
                        //拼团成功
                        2 -> {
                            // Group completed (pink_status 2): avatars of the first two members
                            // are loaded, and the rest of the screen follows the order_status
                            // rules of a normal order.
                            findViewById<LinearLayout>(R.id.ll_group_buy).isEnabled = false
                            findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE
                            //成团拼团的那几个人头像
                            if (mDetailBean!!.pink_member.size > 0) {
                                findViewById<CircleImageView>(R.id.civ_first_user).loadImage(
                                    mDetailBean!!.pink_member[0],
                                    R.mipmap.ic_default_avatar,
                                    R.mipmap.ic_default_avatar
                                )
                                findViewById<CircleImageView>(R.id.civ_second_user).loadImage(
                                    mDetailBean!!.pink_member[1],
                                    R.mipmap.ic_default_avatar,
                                    R.mipmap.ic_default_avatar
                                )
                            }
                            setNormalOrderUI()
                        }
                        //拼团失败
                        3 -> {
                            // Group failed (pink_status 3): shows the refund card with the full
                            // pay_fee as the refunded amount and offers only deletion; this is
                            // also the state the pink countdown switches to when it runs out.
                            findViewById<LinearLayout>(R.id.ll_group_buy).isEnabled = false
                            findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.ll_status_title).visibility =
                                View.VISIBLE
                            findViewById<LinearLayout>(R.id.cv_refund_info).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_status_title).text = "拼团失败，退款金额原路退回，请注意查收"
                            findViewById<TextView>(R.id.tv_refund_price).text =
                                "¥${mDetailBean!!.pay_fee}"
                            findViewById<TextView>(R.id.tv_order_money_tip).text = "实付款："
                            findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE
                            findViewById<SuperTextView>(R.id.tv_btn3).text = "删除订单"
                            findViewById<SuperTextView>(R.id.tv_btn3).setOnClickListener {
                                delOrder()
                            }
                        }
                    }
                }
            }
            2 -> {
                findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE
                setNormalOrderUI()
            }
            3 -> {
                findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE
                setNormalOrderUI()
            }
        }
        // Switches the load container from its loading state to the content once every section is
        // set.
        showContent()
    }

    /**
     * Callback after an order action. A status of 100 closes the screen. Any other value is
     * written into the cached bean and drawn at once, and then the full detail is requested again
     * so the server's data replaces the local guess.
     */
    override fun onSuccess(orderStatus: Int) {
        if (orderStatus != 100) {
            mDetailBean!!.order_status = orderStatus.toString()
            getDetailSuccess(mDetailBean!!)
            presenter.getDetail(mOrderId)
        } else {
            finish()
        }
    }

    //设置普通非拼团的顶部title 如订单状态 按钮等
    private fun setNormalOrderUI() {
        // Picks the header text and buttons from order_status: -1 cancelled, 1 awaiting payment, 2
        // awaiting shipment, 3 shipped, 5 signed for. Other values leave everything hidden.
        when (mDetailBean!!.order_status!!.toInt()) {
            -1 -> {
                //交易取消
                setCancelUI()
            }
            1 -> {
                //待付款
                setWaitPayUI()
            }
            2 -> {
                //待发货
                setReceiverInfo()
                findViewById<LinearLayout>(R.id.ll_status_title).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_car).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tv_status_title).text = "等待发货，暂无物流信息"
                findViewById<TextView>(R.id.tv_order_money_tip).text = "订单总金额："
                findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.GONE
                findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.tv_btn3).text = "提醒发货"
                findViewById<SuperTextView>(R.id.tv_btn3).setOnClickListener {
                    remindShipment()
                }
                // The batch-return button is offered only while refund_status is "0". Here it
                // passes false, which leads to the pre-shipment refund flow in applyRefund.
                if (mDetailBean!!.refund_status == "0") {
                    findViewById<SuperTextView>(R.id.tv_btn1).visibility = View.VISIBLE
                    findViewById<SuperTextView>(R.id.tv_btn1).text = "批量退货"
                    findViewById<SuperTextView>(R.id.tv_btn1).setOnClickListener {
                        applyRefund(false)
                    }
                }
            }
            3 -> {
                //待收货
                findViewById<ImageView>(R.id.iv_car).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_status_title).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_status_title).text = "已发货，请注意查收"
                findViewById<TextView>(R.id.tv_order_money_tip).text = "实付款："
                setLogisticsInfo()
                findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.tv_btn2).text = "查看物流"
                findViewById<SuperTextView>(R.id.tv_btn2).setOnClickListener {
                    viewLogistics()
                }
                findViewById<SuperTextView>(R.id.tv_btn3).text = "确认收货"
                findViewById<SuperTextView>(R.id.tv_btn3).setOnClickListener {
                    confirm()
                }
                if (mDetailBean!!.refund_status == "0") {
                    findViewById<SuperTextView>(R.id.tv_btn1).visibility = View.VISIBLE
                    findViewById<SuperTextView>(R.id.tv_btn1).text = "批量退货"
                    findViewById<SuperTextView>(R.id.tv_btn1).setOnClickListener {
                        applyRefund(true)
                    }
                }
            }
            // For signed-for orders, is_comment "1" offers viewing the review, and any other value
            // offers logistics and writing a review.
            5 -> {
                setLogisticsInfo()
                findViewById<LinearLayout>(R.id.ll_status_title).visibility = View.VISIBLE
                if (mDetailBean!!.is_comment == "1") {
                    findViewById<TextView>(R.id.tv_status_title).text = "交易成功，祝您购物愉快"
                    findViewById<TextView>(R.id.tv_order_money_tip).text = "实付款："
                    findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.VISIBLE
                    findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE
                    findViewById<SuperTextView>(R.id.tv_btn3).text = "查看评价"
                    findViewById<SuperTextView>(R.id.tv_btn3).setOnClickListener {
                        viewComment()
                    }
                } else {
                    findViewById<TextView>(R.id.tv_status_title).text = "已签收，祝您购物愉快"
                    findViewById<TextView>(R.id.tv_order_money_tip).text = "实付款："
                    findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.VISIBLE
                    findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE
                    findViewById<SuperTextView>(R.id.tv_btn2).text = "查看物流"
                    findViewById<SuperTextView>(R.id.tv_btn2).setOnClickListener {
                        viewLogistics()
                    }
                    findViewById<SuperTextView>(R.id.tv_btn3).text = "去评价"
                    findViewById<SuperTextView>(R.id.tv_btn3).setOnClickListener {
                        goComment()
                    }
                }

                if (mDetailBean!!.refund_status == "0") {
                    findViewById<SuperTextView>(R.id.tv_btn1).visibility = View.VISIBLE
                    findViewById<SuperTextView>(R.id.tv_btn1).text = "批量退货"
                    findViewById<SuperTextView>(R.id.tv_btn1).setOnClickListener {
                        applyRefund(true)
                    }
                } else if (mDetailBean!!.refund_status == "3") {
                    //退款完成
                    findViewById<TextView>(R.id.tv_status_title).text = "退款成功，祝您购物愉快"
                    // A completed refund (refund_status "3") runs after the buttons above are set,
                    // so it overrides them: the title changes, and the logistics card and all
                    // three buttons are hidden again.
                    findViewById<LinearLayout>(R.id.cv_logistics).visibility = View.GONE
                    //无法评论
                    findViewById<SuperTextView>(R.id.tv_btn1).visibility = View.GONE
                    findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.GONE
                    findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.GONE
                }
            }
        }
    }


    //设置交易状态
    private fun setCancelUI() {
        // Shared by normal and group orders; the order amount label reads as a total rather than a
        // paid amount, and deletion is the only action.
        setReceiverInfo()
        findViewById<LinearLayout>(R.id.ll_status_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_status_title).text = "交易取消"
        findViewById<TextView>(R.id.tv_order_money_tip).text = "订单总金额："
        findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE
        findViewById<SuperTextView>(R.id.tv_btn3).text = "删除订单"
        findViewById<SuperTextView>(R.id.tv_btn3).setOnClickListener {
            delOrder()
        }
    }

    //设置待付款
    private fun setWaitPayUI() {//待付款
        // Started first, because if the 30 minutes have already passed it calls setOrderCancel,
        // which sets order_status to -1 and redraws synchronously.
        payCountDown()
        // After such an expiry the status is no longer 1; returning stops this outer call from
        // putting the payment buttons back over the cancelled view.
        if (mDetailBean!!.order_status!!.toInt() != 1) {
            return
        }
        setReceiverInfo()
        findViewById<LinearLayout>(R.id.ll_wait_pay).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_pay_price).text = "需付款：¥" + mDetailBean!!.pay_fee
        findViewById<TextView>(R.id.tv_order_money_tip).text = "需付款："
        findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE
        findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.VISIBLE
        findViewById<SuperTextView>(R.id.tv_btn3).text = "去支付"
        findViewById<SuperTextView>(R.id.tv_btn2).text = "取消订单"
        findViewById<SuperTextView>(R.id.tv_btn2).setOnClickListener {
            cancelOrder()
        }
        findViewById<SuperTextView>(R.id.tv_btn3).setOnClickListener {
            payOrder()
        }
    }

    //待付款付款倒计时
    private fun payCountDown() {
        // Parses create_time in the device's default time zone, so the server string must use that
        // same "yyyy-MM-dd HH:mm:ss" pattern, or parse throws.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val simleSdf = SimpleDateFormat("mm:ss", Locale.getDefault())
        // The formatter works in GMT so that a Date holding a bare millisecond count formats as
        // minutes and seconds of that duration, with no local offset added.
        simleSdf.timeZone = TimeZone.getTimeZone("GMT+00:00") // 时区定义并进行时间获取
        val date = format.parse(mDetailBean!!.create_time)
        // Elapsed time since the order was created; at 30 minutes or more, the order is treated as
        // cancelled without starting a timer.
        val ms = System.currentTimeMillis() - date.time
        if (ms >= 30 * 60 * 1000) {
            setOrderCancel()
            return
        }
        // Remaining payment time. For example, an order created 10 minutes ago gives 1,800,000 −
        // 600,000 = 1,200,000 ms, so the first tick shows 20:00 and the next shows 19:59.
        val leftMs = (30 * 60 * 1000L) - ms
        // Emits 0, 1, 2, … once a second starting at once; map turns tick n into leftMs − n·1000,
        // and observeOn puts each value on the main thread so the views can be updated.
        Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .take(1000 + leftMs)
            .map { leftMs - it * 1000 }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                // Stores the subscription so that getDetailSuccess and onDestroy can stop this
                // countdown.
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    if (t > 0) {
                        // The parsed creation Date is reused as a duration holder: its time is set
                        // to the remaining milliseconds and formatted through the GMT mm:ss
                        // formatter.
                        date.time = t
                        findViewById<TextView>(R.id.tv_wait_pay_time).text =
                            "等待付款   " + simleSdf.format(date)
                    } else {
                        // When the remaining time reaches zero or less, the order is marked
                        // cancelled, which redraws the screen and disposes this subscription.
                        setOrderCancel()
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort(e.message)
                    disposable!!.dispose()
                }

                // A normal end of the sequence is treated the same as the window running out.
                override fun onComplete() {
                    setOrderCancel()
                }
            })
    }

    private fun pinkCountDown() {
        val simleSdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        simleSdf.timeZone = TimeZone.getTimeZone("GMT+00:00") // 时区定义并进行时间获取
        // pay_time is in seconds, so it is scaled to milliseconds; the group window is measured
        // from payment, not from order creation.
        val date = Date(mDetailBean!!.pay_time * 1000)
        val nowTime = Date(System.currentTimeMillis())

        // Elapsed time since payment; at 24 hours or more the group fails at once without starting
        // a timer.
        val ms = nowTime.time - date.time
        if (ms >= 24 * 60 * 60 * 1000) {
            setOrderPinkFailure()
            return
        }

        // Remaining group time. For example, a payment made 1 hour ago gives 86,400,000 −
        // 3,600,000 = 82,800,000 ms, shown as 23:00:00 by the GMT HH:mm:ss formatter.
        val leftMs = (24 * 60 * 60 * 1000L) - ms
        Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .take(1000 + leftMs)
            .map { leftMs - it * 1000 }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    if (t > 0) {
                        // As in payCountDown, the Date holds the remaining duration; the formatted
                        // time is written into the title and passed again to setSpannableString
                        // with the color #F12A2A.
                        date.time = t
                        val leftTime = simleSdf.format(date)
                        findViewById<TextView>(R.id.tv_status_title).text =
                            "还剩${leftTime}结束，还差一人拼团成功"
                        findViewById<TextView>(R.id.tv_status_title).setSpannableString(
                            leftTime, Color.parseColor(
                                "#F12A2A"
                            )
                        )

                    } else {
                        // Runs out into the failure state, which redraws with pink_status 3 and
                        // disposes this countdown.
                        setOrderPinkFailure()
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort(e.message)
                    disposable!!.dispose()
                }

                override fun onComplete() {
                    setOrderPinkFailure()
                }
            })
    }

    /**
     * Local-only change: the status is set to "-1" and the screen is redrawn without asking the
     * server, so getDetailSuccess goes down the cancelled path.
     */
    private fun setOrderCancel() {
        mDetailBean!!.order_status = (-1).toString()
        getDetailSuccess(mDetailBean!!)
    }

    /**
     * Local-only change: pink_status becomes "3", so the next render takes the group-failed
     * branch.
     */
    private fun setOrderPinkFailure() {
        mDetailBean!!.pink_status = 3.toString()
        getDetailSuccess(mDetailBean!!)
    }

    private fun callShop() {
        // The dialer is opened in CallShopCallback only after the permission request succeeds; the
        // rationale listener continues the request without showing an explanation.
        PermissionUtils.permission("android.permission.CALL_PHONE")
            .callback(CallShopCallback(this))
            .rationale(CallShopRationale()).request()
    }

    /**
     * Lists every section and button that some branch may show; a new optional view must be added
     * here, or it will carry over from one render to the next.
     */
    private fun hideViews() {
        findViewById<LinearLayout>(R.id.ll_status_title).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_car).visibility = View.GONE
        findViewById<LinearLayout>(R.id.cv_refund_info).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_wait_pay).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.cv_receive_info).visibility = View.GONE
        findViewById<LinearLayout>(R.id.cv_logistics).visibility = View.GONE
        findViewById<SuperTextView>(R.id.tv_btn1).visibility = View.GONE
        findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.GONE
        findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.GONE
    }

    //设置物流数据
    private fun setLogisticsInfo() {
        // The card is shown and clickable even when there is no delivery_data; viewLogistics then
        // returns without navigating.
        findViewById<LinearLayout>(R.id.cv_logistics).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.cv_logistics).setOnClickListener {
            viewLogistics()
        }
        if (mDetailBean!!.delivery_data == null) {
            return
        }
        findViewById<TextView>(R.id.tv_express_name).text =
            mDetailBean!!.delivery_data!!.logistics.logistics_name
        // Turns the carrier's numeric state string into a label; any code other than "0" to "7"
        // shows empty text.
        findViewById<TextView>(R.id.tv_logistics_state).text =
            when (mDetailBean!!.delivery_data!!.state) {
                "0" -> {
                    "在途"
                }
                "1" -> {
                    "揽收"
                }
                "2" -> {
                    "疑难"
                }
                "3" -> {
                    "签收"
                }
                "4" -> {
                    "退签"
                }
                "5" -> {
                    "派件"
                }
                "6" -> {
                    "退回"
                }
                "7" -> {
                    "转投"
                }
                else -> ""
            }

        // Only the first entry of the tracking list is shown on the card; an empty list leaves the
        // previous text.
        if (mDetailBean!!.delivery_data!!.list.size > 0) {
            findViewById<TextView>(R.id.tv_express_info).text =
                mDetailBean!!.delivery_data!!.list[0].context
            findViewById<TextView>(R.id.tv_express_date).text =
                mDetailBean!!.delivery_data!!.list[0].ftime
        }
    }

    private fun setReceiverInfo() {
        findViewById<RelativeLayout>(R.id.cv_receive_info).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_receive_name).text = mDetailBean!!.receiver_name
        findViewById<TextView>(R.id.tv_receive_phone).text = mDetailBean!!.receiver_mobile
        // The address is the plain concatenation of province, city, area and street with no
        // separators.
        findViewById<TextView>(R.id.tv_ads).text =
            mDetailBean!!.receiver_province + mDetailBean!!.receiver_city + mDetailBean!!.receiver_area + mDetailBean!!.receiver_address
    }

    //删除订单
    private fun delOrder() {
        // The presenter is called only after the user confirms in the dialog; its result comes
        // back through onSuccess.
        DeleteDialog(mContext, "确认删除订单？", "订单删除后将不可恢复，是否删除订单？") {
            presenter.delOrder(mOrderId)
        }.show()
    }

    //取消订单
    private fun cancelOrder() {
        DeleteDialog(mContext, "确认取消订单？", "订单取消后将不可恢复，是否取消订单？") {
            presenter.cancelOrder(mOrderId)
        }.show()
    }

    //去支付
    private fun payOrder() {
        // Builds the payload for the payment screen from the cached detail, with total_fee as the
        // amount.
        val createOrderEntity = CreateOrderEntity().apply {
            id = mOrderId
            pay_fee = mDetailBean!!.total_fee
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mDetailBean!!.create_time)
            // The payment deadline in epoch seconds is creation time plus 30 minutes. For example,
            // a creation time of X ms gives (X + 1,800,000) / 1000.
            time_limit = (date!!.time + 30 * 60 * 1000) / 1000
        }
        ARouter.getInstance().build("/mall/MallPayOrderActivity")
            .withSerializable("CreateOrderEntity", createOrderEntity)
            .apply {
                // A group order with exactly one member sends "3"; a group order with any other
                // member count, and every non-group order, sends "2".
                withString(
                    "order_type", if (mDetailBean!!.order_type!!.toInt() == 1) {
                        if (mDetailBean!!.pink_member.size == 1) {
                            //拼团第一个人
                            "3"
                        } else {
                            //拼团第二个人
                            "2"
                        }
                    } else {
                        //非拼团
                        "2"
                    }
                )
            }
            .navigation()
    }

    //拼团活动 邀请好友
    private fun invFriend() {
        val shareUtils = ShareUtils.getInstance()
        // Passes the milliseconds left in the 24-hour group window counted from pay_time. For
        // example, a payment made 2 hours ago gives 86,400,000 − 7,200,000 = 79,200,000.
        InviteFriendsDialog(
            mContext,
            24 * 3600 * 1000 - (System.currentTimeMillis() - (mDetailBean!!.pay_time * 1000)),
            wechat = InvFriendAction(this, shareUtils),
            qq = InvFriendQqAction(this, shareUtils)).show()
    }

    //提醒发货
    private fun remindShipment() {
        presenter.reminderShipment(mOrderId)
    }

    //查看物流
    private fun viewLogistics() {
        // Does nothing when the order has no delivery data yet.
        val deliveryData = mDetailBean!!.delivery_data ?: return
        ViewLogisticsActivity.starter(mContext, deliveryData)
    }

    //申请售后
    private fun applyRefund(isSend: Boolean) {
        // With a single item, that item is marked checked directly in the cached bean, so the
        // refund screens receive it preselected.
        if (mDetailBean!!.goods.size == 1) {
            mDetailBean!!.goods[0].check = true
        }
        // true is passed for shipped or signed-for orders and leads to choosing a refund type;
        // false is passed before shipment and goes straight to the refund form.
        if (isSend) {
            //已发送
            MallOrderChooseRefundTypeActivity.starter(mContext, mDetailBean!!)
        } else {
            //待发送
            if (mDetailBean!!.goods.size == 1) {
                //只有1件商品
                MallOrderRefundActivity.starter(mContext, mDetailBean!!, true, true)
            } else {
                //有多件商品
                val newBean = Gson().fromJson<MallOrderDetailEntity>(
                    Gson().toJson(mDetailBean),
                    MallOrderDetailEntity::class.java
                )
                // The multi-item case works on a deep copy made by the Gson round trip, so
                // checking every item does not change mDetailBean or the goods list shown on this
                // screen.
                newBean.goods.forEach {
                    it.check = true
                }
                MallOrderRefundActivity.starter(mContext, newBean, true, true)
            }
        }
    }

    //确认收货
    private fun confirm() {
        presenter.confirmOrder(mOrderId)
    }

    //查看评价
    private fun viewComment() {
        // Passes the order's goods and shop title to the comment list screen; the cast requires
        // the goods list to be an ArrayList at runtime.
        MallOrderGoodsCommentListActivity.starter(
            mContext,
            mDetailBean!!.goods as ArrayList<OrderGoodsEntity>,
            mDetailBean!!.shop_title
        )
    }

    //去评价
    private fun goComment() {
        MallOrderGoodsCommentListActivity.starter(
            mContext,
            mDetailBean!!.goods as ArrayList<OrderGoodsEntity>,
            mDetailBean!!.shop_title
        )
    }

    //查看退款详情
    private fun viewRefund() {
        // Opens the refund detail screen using only the order id.
        MallOrderRefundDetailActivity.starter(mContext, mOrderId)
    }

    private class CallShopRationale : PermissionUtils.OnRationaleListener {
        override fun rationale(activity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
            // Continues the permission request right away, without showing any explanation first.
            shouldRequest.again(true)
        }
    }

    /**
     * A static nested class that keeps only the Activity it needs to start the dialer.
     */
    private class CallShopCallback(private val mActivity: Activity) :
        PermissionUtils.SimpleCallback {
        override fun onGranted() {
            // ACTION_DIAL opens the dialer with the shop contact number from Constant filled in;
            // the user still places the call.
            mActivity.startActivity(
                Intent(Intent.ACTION_DIAL).setData(
                    Uri.parse("tel:" + Constant.CONTACT_US_PHONE)
                )
            )
        }

        override fun onDenied() {
            ToastUtils.showShort("请到系统设置中打开电话权限")
        }
    }

    /**
     * Reloads the detail every time the screen returns to the foreground, so changes made on the
     * payment, refund or comment screens appear here.
     */
    override fun onResume() {
        super.onResume()
        loadData(true)
    }

    /**
     * Stops any running countdown so its callbacks do not touch the views after the activity is
     * gone.
     */
    override fun onDestroy() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
        super.onDestroy()
    }

    companion object {
        /**
         * The way to open this screen by id; it puts the "orderId" extra that mOrderId reads.
         */
        fun starter(context: Context, orderId: String) {
            context.startActivity(
                Intent(context, MallOrderDetailActivity::class.java)
                    .putExtra("orderId", orderId)
            )
        }
    }

    override fun setData(data: List<MallOrderEntity>) {

    }
}
