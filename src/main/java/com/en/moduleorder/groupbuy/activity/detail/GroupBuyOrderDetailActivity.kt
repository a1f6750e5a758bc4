/*
 * Shows one group-buy order and lets the user pay, book, refund, share, call or navigate to the
 * shop. loadData asks the presenter for the detail, and getDetailSuccess stores it in
 * mOrderDetailBean and redraws the screen from it: hideViews first hides the status panels, then
 * branches on is_pink, order_status, pink_status and is_appointment turn the matching ones back
 * on. Two countdowns, one for an unpaid order and one for an open group, share the disposable
 * field. When a countdown expires it changes the stored bean and calls getDetailSuccess again,
 * which disposes the running timer before redrawing. The click handlers set up in initEvent read
 * mOrderDetailBean, so they expect the detail to have loaded; onResume refetches it each time the
 * screen returns.
 */
package com.en.moduleorder.groupbuy.activity.detail

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.SectionEntity
import com.coorchice.library.SuperTextView
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.CouponCodeEntity
import com.en.libcommon.bean.PayResultEntity
import com.en.libcommon.dialog.DeleteDialog
import com.en.libcommon.dialog.NavigationDialog
import com.en.libcommon.glideLoad
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.singleClick
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.libcommon.util.NumberUtil
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.moduleorder.R
import com.en.moduleorder.all.entity.UnionPayEntity
import com.en.moduleorder.all.entity.WxPayResultEntity
import com.en.moduleorder.groupbuy.activity.comment.GroupBuyOrderCommentActivity
import com.en.moduleorder.groupbuy.activity.refund.GroupBuyApplyRefundActivity
import com.en.moduleorder.groupbuy.adapter.OrderDetailCouponCodeAdapter
import com.en.moduleorder.groupbuy.adapter.SetMealAdapter
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity
import com.en.moduleorder.groupbuy.mvp.contract.GroupBuyOrderContract
import com.en.moduleorder.groupbuy.mvp.presenter.GroupBuyOrderPresenter
import com.en.moduleorder.mall.dialog.InviteFriendsDialog
import com.en.moduleorder.popup.PayPopup
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.veltarix.lib_comm_pay.bean.WxBean
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.xx.anypay.XxAnyPay
import com.xx.anypay.XxAnyPayResultCallBack
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setSpannableString
import com.xx.baseuilibrary.util.setWidthHeight

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description:团购订单详情
 */
