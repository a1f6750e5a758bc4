/*
 * Lets the user choose between refunding money only and returning goods for a refund for the
 * market order in the intent, with the order's goods shown at the top. Each choice card opens
 * MarketOrderRefundActivity with the same order and a fixed pair of flags, then closes this
 * screen. setGoodsInfo runs from initData and picks the header layout by the number of goods.
 */
package com.en.moduleorder.market.activity.refund

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.moduleorder.R
import com.en.moduleorder.mall.adapter.IvAdapter
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_market_order_choose_refund_type.*

class MarketOrderChooseRefundTypeActivity : BaseMvpViewActivity() {
    private val mIvAdapter: IvAdapter
            by lazy { IvAdapter() }

    companion object {
        fun starter(context: Context, bean: MarketOrderDetailEntity) {
            context.startActivity(Intent(context, MarketOrderChooseRefundTypeActivity::class.java).putExtra("bean", bean))
        }
    }

    // Set in each click handler right before it is passed on: true for money only, false for
    // return and refund.
    private var countReturnMoney = false

    override fun getActivityLayoutId(): Int {

        return R.layout.activity_market_order_choose_refund_type
    }


    private fun getMOrderDetailBean(): MarketOrderDetailEntity {
        return intent.getSerializableExtra("bean") as MarketOrderDetailEntity
    }


    override fun initView() {
        super.initView()
        tv_tab_title.text = "选择服务类型"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes the spacer to the status bar height so the white title bar sits below the
        // transparent status bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
    }

    override fun initData() {
        setGoodsInfo()
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
        cv_refund_money.setOnClickListener {
            countReturnMoney = true
            // Money only: isSend false, returnMoney true.
            MarketOrderRefundActivity.starter(mContext, getMOrderDetailBean(), false, countReturnMoney)
            finish()
        }
        cv_refund_all.setOnClickListener {
            countReturnMoney = false
            // Return and refund: isSend true, returnMoney false, in the starter's parameter order.
            MarketOrderRefundActivity.starter(mContext, getMOrderDetailBean(), true, countReturnMoney)
            finish()
        }
    }

    private fun setGoodsInfo() {

        // Example: three goods give a horizontal strip of three cover images and hide the
        // single-goods row; one good takes the else branch.
        if (getMOrderDetailBean().goods.size > 1) {
            rl_mall_order_goods_root.visibility = View.GONE
            recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = mIvAdapter
            // Cover images are collected in goods order for the strip.
            val list = mutableListOf<String>()
            getMOrderDetailBean().goods.forEach {
                list.add(it.cover_image)
            }
            mIvAdapter.setNewData(list)
        } else {
            // The single-goods row shows image, title and sku, and the strip, sum, price, line and
            // refund widgets are hidden.
            val bean = getMOrderDetailBean().goods[0]
            recyclerView.visibility = View.GONE
            tv_sum.visibility = View.GONE
            tv_price.visibility = View.GONE
            view_line.visibility = View.GONE
            stv_refund.visibility = View.GONE
            iv_img.loadImage(bean.cover_image)
            tv_title.text = bean.goods_title
            tv_size.text = bean.sku_title
        }

    }
}
