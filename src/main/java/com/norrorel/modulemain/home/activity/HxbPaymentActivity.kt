/*
 * Shows a shop's goods in a two-column paged grid, lets the user set how many of each item to buy,
 * and turns that selection into a payment request. The presenter loads pages through getGoodsData
 * and answers through getGoodsSuccess, which either replaces or appends the adapter's data. Item
 * counts live on the adapter's DataBean objects. EventBus messages and the box popup's clear
 * action change those counts, and countMoney then recomputes the totals. Because pay reads the
 * stored money field, countMoney has to run after any count change before paying.
 */
package com.norrorel.modulemain.home.activity

import android.content.Intent
import android.graphics.Color

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.singleClick
import com.en.libcommon.util.NumberUtil
import com.lxj.xpopup.XPopup
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.adapter.HxbAdapter
import com.norrorel.modulemain.home.mvp.contract.HxbPaymentContract
import com.norrorel.modulemain.home.mvp.presenter.HxbPaymentPresenter
import com.norrorel.modulemain.mine.activity.huxibao.HxbGoodsDetailsActivity
import com.norrorel.modulemain.mine.entity.EventBusHxbOrderModel
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity
import com.norrorel.modulemain.popup.HxbBoxPopup
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.activity_hxb_payment.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HxbPaymentActivity : BaseMvpActivity<HxbPaymentContract.Model, HxbPaymentContract.View, HxbPaymentContract.Presenter>(), HxbPaymentContract.View {
    private var count: Int = 0
    private var money: Double = 0.0
    private val id: String? get() = intent.getStringExtra("id")
    /**
     * Read once because of lazy, and falls back to "4" when the intent has no payType extra.
     */
    private val payType: String by lazy { intent.getStringExtra("payType") ?: "4" }
    /**
     * Read from the intent on every access; each use converts it with toInt, so the extra must
     * hold a decimal integer.
     */
    private val shopId: String get() = intent.getStringExtra("shop_id")
    /**
     * Page 1 replaces the list in getGoodsSuccess, and any higher page is appended to it.
     */
    private var page = 1
    internal val mAdapter: HxbAdapter by lazy { HxbAdapter() }

    override fun getActivityLayoutId(): Int = R.layout.activity_hxb_payment

    override fun initData() {
        EventBus.getDefault().register(this)
        tv_tab_title.text = "支付订单"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener { finish() }
        rcy.apply {
            layoutManager = GridLayoutManager(mContext, 2)
            mAdapter.openLoadAnimation()
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, i ->
            startActivity(Intent(this, HxbGoodsDetailsActivity::class.java)
                    .putExtra("goodsId", mAdapter.data[i].id)
                    .putExtra("shopId", shopId.toInt())
                    .putExtra("payType", payType)
                    .putExtra("id", id)
            )
        }


        mAdapter.setEnableLoadMore(true)

        mAdapter.setOnLoadMoreListener {
            // The page number goes up before the request, so the listener asks for the next page;
            // with page 1 loaded, it requests page 2.
            page++
            presenter.getGoodsData(page, shopId.toInt())
        }

        presenter.getGoodsData(page, shopId.toInt())

        txt_pay.singleClick { pay() }
        img_box.singleClick {
            // Copies the list so that removing items with a zero count only narrows what the popup
            // shows and leaves the grid's data as it is.
            val arrayList = ArrayList<HxbGoodsEntity.DataBean>()
            arrayList.addAll(mAdapter.data)
            arrayList.removeIf { it.count == 0 }
            XPopup.Builder(this)
                    .asCustom(HxbBoxPopup(this, arrayList, {
                        // The popup's clear action sets every count to zero, then redraws the grid
                        // and resets the totals through countMoney.
                        mAdapter.data.forEach {
                            it.count = 0
                        }
                        mAdapter.notifyDataSetChanged()
                        countMoney()
                    }, { pay() }))
                    .show()
        }
    }

    @Subscribe
    fun eventBusResult(data: EventBusHxbOrderModel) {
        // A type of -1 means the item is found by id, and an unknown id changes nothing. Any other
        // type is used as a list index, so type 2 with state 3 sets the third item's count to 3.
        if (data.type == -1) {
            val item = mAdapter.data.firstOrNull { it.id == data.id }
            item?.count = data.state
            mAdapter.notifyDataSetChanged()
        } else {
            mAdapter.data[data.type].count = data.state
        }

        countMoney()

    }

    override fun initEvent() {
    }

    override fun createPresenter(): HxbPaymentPresenter {
        return HxbPaymentPresenter()
    }

    override fun getGoodsSuccess(data: HxbGoodsEntity) {
        // Only the first page sets the payee name and avatar. Later pages just add items and
        // manage the load-more state.
        if (page == 1) {
            mAdapter.setNewData(data.data)

            txt_name.text = "收款方: ${data.shop_name}"
            img_photo.loadImage(data.shop_avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, false, 3)
        } else {
            mAdapter.addData(data.data)
            mAdapter.loadMoreComplete()
            // An empty page tells the adapter there is nothing more to load.
            if (data.data.size == 0) {
                mAdapter.loadMoreEnd()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    internal fun countMoney() {
        money = 0.0
        count = 0
        mAdapter.data.forEach {
            // The total adds price times count for each item, so a price of 12.5 with a count of 2
            // adds 25.0 to money and 2 to count.
            money += it!!.retail_price.toDouble() * it.count
            count += it.count
        }
        txt_money.text = "￥${NumberUtil.forMatDouble(money)}"
        txt_count.text = count.toString()
    }

    internal fun pay() {
        val payEntityData = HashMap<String, String>()
        payEntityData.apply {
            put("money", money.toString())
            put("payName", money.toString())
            put("shop_id", shopId)
            put("type", payType)
        }

        // Each item with a nonzero count becomes a goods_id/num pair. Items with a zero count are
        // left out.
        val map = ArrayList<HashMap<String, Any>>()
        mAdapter.data.forEach {
            if (it.count != 0) {
                val goodsMap = HashMap<String, Any>()
                goodsMap["goods_id"] = it.id
                goodsMap["num"] = it.count
                map.add(goodsMap)
            }
        }

        // With nothing selected, a toast appears and no payment popup opens.
        if (map.size == 0) {
            ToastUtils.showShort("请选择购买的商品")
            return
        }
        // The goods list is turned into a JSON string, since the payment map only holds string
        // values.
        payEntityData["goods_data"] = GsonUtils.toJson(map)
        // sub_code_id is added only when the intent brought a non-empty id.
        if (!id.isNullOrEmpty()) {
            payEntityData["sub_code_id"] = id!!
        }
        setPopup(payData = payEntityData)
    }


    //设置支付弹框
    private fun setPopup(payData: HashMap<String, String>) {
        // On success, the callback's value is sent as money to the success screen, and this
        // activity closes.
        PayStorePopup(this, payData) {
            ARouter.getInstance().build("/pya/PaySuccessActivity")
                    .withString("money", it)
                    .withString("returnUrl", "-1")
                    .navigation()
            finish()
        }.showPayPopup()
    }
}
