/*
 * Runs the order confirmation screen. It reads the cart id, order type and address id from the
 * intent, asks the presenter for an order preview, and shows the delivery address in a list header
 * above the order body. Address changes from the picker dialog, or a return from the address
 * editor, reload the preview. Submitting passes mAddress_id, mCart_id and mRemark to the
 * presenter, then opens the payment screen and closes this one. initEvent needs mAdapter and
 * mHeaderView from initView, and the address header click needs mData from setData.
 */
package com.norrorel.modulenewmall.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.util.NumberUtil
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.adapter.NConfirmOrderAdapter
import com.norrorel.modulenewmall.home.entity.NConfirmOrderEntity
import com.norrorel.modulenewmall.home.mvp.contract.NConfirmOrderContract
import com.norrorel.modulenewmall.home.mvp.presenter.NConfirmOrderPresenter
import com.norrorel.modulenewmall.widget.NSelectAddressDialog2
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 确认订单
 */
@Route(path = "/market/NConfirmOrderActivity")
class NConfirmOrderActivity : BaseMvpLoadActivity<LinearLayout, NConfirmOrderEntity, NConfirmOrderContract.Model, NConfirmOrderContract.View, NConfirmOrderPresenter>(), NConfirmOrderContract.View {
    override fun createPresenter(): NConfirmOrderPresenter = NConfirmOrderPresenter()
    override fun getActivityLayoutId(): Int = R.layout.activity_n_confirm_order
    /**
     * Each of these getters reads the extra again on every access and gives null if it is absent;
     * mOrder_type must be present by the time onCreateOrderSuccess runs.
     */
    private val mCart_id: String? get() = intent.getStringExtra("cart_id")
    private val mOrder_type: String? get() = intent.getStringExtra("order_type")
    private lateinit var mAdapter: NConfirmOrderAdapter
    /**
     * Starts as "0". initData replaces it with the intent extra, setData replaces it with the
     * address it picks, and a dialog choice replaces it with the chosen address.
     */
    var mAddress_id = "0"
    private lateinit var mHeaderView: View
    /**
     * Stays null until the first setData; the address header click dereferences it with !!.
     */
    private var mData: NConfirmOrderEntity ?= null
    /**
     * Holds a single remark, whatever was typed last. It is sent with every preview load and with
     * order creation.
     */
    private var mRemark = ""
    /**
     * Lazy, so one dialog is built on the first tap and reused; the listener is set again before
     * each show.
     */
    private val mDialog by lazy { NSelectAddressDialog2(mContext) }

