/*
 * Drives an order confirmation screen for one goods item. The launching Intent supplies the goods
 * details, a JSON list of specs with per-spec quantities, a shop id and an optional address. Those
 * quantities are summed into goodsCount, which updateMoney uses to work out freight and the order
 * total. goodsCount must be set before updateMoney runs: initData sets it first, updateCount
 * resets it when EventBus quantity events arrive, and onActivityResult swaps in a picked address.
 * On submit a parameter map goes to the presenter, and submitSuccess then opens a payment popup.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.en.libcommon.singleClick
import com.en.libcommon.util.NumberUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.ads.HxbAddressListActivity
import com.norrorel.modulemain.mine.adapter.HxbGoodsSpecAdapter
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.entity.EventBusHxbOrderModel
import com.norrorel.modulemain.mine.entity.HxbGoodsDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsSpecEntity
import com.norrorel.modulemain.mine.entity.HxbSubmitOrderEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbSubmitOrderContract
import com.norrorel.modulemain.mine.mvp.presenter.HxbSubmitOrderPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.activity_hxb_submit_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//确认订单
class HxbSubmitOrderActivity : BaseMvpActivity<HxbSubmitOrderContract.Model, HxbSubmitOrderContract.View, HxbSubmitOrderContract.Presenter>(), HxbSubmitOrderContract.View {
    override fun getActivityLayoutId(): Int = R.layout.activity_hxb_submit_order


    /**
     * Re-reads and casts the Serializable extra on every access, so a missing "data" extra makes
     * the cast throw wherever it is first read.
     */
    private val data: HxbGoodsDetailsEntity
        get() = intent.getSerializableExtra("data") as HxbGoodsDetailsEntity

    /**
     * Defaults to 0 when absent and is only used for the first goods-money text, which updateMoney
     * overwrites using goodsCount.
     */
    private val count: Int
        get() = intent.getIntExtra("count", 0)

    /**
     * A value of 0 enables the delivery picker, address list type 8, count-based free freight and
     * pay type 8; any other value uses type 7, a money-based free-freight rule and pay type 10.
     */
    private val shopId: Int
        get() = intent.getIntExtra("shopId", 0)

    /**
     * Positions in this list line up with data.spec.keys when the order is built and with
     * event.type in updateCount.
     */
    private lateinit var specData: MutableList<HxbGoodsSpecEntity>
    override fun initData() {
        //注册事件，接收商品数量变化
        EventBus.getDefault().register(this)
        //商品规格数组
        specData = Gson().fromJson(
            intent.getStringExtra("specData"),
            object : TypeToken<List<HxbGoodsSpecEntity?>?>() {}.type
        )
        //标题栏
        tv_tab_title.text = "确认订单"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        // Colour 0 is fully transparent ARGB, so the white title bar shows behind the status bar.
        BarUtils.setStatusBarColor(this,0)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes a spacer view to the status bar height so the title bar starts below it.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener { finish() }

        //----------------- 配送方式
        if (shopId == 0) {
            // Without this listener (non-zero shopId) txt_dist keeps its layout text, which
            // decides delivery_type and freight.
            txt_dist.singleClick {
                XPopup.Builder(this).asBottomList(
                    "请选择配送方式", arrayOf("邮寄", "自提"),
                    OnSelectListener { _, text ->
                        txt_dist.setText("$text  ")
                        updateMoney()
                    })
                    .show()
            }
        }
        txt_insert_address.singleClick {

            // Both address entry points use request code 1, but onActivityResult checks only
            // resultCode 2, not the request code.
            startActivityForResult(
                Intent(
                    this,
                    HxbAddressListActivity::class.java
                ).putExtra("type", if (shopId == 0) 8 else 7), 1
            )
        }
        layout_address.singleClick {

            startActivityForResult(
                Intent(
                    this,
                    HxbAddressListActivity::class.java
                ).putExtra("type", if (shopId == 0) 8 else 7), 1
            )
        }
        //---------- 商品规格数量列表
        rcy_hxb.layoutManager = LinearLayoutManager(this)
        rcy_hxb.adapter = mAdapter
        mAdapter.setNewData(specData)

        //----------- 地址更新
        if (null != intent.getSerializableExtra("dataAddress")) {
            // An address passed in by the caller skips the need to pick one before submitting.
            dataAddress = intent.getSerializableExtra("dataAddress") as AddressEntity
        }

        if (null != dataAddress) {
            txt_insert_address.visibility = View.GONE
            txt_address_tip.visibility =
                if (dataAddress!!.is_default == 0) View.GONE else View.VISIBLE
            txt_address_info.text =
                "${dataAddress!!.province}${dataAddress!!.city}${dataAddress!!.area}${dataAddress!!.address}"
            val mobile = dataAddress!!.mobile
            txt_user_info.text =
                "${dataAddress!!.receiver}     ${mobile.replace(mobile.substring(3, 7), "****")}"
        } else {
            // With no address only txt_insert_address stays visible as the way to pick one.
            layout_address.visibility = View.GONE
        }

        //------------ 商品
        Glide.with(this).load(data.img_url_list[0]).into(img_goods)
        txt_goods_name.text = data.goods_name
        txt_goods_spec.text = data.spec.name
        txt_goods_price.text = data.sale_price
        // Sums spec quantities, skipping null or empty ones; e.g. nums "2", "", "3" give 5.
        var total = 0
        for (entity in specData) {
            if (entity.num.isNullOrEmpty()) {
                continue
            }
            total += entity.num.toInt()
        }
        goodsCount = total
        txt_goods_count.text = "x$goodsCount"
        txt_goods_count_total.text = "$goodsCount"
        // Uses the Intent count; updateMoney below replaces this text with a goodsCount-based
        // amount without the "+".
        txt_goods_money.text = "+￥${NumberUtil.forMatDouble(data.sale_price.toDouble() * count)}"

        updateMoney()
        txt_submit.singleClick {
            // The minimum quantity check runs before the address check, so an order below min_num
            // shows that message first.
            if (goodsCount!! < data.min_num) {
                ToastUtils.showShort("该商品最低售卖数量为" + data.min_num);
                return@singleClick
            }
            if (dataAddress == null) {
                ToastUtils.showLong("请添加收货地址");
                return@singleClick
            }
            //创建 map 集合
            val map = HashMap<String, String>()
            map["address_id"] = dataAddress!!.id.toString()
            map["goods_id"] = data.id.toString()
            val deliveryText = txt_dist.text.toString()
            // Any text other than "邮寄", including the layout default, is sent as delivery type 2.
            map["delivery_type"] = if (deliveryText.trim() == "邮寄") "1" else "2"
            map["remark"] = edt_remake.text.toString()
            map["goods_num"] = goodsCount.toString()
            // Maps spec key to quantity by index, dropping zero or empty entries; nums "2", "",
            // "0" with keys a, b, c give {a: 2}.
            val specNums: MutableMap<Any?, Int?> = HashMap()
            for (i in specData.indices) {
                val num: String? = specData[i].num
                if (num.isNullOrEmpty() || num == "0") {
                    continue
                }
                specNums[data.spec.keys[i]] = num?.toInt()
            }
            val mapP: Map<String, Any> = HashMap()
            (mapP as HashMap<String, Any>)["name"] = data.spec.name
            mapP["num"] = specNums
            // The spec field is sent as a JSON string shaped {"name": ..., "num": {key: qty}}.
            map["spec"] = GsonUtils.toJson(mapP)
            map["shop_id"] = "$shopId"
            Log.d("TAG", GsonUtils.toJson(map))
            presenter.submitOrder(map)
        }
    }

    //商品数量
    private var goodsCount: Int? = null

    /**
     * Freight is charged only for mail. With an address and shopId 0, a delivery_cfg entry
     * matching the province supplies free_num and fee, otherwise the goods-level defaults apply.
     * With an address and a non-zero shopId, freight stays 0. Without an address and a non-zero
     * shopId, goods money below delivery_free_fee is charged; e.g. price 10 × 3 = 30 < 50 charges
     * delivery_fee.
     */
    fun updateMoney() {
        // Reset first, so switching to self pickup or to a free region clears the previous
        // freight.
        freightMoney = 0.0
        if (txt_dist.text.toString().trim() == "邮寄") {
            if (dataAddress != null) {
                val bean = data.delivery_cfg.firstOrNull { it.region == dataAddress?.province }
                if (bean == null) {
                    if (0 == shopId) {
                        if (goodsCount!! < data.delivery_free_num) {
                            freightMoney = data.delivery_fee.toDouble()
                        }
                    }
                } else {
                    if (0 == shopId) {
                        if (goodsCount!! < bean.free_num) {
                            freightMoney = bean.fee.toDouble()
                        }
                    }
                }
            } else {
                //shopId==0   虎息包购物时
                if (shopId == 0) {
                    if (goodsCount!! < data.delivery_free_num) {
                        freightMoney = data.delivery_fee.toDouble()
                    }
                } else {
                    val salePrice = data.sale_price.toDouble()
                    val goodsMoney = NumberUtil.forMatDouble(salePrice * goodsCount!!)
                    if (goodsMoney.toDouble() < data.delivery_free_fee.toDouble()) {
                        freightMoney = data.delivery_fee.toDouble()
                    }
                }
            }
        }


        // Prints the raw double, e.g. "+￥0.0".
        goods_freight_money.text = "+￥$freightMoney"
        txt_goods_money.text = "￥${NumberUtil.forMatDouble(data.sale_price.toDouble() * goodsCount!!)}"
        // Order total is sale price × goodsCount plus freight; e.g. 10 × 3 + 8 = 38.
        txt_order_money.text =
            "￥${NumberUtil.forMatDouble(data.sale_price.toDouble() * goodsCount!!+ freightMoney)}"
    }


    private val mAdapter: HxbGoodsSpecAdapter by lazy { HxbGoodsSpecAdapter() }

    //运费
    private var freightMoney = 0.0

    /**
     * Null blocks submission; it is set from the Intent or from a picked address.
     */
    private var dataAddress: AddressEntity? = null

    override fun initEvent() {

    }

    //提交订单成功
    override fun submitSuccess(data: HxbSubmitOrderEntity) {
        // Builds the pay request; "money" is the amount returned by the server, not the locally
        // computed total.
        val map = HashMap<String, String>()
        map["money"] = data.pay_fee
        map["type"] = if (shopId == 0) "8" else "10"
        map["payType"] = "8"
        map["order_id"] = data.id.toString()

        // After payment completes, opens the pay success screen with the amount handed back and
        // closes this screen.
        PayStorePopup(this, map) {
            ARouter.getInstance().build("/pya/PaySuccessActivity")
                .withString("money", it).withString("returnUrl", "-1")
                .navigation()
            finish()
        }
            .showPayPopup()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 2 is treated as a picked address, and its Intent is assumed non-null.
        if (resultCode == 2) {
            dataAddress = data!!.getSerializableExtra("data") as AddressEntity
            txt_insert_address.visibility = View.GONE
            layout_address.visibility = View.VISIBLE
            txt_address_tip.visibility =
                if (dataAddress!!.is_default == 0) View.GONE else View.VISIBLE
            txt_address_info.text =
                "${dataAddress!!.province}${dataAddress!!.city}${dataAddress!!.area}${dataAddress!!.address}"
            txt_user_info.text =
                "${dataAddress!!.receiver}     ${dataAddress!!.mobile.replace(dataAddress!!.mobile.substring(3, 7), "****")}"
            // Recomputes the totals because a new province can change which delivery_cfg entry
            // applies.
            updateMoney()
        }
    }

    override fun createPresenter(): HxbSubmitOrderContract.Presenter = HxbSubmitOrderPresenter()

    /***
     * 更新商品数量，然后重新计算金额
     * @param event
     */
    @Subscribe
    fun updateCount(event: EventBusHxbOrderModel) {
        Log.d("TAG", GsonUtils.toJson(event))
        // event.type is the index into specData and event.id the new quantity written as text.
        specData[event.type].num = "${event.id}"
        Log.d("TAG", GsonUtils.toJson(specData))
        var total = 0
        for (entity in specData) {
            if (entity.num.isNullOrEmpty()) {
                continue
            }
            total += entity.num.toInt()
        }
        goodsCount = total
        txt_goods_count.text = "x$goodsCount"
        txt_goods_count_total.text = "$goodsCount"
        updateMoney()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so EventBus stops delivering quantity events to this destroyed screen.
        EventBus.getDefault().unregister(this)
    }
}
