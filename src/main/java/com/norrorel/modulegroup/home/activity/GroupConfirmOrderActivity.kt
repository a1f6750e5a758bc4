/*
 * Shows an order-confirmation screen for a group-buy goods item that arrives through the launching
 * Intent, lets the user choose a quantity, and submits the order through the presenter. start()
 * packs the goods entity, status, pink_id, an optional extra item with its unit price, an
 * appointment flag and a shop id into extras, which lazy fields and getters read back. initView
 * fills the screen in setUI, which picks the unit price by status and then calls mathPrice. Each
 * quantity click reruns mathPrice, which recomputes the goods total and asks the presenter for
 * coupon data; the coupon callbacks then rewrite the submit button's amount. A successful
 * createOrder opens a store payment popup for the returned order, and the remaining view callbacks
 * react to wallet and bank payment outcomes.
 */
package com.norrorel.modulegroup.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.bean.PayResultEntity
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.libcommon.util.AppManager
import com.en.libcommon.util.NumberUtil
import com.en.libcommon.util.PhoneUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.veltarix.lib_comm_pay.bean.WxBean
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.HttpPostGoodsDetails
import com.norrorel.modulegroup.bean.HttpPostGoodsDetailsData
import com.norrorel.modulegroup.bean.PlatformCouponBean
import com.norrorel.modulegroup.bean.UnionPayEntity
import com.norrorel.modulegroup.bean.WxPayResultEntity
import com.norrorel.modulegroup.home.adapter.GroupSetMealAdapter1
import com.norrorel.modulegroup.home.entity.GoodsCOuponEntity
import com.norrorel.modulegroup.home.entity.GroupConfirmOrderEntity
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupConfirmOrderContract
import com.norrorel.modulegroup.home.mvp.presenter.GroupConfirmOrderPresenter
import com.norrorel.modulegroup.popup.PayPopup
import com.xx.anypay.XxAnyPay
import com.xx.anypay.XxAnyPayResultCallBack
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import java.math.BigDecimal
import kotlinx.android.synthetic.main.activity_group_confirm_order.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * View side of the confirm-order MVP contract. loadData and setData are empty, so every shown
 * value comes from Intent extras, and initData only switches the load layout to its content state.
 */