    companion object {
        fun start(context: Context, cart_id: String, order_type: String, addressId: String) {
            context.startActivity(
                Intent(context, NConfirmOrderActivity::class.java)
                    .putExtra("cart_id", cart_id)
                    .putExtra("order_type", order_type)
                    .putExtra("addressId", addressId)
            )
        }
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        val viewStatusBar: View = findViewById(R.id.view_status_bar)
        // Sizes the placeholder view to the full screen width and the status bar height, so
        // content starts below the white, light-mode bar.
        viewStatusBar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_tab_title).text = "确认订单"
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(mContext)
            // The adapter starts with no items; setData fills it.
            mAdapter = NConfirmOrderAdapter(R.layout.item_n_confirm_order, null)
            mAdapter.addHeaderView(getHeaderView())
            adapter = mAdapter
        }
    }

    private fun getHeaderView(): View {
        mHeaderView = View.inflate(mContext, R.layout.item_n_confirm_order_head, null)
        supportFragmentManager
        return mHeaderView
    }

    override fun initData() {
        super.initData()
        // If the caller passed no address id, "0" is kept.
        mAddress_id = intent.getStringExtra("addressId") ?: "0"
        loadData(true)
    }

    override fun initEvent() {
        mHeaderView.findViewById<RelativeLayout>(R.id.rl_select_address).setOnClickListener {
            // With no saved addresses the user goes straight to the address editor with request
            // code 1003; otherwise the picker dialog opens.
            if (mData!!.user_address.isEmpty()) {
                ARouter.getInstance().build("/main/jdEditAddressActivity").navigation(this, 1003)
            } else {
                showSelectAddressDialog()
            }
        }
        mAdapter.setOnEditRemarkInputListener(object : NConfirmOrderAdapter.OnEditRemarkInputListener{
            // shop_id is ignored, so remarks from different shops overwrite one another.
            override fun onEditRemarkInput(shop_id: String, remark: String) {
                mRemark = remark
            }
        })
        findViewById<TextView>(R.id.tv_submit_order).setOnClickListener {
            presenter.createOrder(mAddress_id, mCart_id, mRemark)
        }
        mAdapter.changeBuyNumber = { }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1003 comes from both the header click and the dialog's add-address button.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            loadData(true)
            loadData(true)
        }
    }

    /**
     * 显示选择收货地址弹框
     */
    private fun showSelectAddressDialog() {
        // The dialog receives the same list whose check flags setData has set.
        mDialog.setData(mData!!.user_address)
        mDialog.setOnSelectAddressListener2(object : NSelectAddressDialog2.OnSelectAddressListener2{
            override fun onSelectAddress(data: NConfirmOrderEntity.UserAddressBean?) {
                mHeaderView.findViewById<RelativeLayout>(R.id.rl_address).visibility = View.VISIBLE
                mHeaderView.findViewById<TextView>(R.id.tv_select_address).visibility = View.GONE
                if (data!!.selected == 1) {
                    mHeaderView.findViewById<TextView>(R.id.tv_def_flag).visibility = View.VISIBLE
                } else {
                    mHeaderView.findViewById<TextView>(R.id.tv_def_flag).visibility = View.GONE
                }
                mAddress_id = data.id.toString()
                mHeaderView.findViewById<TextView>(R.id.tv_user_name).text = data.name
                mHeaderView.findViewById<TextView>(R.id.tv_user_phone).text = data.mobile
                mHeaderView.findViewById<TextView>(R.id.tv_user_address).text = data.province + data.city + data.area + data.address
                // Reloads the preview for the chosen address. The mAddress_id set just above is
                // sent with the request.
                loadData(false)
            }

            override fun addAddressClick() {
                ARouter.getInstance().build("/main/jdEditAddressActivity").navigation(this@NConfirmOrderActivity, 1003)
            }

        })
        mDialog.show()
    }

    override fun loadData(refresh: Boolean) {
        // The current remark goes with every load so the server-side preview matches what the user
        // typed.
        presenter.loadData(refresh, mAddress_id, mCart_id, mRemark)
    }

    override fun setData(data: NConfirmOrderEntity?) {
        showContent()
        this.mData = data
        if (data!!.user_address.isNotEmpty()) {
            mHeaderView.findViewById<RelativeLayout>(R.id.rl_address).visibility = View.VISIBLE
            mHeaderView.findViewById<TextView>(R.id.tv_select_address).visibility = View.GONE
            mHeaderView.findViewById<TextView>(R.id.tv_def_flag).visibility = View.VISIBLE
            // The address scan runs on the IO dispatcher and the header is filled on Main. Until
            // the scan ends, the header shows the default tag and the previous texts.
            lifecycleScope.launch(Dispatchers.Main) {
                val userAddressBean = withContext(Dispatchers.IO) {
                    var checkedAddress: NConfirmOrderEntity.UserAddressBean? = null
                    // The loop does not break, so with several selected == 1 entries the last one
                    // wins. Example: ids 5, 8 and 9 with only 8 selected gives 8 and check flags
                    // false, true, false. With none selected, id 5 is used and the tag is hidden.
                    for (userAddressBean in data.user_address) {
                        if (userAddressBean.selected == 1) {
                            checkedAddress = userAddressBean
                        }
                        userAddressBean.check = userAddressBean.selected == 1
                    }
                    (checkedAddress ?: data.user_address[0])!!
                }
                // The address chosen here replaces any earlier mAddress_id, including one picked
                // in the dialog.
                this@NConfirmOrderActivity.mAddress_id = userAddressBean.id.toString()
                mHeaderView.findViewById<TextView>(R.id.tv_user_name).text = userAddressBean.name
                mHeaderView.findViewById<TextView>(R.id.tv_user_phone).text = userAddressBean.mobile
                mHeaderView.findViewById<TextView>(R.id.tv_user_address).text =
                    userAddressBean.province + userAddressBean.city + userAddressBean.area + userAddressBean.address
                if (userAddressBean.selected == 1) {
                    mHeaderView.findViewById<TextView>(R.id.tv_def_flag).visibility = View.VISIBLE
                } else {
                    mHeaderView.findViewById<TextView>(R.id.tv_def_flag).visibility = View.GONE
                }
            }
        }else {
            // INVISIBLE keeps the address block's space while the "select address" prompt shows.
            mHeaderView.findViewById<RelativeLayout>(R.id.rl_address).visibility = View.INVISIBLE
            mHeaderView.findViewById<TextView>(R.id.tv_select_address).visibility = View.VISIBLE
            mHeaderView.findViewById<TextView>(R.id.tv_def_flag).visibility = View.GONE
        }
        // Puts the typed remark back onto the fresh shop data so the rebuilt list carries it.
        if (mRemark.isNotEmpty()) {
            data.data.remark = mRemark
        }
        // The entity holds a single DataBean, so the list always has exactly one item.
        val confirmOrderList: MutableList<NConfirmOrderEntity.DataBean> = arrayListOf()
        confirmOrderList.add(data.data)
        mAdapter.setNewData(confirmOrderList)
        // The total is shown with a yuan sign, formatted by NumberUtil.forMatDouble.
        findViewById<TextView>(R.id.tv_total_price).text = "¥" + NumberUtil.forMatDouble(data.total_pay_fee)
    }

    override fun onCreateOrderSuccess(data: CreateOrderEntity?) {
        // Requires a non-null order result and the order_type extra; this screen is finished once
        // payment starts.
        NPayOrderActivity.start(mContext, data!!, mOrder_type!!)
        finish()
    }

}
