/*
 * Runs the confirm-order screen: it shows an address header and a per-shop order list, keeps each
 * shop's remark, coupon and invoice choice in maps keyed by shop id, and submits the order before
 * moving on to payment. Every change of address, coupon or invoice calls loadData, which turns the
 * maps into JSON strings in toJsonStr and passes them to the presenter. setData is the View
 * callback that receives the resulting entity, refreshes the header and the adapter, and on its
 * first call seeds the maps. initEvent dereferences mHeaderView and mAdapter, which initView sets,
 * so initView must run first.
 */
package com.norrorel.modulemall.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.CreateOrderEntity
import com.google.gson.Gson
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.adapter.MallConfirmOrderAdapter
import com.norrorel.modulemall.home.entity.MallBillJsonBean
import com.norrorel.modulemall.home.entity.MallConfirmOrderEntity
import com.norrorel.modulemall.home.entity.MallCouponJsonBean
import com.norrorel.modulemall.home.entity.MallRemarkJsonBean
import com.norrorel.modulemall.home.entity.OrderDetailsRemarkData
import com.norrorel.modulemall.home.mvp.contact.MallConfirmOrderContract
import com.norrorel.modulemall.home.mvp.presenter.MallConfirmOrderPresenter
import com.norrorel.modulemall.widget.MallCoupon2Dialog
import com.norrorel.modulemall.widget.MallSelectAddressDialog
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_mall_confirm_order.*
import kotlinx.android.synthetic.main.item_mall_confirm_order_head.view.*

class MallConfirmOrderActivity : BaseMvpLoadActivity<LinearLayout, MallConfirmOrderEntity, MallConfirmOrderContract.Model, MallConfirmOrderContract.View, MallConfirmOrderPresenter>(), MallConfirmOrderContract.View {

    private lateinit var mAdapter: MallConfirmOrderAdapter
    private lateinit var mHeaderView: View

    // Custom getters read the launching intent on every access and return null if the extra is
    // absent; onCreateOrderSuccess force-unwraps mOrder_type.
    private val mCart_id: String? get() = intent.getStringExtra("cart_id")
    private val mOrder_type: String? get() = intent.getStringExtra("order_type")

    // Holds the most recent entity from setData; the address click handler unwraps it with !!, so
    // it throws if tapped before the first result arrives.
    private var mData: MallConfirmOrderEntity? = null //订确认单结果

    private var mDialog: MallSelectAddressDialog? = null

    // Stays "0" until an address is set by the first load, the dialog, a selected address or the
    // edit page; both loadData and createOrder send it.
    private var mAddress_id = "0" //地址id

    // True until the first setData has seeded the maps; it also stops onResume from reloading
    // before initData's first request.
    private var isFirstLoad = true

    // Insertion-ordered maps keyed by shop id, so the JSON arrays follow the shop order of the
    // first load; a null value means nothing is chosen for that shop.
    private var remarkMap = LinkedHashMap<String, String?>()
    private var remarkList = ArrayList<OrderDetailsRemarkData>()  //下单bean

    private var couponMap = LinkedHashMap<String, String?>()
    // This same instance is given to the adapter in initView, so the coupon dialog clears and
    // refills it rather than replacing it.
    private var couponList = ArrayList<MallCouponJsonBean>()  //下单bean

    // A single id shared by all shops and sent to the invoice page as the current choice; it stays
    // "-1" until an invoice result comes back.
    private var mBill_id = "-1"
    private var billMap = LinkedHashMap<String, String?>()
    // Records which shop opened the invoice page, so onActivityResult can file the returned id
    // under that shop in billMap.
    private var mBillShopId = ""
    private val BILL_REQUQEST_CODE = 1002

    // Outputs of toJsonStr, each "" when its map has no non-empty values; they hold what was
    // computed by the last loadData.
    private var mRemarkJsonStr = ""
    private var mBillIdJsonStr = ""
    private var mCouponIdJsonStr = ""

