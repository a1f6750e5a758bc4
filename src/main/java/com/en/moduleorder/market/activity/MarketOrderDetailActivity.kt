/*
 * Shows the detail screen for one market order and offers the actions that fit its current state.
 * The order id comes in as the "orderId" intent extra. Every onResume calls loadData, which asks
 * the presenter for the detail, and the presenter's reply arrives in getDetailSuccess. That method
 * stores the bean, fills the goods list and price rows, then builds the bottom bar from
 * order_type, order_status and pink_status, using helper methods that set the status title and the
 * tv_btn2/tv_btn3 buttons. Button handlers open dialogs, other screens or presenter calls, and
 * most of them use mDetailBean with !!, so a detail must have loaded first.
 */
package com.en.moduleorder.market.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.countdownview.CountdownView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.coorchice.library.SuperTextView
import com.en.libcommon.glideLoad
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.dialog.DeleteDialog
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.ExtraUtil
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.web.WebViewActivity
import com.en.moduleorder.R
import com.en.moduleorder.mall.activity.comment.MallOrderGoodsCommentListActivity
import com.en.moduleorder.mall.dialog.InviteFriendsDialog
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.en.moduleorder.market.activity.refund.MarketOrderChooseRefundTypeActivity
import com.en.moduleorder.market.activity.refund.MarketOrderRefundActivity
import com.en.moduleorder.market.activity.refund.detail.MarketOrderRefundDetailActivity
import com.en.moduleorder.market.adapter.MarketOrderDetailGoodsAdapter
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.market.entity.MarketOrderEntity
import com.en.moduleorder.market.entity.MarketOrderLogisticsInfoEntity
import com.en.moduleorder.market.mvp.contract.MarketOrderContract
import com.en.moduleorder.market.mvp.presenter.MarketOrderPresenter
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat

/**
 * ARouter maps this path to the activity; callers using the route must still supply the orderId
 * string extra that mOrderId reads.
 */
