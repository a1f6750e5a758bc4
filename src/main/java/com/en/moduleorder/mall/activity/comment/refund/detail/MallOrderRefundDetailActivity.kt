/*
 * Shows the detail screen of one mall order refund, return or exchange request, loading it through
 * the presenter by the order id carried in the launching intent. The presenter hands the loaded
 * entity to setData. setData stores it, fills the goods and negotiation-history adapters, hides
 * every optional section with hideViews, then re-shows sections, tip texts, countdowns and action
 * buttons according to refund_type and the status string. User actions (cancel, edit, platform
 * intervention, confirm receipt, commit return logistics) go back to the presenter by order id,
 * and onSuccess reloads the data so the screen is rebuilt from the server state. Data is also
 * reloaded on every onResume; express companies are fetched once on demand and cached in their
 * adapter, and a QR scan result fills the tracking number field.
 */
package com.en.moduleorder.mall.activity.comment.refund.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.coorchice.library.SuperTextView
import com.en.libcommon.dialog.ListDialog
import com.en.libcommon.util.EMUtils
import com.en.libcommon.util.TimeUtils
import com.en.libcommon.widget.UrlDecodeEditText
import com.en.moduleorder.R
import com.en.moduleorder.mall.activity.comment.ViewLogisticsActivity
import com.en.moduleorder.mall.activity.comment.refund.MallOrderExchangeActivity
import com.en.moduleorder.mall.activity.comment.refund.MallOrderRefundActivity
import com.en.moduleorder.mall.adapter.ConsultHistoryAdapter
import com.en.moduleorder.mall.adapter.ExpressAdapter
import com.en.moduleorder.mall.adapter.MallOrderRefundGoodsAdapter
import com.en.moduleorder.mall.entity.ExpressEntity
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.mall.entity.MallOrderRefundDetailEntity
import com.en.moduleorder.mall.mvp.contract.MallOrderRefundDetailContract
import com.en.moduleorder.mall.mvp.presenter.MallOrderRefundDetailPresenter
import com.lib.qrcode.QrCodeHelper
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setSpannableString
import com.xx.baseuilibrary.util.setWidthHeight
import java.text.SimpleDateFormat

/**
 * Implements the contract's View side: the presenter delivers the loaded entity to setData, the
 * express list to getExpressSuccess and action results to onSuccess; setData ends with showContent
 * so the NestedScrollView content appears only after all fields are filled.
 */
class MallOrderRefundDetailActivity : BaseMvpLoadActivity<NestedScrollView, MallOrderRefundDetailEntity, MallOrderRefundDetailContract.Model, MallOrderRefundDetailContract.View, MallOrderRefundDetailPresenter>(), MallOrderRefundDetailContract.View {

    /**
     * Null until the first setData call; the click handlers and helpers that dereference it with
     * !! (online chat, call shop, isSystemDeal, editRefundApply) rely on data having been loaded,
     * while the logistics card click checks it with a safe call.
     */
    internal var mMallOrderRefundDetailEntity: MallOrderRefundDetailEntity? = null

    companion object {
        /**
         * Puts only the "orderId" extra, which mMOrderId reads back for every presenter request.
         */
        fun starter(context: Context, orderId: String) {
            context.startActivity(Intent(context, MallOrderRefundDetailActivity::class.java)
                    .putExtra("orderId", orderId))
        }
    }

    /**
     * Company picked in the express dialog; setData never clears it, so a choice survives reloads,
     * and committing logistics is refused while it is null.
     */
    private var mCurrentSelectExpressEntity: ExpressEntity? = null

    /**
     * A getter, so the intent extra is re-read on every access; it is null if the activity was
     * started without the extra.
     */
    private val mMOrderId get() = intent.getStringExtra("orderId")

    /**
     * Backs the negotiation-history dialog; setData replaces its data with the full record list on
     * every load.
     */
    private val mConsultAdapter by lazy { ConsultHistoryAdapter() }

    /**
     * Bound to the non-scrolling recycler in initView and refilled in setData with only the goods
     * whose is_refund is 1.
     */
    private val mGoodsAdapter by lazy { MallOrderRefundGoodsAdapter() }

    /**
     * Stays empty until getExpressSuccess fills it; its emptiness is what decides whether tapping
     * the company field asks the presenter or just reopens the dialog.
     */
    private val mExpressAdapter by lazy { ExpressAdapter() }

