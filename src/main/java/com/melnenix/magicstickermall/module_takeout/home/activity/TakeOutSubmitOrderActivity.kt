/*
 * Builds the takeout order confirmation screen: it shows the shop, cart items, prices and coupons
 * returned by the presenter, collects the order options, then creates the order. `loadData` sends
 * the current address id, fulfilment mode, cart ids, shop id and coupon id to the presenter, which
 * calls `setData` with the priced result. Header and footer views are inflated once in `initView`
 * and then mutated by `setData`, the click handlers and the dialog callbacks. Fields such as
 * `mAddress_id`, `mSelf_pick`, `mExpect_time`, `mRemark`, `mTableware_num`, `mBill_id` and
 * `platpId` hold the user's choices between reloads. All of them are sent to `createOrder` on
 * submit. On success it opens the payment screen and finishes with RESULT_OK.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.dialog.NavigationDialog
import com.en.libcommon.singleClick
import com.en.libcommon.widget.UrlDecodeEditText
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutSubmitOrderAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutCoverListEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSubmitOrderEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutSubmitOrderContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutSubmitOrderPresenter
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutCoverListDialog
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutSelectAddressDialog
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_take_out_submit_order.*
import kotlinx.android.synthetic.main.view_take_out_submit_order_foot.view.*
import kotlinx.android.synthetic.main.view_take_out_submit_order_head.view.*
import java.io.Serializable
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TakeOutSubmitOrderActivity(var s: Int = 0) : BaseMvpLoadActivity<RelativeLayout, TakeOutSubmitOrderEntity, TakeOutSubmitOrderContract.Model, TakeOutSubmitOrderContract.View, TakeOutSubmitOrderPresenter>(), TakeOutSubmitOrderContract.View, View.OnClickListener {

    private lateinit var mAdapter: TakeOutSubmitOrderAdapter
    private lateinit var mHeaderView: View
    private lateinit var mFooterView: View
    private var mData: TakeOutSubmitOrderEntity? = null
    private var mDialog: TakeOutSelectAddressDialog? = null
    /**
     * "0" means no delivery address is chosen yet; submitting in delivery mode is blocked while it
     * stays "0".
     */
    private var mAddress_id = "0"

    /**
     * Read from the launching intent on every access rather than cached, so it reflects whatever
     * `start` put in the extras.
     */
    private val mShop_id: String?
        get() = intent.getStringExtra("shop_id")

    private val mCart_ids: String?
        get() = intent.getStringExtra("cart_ids")

    companion object {

        // Casts the context to Activity, so callers must pass an Activity; the caller gets
        // RESULT_OK back through `requestCode` once an order is created.
        fun start(context: Context, shop_id: String?, cart_ids: String?, requestCode: Int) =
                (context as Activity).startActivityForResult(Intent(context, TakeOutSubmitOrderActivity::class.java)
                        .putExtra("shop_id", shop_id)
                        .putExtra("cart_ids", cart_ids), requestCode)

        // Request code passed to the payment screen when the order is created, not the code used
        // to open this screen.
        const val REQUEST_CODE = 10002
        // Readable from outside but only assignable here; used as the request code for the invoice
        // list screen and matched in `onActivityResult`.
        var BILL_REQUQEST_CODE = 1002
            private set
    }

    override fun createPresenter(): TakeOutSubmitOrderPresenter {
        return TakeOutSubmitOrderPresenter()
    }

    override fun initEvent() {
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_take_out_submit_order
    }

    /**
     * Installs a white light-mode status bar and sizes the placeholder view to the status bar
     * height so content starts below it.
     */
    override fun initView() {
        super.initView()

        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.setStatusBarLightMode(window, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        tv_tab_title.text = "提交订单"
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter starts with no data; `setData` fills it after the first load, and the header
        // and footer added here persist across `setNewData` calls.
        mAdapter = TakeOutSubmitOrderAdapter(R.layout.item_take_out_submit_order, null)
        mAdapter.addHeaderView(headerView)
        mAdapter.addFooterView(footerView)
        recyclerView.adapter = mAdapter

        tv_submit_order.setOnClickListener(this)

    }

    /**
     * Each read inflates a new header and stores it in `mHeaderView`, so it is read once, in
     * `initView`; the rest of the class uses `mHeaderView` directly.
     */
    private val headerView: View
        get() {
            mHeaderView = View.inflate(mContext, R.layout.view_take_out_submit_order_head, null)
            mHeaderView.tv_delivery_flag.setOnClickListener(this)
            mHeaderView.tv_invite_flag.setOnClickListener(this)
            mHeaderView.tv_select_address_flag.setOnClickListener(this)
            mHeaderView.rl_select_address.setOnClickListener(this)
            mHeaderView.tv_select_delivery_time.setOnClickListener(this)
            mHeaderView.rl_invite_time.setOnClickListener(this)
            mHeaderView.rl_shop_address.setOnClickListener(this)
            return mHeaderView
        }

    /**
     * Self-pick time in epoch milliseconds; 0 means the earliest pickup, and it is sent to the
     * server divided by 1000.
     */
    private var mSelf_pick_time: Long = 0

    private var isCheckMore = false

    /**
     * Like `headerView`, each read inflates a fresh footer into `mFooterView`, so it is read once
     * in `initView`.
     */
    private val footerView: View
        get() {
            mFooterView = View.inflate(mContext, R.layout.view_take_out_submit_order_foot, null)
            mFooterView.rl_more.setOnClickListener(this)
            mFooterView.rl_remarks.setOnClickListener(this)
            mFooterView.rl_cover.setOnClickListener(this)
            mFooterView.rl_bill.setOnClickListener(this)

            // Passes the current platform coupon list from the last `setData` to CouponActivity;
            // the chosen id comes back through `onActivityResult`.
            mFooterView.rlPlatformOffers.singleClick {
                val intent = Intent(this@TakeOutSubmitOrderActivity, CouponActivity::class.java)
                intent.putExtra("couponData", couponData as Serializable)
                startActivityForResult(intent, CouponActivity.REQUEST_CODE)
            }

            return mFooterView
        }

    private val TAKEOUT_DELIVERY_TYPE = "0"

    private val TAKEOUT_INVITE_TYPE = "1"

    private var platpId = ""//优惠券id

    /**
     * Current fulfilment mode: delivery or self-pick. It is sent with every load and the order,
     * and it decides which submit check applies.
     */
    private var mSelf_pick = TAKEOUT_DELIVERY_TYPE

    /**
     * Expected delivery time in epoch milliseconds; 0 means deliver as soon as possible.
     */
    private var mExpect_time: Long = 0
    private var isFirstLoad = true
    private var mRemark = ""
    private var mTableware_num = "1"

    /**
     * "-1" is the default invoice id, sent unchanged when no invoice is picked. It is also passed
     * to the invoice list so it can show the current choice.
     */
    private var mBill_id = "-1"

    /**
     * Holds the type-3 coupon children from the latest response. `setData` rebuilds it and the
     * platform offers row passes it to CouponActivity.
     */
    private var couponData = mutableListOf<TakeOutSubmitOrderEntity.CouponsBean.CouponsChildBean>()

    /**
     * First load passes refresh = true; later loads go through `onResume` or option changes with
     * refresh = false.
     */
    override fun initData() {
        super.initData()
        loadData(true)
    }

    /**
     * Skips the first resume because `initData` already loaded. Later resumes reload so an address
     * added on the edit-address screen appears.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirstLoad)
            loadData(false)
    }

    /**
     * A single handler for header, footer and submit clicks. Many branches dereference `mData`, so
     * they rely on `setData` having run at least once.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_delivery_flag -> chaneUI(TAKEOUT_DELIVERY_TYPE)
            R.id.tv_invite_flag -> chaneUI(TAKEOUT_INVITE_TYPE)
            // Toggles between the full cart and its first two items. The row is only visible when
            // the cart has more than two items, so `subList(0, 2)` has two elements to take.
            R.id.rl_more -> {
                isCheckMore = !isCheckMore
                if (isCheckMore) {
                    mAdapter.setNewData(mData!!.cart)
                    mFooterView.tv_more.text = "收起"
                } else {
                    mAdapter.setNewData(mData!!.cart.subList(0, 2))
                    mFooterView.tv_more.text = "展开更多"
                }
            }
            // With no saved addresses it opens the address editor instead of the picker; the new
            // address shows up after the reload in `onResume`.
            R.id.tv_select_address_flag, R.id.rl_select_address -> {
                if (mData!!.user_address.isEmpty()) {
                    ARouter.getInstance().build("/main/takeoutEditAddressActivity").navigation()
                } else showSelectAddressDialog()

            }
            // The delivery picker starts from `delivery_estimated_time` minutes ahead; the
            // self-pick picker below uses `cooking_time`.
            R.id.tv_select_delivery_time -> {
                showDataDialog(mData!!.shop.delivery_estimated_time, TAKEOUT_DELIVERY_TYPE)
            }
            R.id.rl_shop_address -> showSelectMapAppDialog(mData!!.shop.longitude, mData!!.shop.latitude)
            R.id.rl_remarks -> {
                TakeOutAddRemarksActivity.start(mContext, mRemark)
            }
            R.id.rl_cover -> showCoverListDialog()
            R.id.rl_bill -> {
                ARouter.getInstance().build("/order/InvoiceListActivity").withString("bill_id", mBill_id).navigation(this, BILL_REQUQEST_CODE)
            }
            R.id.rl_invite_time -> {
                showDataDialog(mData!!.shop.cooking_time, TAKEOUT_INVITE_TYPE)
            }
            // Delivery requires a chosen address and self-pick requires a non-blank reserved
            // phone. Only the check for the current mode runs, then the order is created.
            R.id.tv_submit_order -> {
                if (mSelf_pick == TAKEOUT_DELIVERY_TYPE) {
                    if (mAddress_id == "0") {
                        showToast("请选择收货地址")
                        return
                    }
                } else {
                    val phone = findViewById<UrlDecodeEditText>(R.id.ed_invite_phone).text.toString()
                    if (TextUtils.isEmpty(phone.trim())) {
                        showToast("请输入预留电话")
                        return
                    }
                }

                // Times are sent in whole seconds, e.g. `mExpect_time` 90_000 ms becomes "90", and
                // 0 stays "0" for an immediate order. The phone is always sent trimmed, even in
                // delivery mode.
                presenter.createOrder(mAddress_id,
                        mSelf_pick,
                        "${mSelf_pick_time / 1000}",
                        mHeaderView.ed_invite_phone.text.toString().trim(),
                        mCart_ids,
                        mShop_id,
                        "${mExpect_time / 1000}",
                        mRemark,
                        mTableware_num,
                        mBill_id,
                        platpId)
            }
        }
    }

    /**
     * Handles three results, each only when it is RESULT_OK with data: the remark text, the
     * invoice title and id, and the chosen platform coupon id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == TakeOutAddRemarksActivity.REQUEST_CODE) {
                showToast("添加备注成功")
                mRemark = data.getStringExtra(TakeOutAddRemarksActivity.REMARK)
                mFooterView.tv_remark.text = mRemark
            } else if (requestCode == BILL_REQUQEST_CODE) {
                val bill_title = data.getStringExtra("bill_title")
                mFooterView.tv_bill_flag.text = bill_title
                mBill_id = data.getStringExtra("bill_id")
            } else if (requestCode == CouponActivity.REQUEST_CODE) {
                // A new coupon changes the price, so it reloads with refresh = true and `setData`
                // redraws every price and coupon row.
                platpId = data.getStringExtra("couponId")
                loadData(true)
            }
        }
    }

    private fun showSelectMapAppDialog(longitude: String, latitude: String) {
        NavigationDialog(mContext, longitude, latitude).show()
    }

    private fun showCoverListDialog() {
        val dialog = TakeOutCoverListDialog(mContext)
        dialog.setOnCoverSelectListener(object : TakeOutCoverListDialog.OnCoverSelectListener {
            override fun onCoverSelect(entity: TakeOutCoverListEntity) {
                mFooterView.tv_cover_num.text = entity.cover_title
                mTableware_num = entity.cover_num
            }
        })
        dialog.show()
    }

    /**
     * The dialog gets the address list from the last load. Picking an address fills the header
     * card, stores its id and reloads, since price and delivery fee depend on the address.
     */
    private fun showSelectAddressDialog() {
        mDialog = TakeOutSelectAddressDialog(mContext)
        mDialog!!.setData(mData!!.user_address)
        mDialog!!.setOnSelectAddressListener(object : TakeOutSelectAddressDialog.OnSelectAddressListener {
            override fun onSelectAddress(data: TakeOutSubmitOrderEntity.UserAddressBean?) {
                mHeaderView.rl_select_address.visibility = View.VISIBLE
                mHeaderView.tv_select_address_flag.visibility = View.GONE
                mHeaderView.tv_address.text = data!!.province + data.city + data.area + data.address
                mHeaderView.tv_cons.text = data.receiver + "   " + data.mobile
                if (data.is_default == 1) {
                    mHeaderView.tv_def_address.visibility = View.VISIBLE
                } else {
                    mHeaderView.tv_def_address.visibility = View.GONE
                }
                // Replaces the "0" sentinel, which lets submit pass the address check in delivery
                // mode.
                mAddress_id = data.id.toString()
                loadData(false)
            }

            override fun onAddAddressClick() {
                ARouter.getInstance().build("/main/takeoutEditAddressActivity").navigation()
            }
        })
        mDialog!!.show()
    }

    /**
     * `initialTime` is an offset in minutes. The picker shows day, hour and minute and limits the
     * choice to a 24-hour window that starts that many minutes from now.
     */
    private fun showDataDialog(initialTime: Int, type: String) {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val dft = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        try {
            // The window is built by formatting and reparsing the timestamps. E.g. at 10:00 with
            // initialTime 30 it runs from 10:30 today to 10:30 tomorrow. If parsing fails the
            // calendars stay at the current time.
            val doubleTime = System.currentTimeMillis() + initialTime * 60 * 1000
            selectedDate.time = dft.parse(TimeUtils.millis2String(doubleTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
            startDate.time = dft.parse(TimeUtils.millis2String(doubleTime + 24 * 60 * 60 * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // The selection is sorted three ways. A time today earlier than now plus the offset counts
        // as "as soon as possible". A later time today is a fixed time. A time on another day is a
        // fixed time labelled as the next day.
        TimePickerBuilder(mContext, OnTimeSelectListener { date, view ->
            val currentDate = SimpleDateFormat("HH:mm").format(date)
            if (TimeUtils.isToday(date)) {
                // The earliest time is computed again at selection time, so a picker left open for
                // a while still compares against the current clock.
                val currentTime = System.currentTimeMillis() + initialTime * 60 * 1000
                if (TimeUtils.date2Millis(date) < currentTime) {
                    // For delivery, the earliest time is stored as 0 so the server treats it as
                    // immediate. For self-pick, the computed earliest time itself is stored.
                    if (type == TAKEOUT_DELIVERY_TYPE) {
                        mExpect_time = 0L
                        mHeaderView.tv_select_delivery_time.text = "立即送达  (大约${TimeUtils.millis2String(currentTime, SimpleDateFormat("HH:mm"))}送达)"
                    } else {
                        mSelf_pick_time = currentTime
                        mHeaderView.tv_select_invite_time.text = TimeUtils.millis2String(currentTime, SimpleDateFormat("HH:mm"))
                    }
                } else {
                    if (type == TAKEOUT_DELIVERY_TYPE) {
                        mExpect_time = TimeUtils.date2Millis(date)
                        mHeaderView.tv_select_delivery_time.text = "指定时间  (大约$currentDate" + "送达)"
                    } else {
                        mSelf_pick_time = TimeUtils.date2Millis(date)
                        mHeaderView.tv_select_invite_time.text = currentDate
                    }
                }
            } else {
                // The range ends 24 hours after the start, so any other day is the next day, and
                // the label says so.
                if (type == TAKEOUT_DELIVERY_TYPE) {
                    mExpect_time = TimeUtils.date2Millis(date)
                    mHeaderView.tv_select_delivery_time.text = "指定时间  (大约次日$currentDate" + "送达)"
                } else {
                    mSelf_pick_time = TimeUtils.date2Millis(date)
                    mHeaderView.tv_select_invite_time.text = "次日$currentDate"
                }
            }
        })
                .setDate(selectedDate)
                .setBgColor(Color.WHITE)
                .setRangDate(selectedDate, startDate)
                .setType(booleanArrayOf(false, false, true, true, true, false))
                .build().show()
    }

    /**
     * Switches between delivery and self-pick. It restyles the two tabs, shows only that mode's
     * address or shop rows and sets the service label. It then reloads, because `mSelf_pick` is
     * part of the load request.
     */
    private fun chaneUI(type: String) {
        mSelf_pick = type
        if (type == TAKEOUT_DELIVERY_TYPE) {
            mHeaderView.tv_delivery_flag.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            mHeaderView.tv_invite_flag.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            mHeaderView.tv_delivery_flag.setBackgroundResource(R.drawable.shape_theme_color_r5)
            mHeaderView.tv_invite_flag.setBackgroundResource(R.drawable.shape_gray_bg_r5)

            mHeaderView.tv_select_delivery_time.visibility = View.VISIBLE
            // Back in delivery mode, the address card is shown only if an address was already
            // filled in; otherwise the choose-address prompt returns.
            if (TextUtils.isEmpty(mHeaderView.tv_address.text)) {
                mHeaderView.tv_select_address_flag.visibility = View.VISIBLE
                mHeaderView.rl_select_address.visibility = View.GONE
            } else {
                mHeaderView.tv_select_address_flag.visibility = View.GONE
                mHeaderView.rl_select_address.visibility = View.VISIBLE
            }
            mHeaderView.rl_shop_address.visibility = View.GONE
            mHeaderView.rl_invite.visibility = View.GONE

            mHeaderView.tv_shop_service.text = mData!!.shop.delivery_service_name

            loadData(false)
        } else if (type == TAKEOUT_INVITE_TYPE) {
            mHeaderView.tv_delivery_flag.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            mHeaderView.tv_invite_flag.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            mHeaderView.tv_delivery_flag.setBackgroundResource(R.drawable.shape_gray_bg_r5)
            mHeaderView.tv_invite_flag.setBackgroundResource(R.drawable.shape_theme_color_r5)

            mHeaderView.tv_select_address_flag.visibility = View.GONE
            mHeaderView.rl_select_address.visibility = View.GONE
            mHeaderView.tv_select_delivery_time.visibility = View.GONE
            mHeaderView.rl_shop_address.visibility = View.VISIBLE
            mHeaderView.rl_invite.visibility = View.VISIBLE
            mHeaderView.tv_shop_service.text = "支持自取"
            loadData(false)
        }
    }

    /**
     * Every load carries the current address, mode, cart, shop and coupon choices, so changing any
     * of them needs a reload to update the totals.
     */
    override fun loadData(refresh: Boolean) {
        presenter.loadData(refresh, mAddress_id, mSelf_pick, mCart_ids, mShop_id, platpId)
    }

    /**
     * Called by the presenter with the priced order. The block guarded by `isFirstLoad` runs only
     * once; everything after it is redrawn on every load.
     */
    override fun setData(data: TakeOutSubmitOrderEntity?) {
        mData = data
        showContent()
        couponData.clear()
        // `shop_service` 1 shows the delivery/self-pick tabs; any other value hides them and
        // leaves the mode as it is.
        if (data!!.shop.shop_service == 1) {
            mHeaderView.ll_title_tag.visibility = View.VISIBLE
            mHeaderView.tv_delivery_flag.visibility = View.VISIBLE
            mHeaderView.tv_invite_flag.visibility = View.VISIBLE
        } else {
            mHeaderView.ll_title_tag.visibility = View.GONE
            mHeaderView.tv_delivery_flag.visibility = View.GONE
            mHeaderView.tv_invite_flag.visibility = View.GONE
        }

        if (isFirstLoad) {
            // The first address is selected automatically only when it is the default and
            // `can_select` is 1. Otherwise the user must pick one, and `mAddress_id` stays "0".
            if (data.user_address.isNotEmpty() && data.user_address[0].is_default == 1 && data.user_address[0].can_select == 1) {
                mHeaderView.rl_select_address.visibility = View.VISIBLE
                mHeaderView.tv_select_address_flag.visibility = View.GONE
                mAddress_id = data.user_address[0].id
                val addressData = data.user_address[0]
                mHeaderView.tv_address.text = addressData.province + addressData.city + addressData.area + addressData.address
                mHeaderView.tv_cons.text = addressData.receiver + "   " + addressData.mobile
                mHeaderView.tv_def_address.visibility = View.VISIBLE
            } else {
                mHeaderView.rl_select_address.visibility = View.GONE
                mHeaderView.tv_def_address.visibility = View.GONE
                mHeaderView.tv_select_address_flag.visibility = View.VISIBLE
            }

            // With no saved addresses, the prompt becomes an add-address entry with an icon drawn
            // on its right.
            if (data.user_address.isEmpty()) {
                mHeaderView.tv_select_address_flag.text = "新增地址"
                val drawable = resources.getDrawable(R.drawable.icon_addd)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mHeaderView.tv_select_address_flag.setCompoundDrawables(null, null, drawable, null)
            }

            // `is_receipt` 0 turns the invoice row into a notice and makes it non-clickable. Any
            // other value shows the not-selected label.
            if (data.shop.is_receipt == 0) {
                mFooterView.tv_bill_flag.text = "商家暂时不支持线上开发票，请联系商家"
                mFooterView.rl_bill.setClickable(false)
            } else {
                mFooterView.tv_bill_flag.text = "未选择"
            }


            // Both times start at 0 (earliest), and their labels show the estimate, e.g. at 12:00
            // with a 40-minute delivery estimate the label reads 12:40.
            val currentTime = System.currentTimeMillis() + data.shop.delivery_estimated_time * 60 * 1000
            mExpect_time = 0L
            mHeaderView.tv_select_delivery_time.text = "立即送达  (大约" + TimeUtils.millis2String(currentTime, SimpleDateFormat("HH:mm")) + "送达)"

            val invite_currentTime = System.currentTimeMillis() + data.shop.cooking_time * 60 * 1000
            mSelf_pick_time = 0L
            mHeaderView.tv_select_invite_time.text = TimeUtils.millis2String(invite_currentTime, SimpleDateFormat("HH:mm"))
            isFirstLoad = false
        }

        mHeaderView.tv_shop_address.text = data.shop.address
        // Straight-line distance in metres from the location saved under the request header keys
        // to the shop's coordinates. It is truncated to a whole number for display.
        val mEnd = DPoint(data.shop.latitude.toDouble(), data.shop.longitude.toDouble());
        val mStart = DPoint(SPUtils.getInstance().getString("request_header_lat").toDouble(), SPUtils.getInstance().getString("request_header_lon").toDouble())
        val distance = CoordinateConverter.calculateLineDistance(mStart, mEnd);
        mHeaderView.tv_distance.text = "商家距离当前${distance.toInt()}m"
        mHeaderView.iv_shop.loadImage(data.shop.shop_cover_image)
        mHeaderView.tv_shop_name.text = data.shop.shop_title
        if (mSelf_pick == TAKEOUT_DELIVERY_TYPE) {
            mHeaderView.tv_shop_service.text = data.shop.delivery_service_name
        } else {
            mHeaderView.tv_shop_service.text = "支持自取"
        }

        // Long carts start collapsed to two items with the expand row visible. Shorter carts are
        // shown in full and the row is hidden.
        if (data.cart.size > 2) {
            mAdapter.setNewData(data.cart.subList(0, 2))
            mFooterView.rl_more.visibility = View.VISIBLE
        } else {
            mAdapter.setNewData(data.cart)
            mFooterView.rl_more.visibility = View.GONE
        }

        mFooterView.tv_pack_price.text = "¥${data.packing_price}"

        // When `bear_price` is positive, the struck-through original fee is `bear_price` +
        // `delivery_price` + `system_derate_delivery_fee`, rounded half-up to two places. E.g. 2.0
        // + 3.0 + 1.5 shows ¥6.5.
        if (data.bear_price.toDouble() > 0.0) {
            mFooterView.tv_old_delivery_price.visibility = View.VISIBLE
            mFooterView.tv_old_delivery_price.centerLine()
            mFooterView.tv_old_delivery_price.text = "¥${BigDecimal(data.bear_price.toDouble() + data.delivery_price.toDouble() + data.system_derate_delivery_fee.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}"
        } else {
            mFooterView.tv_old_delivery_price.visibility = View.GONE
        }

        // A positive system reduction together with a zero delivery price changes the fee label to
        // the free-delivery wording.
        if (data.system_derate_delivery_fee != null && data.system_derate_delivery_fee.toDouble() > 0.0 && data.delivery_price.toDouble() == 0.0) {
            mFooterView.tv_old_delivery_text.text = "配送费(活动期间,免费配送)"
        }

        mFooterView.tv_delivery_price.text = "¥${data.delivery_price}"

        mFooterView.tv_discount_price2.text = "¥${data.discount_price}"

        // Coupon types map to rows: 1 is the discount row and 2 is the first-order row. Type 3 is
        // the platform offers row, which also refills `couponData` for CouponActivity. Rows are
        // only made visible here, never hidden again.
        couponData.clear()
        data.coupons.forEach {
            when (it.coupon_type) {
                1 -> {
                    mFooterView.tv_discount_price.text = "- ¥${it.coupon_fee}"
                    mFooterView.rlDiscount.visibility = View.VISIBLE
                    mFooterView.viewDiscount.visibility = View.VISIBLE
                }
                2 -> {//首单减免
                    mFooterView.tvFirstOrderReductionPrice.text = "- ¥${it.coupon_fee}"
                    mFooterView.rlFirstOrderReduction.visibility = View.VISIBLE
                    mFooterView.viewFirstOrderReduction.visibility = View.VISIBLE
                }
                3 -> {
                    if (it.list.isNotEmpty()) {
                        couponData.addAll(it.list)
                        mFooterView.rlPlatformOffers.visibility = View.VISIBLE
                        mFooterView.viewPlatformOffers.visibility = View.VISIBLE

                        // `is_display` "0" shows a choose prompt instead of an amount, because no
                        // platform coupon is applied yet.
                        if (it.is_display == "0")
                            mFooterView.tvPlatformOffersPrice.text = "请选择"
                        else
                            mFooterView.tvPlatformOffersPrice.text = "- ¥${it.coupon_fee}"
                    }
                }
            }
        }

        // The same `pay_fee` string fills both the footer total and the bottom bar total next to
        // the submit button.
        mFooterView.tv_total_price.text = "¥${data.pay_fee}"
        tv_total_price.text = data.pay_fee
    }

    /**
     * Opens the payment screen with the created order, then returns RESULT_OK to the screen that
     * called `start` and closes this one.
     */
    override fun onCreateOrderSuccess(data: CreateOrderEntity?) {
        TakeOutPayOrderActivity.start(mContext, data!!, REQUEST_CODE)
        setResult(Activity.RESULT_OK)
        finish()
    }
}