    companion object {
        fun start(context: Context,
                  cart_id: String,
                  order_type: String) {
            context.startActivity(Intent(context,
                MallConfirmOrderActivity::class.java)
                .putExtra("cart_id", cart_id)
                .putExtra("order_type", order_type)
            )
        }
    }


    override fun createPresenter(): MallConfirmOrderPresenter = MallConfirmOrderPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_mall_confirm_order


    override fun initView() {
        super.initView()
        // 修改状态栏字体颜色
        BarUtils.setStatusBarLightMode(this, true)
        // 修改状态栏颜色
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_f7f7f7))

        // 自定义toolbar
        view_status_bar.setWidthHeight(
                ScreenUtils.getScreenWidth(),
                BarUtils.getStatusBarHeight())

        iv_back.setOnClickListener {
            finish()
        }
        tv_tab_title.text = "确认订单"


        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter starts with no items; setData fills it through setNewData.
        mAdapter = MallConfirmOrderAdapter(
                R.layout.item_mall_confirm_order,
                null, couponList)
        //添加头布局
        mAdapter.addHeaderView(getHeaderView())
        recyclerView.adapter = mAdapter

    }

    private fun getHeaderView(): View {
        mHeaderView = View.inflate(mContext, R.layout.item_mall_confirm_order_head, null)
        supportFragmentManager
        return mHeaderView
    }


    override fun initData() {
        super.initData()
        // First request; loading later goes through onResume, onActivityResult or the dialogs, all
        // with refresh false except the address result.
        loadData(true)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each return to the screen after the first load, for example after coming back
        // from the invoice or address page.
        if (!isFirstLoad) {
            loadData(false)
        }
    }


    override fun initEvent() {

        mHeaderView.rl_select_address.setOnClickListener {
            // With no saved address the user goes to the edit page under request code 1003;
            // otherwise the user picks from the list dialog.
            if (mData!!.user_address.isEmpty()) {
                ARouter.getInstance().build("/main/mallEditAddressActivity").navigation(this, 1003)
            } else {
                showSelectAddressDialog()
            }

        }

        mAdapter.setOnEditRemarkInputListener(object : MallConfirmOrderAdapter.OnEditRemarkInputListener {
            override fun onEditRemarkInput(shop_id: String, remark: String) {
                // Only stored here; setData copies non-empty entries back onto the shop entities
                // after each reload, so typed remarks survive a refresh.
                remarkMap[shop_id] = remark
            }

        })

        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {

                when (view?.id) {
                    R.id.tv_coupon -> {
                        showCouponDialog(mAdapter.data[position].shop.id,
                                position,
                                mAdapter.data[position].all_coupon)
                    }

                    R.id.tv_bill -> {
                        mBillShopId = mAdapter.data[position].shop.id
                        // Only a shop whose is_receipt is "1" opens the invoice list; any other
                        // value shows a toast.
                        if (mAdapter.data[position].shop.is_receipt == "1") {

                            //已选择的发票id传给发票页面
                            ARouter.getInstance()
                                    .build("/order/InvoiceListActivity")
                                    .withString("bill_id", mBill_id)
                                    .navigation(
                                            this@MallConfirmOrderActivity
                                            , BILL_REQUQEST_CODE
                                    )
                        }else{
                            showToast("商家暂时不支持线上开发票，请联系商家")
                        }

                    }
                }
            }
        })

        tv_submit_order.setOnClickListener {
            // Remarks for the request come from the adapter's entities, not from remarkMap.
            // Coupons come from couponList and the invoice JSON from the last toJsonStr run.
            val data = mAdapter.data
            remarkList.clear()
            data.forEach { order ->
                if (order.remark.isNotEmpty()) {
                    remarkList.add(OrderDetailsRemarkData(order.shop.id, order.remark))
                }
            }
            // An empty list gives "" rather than "[]", which matches what toJsonStr produces for
            // the load request.
            val remark_str = if (remarkList.isEmpty()) {
                ""
            } else {
                Gson().toJson(remarkList)
            }

            val coupon_str = if (couponList.isEmpty()) {
                ""
            } else {
                Gson().toJson(couponList)
            }

            presenter.createOrder(mAddress_id, mCart_id, coupon_str, remark_str, mBillIdJsonStr)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Invoice result: the returned id is stored for the shop that opened the page, and the
        // preview is reloaded; a null result intent throws at data!!.
        if (requestCode == BILL_REQUQEST_CODE && resultCode == Activity.RESULT_OK) {
            data!!.getStringExtra("bill_title")
            mBill_id = data.getStringExtra("bill_id")!!
            billMap[mBillShopId] = mBill_id
            loadData(false)
        } else if(requestCode == 1003 && resultCode == Activity.RESULT_OK){
            data ?: return
            mAddress_id = data.getIntExtra("address_id", 0).toString()
            loadData(true)
        }
    }

    private fun showSelectAddressDialog() {
        // A new dialog is built on every tap and filled with the addresses from the latest entity.
        mDialog = MallSelectAddressDialog(mContext)

        mDialog!!.setData(mData!!.user_address)
        mDialog!!.setOnSelectAddressListener(object : MallSelectAddressDialog.OnSelectAddressListener {
            override fun onSelectAddress(data: MallConfirmOrderEntity.UserAddressBean?) {

                mHeaderView.rl_address.visibility = View.VISIBLE
                mHeaderView.tv_select_address.visibility = View.GONE

                if (data!!.is_default == 1) {
                    mHeaderView.tv_def_flag.visibility = View.VISIBLE
                } else {
                    mHeaderView.tv_def_flag.visibility = View.GONE
                }

                // Updates the header at once, then reloads so the prices follow the new address.
                mAddress_id = data.id
                mHeaderView.tv_user_name.text = data.receiver
                mHeaderView.tv_user_phone.text = data.mobile
                mHeaderView.tv_user_address.text = data.province + data.city + data.area + data.address

                loadData(false)

            }

            override fun addAddressClick() {
                ARouter.getInstance().build("/main/mallEditAddressActivity").navigation(this@MallConfirmOrderActivity, 1003)
            }
        })
        mDialog!!.show()
    }

    private fun showCouponDialog(
            shop_id: String,
            position: Int,
            data: List<MallConfirmOrderEntity.DataBean.AllCouponBean>) {
        val couponDialog = MallCoupon2Dialog.newInstance(data)
        couponDialog.setOnCouponSelectLister(object : MallCoupon2Dialog.OnCouponSelectListener {
            override fun onCouponSelect(coupon_id: String) {

                // Overwrites this shop's choice and rebuilds couponList from all shops, skipping
                // null or empty ids. For example {A:null, B:"7"} gives [(B,"7")], so an empty id
                // clears a shop's coupon.
                couponMap[shop_id] = coupon_id
                couponList.clear()
                couponMap.forEach {
                    if (!TextUtils.isEmpty(it.value))
                        couponList.add(MallCouponJsonBean(it.key, it.value))
                }

                loadData(false)
            }

        })
        couponDialog.show(supportFragmentManager, "tag")
    }


    override fun loadData(refresh: Boolean) {
        // Must run before the presenter call so the coupon and invoice strings reflect the current
        // maps.
        toJsonStr()
        presenter.loadData(refresh, mAddress_id, mCart_id, mCouponIdJsonStr, mBillIdJsonStr)
    }


    //传发票，优惠券json格式id给接口
    private fun toJsonStr() {

        // Local lists that shadow the fields of the same name; the remarkList and couponList
        // fields are not touched here.
        val remarkList = ArrayList<MallRemarkJsonBean>()
        val couponList = ArrayList<MallCouponJsonBean>()
        val billList = ArrayList<MallBillJsonBean>()

        remarkMap.forEach {
            val shopId = it.key
            val value = it.value
            if (!TextUtils.isEmpty(value))
                remarkList.add(MallRemarkJsonBean(shopId, value))
        }
        couponMap.forEach {
            val shopId = it.key
            val value = it.value
            if (!TextUtils.isEmpty(value))
                couponList.add(MallCouponJsonBean(shopId, value))
        }
        // Example: billMap {A:null, B:"12"} yields one MallBillJsonBean(B, "12"); if every value
        // is null or empty the string becomes "".
        billMap.forEach {
            val shopId = it.key
            val value = it.value
            if (!TextUtils.isEmpty(value))
                billList.add(MallBillJsonBean(shopId, value))
        }

        mRemarkJsonStr = if (remarkList.isNotEmpty()) Gson().toJson(remarkList) else ""
        mCouponIdJsonStr = if (couponList.isNotEmpty()) Gson().toJson(couponList) else ""
        mBillIdJsonStr = if (billList.isNotEmpty()) Gson().toJson(billList) else ""

    }

    // A null entity throws at the first !!, inside the first-load branch or at the address loop.
    override fun setData(data: MallConfirmOrderEntity?) {

        showContent()

        mData = data

        if (isFirstLoad) {                       //***进入页面 初始化
            //给id列表中添加shop id
            for (i in data!!.data.indices) {
                // Seeds every shop id with null, so later lookups and JSON building cover each
                // shop from the first result.
                remarkMap.put(data.data[i].shop.id, null)
                couponMap.put(data.data[i].shop.id, null)
                billMap.put(data.data[i].shop.id, null)
            }


            //判断有无默认地址 决定默认地址显示
            if (data.user_address.isNotEmpty() && data.user_address[0].is_default == 1) {
                mHeaderView.rl_address.visibility = View.VISIBLE
                mHeaderView.tv_select_address.visibility = View.GONE
                mHeaderView.tv_def_flag.visibility = View.VISIBLE

                mAddress_id = data.user_address[0].id
                mHeaderView.tv_user_name.text = data.user_address[0].receiver
                mHeaderView.tv_user_phone.text = data.user_address[0].mobile
                mHeaderView.tv_user_address.text = data.user_address[0].province + data.user_address[0].city + data.user_address[0].area + data.user_address[0].address
            } else {
                //无默认地址
                mHeaderView.rl_address.visibility = View.INVISIBLE
                mHeaderView.tv_select_address.visibility = View.VISIBLE
                mHeaderView.tv_def_flag.visibility = View.GONE
            }
            isFirstLoad = false
        }

        //更改地址操作后，显示该地址
        data!!.user_address.forEach {
            // Any address marked selected overrides the header and mAddress_id; if several are
            // marked, the last one wins.
            if (it.selected == 1) {
                if (it.is_default == 1) {
                    mHeaderView.tv_def_flag.visibility = View.VISIBLE
                } else {
                    mHeaderView.tv_def_flag.visibility = View.GONE
                }

                mAddress_id = it.id
                mHeaderView.tv_user_name.text = it.receiver
                mHeaderView.tv_user_phone.text = it.mobile
                mHeaderView.tv_user_address.text = it.province + it.city + it.area + it.address

                //设置地址view可见
                mHeaderView.rl_address.visibility = View.VISIBLE
                mHeaderView.tv_select_address.visibility = View.GONE
            }
        }

        //给adapter list加上已编辑的remark
        for ((shopId, value) in remarkMap) {
            if (!TextUtils.isEmpty(value)) {
                for (i in data.data.indices) {
                    if (shopId == data.data[i].shop.id) {
                        data.data[i].remark = value!!
                    }
                }
            }
        }

        mAdapter.setNewData(data.data)

        //设置总价
        findViewById<TextView>(R.id.tv_total_price).text = data.total_pay_fee
    }

    override fun onCreateOrderSuccess(data: CreateOrderEntity?) {
        //跳转支付页面
        MallPayOrderActivity
                .start(mContext,
                        data!!,
                        mOrder_type!!)
        finish()
    }


}