@Route(path = "/order/GroupBuyOrderDetailActivity")
class GroupBuyOrderDetailActivity :
    BaseMvpLoadActivity<NestedScrollView, List<GroupBuyOrderEntity>, GroupBuyOrderContract.Model, GroupBuyOrderContract.View, GroupBuyOrderPresenter>(),
    GroupBuyOrderContract.View {

    /**
     * Subscription of whichever countdown started last; only one is kept, and getDetailSuccess and
     * onDestroy dispose it before a redraw or teardown.
     */
    private var disposable: Disposable? = null
    /**
     * Null until the first getDetailSuccess; most click handlers dereference it with !!, so they
     * assume the detail has already arrived.
     */
    var mOrderDetailBean: GroupBuyOrderDetailEntity? = null

    /**
     * Falls back to 1 when the "type" extra is absent, the same default starter uses.
     */
    private val type by lazy { intent.getIntExtra("type", 1) }
    /**
     * Built on first use in setCouponViews, so the order id string is captured once at that moment
     * and later reloads keep the same adapter.
     */
    private val mCouponCodeAdapter by lazy {

        // mOrderDetailBean is normally set by then, because setCouponViews runs only from
        // getDetailSuccess after the bean is stored.
        OrderDetailCouponCodeAdapter(this, mOrderDetailBean?.id.toString())
    }

    /**其他规则总行数*/
    private var otherRuleLines = 0
    private val mSetMealAdapter by lazy(SetMealAdapterFactory)
    /**
     * Created lazily with mContext, so it exists only once a WeChat or Alipay sign arrives from
     * the presenter.
     */
    private val mPayUtil by lazy { XxAnyPay(mContext) }

    override fun getActivityLayoutId() = R.layout.activity_groupbuy_order_detail

    override fun createPresenter() = GroupBuyOrderPresenter()

    /**
     * Styles the shared title bar: fixed title, white bar, transparent status bar with dark icons,
     * and a right-hand icon on tv_right.
     */
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text = "订单详情"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes the spacer to screen width by status-bar height, so the white title bar starts
        // below the transparent status bar instead of under it.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_right).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.icon_dgdh,
            0,
            0,
            0
        )
    }

    /**
     * Read from the intent on every access and used by the detail, refund, comment, cancel and
     * delete requests; starter always puts this extra.
     */
    private val mOrderId: String
        get() = intent.getStringExtra("orderId")

    /**
     * The refresh flag is ignored; each call fetches the full detail, which comes back through
     * getDetailSuccess.
     */
    override fun loadData(refresh: Boolean) {
        presenter.getDetail(mOrderId)
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        // Opens the navigation dialog with the shop longitude and latitude; if the detail or
        // either coordinate is missing the click throws NullPointerException.
        findViewById<TextView>(R.id.tv_shop_ads).singleClick {
            NavigationDialog(
                this,
                mOrderDetailBean?.shop_lon ?: throw NullPointerException(),
                mOrderDetailBean?.shop_lat ?: throw NullPointerException()
            ).show()

        }
        findViewById<TextView>(R.id.tv_right).setOnClickListener { }
        findViewById<TextView>(R.id.tv_shop_call).setOnClickListener {
            callShop()
        }
        // Passes the amount paid and the coupon list; the cast requires goods to be an ArrayList
        // at runtime, otherwise it throws ClassCastException.
        findViewById<TextView>(R.id.tv_apply_refund).setOnClickListener {
            GroupBuyApplyRefundActivity.starter(
                mContext, mOrderId,
                mOrderDetailBean!!.total_fee,
                mOrderDetailBean!!.goods as ArrayList<CouponCodeEntity>
            )
        }

        // Expands the rule text to the full line count measured in setOtherRuleText and hides the
        // divider and "more" button, so expanding happens once and cannot be undone.
        findViewById<TextView>(R.id.tv_more_rule).setOnClickListener {
            findViewById<TextView>(R.id.tv_other_rule).maxLines = otherRuleLines
            findViewById<TextView>(R.id.tv_other_rule).text =
                mOrderDetailBean!!.goods_data.desc
            findViewById<View>(R.id.view_line_rule).visibility = View.GONE
            findViewById<TextView>(R.id.tv_more_rule).visibility = View.GONE

        }
        // The card is enabled only while the group is still forming (pink_status 1);
        // getDetailSuccess disables it for success and failure, and a disabled view does not
        // deliver clicks.
        findViewById<LinearLayout>(R.id.cv_groupbuy).setOnClickListener {
            invFriend()
        }
        findViewById<TextView>(R.id.tv_shop_name).setOnClickListener {
            ARouter.getInstance().build("/group/GroupShopDetailsActivity")
                .withString("shopId", mOrderDetailBean!!.shop_id.toString()).navigation()
        }
        findViewById<RelativeLayout>(R.id.cv_goods).setOnClickListener {
            ARouter.getInstance().build("/group/GroupGoodsDetailsActivity")
                .withString("goodsId", mOrderDetailBean!!.goods_id.toString()).navigation()
        }
        // Hands the shop, goods and order ids, the existing appointment id and the shop title to
        // the booking screen.
        findViewById<TextView>(R.id.tv_reservation).singleClick {
            ARouter.getInstance().build("/group/GroupCouponActivity")
                .withString("shopId", mOrderDetailBean!!.shop_id.toString())
                .withString("goodsId", mOrderDetailBean!!.goods_id.toString())
                .withString("orderId", mOrderDetailBean!!.id.toString())
                .withString("appointmentId", mOrderDetailBean!!.appointment_id)
                .withString("shopName", mOrderDetailBean!!.shop_title)
                .navigation()
        }
    }

    /**
     * 接受微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(payResultEntity: PayResultEntity?) {
        // Reached through EventBus on the main thread; a null event or a null pay_result is
        // ignored.
        if (payResultEntity == null || payResultEntity.pay_result == null) {
            return
        }
        // "1" means success and "2" or "0" means failure; any other value is dropped without
        // feedback.
        when (payResultEntity.pay_result) {
            "1" -> {
                paySuccess()
            }
            "2", "0" -> {
                ToastUtils.showShort("支付失败")
            }
        }
    }

    /**
     * Ends every success path (WeChat, Alipay, union confirm, other pay). It only closes the
     * loading dialog and toasts; the order is redrawn only by the next loadData, such as the one
     * in onResume.
     */
    private fun paySuccess() {
        dismissLoadingDialog()
        ToastUtils.showShort("支付成功")
    }

    /**
     * Repackages the server-signed WeChat fields into WxBean, serialises it with Gson and hands it
     * with the appid to XxAnyPay; success goes to paySuccess, failure shows the error and closes
     * the loading dialog.
     */
    override fun wxSuccess(bean: WxPayResultEntity) {
        val item = WxBean(
            bean.appid,
            bean.partnerid,
            bean.prepayid,
            bean.packageX,
            bean.timestamp,
            bean.noncestr,
            bean.sign
        )
        mPayUtil.openWxPay(
            bean.appid,
            Gson().toJson(item),
            object : XxAnyPayResultCallBack {
                override fun onPaySuccess() {
                    paySuccess()
                }

                override fun onPayFiale(error: String) {
                    ToastUtils.showShort(error)
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * The presenter supplies a ready-signed Alipay order string; the callbacks mirror the WeChat
     * path.
     */
    override fun aliSuccess(sign: String) {

        mPayUtil.openAliPay(
            sign,
            object : XxAnyPayResultCallBack {
                override fun onPaySuccess() {
                    paySuccess()
                }

                override fun onPayFiale(error: String) {
                    ToastUtils.showShort(error)
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * Keeps the union-pay response in the bean field and stops the spinner; the payment counts as
     * done only when unionComfirmSuccess arrives.
     */
    override fun unionSuccess(bean: UnionPayEntity) {
        this.bean = bean
        dismissLoadingDialog()
    }

    private var bean: UnionPayEntity? = null
    override fun unionComfirmSuccess() {
        paySuccess()
    }

    override fun resendCodeSuccess() {
        dismissLoadingDialog()
        showToast("验证码已重新发送")
    }

    override fun onOtherPaySuccess() {
        paySuccess()
    }

    /**
     * Touching outside does not dismiss the popup, so the user has to pick a method or close it
     * explicitly.
     */
    private fun showPayPopup(payName: String, payMoney: String, data: List<OrderPayMethodEntity>) {
        XPopup.Builder(mContext)
            .dismissOnTouchOutside(false)
            .asCustom(
                PayPopup(mContext, payName, payMoney, data)
            )
            .show()
    }

    /**
     * Opens the pay-method popup with the methods the presenter returned.
     */
    override fun setPayModule(data: List<OrderPayMethodEntity>) {
        showPayPopup("标题", "金额", data)
    }

    override fun addBankCardData(data: List<BankCardEntity>) {
    }

    override fun getBankCardListSuccess(list: List<BankCardEntity>) {
    }

    /**
     * Opens the invite dialog with the time left in the 24-hour group window and a callback that
     * shares a WeChat mini-program card for the goods. Example: paid 2 h ago gives 86400000 −
     * 7200000 = 79200000 ms (22 h); past 24 h the value is negative.
     */
    private fun invFriend() {
        val shareUtils = ShareUtils.getInstance()
        // Tag 12 for order_type 1 and 11 otherwise, handed to FriendShareAction together with the
        // share helper.
        val wechatTag = if (mOrderDetailBean!!.order_type == 1) 12 else 11

        // No Locale or zone is given, so pay_time is read in the device default time zone; a value
        // not in this pattern makes parse throw ParseException.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val data = sdf.parse(mOrderDetailBean!!.pay_time)
        val wxPayTime = data.time//单位毫秒
        val currTime = System.currentTimeMillis() // 当前时间戳
        val countTime = wxPayTime + 86400000 - currTime
        // The lambda runs when the dialog's share action is chosen; it reads the bean again at
        // that moment, so it uses the latest loaded detail.
        InviteFriendsDialog(mContext, countTime, "1", {
            val title = mOrderDetailBean!!.order_title
            val path = ShareUtil.assemblyWxAppletsPathAndCode("pages/home/detail/detail?goods_id=${mOrderDetailBean!!.goods_id}")
            val imgUrl = mOrderDetailBean!!.cover_image
            val content = "刚刚在示例好物发现了一个不错的商品, 赶快来看看吧!"
            val entity = ShareWeChatAppletsEntity(title, path, content, "YOUR_WX_APPLET_ORIGINAL_ID", imgUrl)
            ShareUtil.shareWeChatApplets(entity)
        }, FriendShareAction(this, shareUtils, wechatTag))
            .show()
    }


    /**
     * Always finishes, skipping any back-stack handling in the base class.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Called for each fetched detail and again by setOrderCancel and setOrderPinkFail. The
     * previous countdown is disposed first, so at most one timer writes to tv_wait_pay_time.
     */
    override fun getDetailSuccess(bean: GroupBuyOrderDetailEntity) {
        if (null != disposable && disposable?.isDisposed == false)
            disposable?.dispose()
        mOrderDetailBean = bean
        showContent()
        // Uses the shop cover when the goods cover is null or empty; goComment applies the same
        // fallback.
        if (bean.cover_image.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.iv_goods_img).glideLoad(bean.shop_cover_image, radius = 4)
        } else {
            findViewById<ImageView>(R.id.iv_goods_img).glideLoad(bean.cover_image, radius = 4)
        }
        findViewById<TextView>(R.id.tv_goods_title).text = bean.order_title
        findViewById<TextView>(R.id.tv_goods_time).text =
            bean.goods_data.available_time + " | " + bean.goods_data.booking
        // Only refund_type "1" shows the refundable label; any other value, including null, shows
        // non-refundable.
        if (bean.goods_data.refund_type == "1") {
            findViewById<TextView>(R.id.tv_goods_tip).text = "随时退、过期自动退"
        } else {
            findViewById<TextView>(R.id.tv_goods_tip).text = "不可退"
        }
        findViewById<TextView>(R.id.tv_goods_price).text = bean.sale_price
        findViewById<TextView>(R.id.tv_shop_name).text = bean.shop_title
        findViewById<TextView>(R.id.tv_shop_ads).text = bean.shop_addr
        findViewById<TextView>(R.id.tv_use_date).text =
            "使用期限：${bean.start_time} ~ ${bean.end_time}"
        findViewById<TextView>(R.id.tv_not_use_date).text =
            "不可用日期：${bean.goods_data.unavailable_time}"
        findViewById<TextView>(R.id.tv_use_time).text =
            "使用时间：" + bean.goods_data.available_time
        findViewById<TextView>(R.id.tv_book_tip).text =
            "预约情况：${bean.goods_data.booking}"
        setOtherRuleText()
        findViewById<TextView>(R.id.tv_order_no).text = bean.order_bn
        findViewById<TextView>(R.id.tv_order_phone).text = bean.receiver_mobile
        findViewById<TextView>(R.id.tv_order_make_time).text = bean.create_time
        findViewById<TextView>(R.id.tv_order_num).text = "x${bean.goods_num}"
        val payMoney =
            (bean.sale_price.toDouble()) * bean.goods_num

        val orderPrice = NumberUtil.forMatDouble(payMoney)
        findViewById<TextView>(R.id.tv_order_money).text = "¥${orderPrice}"

        findViewById<TextView>(R.id.tv_pay_time).text = "付款时间: ${bean.pay_time}"
        findViewById<TextView>(R.id.tv_platform_price).text = "平台优惠金额:￥${bean.platform_coupon}"
        findViewById<TextView>(R.id.tv_platform_coupon).text = "现金券优惠:￥${bean.coupon_total}"
        findViewById<TextView>(R.id.tv_pay_price).text = "实付:￥${bean.total_fee}"
        // Each call gets the same value string that was embedded in the label just above, plus a
        // colour, so these must run after the label texts are set.
        findViewById<TextView>(R.id.tv_pay_time).setSpannableString(
            bean.pay_time,
            Color.parseColor("#333333")
        )
        findViewById<TextView>(R.id.tv_platform_price).setSpannableString(
            "￥${bean.platform_coupon}",
            Color.parseColor("#FD5750")
        )
        findViewById<TextView>(R.id.tv_pay_price).setSpannableString(
            "￥${bean.total_fee}",
            Color.parseColor("#FD5750")
        )
        findViewById<TextView>(R.id.tv_platform_coupon).setSpannableString(
            "￥${bean.coupon_total}",
            Color.parseColor("#FD5750")
        )
        // Every branch below only turns panels on, so they are all hidden first; without this a
        // redraw after a status change would keep panels from the earlier state.
        hideViews()
        findViewById<TextView>(R.id.tv_reservation).visibility = View.GONE
        // Group orders (is_pink "1") go to cancelled or wait-pay by order_status -1 or 1, and
        // otherwise by pink_status: 1 forming, 2 succeeded, 3 failed. Every other order uses
        // setNormalOrderUI. pink_status must be numeric for toInt.
        when {
            bean.is_pink == "1" -> {
                when (bean.order_status) {
                    -1 -> {
                        setCancelUI()
                        findViewById<TextView>(R.id.tv_reservation).visibility = View.GONE
                    }
                    1 -> {
                        setWaitPayUI()
                        findViewById<TextView>(R.id.tv_reservation).visibility = View.GONE
                    }
                    else -> when (bean.pink_status.toInt()) {
                        1 -> {
                            findViewById<LinearLayout>(R.id.cv_groupbuy).isEnabled =
                                true
                            findViewById<LinearLayout>(R.id.cv_groupbuy).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_group_buy_status).text =
                                "拼团中"
                            if (bean.pink_member.size > 0) {
                                findViewById<CircleImageView>(R.id.civ_first_user).loadImage(
                                    bean.pink_member[0], R.mipmap.ic_default_avatar,
                                    R.mipmap.ic_default_avatar
                                )
                            }
                            findViewById<LinearLayout>(R.id.ll_wait_pay_tip).visibility =
                                View.VISIBLE
                            // pinkCountDown may call setOrderPinkFail at once, which sets
                            // pink_status to "3" and redraws; the check after it stops this
                            // earlier pass from drawing over the failed layout.
                            pinkCountDown()
                            if (bean.pink_status.toInt() != 1) return
                            findViewById<LinearLayout>(R.id.ll_bottom_btn).visibility =
                                View.VISIBLE
                            findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.VISIBLE
                            findViewById<SuperTextView>(R.id.tv_btn2).text = "邀请好友"
                            findViewById<SuperTextView>(R.id.tv_btn2).setOnClickListener {
                                invFriend()
                            }
                            findViewById<TextView>(R.id.tv_reservation).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.cv_set_meal).visibility = View.VISIBLE
                            // The layout manager is null only the first time, so the adapter is
                            // bound once. Vertical scrolling is turned off so the list scrolls
                            // with the outer NestedScrollView.
                            if (findViewById<RecyclerView>(R.id.rv_set_meal).layoutManager == null) {
                                findViewById<RecyclerView>(R.id.rv_set_meal).layoutManager =
                                    object : LinearLayoutManager(mContext) {
                                        override fun canScrollVertically(): Boolean {
                                            return false
                                        }
                                    }
                                mSetMealAdapter.bindToRecyclerView(findViewById(R.id.rv_set_meal))
                            }

                            // Refills the set-meal list from goods_data on each redraw.
                            mSetMealAdapter.setNewData(getSetMealData(2))

                        }
                        2 -> {
                            findViewById<LinearLayout>(R.id.cv_groupbuy).isEnabled =
                                false
                            findViewById<LinearLayout>(R.id.cv_groupbuy).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_group_buy_status).text =
                                "拼团成功"
                            // Shows the avatars of the first two group members.
                            if (bean.pink_member.size > 0) {
                                findViewById<CircleImageView>(R.id.civ_first_user).loadImage(
                                    bean.pink_member[0], R.mipmap.ic_default_avatar,
                                    R.mipmap.ic_default_avatar
                                )
                                findViewById<CircleImageView>(R.id.civ_second_user).loadImage(
                                    bean.pink_member[1], R.mipmap.ic_default_avatar,
                                    R.mipmap.ic_default_avatar
                                )
                            }
                            setNormalOrderUI()
                            // Sets the booking button text per is_appointment: 1 booked, 0 book
                            // now, -1 or -2 cancelled and hidden, anything else hidden. This runs
                            // after setNormalOrderUI and replaces what it set.
                            when (bean.is_appointment) {
                                1 -> {
                                    findViewById<TextView>(R.id.tv_reservation).text =
                                        "已预约"
                                    findViewById<TextView>(R.id.tv_reservation).visibility =
                                        View.VISIBLE
                                }
                                0 -> {
                                    findViewById<TextView>(R.id.tv_reservation).text =
                                        "立即预约"
                                    findViewById<TextView>(R.id.tv_reservation).visibility =
                                        View.VISIBLE
                                }
                                -1, -2 -> {
                                    findViewById<TextView>(R.id.tv_reservation).visibility =
                                        View.GONE
                                    findViewById<TextView>(R.id.tv_reservation).text =
                                        "已取消"
                                }
                                else -> {
                                    findViewById<TextView>(R.id.tv_reservation).visibility =
                                        View.GONE
                                }
                            }
                        }
                        // Failed group: shows the refund panel with total_fee as the amount and
                        // hides booking.
                        3 -> {
                            findViewById<LinearLayout>(R.id.cv_groupbuy).isEnabled =
                                false
                            findViewById<LinearLayout>(R.id.ll_pink_fail).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_refund_price).text =
                                bean.total_fee
                            findViewById<TextView>(R.id.tv_reservation).visibility =
                                View.GONE
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                setNormalOrderUI()
            }
        }
        // These checks run after the branches and override the booking and refund visibility they
        // set. With appointment_ordering_food above 0, refund shows only when appointment_id is
        // null or "0" (for example "15" hides it), and the return skips the is_appointment
        // handling below.
        if (bean.appointment_ordering_food > 0) {
            findViewById<TextView>(R.id.tv_apply_refund).visibility =
                if (bean.appointment_id?.toInt() ?: 0 != 0) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tv_reservation).visibility = View.GONE
            return
        } else when (bean.is_appointment) {
            1 -> {//已预约
                findViewById<TextView>(R.id.tv_reservation).visibility = View.VISIBLE
            }
            0 -> {//可预约
                findViewById<TextView>(R.id.tv_reservation).visibility =
                    if (bean.appointment_type == 1) View.GONE else View.VISIBLE
            }
            2 -> {
                findViewById<TextView>(R.id.tv_reservation).visibility = View.GONE
            }
        }
        // The refund entry is hidden once an appointment id above 0 exists; a null id counts as 0.
        findViewById<TextView>(R.id.tv_apply_refund).visibility =
            if (bean.appointment_id?.toInt() ?: 0 > 0) View.GONE else View.VISIBLE
    }


    /**
     * Joins each order_goods_id with commas and drops the trailing comma, e.g. 11 and 12 become
     * "11,12"; no goods gives "". It then sends the request with a fixed group-cancel reason.
     */
    private fun applyRefund() {
        val sb = StringBuilder()
        mOrderDetailBean!!.goods.forEach {
            sb.append(it.order_goods_id.toString()).append(",")

        }
        val result = if (sb.isNotEmpty()) {
            sb.substring(0, sb.toString().length - 1)
        } else {
            ""
        }

        presenter.applyRefund(mOrderDetailBean!!.id.toString(), result, "拼团中，订单取消")
    }

    /**
     * Status 100 closes the screen; any other status is ignored.
     */
    override fun onSuccess(orderStatus: Int) {
        if (orderStatus == 100)
            finish()
    }

    /**
     * Status layout for non-group orders and finished groups: -1 cancelled, 1 awaiting payment, 2
     * and 4 coupon views, 3 coupon views plus a delete button. Any other status leaves everything
     * hidden.
     */
    private fun setNormalOrderUI() {
        when (mOrderDetailBean!!.order_status) {
            -1 -> {//已取消
                setCancelUI()
            }
            1 -> {//待支付
                setWaitPayUI()
            }
            2 -> {
                setCouponViews()
            }
            3 -> {
                setCouponViews()
                findViewById<LinearLayout>(R.id.ll_bottom_btn).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.tv_btn2).text = "删除订单"
                findViewById<SuperTextView>(R.id.tv_btn2).setOnClickListener {
                    delOrder()
                }

            }
            4 -> {
                setCouponViews()
            }
        }
    }

    /**
     * Shows the cancelled notice and a delete button; setOnClickListener replaces the earlier
     * listener, so repeated redraws don't stack handlers.
     */
    private fun setCancelUI() {
        findViewById<TextView>(R.id.tv_order_cancel_tip).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_bottom_btn).visibility = View.VISIBLE
        findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.VISIBLE
        findViewById<SuperTextView>(R.id.tv_btn2).text = "删除订单"
        findViewById<SuperTextView>(R.id.tv_btn2).setOnClickListener {
            delOrder()
        }
    }

    /**
     * Shows the amount due and starts the 30-minute countdown, then adds the coupon views and a
     * pay button.
     */
    private fun setWaitPayUI() {
        findViewById<LinearLayout>(R.id.ll_wait_pay_tip).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_pay_money).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_pay_money).text =
            "需付款：${mOrderDetailBean!!.total_fee}"
        payCountDown()
        // payCountDown may already have called setOrderCancel and redrawn as cancelled, so this
        // stops the stale pass from drawing the pay button again.
        if (mOrderDetailBean!!.order_status != 1) return
        setCouponViews()
        findViewById<LinearLayout>(R.id.ll_bottom_btn).visibility = View.VISIBLE
        findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.VISIBLE
        findViewById<SuperTextView>(R.id.tv_btn2).text =
            "¥${mOrderDetailBean!!.total_fee}  立即支付"
        findViewById<SuperTextView>(R.id.tv_btn2).setOnClickListener {
            pay()
        }
    }

    /**
     * Opens the comment screen for one goods item, using the same cover fallback as the header; a
     * missing title or cover throws NullPointerException.
     */
    fun goComment(goodsId: String) {
        var coverImg =
            if (mOrderDetailBean?.cover_image.isNullOrEmpty()) mOrderDetailBean?.shop_cover_image else mOrderDetailBean?.cover_image
        GroupBuyOrderCommentActivity.starter(
            mContext, mOrderId, goodsId,
            mOrderDetailBean?.order_title ?: throw NullPointerException(),
            coverImg ?: throw NullPointerException()
        )
    }

    /**
     * Pays the whole loaded order through groupPay.
     */
    private fun pay() {
        groupPay(mOrderDetailBean!!)
    }

    /**
     * Asks for confirmation before the presenter cancels the order by mOrderId.
     */
    private fun cancelOrder() {
        DeleteDialog(
            mContext, "确认取消订单？",
            "订单取消后将不可恢复，是否取消订单？", {
                presenter.cancelOrder(mOrderId)
            }
        ).show()
    }

    /**
     * Asks for confirmation before the presenter deletes the order by mOrderId.
     */
    private fun delOrder() {
        DeleteDialog(
            mContext, "确认取消订单？",
            "订单取消后将不可恢复，是否取消订单？", {
                presenter.delOrder(mOrderId)
            }
        ).show()
    }

    /**
     * Sets the booking button per is_appointment, then fills the coupon and set-meal sections from
     * the loaded bean.
     */
    private fun setCouponViews() {

        when (mOrderDetailBean!!.is_appointment) {
            1 -> {//已预约
                findViewById<TextView>(R.id.tv_reservation).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_reservation).text =
                    "已预约"
            }
            0 -> {//立即预约
                findViewById<TextView>(R.id.tv_reservation).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_reservation).text =
                    "立即预约"
            }
            -1, -2 -> {//已取消
                findViewById<TextView>(R.id.tv_reservation).visibility =
                    View.GONE
                findViewById<TextView>(R.id.tv_reservation).text =
                    "已取消"
            }
            else -> {
                findViewById<TextView>(R.id.tv_reservation).visibility =
                    View.GONE
            }
        }
        // setWaitPayUI also calls this method, so the guard keeps the coupon list hidden while the
        // order is unpaid.
        if (mOrderDetailBean!!.order_status != 1) {
            findViewById<LinearLayout>(R.id.cv_coupon).visibility = View.VISIBLE

            // Counts coupons with status 2. Example: statuses 2, 2, 3 give 2, so the refund row
            // shows "2 usable, expiring at end_time", unless order_status is 4.
            val canUseCount =
                mOrderDetailBean!!.goods.count { it.status == 2 }
            if (canUseCount != 0 && mOrderDetailBean!!.order_status != 4) {
                findViewById<LinearLayout>(R.id.ll_apply_refund).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_coupon_tip).text =
                    "${canUseCount}张可用/至${mOrderDetailBean!!.end_time}到期"
            } else {
                findViewById<LinearLayout>(R.id.ll_apply_refund).visibility = View.GONE
            }
            if (findViewById<RecyclerView>(R.id.rv_coupon).layoutManager == null) {
                findViewById<RecyclerView>(R.id.rv_coupon).layoutManager =
                    object : LinearLayoutManager(mContext) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                mCouponCodeAdapter.bindToRecyclerView(findViewById(R.id.rv_coupon))
            }
            mCouponCodeAdapter.setNewData(mOrderDetailBean!!.goods)
        }
        LogUtils.e("===============", mOrderDetailBean!!.order_type)
        // Only order_type 2 has a set-meal section; other types hide it.
        if (mOrderDetailBean!!.order_type == 2) {
            findViewById<LinearLayout>(R.id.cv_set_meal).visibility = View.VISIBLE
            if (findViewById<RecyclerView>(R.id.rv_set_meal).layoutManager == null) {
                findViewById<RecyclerView>(R.id.rv_set_meal).layoutManager =
                    object : LinearLayoutManager(mContext) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                mSetMealAdapter.bindToRecyclerView(findViewById(R.id.rv_set_meal))
            }

            mSetMealAdapter.setNewData(getSetMealData(2))
        } else {
            findViewById<LinearLayout>(R.id.cv_set_meal).visibility = View.GONE
        }
    }

    /**
     * Flattens goods_detail into a section list with a header for each category followed by its
     * items. Example: categories with 2 and 1 items give H, i, i, H, i. A missing bean, goods_data
     * or detail list gives an empty list.
     */
    private fun getSetMealData(maxItemSum: Int): ArrayList<SectionEntity<GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean.DataBean>> {
        if (mOrderDetailBean == null || mOrderDetailBean!!.goods_data == null || mOrderDetailBean!!.goods_data.goods_detail.isNullOrEmpty()) {
            return arrayListOf()
        }
        val result = arrayListOf<SectionEntity<GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean.DataBean>>()
        mOrderDetailBean!!.goods_data.goods_detail.forEach {

            val temp = it.category_title
            // section header for each category, followed by its items
            result.add(object : SectionEntity<GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean.DataBean>(true, temp) {})
            it.data.forEach { childData ->
                result.add(object : SectionEntity<GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean.DataBean>(childData) {})
            }
        }
        return result
    }


    /**
     * Counts down a 30-minute (1800000 ms) payment window from create_time. Example: created 10
     * min ago gives 1800000 − 600000 = 1200000 ms, and the first tick shows 00:19:59. If the
     * window has already passed, the order is marked cancelled and no timer starts.
     */
    private fun payCountDown() {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val simpleDateFormatToDate = SimpleDateFormat(
            "HH:mm:ss",
            Locale.getDefault()
        )
        // The remaining milliseconds are formatted as if they were a date, so the formatter must
        // use UTC; then 1200000 reads 00:20:00. Durations of a day or more would wrap around.
        simpleDateFormatToDate.timeZone = TimeZone.getTimeZone("GMT+00:00")
        val wxPayTime = simpleDateFormat.parse(mOrderDetailBean!!.create_time)
        val currTime = System.currentTimeMillis() // 当前时间戳
        val compareTime = currTime - wxPayTime.time
        val countTime = if (compareTime < 1800000L) {
            1800000L - compareTime
        } else {
            setOrderCancel()
            return
        }
        // Ticks once a second starting at once, and tick n maps to countTime − 1000·(n+1). It
        // stops when a value reaches zero or below: onNext calls setOrderCancel, and the redraw
        // through getDetailSuccess disposes this subscription.
        Observable.interval(
            0, 1L,
            TimeUnit.SECONDS
        ).take(countTime + 1000).map { aLong -> countTime - (1000 * 1) * (aLong + 1) }
            .subscribeOn(
                AndroidSchedulers.mainThread()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : io.reactivex.Observer<Long> {
                // Completion is also treated as the window closing.
                override fun onComplete() {
                    setOrderCancel()
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    if (t > 0) {
                        val date = Date(t)
                        val dateString = simpleDateFormatToDate.format(date)
                        findViewById<TextView>(R.id.tv_wait_pay_time).text = "等待付款$dateString"
                    } else {
                        setOrderCancel()
                    }
                }

                // Shows the error and disposes the stored subscription.
                override fun onError(e: Throwable) {
                    ToastUtils.showShort(e.message)
                    disposable!!.dispose()
                }
            })
    }

    /**
     * Same scheme over a 24-hour (86400000 ms) window from pay_time. Example: paid 23 h ago leaves
     * 3600000 ms, and the first tick reads 00:59:59. An expired window marks the group failed
     * right away.
     */
    private fun pinkCountDown() {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val simpleDateFormatToDate = SimpleDateFormat(
            "HH:mm:ss",
            Locale.getDefault()
        )
        simpleDateFormatToDate.timeZone = TimeZone.getTimeZone("GMT+00:00")
        val wxPayTime = simpleDateFormat.parse(mOrderDetailBean!!.pay_time)
        val currTime = System.currentTimeMillis() // 当前时间戳
        val comparePayTime = currTime - wxPayTime.time
        val payCountTime = if (comparePayTime < 86400000) {
            (86400000 - comparePayTime)
        } else {
            setOrderPinkFail()
            return
        }

        Observable.interval(
            0, 1L,
            TimeUnit.SECONDS
        ).take(payCountTime + 1000).map { aLong -> payCountTime - (1000 * 1) * (aLong + 1) }
            .subscribeOn(
                AndroidSchedulers.mainThread()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : io.reactivex.Observer<Long> {
                override fun onComplete() {
                    setOrderPinkFail()
                }

                override fun onNext(t: Long) {
                    if (t > 0) {
                        val date = Date(t)
                        val dateString =
                            simpleDateFormatToDate.format(date)
                        // The text always says one more member is needed, whatever the member
                        // count.
                        findViewById<TextView>(R.id.tv_wait_pay_time).text =
                            "还剩${dateString}结束，还差1人，拼团成功"
                    } else {
                        setOrderPinkFail()
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort(e.message)
                    disposable!!.dispose()
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }
            })
    }

    /**
     * Marks the group failed only on the local copy and redraws; nothing is sent to the server,
     * and the next loadData replaces it.
     */
    private fun setOrderPinkFail() {
        mOrderDetailBean?.pink_status = 3.toString()
        getDetailSuccess(mOrderDetailBean!!)
    }

    /**
     * Marks the order cancelled locally and redraws, which disposes the payment timer and shows
     * the cancelled layout.
     */
    private fun setOrderCancel() {
        mOrderDetailBean?.order_status = -1
        getDetailSuccess(mOrderDetailBean!!)
    }

    /**
     * Leaves tv_reservation and tv_apply_refund alone; getDetailSuccess sets those separately.
     */
    private fun hideViews() {
        findViewById<LinearLayout>(R.id.ll_apply_refund).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_pink_fail).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_wait_pay_tip).visibility = View.GONE
        findViewById<TextView>(R.id.tv_pay_money).visibility = View.GONE
        findViewById<LinearLayout>(R.id.cv_groupbuy).visibility = View.GONE
        findViewById<LinearLayout>(R.id.cv_coupon).visibility = View.GONE
        findViewById<LinearLayout>(R.id.cv_set_meal).visibility = View.GONE
        findViewById<TextView>(R.id.tv_order_cancel_tip).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottom_btn).visibility = View.GONE
    }

    /**
     * Asks for the PHONE permission group and re-requests when a rationale is due. Once it is
     * granted, the shop contact (empty if null) goes to PhoneUtils.dial; a denial does nothing.
     */
    private fun callShop() {
        PermissionUtils.permission("PHONE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    PhoneUtils.dial(mOrderDetailBean?.contact_information.orEmpty())
                }

                override fun onDenied() {
                }
            })
            .rationale { _, shouldRequest -> shouldRequest.again(true) }
            .request()
    }

    /**
     * Posted so lineCount is measured after layout, since it is 0 before that. Lines are unlimited
     * while measuring; text longer than 2 lines is then cut to 2 and the "more" button is shown.
     */
    private fun setOtherRuleText() {
        findViewById<TextView>(R.id.tv_other_rule).post {
            findViewById<TextView>(R.id.tv_other_rule).maxLines = Int.MAX_VALUE
            findViewById<TextView>(R.id.tv_other_rule).text =
                mOrderDetailBean!!.goods_data.desc
            otherRuleLines = findViewById<TextView>(R.id.tv_other_rule).lineCount
            if (otherRuleLines <= 2) {
                findViewById<View>(R.id.view_line_rule).visibility = View.GONE
                findViewById<TextView>(R.id.tv_more_rule).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_other_rule).maxLines = 2
                findViewById<View>(R.id.view_line_rule).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_more_rule).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds the payment request from the order amount, shop id and order id plus fixed type "3"
     * and payType "1". On success the popup's returned value is sent to the success screen as
     * "money", and this screen finishes.
     */
    fun groupPay(item: GroupBuyOrderDetailEntity) {
        val map = HashMap<String, String>()
        map["money"] = item.total_fee
        map["shop_id"] = item.shop_id.toString()
        map["type"] = "3"
        map["order_id"] = item.id.toString()
        map["payType"] = "1"
        PayStorePopup(mContext, map) {
            ARouter.getInstance().build("/pya/PaySuccessActivity").withString("money", it)
                .withString("returnUrl", "-1").navigation()
            finish()
        }.showPayPopup()
    }

    /**
     * Only request code 10 with RESULT_OK and result_data 37 opens the bank-card edit screen;
     * other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 10 && data.getIntExtra("result_data", 0) == 37) {
            ARouter.getInstance().build("/main/EditBankCardActivity").navigation()
        }
    }

    /**
     * Refetches on every return to the screen, so state changed elsewhere, such as a payment or
     * booking, shows up, and the redraw restarts the countdown.
     */
    override fun onResume() {
        super.onResume()
        loadData(true)
    }

    /**
     * Disposes the running countdown so no tick updates views after the activity is gone.
     */
    override fun onDestroy() {
        if (null != disposable && disposable?.isDisposed == false)
            disposable?.dispose()
        super.onDestroy()
    }

    override fun setData(data: List<GroupBuyOrderEntity>) {
    }

    companion object {
        /**
         * Puts the orderId that mOrderId later reads and a type that defaults to 1.
         */
        fun starter(context: Context, orderId: String, type: Int = 1) {
            context.startActivity(
                Intent(context, GroupBuyOrderDetailActivity::class.java)
                    .putExtra("orderId", orderId).putExtra("type", type)
            )
        }
    }
}