@Route(path = "/order/marketOrderDetailActivity")
class MarketOrderDetailActivity :
    BaseMvpLoadActivity<LinearLayout, List<MarketOrderEntity>, MarketOrderContract.Model, MarketOrderContract.View, MarketOrderPresenter>(),
    MarketOrderContract.View {


    /**
     * Holds the last detail that was rendered; it is null until the first getDetailSuccess.
     * onSuccess, setOrderCancel and setOrderPinkFailure change its status fields in place and
     * render again, so it can differ from the server copy until the next fetch returns.
     */
    private var mDetailBean: MarketOrderDetailEntity? = null

    /**
     * Built on first access, which happens inside getDetailSuccess after mDetailBean is set. The
     * receiver name/phone and address strings are therefore made once from that first bean; later
     * fetches replace the list data but not these strings. Any part that is null shows as the text
     * null.
     */
    private val mGoodsAdapter by lazy {
        MarketOrderDetailGoodsAdapter(
            this,
            "${this.mDetailBean?.receiver_name} ${mDetailBean?.receiver_mobile}",
            "${this.mDetailBean?.receiver_province} ${this.mDetailBean?.receiver_city} ${this.mDetailBean?.receiver_area} ${this.mDetailBean?.receiver_address}"
        )
    }

    override fun createPresenter(): MarketOrderPresenter {
        return MarketOrderPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_new_mall_order_detail
    }

    /**
     * Read from the intent on each access, not cached; it is null when the activity started
     * without an orderId extra, and that null goes straight to the presenter calls.
     */
    private val mOrderId
        get() = intent.getStringExtra("orderId")

    companion object {

        // Opens the screen by class, putting the order id under the key that mOrderId reads.
        fun starter(context: Context, orderId: String) {
            context.startActivity(
                Intent(
                    context,
                    MarketOrderDetailActivity::class.java
                ).putExtra("orderId", orderId)
            )
        }
    }

    /**
     * List results from the shared contract are not used; this screen renders only through
     * getDetailSuccess.
     */
    override fun setData(data: List<MarketOrderEntity>) {}

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text = "订单详情"
        // The title bar and status bar are made transparent, and the bar gets a top margin equal
        // to the status bar height, so the title sits below the system icons. Light mode switches
        // the status bar icons to dark ones for a light background.
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.TRANSPARENT)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(
            this,
            true
        )
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout>(R.id.ll_title_bar))

        // Only the layout manager is set here; the adapter is attached on the first successful
        // detail load.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)

    }

    override fun initData() {
        super.initData()

    }

    override fun initEvent() {
        findViewById<ImageView>(
            R.id.iv_back
        ).setOnClickListener {
            finish()
        }

        // Opens the invite dialog with the default count of one missing member. In the type-4
        // group-success case this row is disabled, which stops touch clicks.
        findViewById<LinearLayout>(R.id.ll_group_buy).setOnClickListener {
            invFriend()
        }

        // The call-shop row only runs the phone permission request.
        findViewById<LinearLayout>(
            R.id.ll_call_shop
        ).setOnClickListener {
            callShop()
        }

        findViewById<SuperTextView>(
            R.id.tv_copy_order_no
        ).setOnClickListener {
            // Needs a loaded detail: tapping before getDetailSuccess has run throws on the !!.
            ExtraUtil.copy2Clipboard(mContext,mDetailBean!!.order_bn)
        }

        findViewById<LinearLayout>(
            R.id.ll_contact_shop
        ).setOnClickListener {
            // Opens the customer-service chat page in the in-app WebView; the URL is fixed and
            // does not carry the order.
            WebViewActivity.start(mContext,"https://kefu.easemob.com/webim/im.html?configId=YOUR_EASEMOB_CONFIG_ID")
        }


    }

    /**
     * The refresh flag is ignored; every call requests the same order again, and the reply arrives
     * in getDetailSuccess.
     */
    override fun loadData(refresh: Boolean) {
        presenter.getDetail(mOrderId)
    }

    /**
     * Renders a detail. It is also the re-render path for onSuccess, setOrderCancel and
     * setOrderPinkFailure, so it runs many times on the same views. Views are only set, never
     * reset first, so any view a branch leaves alone keeps what the previous render gave it. When
     * adding a branch, set each button's visibility, text and listener explicitly.
     */
    @SuppressLint("SetTextI18n")
    override fun getDetailSuccess(bean: MarketOrderDetailEntity) {
        mDetailBean = bean
        // The adapter is attached only once; later calls reuse it and only swap its data.
        if (findViewById<RecyclerView>(R.id.recyclerView)!!.adapter == null) {
            findViewById<RecyclerView>(R.id.recyclerView).adapter = mGoodsAdapter
        }

        // delivery_data is cast to ArrayList, so it must be one at runtime (Gson builds ArrayList
        // for List fields); any other List type fails with ClassCastException.
        mGoodsAdapter.setData(bean.delivery_data as ArrayList<MarketOrderLogisticsInfoEntity>)

        // Each refund tap reports a goods id and a status. The callback is assigned again on every
        // render, and it reads mDetailBean when it runs.
        mGoodsAdapter.refundGoodsClick = { id, status ->

            if (status == 0) {
                // For status 0 the refund-type screen gets a copy of the held bean that keeps only
                // the matching goods entry; the held bean stays whole.
                val refundBean = Gson().fromJson(Gson().toJson(mDetailBean), MarketOrderDetailEntity::class.java)
                // Example: with goods ids 11, 12 and 13 and a tapped id of 12, only goods 12 is
                // left, so the next screen deals with that goods alone.
                refundBean.goods.removeIf {
                    it.id != id
                }

                MarketOrderChooseRefundTypeActivity.starter(mContext, refundBean)


            } else {
                // Any non-zero status opens the refund detail for this order and goods instead of
                // starting a new request.
                MarketOrderRefundDetailActivity.starter(
                    this@MarketOrderDetailActivity,
                    mDetailBean!!.id,
                    id
                )
            }
        }

        // position picks the package in the adapter's list and positionChild the goods inside it;
        // that goods id goes to the goods detail route as a string.
        mGoodsAdapter.setOnChildClickListener { inAdapter, view, position, positionChild ->
            ARouter.getInstance()
                .build("/market/NGoodsDetailsActivity")
                .withString(
                    "goods_id",
                    mGoodsAdapter.data[position].goods[positionChild].goods_id.toString()
                )
                .navigation()
        }

        findViewById<TextView>(R.id.tv_order_no).text = bean.order_bn

        findViewById<TextView>(R.id.tv_order_date).text = bean.create_time

        // The payment and delivery labels are fixed texts, not read from the bean.
        findViewById<TextView>(R.id.tv_pay_type).text = "在线支付"

        findViewById<TextView>(R.id.tv_delivery_type).text = "普通快递"

        // A receipt of "0" hides the invoice row; any other value, null included, shows the row
        // with receipt_title.
        if (bean.receipt == "0") {
            findViewById<LinearLayout>(R.id.ll_invoice).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_invoice).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_invoice).text = bean.receipt_title
        }

        findViewById<TextView>(R.id.tv_goods_price).text = "¥${bean.goods_fee}"

        findViewById<TextView>(R.id.tv_freight).text = "¥${bean.delivery_fee}"

        // The coupon line is always zero; only the platform discount comes from the bean.
        findViewById<TextView>(R.id.tv_coupon_price).text = "-¥0.00"

        findViewById<TextView>(R.id.tv_flatform_price).text = "-¥${bean.discount_fee}"

        findViewById<TextView>(R.id.tv_total_price).text = "¥${bean.pay_fee}"

        findViewById<TextView>(R.id.tv_goods_total_count).text = "共${bean.og_num}件商品"



        // order_type, order_status and pink_status are strings parsed with toInt, so each must
        // hold a number or a NumberFormatException escapes. Types 4 and 6 are the group-buy types;
        // any other type goes straight to setNormalOrderUI. Within 4 and 6, status 1 and -1 are
        // checked before pink_status, so an unpaid or cancelled group order never shows group
        // progress. Example: type 4, status 2, pink 2 shows both avatars and then the
        // awaiting-shipment bar.
        when (bean.order_type.toInt()) {
            4 -> {
                if (bean.order_status.toInt() == 1) {
                    //待支付
                    findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE
                    setWaitPayUI()

                } else if (bean.order_status.toInt() == -1) {
                    //已取消
                    findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE
                    setCancelUI()

                } else {

                    // A pink_status other than 1, 2 or 3 matches no branch, so the group row and
                    // every status view keep what the previous render set.
                    when (bean.pink_status.toInt()) {
                        1 -> {
                            //拼团中
                            findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.VISIBLE
                            // In every group branch, order_status 6 takes priority: closeOrder
                            // hides the group row and shows the closed bar.
                            if (bean.order_status.toInt() == 6) {
                                closeOrder()
                            } else {
                                // Type 4 always reports one missing member; type 6 uses pink_num
                                // instead.
                                findViewById<TextView>(R.id.tv_status_title).text = "待分享,还差1人"
                                findViewById<TextView>(R.id.tv_group_buy_status).text = "拼团中"
                                findViewById<LinearLayout>(R.id.ll_time).visibility = View.VISIBLE

                                // pay_time is in seconds, so it is scaled to milliseconds and
                                // given a 24-hour window. Example: paid at 1,700,000,000 s and
                                // viewed at 1,700,003,600,000 ms gives 1,700,086,400,000 −
                                // 1,700,003,600,000 = 82,800,000 ms, a 23-hour countdown. Once the
                                // window has passed, the value is negative.
                                val differTime = (mDetailBean!!.pay_time * 1000 + 24 * 60 * 60 * 1000) - System.currentTimeMillis()

                                findViewById<CountdownView>(R.id.count_down).start(differTime)

                                findViewById<TextView>(R.id.tv_order_money_tip).text = "实付款："

                                findViewById<CircleImageView>(R.id.civ_first_user).glideLoad(
                                    mDetailBean?.pink_member?.get(0),
                                    R.mipmap.ic_default_avatar,
                                    R.mipmap.ic_default_avatar
                                )

                                findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.VISIBLE
                                findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE

                                findViewById<SuperTextView>(R.id.tv_btn2).text = "取消订单"
                                findViewById<SuperTextView>(R.id.tv_btn3).text = "邀请好友拼单"

                                // setOnClickListener replaces any earlier listener, so only the
                                // action from the latest render runs.
                                findViewById<SuperTextView>(R.id.tv_btn3)
                                    .setOnClickListener {
                                        invFriend()
                                    }

                                findViewById<SuperTextView>(R.id.tv_btn2).setOnClickListener {
                                    cancelOrder()
                                }
                            }

                        }

                        2 -> {
                            //拼团成功
                            findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.VISIBLE
                            if (bean.order_status.toInt() == 6) {
                                closeOrder()
                            } else {
                                findViewById<TextView>(R.id.tv_group_buy_status).text = "拼团成功"
                                // Disabling the row stops its invite listener from firing on touch
                                // once the group is complete.
                                findViewById<LinearLayout>(R.id.ll_group_buy).isEnabled = false

                                findViewById<CircleImageView>(R.id.civ_first_user).glideLoad(
                                    mDetailBean?.pink_member?.get(0),
                                    R.mipmap.ic_default_avatar,
                                    R.mipmap.ic_default_avatar
                                )
                                findViewById<CircleImageView>(R.id.civ_second_user).glideLoad(
                                    mDetailBean?.pink_member?.get(1),
                                    R.mipmap.ic_default_avatar,
                                    R.mipmap.ic_default_avatar
                                )

                                // After the group state is shown, order_status chooses the bottom
                                // bar, as it does for ordinary orders.
                                setNormalOrderUI()
                            }


                        }

                        3 -> {
                            //拼团失败
                            findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.VISIBLE
                            if (bean.order_status.toInt() == 6) {
                                closeOrder()
                            } else {
                                findViewById<TextView>(R.id.tv_group_buy_status).text = "拼团失败"
                                findViewById<TextView>(R.id.tv_status_title).text = "订单已取消"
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


            }

            // Type 6 follows type 4, but it hides the group row in every branch, shows pink_num
            // missing members, passes that count to the invite dialog and shows no avatars on
            // success.
            6 -> {
                if (bean.order_status.toInt() == 1) {
                    //待支付
                    findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE
                    setWaitPayUI()

                } else if (bean.order_status.toInt() == -1) {
                    //已取消
                    findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE
                    setCancelUI()

                } else {

                    when (bean.pink_status.toInt()) {
                        1 -> {
                            //拼团中
                            findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE

                            if (bean.order_status.toInt() == 6) {
                                closeOrder()
                            } else {
                                findViewById<TextView>(R.id.tv_status_title).text =
                                    "待分享,还差${bean.pink_num}人"

                            findViewById<TextView>(R.id.tv_group_buy_status).text = "拼团中"
                            findViewById<LinearLayout>(R.id.ll_time).visibility = View.VISIBLE

                            // The same 24-hour window from pay_time as in type 4. bean and
                            // mDetailBean are the same object at this point.
                            val differTime = (bean.pay_time * 1000 + 24 * 60 * 60 * 1000) - System.currentTimeMillis()

                            findViewById<CountdownView>(R.id.count_down).start(differTime)


                            findViewById<TextView>(R.id.tv_order_money_tip).text = "实付款："
                            findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.VISIBLE
                            findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE

                            findViewById<SuperTextView>(R.id.tv_btn2).text = "取消订单"

                            findViewById<SuperTextView>(R.id.tv_btn3).text = "邀请好友拼单"

                            findViewById<SuperTextView>(R.id.tv_btn3)
                                .setOnClickListener {
                                    invFriend(bean.pink_num)
                                }

                            findViewById<SuperTextView>(R.id.tv_btn2).setOnClickListener {
                                cancelOrder()
                            }
                            }
                        }

                        2 -> {
                            findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE

                            if (bean.order_status.toInt() == 6) {
                                closeOrder()
                            } else {

                                findViewById<TextView>(R.id.tv_group_buy_status).text = "拼团成功"

                                findViewById<LinearLayout>(R.id.ll_group_buy).isEnabled = false

                                setNormalOrderUI()
                            }
                        }

                        3 -> {
                            //拼团失败
                            findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE
                            if (bean.order_status.toInt() == 6) {
                                closeOrder()
                            } else {
                                findViewById<TextView>(R.id.tv_group_buy_status).text = "拼团失败"
                                findViewById<TextView>(R.id.tv_status_title).text = "订单已取消"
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

            }

            else -> {
                findViewById<LinearLayout>(R.id.ll_group_buy).visibility = View.GONE
                setNormalOrderUI()
            }
        }

        // Runs after every branch has set its views.
        showContent()
    }

    /**
     * Presenter reply after an order action. A code of 100 closes the screen. Any other code is
     * written into mDetailBean as the new order_status and rendered at once; then the detail is
     * fetched again so the server copy replaces the patch. Example: a reply of -1 shows the
     * cancelled bar before the reload arrives.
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


    /**
     * Closed-order bar for order_status 6: it hides the group row and countdown, drops tv_btn2 and
     * turns tv_btn3 into delete, which asks for confirmation through delOrder.
     */
    private fun closeOrder() {
        //订单已关闭
        findViewById<LinearLayout>(
            R.id.ll_group_buy
        ).visibility = View.GONE
        findViewById<TextView>(
            R.id.tv_group_buy_status
        ).text = "拼团失败"
        findViewById<LinearLayout>(
            R.id.ll_time
        ).visibility = View.GONE
        findViewById<TextView>(
            R.id.tv_status_title
        ).text = "交易关闭"
        findViewById<SuperTextView>(
            R.id.tv_btn2
        ).visibility = View.GONE
        findViewById<SuperTextView>(
            R.id.tv_btn3
        ).visibility = View.VISIBLE
        findViewById<SuperTextView>(
            R.id.tv_btn3
        ).text = "删除订单"

        findViewById<SuperTextView>(
            R.id.tv_btn3
        ).setOnClickListener {
            delOrder()
        }
    }

    /**
     * Builds the bottom bar from order_status: 6 closed, -1 cancelled, 1 unpaid, 2 awaiting
     * shipment, 3 shipped, 5 completed. Any other value matches no branch and leaves the buttons
     * as the previous render set them. It reads mDetailBean rather than the bean passed to
     * getDetailSuccess; both are the same object at every call site here.
     */
    @SuppressLint("SetTextI18n")
    private fun setNormalOrderUI() {

        if (mDetailBean!!.order_status.toInt() == 6) {
            //订单已关闭
            closeOrder()
        } else {

            when (mDetailBean!!.order_status.toInt()) {
                -1 -> {
                    //已取消
                    setCancelUI()
                }
                1 -> {
                    //待付款
                    setWaitPayUI()

                }
                2 -> {
                    //待发货
                    findViewById<LinearLayout>(R.id.ll_time).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_status_title).text = "待发货"
                    findViewById<TextView>(R.id.tv_order_money_tip).text = "订单实付款："
                    // o_refund_status is compared as a string. "0" lets the user start an
                    // after-sales request; "1"/"4" and "2" open an existing one; "3" shows the
                    // order as cancelled with a delete button. Other values set no buttons.
                    when (mDetailBean!!.o_refund_status) {
                        "0" -> {
                            // tv_btn2's visibility is not set here, so it stays as an earlier
                            // render or the layout left it.
                            findViewById<SuperTextView>(R.id.tv_btn2).text = "申请售后"
                            findViewById<SuperTextView>(R.id.tv_btn2).setOnClickListener {
                                // false sends the user straight to MarketOrderRefundActivity
                                // instead of the refund-type chooser.
                                applyRefund(false)
                            }
                            findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE
                            findViewById<SuperTextView>(R.id.tv_btn3).text = "提醒发货"
                            findViewById<SuperTextView>(R.id.tv_btn3).setOnClickListener {
                                remindShipment()
                            }
                        }


                        "1", "4" -> {

                            // The view-refund shortcut appears only for single-goods orders,
                            // because it opens the refund detail of goods[0].
                            if (mDetailBean!!.goods.size ==1){
                                findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.VISIBLE
                                findViewById<SuperTextView>(R.id.tv_btn2).text = "查看售后"
                                findViewById<SuperTextView>(R.id.tv_btn2).setOnClickListener {
                                    MarketOrderRefundDetailActivity.starter(
                                        this@MarketOrderDetailActivity,
                                        mDetailBean!!.id,
                                        mDetailBean!!.goods[0].id.toString()
                                    )
                                }
                            }else{
                                findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.GONE
                            }

                            findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE
                            findViewById<SuperTextView>(R.id.tv_btn3).text = "提醒发货"
                            findViewById<SuperTextView>(R.id.tv_btn3).setOnClickListener {
                                remindShipment()
                            }
                        }

                        "2" -> {
                            findViewById<SuperTextView>(R.id.tv_btn2).text = "查看售后"
                            findViewById<SuperTextView>(R.id.tv_btn2).setOnClickListener {
                                // Opens the refund detail of goods[0] whatever the goods count,
                                // unlike the "1"/"4" case.
                                MarketOrderRefundDetailActivity.starter(
                                    this@MarketOrderDetailActivity,
                                    mDetailBean!!.id,
                                    mDetailBean!!.goods[0].id.toString()
                                )
                            }
                            findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE
                            findViewById<SuperTextView>(R.id.tv_btn3).text = "提醒发货"

                            findViewById<SuperTextView>(R.id.tv_btn3).setOnClickListener {
                                remindShipment()
                            }

                        }

                        "3" -> {
                            findViewById<TextView>(R.id.tv_status_title).text = "订单已取消"
                            findViewById<SuperTextView>(R.id.tv_btn2).visibility = View.GONE
                            findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE
                            findViewById<SuperTextView>(R.id.tv_btn3).text = "删除订单"
                            findViewById<SuperTextView>(R.id.tv_btn3).setOnClickListener { }
                        }
                    }
                }

                // tv_btn3's visibility is not set here; whether it shows depends on an earlier
                // render or the layout.
                3 -> {
                    //待收货
                    findViewById<LinearLayout>(R.id.ll_time).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_status_title).text = "已发货"
                    findViewById<TextView>(R.id.tv_order_money_tip).text = "实付款："


                    findViewById<SuperTextView>(
                        R.id.tv_btn2
                    ).visibility = View.GONE

                    findViewById<SuperTextView>(
                        R.id.tv_btn3
                    ).text = "确认收货"

                    findViewById<SuperTextView>(
                        R.id.tv_btn3
                    ).setOnClickListener {
                        confirm()
                    }
                }

                //已完成
                5 -> {
                    findViewById<SuperTextView>(
                        R.id.tv_btn2
                    ).visibility = View.VISIBLE
                    findViewById<SuperTextView>(
                        R.id.tv_btn2
                    ).text = "删除订单"

                    findViewById<SuperTextView>(
                        R.id.tv_btn2
                    ).setOnClickListener {
                        delOrder()
                    }

                    findViewById<LinearLayout>(R.id.ll_time).visibility = View.GONE

                    findViewById<TextView>(R.id.tv_status_title).text = "已完成"

                    // An is_comment of "1" opens the existing reviews; any other value offers to
                    // write one.
                    if (mDetailBean!!.is_comment == "1") {
                        findViewById<TextView>(R.id.tv_order_money_tip).text = "实付款："
                        findViewById<SuperTextView>(R.id.tv_btn3).visibility = View.VISIBLE
                        findViewById<SuperTextView>(R.id.tv_btn3).text = "查看评价"

                        findViewById<SuperTextView>(R.id.tv_btn3).setOnClickListener {
                            viewComment()
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_order_money_tip).text = "实付款："
                        findViewById<SuperTextView>(R.id.tv_btn3).visibility  = View.VISIBLE
                        findViewById<SuperTextView>(R.id.tv_btn3).text = "评价晒单"
                        findViewById<SuperTextView>(R.id.tv_btn3).setOnClickListener {
                            goComment()
                        }
                    }

                }
            }
        }
    }


    /**
     * Cancelled bar: no countdown, the amount is labelled as the order total instead of the paid
     * amount, and only the delete button shows.
     */
    private fun setCancelUI() {
        findViewById<LinearLayout>(
            R.id.ll_time
        ).visibility = View.GONE
        findViewById<TextView>(
            R.id.tv_status_title
        ).text = "订单已取消"
        findViewById<TextView>(
            R.id.tv_order_money_tip
        ).text = "订单总金额："
        findViewById<SuperTextView>(
            R.id.tv_btn2
        ).visibility = View.GONE
        findViewById<SuperTextView>(
            R.id.tv_btn3
        ).visibility = View.VISIBLE
        findViewById<SuperTextView>(
            R.id.tv_btn3
        ).text = "删除订单"

        findViewById<SuperTextView>(
            R.id.tv_btn3
        ).setOnClickListener {
            delOrder()
        }
    }

    /**
     * Unpaid bar: cancel on tv_btn2, pay on tv_btn3, and the amount is labelled as still to pay.
     */
    private fun setWaitPayUI() {
        findViewById<LinearLayout>(
            R.id.ll_time
        ).visibility = View.GONE

        findViewById<TextView>(
            R.id.tv_status_title
        ).text = "待支付"

        findViewById<TextView>(
            R.id.tv_order_money_tip
        ).text = "需付款："

        findViewById<SuperTextView>(
            R.id.tv_btn3
        ).visibility = View.VISIBLE

        findViewById<SuperTextView>(
            R.id.tv_btn2
        ).visibility = View.VISIBLE

        findViewById<SuperTextView>(
            R.id.tv_btn3
        ).text = "去支付"

        findViewById<SuperTextView>(
            R.id.tv_btn2
        ).text = "取消订单"

        findViewById<SuperTextView>(
            R.id.tv_btn2
        ).setOnClickListener {
            cancelOrder()
        }

        findViewById<SuperTextView>(
            R.id.tv_btn3
        ).setOnClickListener {
            payOrder()
        }
    }

    /**
     * Marks the held bean cancelled and renders again locally without contacting the presenter.
     */
    private fun setOrderCancel() {
        //设置订单状态为已取消
        mDetailBean!!.order_status = "-1"
        getDetailSuccess(mDetailBean!!)
    }

    /**
     * Sets pink_status to "3" and renders again. For types 4 and 6 this shows the group-failed bar
     * unless order_status is 1, -1 or 6.
     */
    private fun setOrderPinkFailure() {
        //设置拼团失败
        mDetailBean!!.pink_status = "3"
        getDetailSuccess(mDetailBean!!)
    }

    /**
     * Requests the PHONE permission group through PermissionUtils; when a rationale is needed, the
     * request is repeated.
     */
    private fun callShop() {
        PermissionUtils.permission("PHONE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                }

                override fun onDenied() {
                }
            }).rationale { _, shouldRequest ->
                shouldRequest.again(true)
            }.request()
    }

    /**
     * Asks for confirmation before presenter.delOrder runs with the id from the intent.
     */
    private fun delOrder() {
        val dialog = DeleteDialog(mContext, "确认删除订单？", "订单删除后将不可恢复，是否删除订单？") {
            presenter.delOrder(mOrderId)
        }
        dialog.show()

    }


    /**
     * Cancel uses the same confirmation dialog class with cancel texts; only its confirm lambda
     * calls the presenter.
     */
    private fun cancelOrder() {

        DeleteDialog(
            mContext,
            "确认取消订单？",
            "订单取消后将不可恢复，是否取消订单？",
        ) {
            presenter.cancelOrder(mOrderId)
        }.show()


    }

    private fun payOrder() {

        val cre = CreateOrderEntity()
        cre.id = mOrderId
        // pay_fee is filled from total_fee. The deadline below parses create_time in the device's
        // default time zone, adds 30 minutes in milliseconds and divides down to seconds. Example:
        // a create_time parsing to 1,700,000,000,000 ms gives 1,700,001,800. A create_time not in
        // that pattern makes parse throw ParseException.
        cre.pay_fee = mDetailBean!!.total_fee
        // 支付时限为下单后 30 分钟（秒）
        cre.time_limit =
            (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mDetailBean!!.create_time).time + 30 * 60 * 1000) / 1000



        // The payment route gets the entity and the order_type as extras under these keys.
        ARouter.getInstance().build("/market/NPayOrderActivity")
            .withSerializable("CreateOrderEntity", cre)
            .withString("order_type", mDetailBean!!.order_type)
            .navigation()

    }

    private fun remindShipment() {
        presenter.reminderShipment(mOrderId)
    }

    /**
     * Wraps one package in a new detail entity, so the logistics screen gets a detail whose
     * delivery data is only that package.
     */
    private fun viewLogistics(deliveryListBean: MarketOrderLogisticsInfoEntity) {
        MarketViewLogisticsActivity2.starter(mContext, MarketOrderDetailEntity().apply { delivery_data = listOf(deliveryListBean) })
    }


    /**
     * When isSend is true, the refund-type chooser opens with the whole detail; when it is false,
     * the refund form opens directly with the flags false and true. Both happen only after the
     * popup's confirm callback.
     */
    private fun applyRefund(isSend: Boolean) {
        XPopup.Builder(this)
            .asCustom(
                BaseCenterPopup(this, "是否申请售后", "") {
                    if (isSend) {
                        MarketOrderChooseRefundTypeActivity.starter(mContext, mDetailBean!!)
                    } else {
                        MarketOrderRefundActivity.starter(mContext, mDetailBean!!, false, true)
                    }
                }
            )
            .show()
    }

    /**
     * When o_refund_status is 1, a notice popup is shown and receipt is not confirmed; any other
     * value confirms through the presenter. o_refund_status must parse as an Int.
     */
    private fun confirm() {

        if (mDetailBean!!.o_refund_status.toInt() == 1) {
            XPopup.Builder(this)
                .asCustom(
                    BaseCenterPopup(
                        this,
                        "抱歉，由于您不满足条件，无法申请售后，如有问题请联系客服",
                        "",
                        ""
                    )
                )
                .show()
        } else {
            presenter.confirmOrder(mOrderId)
        }
    }

    /**
     * The goods list is cast to ArrayList for the comment screen, so it must be one at runtime;
     * goComment passes the same arguments.
     */
    private fun viewComment() {
        MallOrderGoodsCommentListActivity.starter(
            mContext,
            mDetailBean!!.goods as ArrayList<OrderGoodsEntity>,
            mDetailBean!!.shop_title,
            true
        )
    }

    private fun goComment() {
        MallOrderGoodsCommentListActivity.starter(
            mContext,
            mDetailBean!!.goods as ArrayList<OrderGoodsEntity>,
            mDetailBean!!.shop_title,
            true
        )
    }

    /**
     * Opens the invite dialog with the time left in the 24-hour window after pay_time, in
     * milliseconds: payment 3,600,000 ms ago gives 86,400,000 − 3,600,000 = 82,800,000. pinkNum
     * defaults to "1", the value type-4 orders use; type 6 passes pink_num. The dialog offers two
     * actions: share to a WeChat mini program, or build a poster.
     */
    private fun invFriend(pinkNum: String = "1") {

        // Taken once per dialog, but set up only when the poster action runs.
        val poster = ShareUtils.getInstance()


        val dialog = InviteFriendsDialog(
            mContext, 24 * 60 * 60 * 1000 - (System.currentTimeMillis() - mDetailBean!!.pay_time * 1000),
            pinkNum,
            {

                // The share uses only the first goods; the mini-program path carries its goods id,
                // the group's pink_id and the user's invite code.
                val shareWeChatAppletsEntity = ShareWeChatAppletsEntity(
                    mDetailBean!!.goods[0].goods_title,
                    "pages/home/goods/detail/index?goodsId=${mDetailBean!!.goods[0].goods_id}&pink_id=${mDetailBean!!.pink_id}&code=${SpConstant.UserInfo.inviteCode}",
                    "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                    "YOUR_WECHAT_APPLET_ID",
                    mDetailBean!!.goods[0].cover_image
                )

                ShareUtil.shareWeChatApplets(
                    shareWeChatAppletsEntity
                )

            },
            {
                poster.run {
                    // The poster combines a fixed background with the first goods' poster_png,
                    // using the default rounded drawable for the other two image arguments.
                    init(R.mipmap.bg_invfriend, this@MarketOrderDetailActivity)
                    setImgUrl(
                        mDetailBean!!.goods[0].poster_png,
                        R.drawable.bg_default_radius_5,
                        R.drawable.bg_default_radius_5
                    )
                }
            }
        )

        dialog.show()


    }

    private fun viewRefund() {}

    /**
     * Reloads on every resume, so coming back from the payment, refund or comment screens shows
     * the server's current state. The first resume after creation also starts the first load.
     */
    override fun onResume() {
        super.onResume()

        loadData(true)
    }

}