    /**
     * 协商历史
     */
    private val mConsultDialog by lazy { ListDialog<MallOrderRefundDetailEntity.RecordBean>(mContext, "协商历史", mConsultAdapter) }

    /**
     * Built on first show and limited to half the screen height.
     */
    private val mExpressDialog by lazy {
        ListDialog<ExpressEntity>(mContext, "选择物流公司", mExpressAdapter).apply {
            windowHeight = ScreenUtils.getScreenHeight() / 2
        }
    }

    override fun createPresenter(): MallOrderRefundDetailPresenter = MallOrderRefundDetailPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_mall_order_refund_detail

    /**
     * Sets up the title bar and a transparent, light-mode status bar, then sizes the spacer view
     * to the status bar height so the content starts below it.
     */
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text = "退款详情"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_right).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dgdh, 0, 0, 0)
        // Vertical scrolling is disabled so the goods list lays out at full height inside the
        // NestedScrollView and scrolls with the page instead of on its own.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean = false
        }
        mGoodsAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Registers listeners whose action never depends on the refund status; the two bottom buttons
     * stv_f and stv_s get their listeners in setData because their meaning changes per status.
     */
    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_right).setOnClickListener { }
        //查看协商历史
        findViewById<CardView>(R.id.cv_consult).setOnClickListener { mConsultDialog.show() }
        //在线联系客服
        findViewById<LinearLayout>(R.id.ll_call_online).setOnClickListener { EMUtils.startChatActivity(mContext, mMallOrderRefundDetailEntity!!.alias, mMallOrderRefundDetailEntity!!.shop_title, mMallOrderRefundDetailEntity!!.shop_cover_image) }
        findViewById<LinearLayout>(R.id.ll_call).setOnClickListener { callShop() }
        // The first tap requests the list from the presenter and the dialog is opened later by
        // getExpressSuccess; later taps show the cached list directly.
        findViewById<TextView>(R.id.tv_choose_express_name).setOnClickListener {
            if (mExpressAdapter.data == null || mExpressAdapter.data.size == 0) {
                presenter.getExpress()
            } else {
                mExpressDialog.show()
            }
        }
        // Scanning needs camera and storage permissions first; the scanned text comes back through
        // onActivityResult into the tracking-number field.
        findViewById<ImageView>(R.id.iv_scanner).setOnClickListener {
            checkPermission()
        }
        // Sends the order id, the selected company's display name and code, and the tracking
        // number as typed; only the company selection is checked here.
        findViewById<SuperTextView>(R.id.tv_commit_express_info).setOnClickListener {
            if (mCurrentSelectExpressEntity == null) {
                ToastUtils.showShort("请选择快递公司")
                return@setOnClickListener
            }
            presenter.commitLogistics(mMOrderId, mCurrentSelectExpressEntity!!.logistics_name, mCurrentSelectExpressEntity!!.logistics_com, findViewById<UrlDecodeEditText>(R.id.et_express_no).text.toString())
        }
        // Closes the dialog, remembers the tapped company by its position in the adapter data and
        // shows its name in the field.
        mExpressAdapter.setOnItemClickListener { adapter, view, i ->
            mExpressDialog.dismiss()
            mCurrentSelectExpressEntity = mExpressAdapter.data[i]
            findViewById<TextView>(R.id.tv_choose_express_name).text = mCurrentSelectExpressEntity!!.logistics_name
        }
        // Opens the tracking screen with the same delivery data that setLogistics summarises on
        // the card.
        findViewById<LinearLayout>(R.id.cv_logistics).setOnClickListener {
            // Does nothing until data is loaded, or when the refund carries no delivery data.
            val deliveryData = mMallOrderRefundDetailEntity?.delivery_data ?: return@setOnClickListener
            ViewLogisticsActivity.starter(mContext, deliveryData)
        }
    }

    /**
     * The refresh flag is ignored; every call asks the presenter for the full detail of the
     * current order id.
     */
    override fun loadData(refresh: Boolean) {
        presenter.loadData(mMOrderId)
    }

    /**
     * Asks for CALL_PHONE; once granted it dials the shop_tel of the loaded entity, a rationale
     * prompt requests again, and a denial does nothing.
     */
    private fun callShop() {
        PermissionUtils.permission("android.permission.CALL_PHONE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    PhoneUtils.call(mMallOrderRefundDetailEntity!!.shop_tel)
                }

                override fun onDenied() {

                }
            })
            .rationale { _, shouldRequest -> shouldRequest.again(true) }
            .request()
    }

    /**
     * Resets every optional section and both action buttons to GONE so that a reload after a
     * status change does not leave sections from the previous status visible; setData calls it
     * before showing the parts for the current status.
     */
    private fun hideViews() {
        findViewById<TextView>(R.id.tv_return_goods_tip).visibility = View.GONE
        findViewById<TextView>(R.id.tv_tip1).visibility = View.GONE
        findViewById<TextView>(R.id.tv_tip2).visibility = View.GONE
        findViewById<TextView>(R.id.tv_tip3).visibility = View.GONE
        findViewById<LinearLayout>(R.id.cv_logistics).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.cv_receive_info).visibility = View.GONE
        findViewById<CardView>(R.id.cv_input).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_refund_money).visibility = View.GONE
        findViewById<LinearLayout>(R.id.cv_refund_info).visibility = View.GONE
        findViewById<SuperTextView>(R.id.stv_f).visibility = View.GONE
        findViewById<SuperTextView>(R.id.stv_s).visibility = View.GONE
    }

    /**
     * Compares each negotiation record's update_status with the status parsed as an int and
     * returns is_sys == 1 of the last matching record, or false when none match; for example
     * records (3, is_sys 0) then (3, is_sys 1) give true for "3".
     */
    private fun isSystemDeal(orderStatus: String): Boolean {
        var isSystemDealVar = false
        mMallOrderRefundDetailEntity!!.record.filter { it.update_status == orderStatus.toInt() }.forEach {
            isSystemDealVar = it.is_sys == 1
        }
        return isSystemDealVar
    }

    /**
     * Deadline is the parsed base time plus spaceTime; while it lies in the future the text shows
     * the remaining time, spaceTime minus elapsed, with the duration part coloured red. When the
     * deadline has passed or baseDate is null the TextView is left unchanged. Example: a 7-day
     * window of 604,800,000 ms with the base 2 days ago leaves 432,000,000 ms, that is 5 days.
     */
    private fun setCountDownTime(spaceTime: Long, tv: TextView, baseDate: String?) {
        baseDate ?: return
        // The pattern must match the server's update_time format; parsing uses the device's
        // default time zone.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = format.parse(baseDate)
        val time = date.time
        val currentTimeMillis = System.currentTimeMillis()
        if (spaceTime + time > currentTimeMillis) {
            val timeString = TimeUtils.formatDuring(spaceTime - (currentTimeMillis - time))
            tv.text = "还剩" + timeString
            tv.setSpannableString(timeString, Color.parseColor("#FF3636"))
        }
    }

    /**
     * Fills the logistics card with the company name and the context and time of the first
     * tracking entry; callers decide the card's visibility, and with no delivery data the fields
     * are left as they were.
     */
    private fun setLogistics() {
        if (mMallOrderRefundDetailEntity!!.delivery_data == null) {
            return
        }
        findViewById<TextView>(R.id.tv_express_name).text = mMallOrderRefundDetailEntity!!.delivery_data!!.logistics!!.logistics_name
        val delivery_data = mMallOrderRefundDetailEntity!!.delivery_data!!
        if (delivery_data.list.size > 0) {
            val listEntity = delivery_data.list[0]
            findViewById<TextView>(R.id.tv_express_info).text = listEntity.context
            findViewById<TextView>(R.id.tv_express_date).text = listEntity.ftime
        }
    }

    /**
     * Requests both storage permissions and the camera together; the scanner is opened only when
     * all are granted, otherwise a toast explains that the feature is unavailable.
     */
    private fun checkPermission() {
        PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        QrCodeHelper.goToQrcodeScanActivity(this@MallOrderRefundDetailActivity)
                    }

                    override fun onDenied() {
                        showToast("权限被拒绝，相关功能将无法使用")
                    }

                }).rationale { _, shouldRequest -> shouldRequest.again(true) }.request()
    }

    /**
     * Called after a presenter action succeeds; reloading redraws the whole screen because setData
     * rebuilds every section from the new status.
     */
    override fun onSuccess() {
        loadData(true)
    }

    /**
     * Caches the list so later taps skip the request, then opens the dialog the tap was waiting
     * for.
     */
    override fun getExpressSuccess(expressList: List<ExpressEntity>) {
        mExpressAdapter.setNewData(expressList)
        mExpressDialog.show()
    }

    /**
     * Rebuilds the screen in a fixed order: common fields, then the section chosen by refund_type,
     * then the status-specific tips, buttons and countdown, and finally showContent.
     */
    override fun setData(data: MallOrderRefundDetailEntity) {
        mMallOrderRefundDetailEntity = data
        // Only goods flagged is_refund == 1 are listed, matching the count shown by getGoodsNum.
        mGoodsAdapter.setNewData(data!!.goods.filter { it.is_refund == 1 })
        mConsultAdapter.setNewData(data.record)
        hideViews()
        findViewById<TextView>(R.id.tv_refund_reason).text = data.reason
        // Shows the number of refunding goods, e.g. "x2" when two goods have is_refund 1.
        findViewById<TextView>(R.id.tv_refund_sum).text = "x" + getGoodsNum().toString()
        findViewById<TextView>(R.id.tv_refund_date).text = data.create_time
        findViewById<TextView>(R.id.tv_refund_no).text = data.order_bn
        // Types 1 and 2 show the refund amount, using order_price for both amount fields; type 3
        // shows the merchant's receiving contact, phone and address; any other type shows neither
        // section.
        when (data.refund_type) {
            1, 2 -> {
                findViewById<LinearLayout>(R.id.cv_refund_info).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_refund_money).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_refund_money).text = "¥${data.order_price}"
                findViewById<TextView>(R.id.tv_refund_price).text = "¥${data.order_price}"
            }
            3 -> {
                findViewById<RelativeLayout>(R.id.cv_receive_info).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_receive_name).text = data.contacts
                findViewById<TextView>(R.id.tv_receive_phone).text = data.shop_tel
                findViewById<TextView>(R.id.tv_ads).text = data.shop_address
            }
        }
        //这里的状态适用于退货退款以及换货
        when (data.status) {
            //申请中
            "1" -> {
                // Pending application: both buttons are shown, stv_f cancels and stv_s opens the
                // edit flow, with exchange wording when refund_type is 3.
                findViewById<TextView>(R.id.tv_tip1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip3).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.stv_f).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.stv_s).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.stv_s).text = "修改申请"
                if (data.refund_type == 3) {
                    findViewById<TextView>(R.id.tv_tip1).text = "若商家同意：换货申请达成，请您及时退货。"
                    findViewById<TextView>(R.id.tv_tip2).text = "若商家拒绝：换货申请关闭，请及时联系商家处理。"
                    findViewById<TextView>(R.id.tv_tip3).text = "若商家超时不响应：默认达成换货申请，若库存不足，或商品已下架，则换货失败。"
                    findViewById<SuperTextView>(R.id.stv_f).text = "撤销换货"
                    findViewById<TextView>(R.id.tv_deal_status_tip).text = "等待商家处理换货申请"
                } else {
                    findViewById<TextView>(R.id.tv_tip1).text = "商家将在七天内处理您退款申请，未处理系统自动退款"
                    findViewById<TextView>(R.id.tv_tip2).text = "若商家同意：退货退款申请达成，请您及时退货。"
                    findViewById<TextView>(R.id.tv_tip3).text = "若商家拒绝：退款申请将关闭，您可以联系商家处理"
                    findViewById<SuperTextView>(R.id.stv_f).text = "撤销申请"
                    findViewById<TextView>(R.id.tv_deal_status_tip).text = "等待商家处理退款申请"
                }
                findViewById<SuperTextView>(R.id.stv_f).setOnClickListener { cancelRefund() }
                findViewById<SuperTextView>(R.id.stv_s).setOnClickListener { editRefundApply() }
                // Counts down 7 days (604,800,000 ms) from the last update, matching the seven-day
                // merchant handling window in the tip.
                setCountDownTime(7 * 24 * 3600000L, findViewById(R.id.tv_apply_deal_time), data.update_time)
            }
            //商家拒绝申请
            "2" -> {
                // Merchant refused: a plain timestamp replaces the countdown and no action buttons
                // are shown.
                findViewById<TextView>(R.id.tv_tip1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip1).text = "退货退款申请已关闭，您可以联系商家处理"
                findViewById<TextView>(R.id.tv_tip2).text = "若对商家处理有异议，可以咨询平台人工客服"
                if (data.refund_type == 3) {
                    findViewById<TextView>(R.id.tv_deal_status_tip).text = "商家已拒绝换货申请"
                } else {
                    findViewById<TextView>(R.id.tv_deal_status_tip).text = "商家已拒绝退款申请"
                }
                findViewById<TextView>(R.id.tv_apply_deal_time).text = data.update_time
            }
            //商家同意或系统自动处理
            "3" -> {
                // Status "3" is split by whether its matching negotiation record was made by the
                // system; only the non-system path looks at refund_type.
                if (isSystemDeal(data.status)) {
                    findViewById<LinearLayout>(R.id.cv_logistics).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_tip1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_tip1).text = "商家在7天内未处理申请，系统将退款金额退还，请注意查收"
                    findViewById<TextView>(R.id.tv_deal_status_tip).text = "商家未处理，系统自动退款"
                    findViewById<TextView>(R.id.tv_apply_deal_time).text = data.update_time
                } else {
                    when (data.refund_type) {
                        // Type 1 only shows the agreed notice and time; no return step or
                        // logistics input follows.
                        1 -> {
                            findViewById<TextView>(R.id.tv_tip1).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_tip1).text = "商家已同意退款，七个工作日内将退款金额退还，请注意查收"
                            findViewById<TextView>(R.id.tv_deal_status_tip).text = "商家已同意退款申请"
                            findViewById<TextView>(R.id.tv_apply_deal_time).text = data.update_time
                        }
                        // Type 2 moves to the buyer-return step: cancel button, 2-day countdown
                        // (172,800,000 ms) to enter logistics, the merchant's receiving address
                        // and the logistics input card.
                        2 -> {
                            findViewById<SuperTextView>(R.id.stv_f).visibility = View.VISIBLE
                            findViewById<SuperTextView>(R.id.stv_f).text = "撤销申请"
                            findViewById<SuperTextView>(R.id.stv_f).setOnClickListener { cancelRefund() }
                            findViewById<TextView>(R.id.tv_return_goods_tip).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_deal_status_tip).text = "等待买家退货"
                            setCountDownTime(2 * 24 * 3600000L, findViewById<TextView>(R.id.tv_apply_deal_time), data.update_time)
                            findViewById<TextView>(R.id.tv_tip1).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_tip2).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_tip1).text = "如您逾期未填写退货物流信息，系统将自动关闭本次退款申请"
                            findViewById<TextView>(R.id.tv_tip2).text = "未经商家同意，请不要使用到付或平邮"
                            findViewById<RelativeLayout>(R.id.cv_receive_info).visibility = View.VISIBLE
                            findViewById<CardView>(R.id.cv_input).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_receive_name).text = data.contacts
                            findViewById<TextView>(R.id.tv_receive_phone).text = data.shop_tel
                            findViewById<TextView>(R.id.tv_ads).text = data.shop_address
                        }
                        // Same return step as type 2, but the receiving address is not refilled
                        // here because the refund_type 3 branch above already showed and filled
                        // it.
                        3 -> {
                            findViewById<SuperTextView>(R.id.stv_f).visibility = View.VISIBLE
                            findViewById<SuperTextView>(R.id.stv_f).text = "撤销换货"
                            findViewById<SuperTextView>(R.id.stv_f).setOnClickListener { cancelRefund() }
                            findViewById<TextView>(R.id.tv_return_goods_tip).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_deal_status_tip).text = "等待买家退货"
                            setCountDownTime(2 * 24 * 3600000L, findViewById<TextView>(R.id.tv_apply_deal_time), data.update_time)
                            findViewById<TextView>(R.id.tv_tip1).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_tip2).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_tip1).text = "如您逾期未填写退货物流信息，系统将自动关闭本次退款申请"
                            findViewById<TextView>(R.id.tv_tip2).text = "未经商家同意，请不要使用到付或平邮"
                            findViewById<CardView>(R.id.cv_input).visibility = View.VISIBLE
                        }
                    }
                }
            }
            //用户撤销
            "4" -> {
                // User cancelled: only the closing notice and its timestamp, worded for exchange
                // when refund_type is 3.
                findViewById<TextView>(R.id.tv_tip1).visibility = View.VISIBLE
                if (data.refund_type == 3) {
                    findViewById<TextView>(R.id.tv_tip1).text = "您已撤销换货申请，不能再次申请换货，如有异议请及时联系商家"
                    findViewById<TextView>(R.id.tv_deal_status_tip).text = "已撤销换货申请，换货关闭"
                } else {
                    findViewById<TextView>(R.id.tv_tip1).text = "您已撤销退款申请，不能再次申请退款，如有异议请及时联系商家"
                    findViewById<TextView>(R.id.tv_deal_status_tip).text = "已撤销退款申请，退款关闭"
                }
                findViewById<TextView>(R.id.tv_apply_deal_time).text = data.update_time
            }
            //等待商家确认收货
            "5" -> {
                // Return shipped and awaiting the merchant's receipt: the card shows the return
                // logistics, with a 6-day countdown from the last update.
                setLogistics()
                findViewById<LinearLayout>(R.id.cv_logistics).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip1).text = "如商家逾期未处理，系统将默认商家收到退货的商品"
                findViewById<TextView>(R.id.tv_tip2).text = "商家将在收到退货商品后，七个工作日内将退款金额退还"
                findViewById<TextView>(R.id.tv_deal_status_tip).text = "等待商家确认收货"
                setCountDownTime(6 * 24 * 3600000L, findViewById(R.id.tv_apply_deal_time), data.update_time)
            }
            //商家已收货
            "6" -> {
                // Merchant received the goods; exchanges get a 1-day countdown for the merchant to
                // ship the replacement, while other types show a plain timestamp.
                setLogistics()
                findViewById<LinearLayout>(R.id.cv_logistics).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip1).text = "如商家逾期未处理，系统将默认商家收到退货的商品"
                findViewById<TextView>(R.id.tv_tip2).text = "商家将在收到退货商品后，七个工作日内将退款金额退还"
                if (data.refund_type == 3) {
                    findViewById<TextView>(R.id.tv_deal_status_tip).text = "商家已收货，待商家寄出换货商品"
                    //设置1天倒计时
                    setCountDownTime(24 * 3600000L, findViewById(R.id.tv_apply_deal_time), data.update_time)
                } else {
                    findViewById<TextView>(R.id.tv_deal_status_tip).text = "商家已收货"
                    findViewById<TextView>(R.id.tv_apply_deal_time).text = data.update_time
                }
            }
            //商家拒绝收货
            "7" -> {
                // Merchant refused the goods: stv_s is repurposed as the platform-intervention
                // button and the return logistics stay visible.
                setLogistics()
                findViewById<LinearLayout>(R.id.cv_logistics).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.stv_s).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.stv_s).text = "申请平台介入"
                //申请平台介入
                findViewById<SuperTextView>(R.id.stv_s).setOnClickListener { orderPlatform() }
                findViewById<TextView>(R.id.tv_tip1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip1).text = "商家已拒绝收货，如有异议请及时联系商家"
                findViewById<TextView>(R.id.tv_tip2).text = "您退货的商品将原路寄回，请联系商家及时了解物流信息"
                findViewById<TextView>(R.id.tv_deal_status_tip).text = "商家已拒绝收货"
                findViewById<TextView>(R.id.tv_apply_deal_time).text = data.update_time
            }
            //逾期未填写退货物流信息，申请关闭
            "8" -> {
                // Closed because no return logistics were entered in time; the status tip text is
                // the same for exchange and refund.
                findViewById<LinearLayout>(R.id.cv_logistics).visibility = View.GONE
                findViewById<TextView>(R.id.tv_tip1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip2).visibility = View.VISIBLE
                if (data.refund_type == 3) {
                    findViewById<TextView>(R.id.tv_tip1).text = "您已逾期未填写退货物流信息，系统已关闭本次换货申请"
                    findViewById<TextView>(R.id.tv_tip2).text = "您不能再次申请换货，如有异议请及时联系商家"
                } else {
                    findViewById<TextView>(R.id.tv_tip1).text = "您已逾期未填写退货物流信息，系统已关闭本次退款申请"
                    findViewById<TextView>(R.id.tv_tip2).text = "您不能再次申请退款，如有异议请及时联系商家"
                }
                findViewById<TextView>(R.id.tv_deal_status_tip).text = "未在规定时间内发货，退款关闭"
                findViewById<TextView>(R.id.tv_apply_deal_time).text = data.update_time
            }
            //发货
            "9" -> {
                // Replacement shipped: stv_f confirms receipt through the presenter, stv_s
                // requests platform intervention, and a 6-day countdown runs.
                setLogistics()
                findViewById<LinearLayout>(R.id.cv_logistics).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip1).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.stv_f).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.stv_s).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.stv_f).text = "确认收货"
                findViewById<SuperTextView>(R.id.stv_s).text = "申请平台介入"
                //确认收货
                findViewById<SuperTextView>(R.id.stv_f).setOnClickListener { presenter.orderChangeConfirm(mMOrderId) }
                //点击申请平台介入
                findViewById<SuperTextView>(R.id.stv_s).setOnClickListener { orderPlatform() }
                findViewById<TextView>(R.id.tv_tip1).text = "若收到货的商品质量问题，请及时联系商家处理或申请平台介入"
                findViewById<TextView>(R.id.tv_deal_status_tip).text = "商家已发货，等待买家收货"
                //设置6天收货期倒计时
                setCountDownTime(6 * 24 * 3600000L, findViewById(R.id.tv_apply_deal_time), data.update_time)
            }
            //换货成功
            "10" -> {
                // Exchange completed: only platform intervention remains available, next to the
                // logistics card and the completion time.
                setLogistics()
                findViewById<LinearLayout>(R.id.cv_logistics).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip1).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.stv_s).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.stv_s).text = "申请平台介入"
                findViewById<SuperTextView>(R.id.stv_s).setOnClickListener { orderPlatform() }
                findViewById<TextView>(R.id.tv_tip1).text = "若收到货的商品质量问题，请及时联系商家处理或申请平台介入"
                findViewById<TextView>(R.id.tv_deal_status_tip).text = "已收货，换货成功"
                findViewById<TextView>(R.id.tv_apply_deal_time).text = data.update_time
            }
        }
        // Reached for every status, including values not listed above, which then show only the
        // common fields and the refund_type section.
        showContent()
    }

    /**
     * 撤销退货退款申请
     */
    private fun cancelRefund() {
        // Sends only the order id; the screen changes only after the data is reloaded.
        presenter.cancelRefund(mMOrderId)
    }

    /**
     * Requests platform intervention for the current order id; used by statuses "7", "9" and "10".
     */
    private fun orderPlatform() {
        //申请平台介入
        presenter.orderPlatform(mMOrderId)
    }

    /**
     * 用户修改申请，再次申请
     */
    private fun editRefundApply() {
        // Builds an order entity for the apply screens from the refund detail: the order id as a
        // string and its goods, each pre-checked when it was part of this request and with
        // goods_num set to change_num.
        val item = MallOrderDetailEntity()
        item.id = mMallOrderRefundDetailEntity!!.order_id.toString()
        item.goods = mMallOrderRefundDetailEntity!!.goods
        item.goods.forEach {
            it.check = it.is_refund == 1
            it.goods_num = it.change_num
        }
        //换货
        if (mMallOrderRefundDetailEntity!!.refund_type == 3) {
            MallOrderExchangeActivity.starter(mContext, item)
        } else {
            val hasOrderDetail = mMallOrderRefundDetailEntity!!.order_status == "3" || mMallOrderRefundDetailEntity!!.order_status == "5"
            MallOrderRefundActivity.starter(mContext, item, hasOrderDetail, mMallOrderRefundDetailEntity!!.refund_type == 1)
        }
    }

    /**
     * Counts the goods flagged is_refund == 1; it needs the entity and its goods list to be
     * loaded.
     */
    private fun getGoodsNum(): Int {
        return mMallOrderRefundDetailEntity?.goods?.filter { it.is_refund == 1 }!!.size
    }

    /**
     * Accepts only a successful result with request code 111 and a data intent; the "qrContent"
     * extra is written into the tracking-number field only when it is non-empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 111 && data != null) {
            val content = data.extras?.getString("qrContent")
            if (!TextUtils.isEmpty(content)) {
                findViewById<UrlDecodeEditText>(R.id.et_express_no).setText(content)
            }
        }
    }

    /**
     * Reloads on every resume, so returning from the edit, exchange or logistics screens shows the
     * current status.
     */
    override fun onResume() {
        super.onResume()
        loadData(true)
    }
}