class GroupConfirmOrderActivity :
    BaseMvpLoadActivity<LinearLayout, GroupConfirmOrderEntity, GroupConfirmOrderContract.Model, GroupConfirmOrderContract.View, GroupConfirmOrderPresenter>(),
    GroupConfirmOrderContract.View {

    /**
     * Built on first use with otherPrice. It lists the single extra item, and mathPrice keeps its
     * number equal to the chosen quantity.
     */
    private val mAdapter by lazy { GroupSetMealAdapter1(this,otherPrice) }
    /**
     * Null when start() was called without a bean. setUI then skips the list, and mathPrice sends
     * an empty is_appointment.
     */
    private val otherData by lazy { intent.getSerializableExtra("otherData") as? GroupGoodsDetailsEntity.GoodsDetailBean  }
    /**
     * Unit price of the extra item, defaulting to 0. When it is 0, every total reduces to the
     * goods price alone.
     */
    private val otherPrice by lazy { intent.getFloatExtra("otherPrice",0.toFloat()) }
    /**
     * Order type sent to createOrder: "0" for status "0", and "1" for both "1" and "2". It stays
     * "" if the status matches none of these.
     */
    private var mType: String = ""
    /**
     * Goods total plus extra items. For example, sale price "10.00", otherPrice 2 and quantity 3
     * give 30.00 + 6 = 36.0.
     */
    private var payPrice = 0F
    /**
     * Compared with "" on submit to decide whether the goods detail JSON is built.
     */
    private val is_appointment by lazy { intent.getStringExtra("is_appointment") }
    /**
     * Forwarded as shop_id in the payment popup's order data.
     */
    private val shopId by lazy { intent.getStringExtra("shopId") }

    override fun createPresenter(): GroupConfirmOrderPresenter {
        return GroupConfirmOrderPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_group_confirm_order
    }


    override fun loadData(refresh: Boolean) {

    }

    override fun initView() {
        super.initView()
        Log.d("tag123123",GsonUtils.toJson(otherData))
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes the spacer to full screen width and the status bar's height, so the title row sits
        // below the white status bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener { finish() }
        tv_tab_title.text = "确认订单"
        // setUI runs after the title setup and reads views and extras directly, so the layout must
        // already be inflated.
        setUI()
    }

    private fun setUI() {
        // The recycler is set up only when an extra item was passed, and it always holds exactly
        // that one element.
        otherData?.let {
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = mAdapter
            recyclerView.addItemDecoration(
                SpacesItemDecoration(
                    0, ConvertUtils.dp2px(10F),
                    resources.getColor(R.color.color_ffffff)
                )
            )
            mAdapter.setData(arrayListOf(it))
        }

        // Uses the first detail image, falling back to the shop cover when the list is null or
        // empty.
        if (mGoodsDetailsEntity.goods_detail_image.isNullOrEmpty()){
            iv_goods_cover.glideLoad(mGoodsDetailsEntity.shop_cover_image, radius = ConvertUtils.dp2px(5F))
        }else{
            iv_goods_cover.glideLoad(mGoodsDetailsEntity.goods_detail_image[0], radius = ConvertUtils.dp2px(5F))
        }
        tv_goods_name.text = mGoodsDetailsEntity.goods_title
        tv_goods_describe1.text =
            "${mGoodsDetailsEntity.goods_available_time} | ${mGoodsDetailsEntity.goods_booking}"

        // A refund type of exactly "1" selects the refundable label; any other value shows the
        // non-refundable text.
        tv_goods_describe2.text = if (mGoodsDetailsEntity.goods_refund_type.equals("1"))
            "随时退、过期自动退"
        else
            "不可退"

        tv_phone.text = PhoneUtils.HideMobile(SpConstant.UserInfo.mobile)
        // Status "0" prices from goods_sale_price, while "1" and "2" both use
        // goods_pink.pink_price. Any other status leaves the price views, mType and payPrice
        // unset.
        when (mStatus) {
            "0" -> {
                mType = "0"
                tv_goods_price.text = "￥ ${mGoodsDetailsEntity.goods_sale_price}"
                tv_total_price.text = "¥${mGoodsDetailsEntity.goods_sale_price}"
                // This single-unit value is overwritten by the mathPrice call at the end of setUI.
                payPrice = mGoodsDetailsEntity.goods_sale_price.toFloat() + otherPrice
                tv_submit.setText("¥${mGoodsDetailsEntity.goods_sale_price.toFloat() + otherPrice}    提交订单")
                // The stepper starts at 0 when goods_limit_amount is 0, otherwise at 1, and the
                // limit is its second argument.
                buyNumberBtn.initNumberValue(
                    if (mGoodsDetailsEntity.goods_limit_amount.toLong() == 0L) 0 else 1,
                    mGoodsDetailsEntity.goods_limit_amount.toInt()
                )
            }
            "1" -> {
                mType = "1"
                tv_goods_price.text = "￥ ${mGoodsDetailsEntity.goods_pink.pink_price}"
                tv_total_price.text = "¥${mGoodsDetailsEntity.goods_pink.pink_price}"
                payPrice = mGoodsDetailsEntity.goods_pink.pink_price.toFloat() + otherPrice
                tv_submit.setText("¥${mGoodsDetailsEntity.goods_pink.pink_price.toFloat() + otherPrice}    提交订单")
                buyNumberBtn.initNumberValue(
                    if (mGoodsDetailsEntity.goods_limit_amount.toLong() == 0L) 0 else 1,
                    mGoodsDetailsEntity.goods_limit_amount.toInt()
                )
            }
            "2" -> {
                mType = "1"
                tv_goods_price.text = "￥ ${mGoodsDetailsEntity.goods_pink.pink_price}"
                tv_total_price.text = "¥${mGoodsDetailsEntity.goods_pink.pink_price}"
                payPrice = mGoodsDetailsEntity.goods_pink.pink_price.toFloat() + otherPrice
                tv_submit.setText("¥${mGoodsDetailsEntity.goods_pink.pink_price.toFloat() + otherPrice}    提交订单")
                buyNumberBtn.initNumberValue(
                    if (mGoodsDetailsEntity.goods_limit_amount.toLong() == 0L) 0 else 1,
                    mGoodsDetailsEntity.goods_limit_amount.toInt()
                )
            }
        }
        // Recomputes the total for the stepper's starting count, which also fires the first coupon
        // request.
        mathPrice(buyNumberBtn.currentNumber.toLong())
    }

    override fun initData() {
        super.initData()
        showContent()
    }

    override fun initEvent() {
        // mathPrice receives the callback value plus or minus one and uses it for the totals. The
        // coupon map, by contrast, reads buyNumberBtn.currentNumber.
        buyNumberBtn.setAddClick { mathPrice((it + 1).toLong()) }
        buyNumberBtn.setSubClick { mathPrice((it - 1).toLong()) }
        tv_submit.setOnClickListener {
            var mJson = ""
            // When the appointment flag is not "", each detail category and its rows are copied
            // into post beans and serialized to JSON. Otherwise mJson stays "".
            if (is_appointment!=""){
                val list = arrayListOf<HttpPostGoodsDetails>()
                mGoodsDetailsEntity.goods_detail.forEach { detail ->
                    val listData = arrayListOf<HttpPostGoodsDetailsData>()
                    detail.data.forEach { data ->
                        listData.add(
                            HttpPostGoodsDetailsData(
                                data.num.toString() ?: "",
                                data.price.toFloat().toString() ?: "",
                                data.title.toString() ?: "",
                                data.unit.toString() ?: "",
                                data.count.toString() ?: ""
                            )
                        )
                    }
                    list.add(
                        HttpPostGoodsDetails(
                            detail.category_title ?: "",
                            listData
                        )
                    )
                }
                mJson = Gson().toJson(list)
            }
            // The sixth argument is the extra-item total at two decimals; for example, otherPrice
            // 2.5 with quantity 3 gives "7.50".
            presenter.createOrder(
                mGoodsDetailsEntity.goods_id,
                buyNumberBtn.currentNumber.toString(),
                mType,
                mPink_id,is_appointment,NumberUtils.format((otherPrice*buyNumberBtn.currentNumber),2),mJson)
        }
    }


    /**
     * Prices the goods part with BigDecimal built from the price string, times num, rounded
     * half-up to 2 places. For example, "9.99" × 3 = 29.97.
     */
    private fun mathPrice(num: Long) {
        var totalPrice = 0.00
        when (mStatus) {
            "0" -> {
                totalPrice += BigDecimal(mGoodsDetailsEntity.goods_sale_price).multiply(
                    BigDecimal(
                        num
                    )
                ).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            }
            "1", "2" -> {
                totalPrice += BigDecimal(mGoodsDetailsEntity.goods_pink.pink_price).multiply(
                    BigDecimal(
                        num
                    )
                ).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            }
        }

        // The total label shows only the goods part, while payPrice below also adds num ×
        // otherPrice.
        tv_total_price.text = "¥${NumberUtils.format(totalPrice, 2)}"
        payPrice = NumberUtils.format(totalPrice+num*otherPrice, 2).toFloat()
        buyNumberBtn.changeStyle(num.toInt())
        mAdapter.number = num.toInt()
        // Request body for the coupon lookup. Its keys repeat the order type and pink id logic
        // used on submit.
        val map = HashMap<String, String>()
        map["goods_id"] = mGoodsDetailsEntity.goods_id
        map["goods_num"] = buyNumberBtn.currentNumber.toString()
        map["type"] = if (mStatus == "1" || mStatus == "2") "1" else "0"
        map["pink_id"] = if (mStatus == "1" || mStatus == "2") mPink_id else "0"
        map["add_eat_price"] = otherPrice.toString()
        // This replaces the unit price stored on the line above, so the value sent is num ×
        // otherPrice, formatted.
        map["add_eat_price"] = NumberUtil.forMatDouble((num*otherPrice).toString())
        // "2" marks that an extra item is attached; otherwise "" is sent and add_eat_goods carries
        // the JSON of null.
        map["is_appointment"] = if (otherData==null) "" else "2"
        map["add_eat_goods"] =GsonUtils.toJson(otherData)
        Log.d("TAGGGG",GsonUtils.toJson(map))
        presenter.getCoupon(map)
        // Registers this activity on each recalculation; onDestroy calls removeActivity.
        AppManager.getAppManager().addActivity(this)
    }

    /**
     * 获取商品详情
     */
    private val mGoodsDetailsEntity: GroupGoodsDetailsEntity
        get() = intent.getSerializableExtra("groupGoodsDetailsEntity") as GroupGoodsDetailsEntity


    /**
     * 判断单独购买买还是参团
     */
    private val mStatus
        get() = intent.getStringExtra("status")

    /**
     * 如果参团获取团id
     */
    private val mPink_id: String
        get() = intent.getStringExtra("pink_id")


    /**
     * Builds the payment popup's order data from the created order: pay_fee as money, the shop id,
     * fixed type "3", payType "1" and a result URL of "-1".
     */
    override fun onCreateOrderSuccess(data: CreateOrderEntity) {
        val orderData = HashMap<String, String>()
        orderData["money"] = data.pay_fee
        orderData["shop_id"] = shopId
        orderData["type"] = "3"
        orderData["order_id"] = data.id
        orderData["payResultUrl"] = "-1"
        orderData["payType"] = "1"

        // When the popup reports success, the app routes to the payment-success screen with the
        // amount it passes back and closes this screen.
        val mPayMethodPopUp = PayStorePopup(this, orderData) {
            ARouter.getInstance().build("/pya/PaySuccessActivity").withString("money", it).withString("returnUrl", "-1").navigation()
            finish()
        }
        mPayMethodPopUp.showPayPopup()
    }

    /**
     * 优惠卷
     */
    override fun platFormCouponSuccess(platformCouponBean: PlatformCouponBean?) {
        // The bean is asserted non-null. Its total_fee replaces the amount on the submit button.
        tv_coupon_message.text = platformCouponBean!!.coupon_message
        tv_submit.setText("¥${platformCouponBean.total_fee}    提交订单")
    }

    /**
     * 获取优惠卷
     */
    override fun getCoupon(data: GoodsCOuponEntity) {
        // Shows the shop coupon message and replaces the submit amount with the server's
        // total_fee.
        tv_coupon_message.text = data.shop_coupon_message
        tv_submit.setText("¥${data.total_fee}    提交订单")
    }

    override fun setData(data: GroupConfirmOrderEntity) {

    }

    /**
     * Holds the bank-pay entity set by unionSuccess.
     */
    private var bean: UnionPayEntity? = null

    /**
     * Created on the first wallet payment using mContext.
     */
    private val mPayUtil by lazy { XxAnyPay(mContext) }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getAppManager().removeActivity()
    }

    /**
     * 接收支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(payResultEntity: PayResultEntity?) {
        // A null event is ignored. Result "1" counts as success, "0" and "2" show a failure toast,
        // and any other value does nothing.
        payResultEntity?.let {
            when (it.pay_result) {
                "0" -> {
                    ToastUtils.showShort("支付失败")
                }
                "1" -> {
                    paySuccess()
                }
                "2" -> {
                    ToastUtils.showShort("支付失败")
                }
            }
        }
    }

    /**
     * Shared end point for every success path: it hides the loading dialog and shows a toast.
     */
    private fun paySuccess() {
        dismissLoadingDialog()
        ToastUtils.showShort("支付成功")
    }

    /**
     * Copies the server's prepay fields into a WxBean and passes it to the pay SDK as JSON,
     * together with the appid.
     */
    override fun wxSuccess(bean: WxPayResultEntity) {
        val wxBean = WxBean(
            bean.appid,
            bean.partnerid,
            bean.prepayid,
            bean.packageX,
            bean.timestamp,
            bean.noncestr,
            bean.sign
        )
        mPayUtil.openWxPay(bean.appid, Gson().toJson(wxBean),object :XxAnyPayResultCallBack{
            override fun onPaySuccess() {
                paySuccess()
            }

            // Shows the SDK's error text and hides the loading dialog, so the screen stays open
            // for a retry.
            override fun onPayFiale(error: String?) {
                ToastUtils.showShort(error)
                dismissLoadingDialog()
            }

        })
    }

    /**
     * Hands the server-signed order string straight to the Alipay path of the same pay utility.
     */
    override fun aliSuccess(sign: String) {
        mPayUtil.openAliPay(sign,object :XxAnyPayResultCallBack{
            override fun onPaySuccess() {
                paySuccess()
            }

            override fun onPayFiale(error: String?) {
                ToastUtils.showShort(error)
                dismissLoadingDialog()
            }

        })
    }

    /**
     * Keeps the entity for the confirmation step and hides the loading dialog.
     */
    override fun unionSuccess(bean: UnionPayEntity) {
        this.bean = bean
        dismissLoadingDialog()
    }

    override fun unionComfirmSuccess() {
        paySuccess()
    }

    /**
     * Hides the loading dialog before showing the resend notice.
     */
    override fun resendCodeSuccess() {
        dismissLoadingDialog()
        showToast("验证码已重新发送")
    }

    override fun onOtherPaySuccess() {
        paySuccess()
    }

    /**
     * The popup cannot be closed by touching outside it, so the user must act within it.
     */
    private fun showPayPopup(payName:String,payMoney:String,data: List<OrderPayMethodEntity>){
        XPopup.Builder(mContext)
            .dismissOnTouchOutside(false)
            .asCustom(PayPopup(mContext,payName,payMoney,data)).show()
    }

    /**
     * 设置支付方式选择popup
     */
    override fun setPayModule(data: List<OrderPayMethodEntity>) {
        // Passes fixed literal strings as the title and amount instead of values from the order.
        showPayPopup("标题","金额",data)
    }

    /**
     * REQUEST_CODE and CHECK_SUCCESS are matched in onActivityResult.
     */
    val REQUEST_CODE = 10
    val CHECK_SUCCESS = 37
    val RESULT_DATA = "result_data"

    override fun addBankCardData(data: List<BankCardEntity>) {

    }

    override fun getBankCardListSuccess(list: List<BankCardEntity>) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold: the result is OK, data is present and the request code
        // matches. Then a status equal to CHECK_SUCCESS opens the bank card editor.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_CODE) {
            val status = data.getIntExtra(RESULT_DATA, 0)
            if (status == CHECK_SUCCESS) {
                ARouter.getInstance().build("/main/EditBankCardActivity").navigation()
            }
        }
    }
    companion object{
        /**
         * The pink id and shop id are required, while the extra item, its price and the
         * appointment flag have defaults. An is_appointment of null is stored as is and read back
         * as null.
         */
        fun start(context: Context,groupGoodsDetailsEntity: GroupGoodsDetailsEntity,status:String,pink_id:String,bean:GroupGoodsDetailsEntity.GoodsDetailBean?=null,otherPrice:Float = 0F,is_appointment:String?="",shopId:String){
            context.startActivity(Intent(context,GroupConfirmOrderActivity::class.java)
                .putExtra("groupGoodsDetailsEntity",groupGoodsDetailsEntity)
                .putExtra("status",status)
                .putExtra("pink_id",pink_id)
                .putExtra("otherData",bean)
                .putExtra("otherPrice",otherPrice)
                .putExtra("is_appointment",is_appointment)
                .putExtra("shopId",shopId)
            )
        }
    }

}
