/*
 * Shows the revenue breakdown of one device earnings record. The record arrives as the Intent
 * extra "data", which start puts in and getData reads back. initData styles the title and status
 * bars, shows order_profit as the headline amount, and fills a KeyValueAdapter with one
 * "label,value" string per commission share.
 */
package com.norrorel.modulemain.mine.activity.meal.manager

import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.KeyValueAdapter
import com.norrorel.modulemain.mine.entity.DeviceEarningsListEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.activity_device_earnings_details.*

/**
 * 设备收益详情
 */
class DeviceEarningsDetailsActivity : BaseMvpViewActivity() {
    override fun getActivityLayoutId(): Int = R.layout.activity_device_earnings_details

    override fun initData() {
        tv_tab_title.text = "营收明细"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes the placeholder view to the screen width and the status bar height, so the title
        // bar sits below the transparent status bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener {
            finish()
        }
        txt_money.text =
            "￥" + getData().order_profit
        rcy.layoutManager = LinearLayoutManager(this)
        rcy.adapter = mAdapter;
        // The list order sets the on-screen row order, and each label is joined to its value by a
        // comma; the same extra is read again for every row.
        mAdapter.setNewData(
            arrayListOf(
                "用户名," + getData().nick_name,
                "实付金额,￥" + getData().pay_fee,
                "支付方式," + getData().pay_name,
                "用户推广分佣,￥" + getData().first_price,
                "管理员分佣,￥" + getData().admin_price,
                "管理员推广分佣 ,￥" + getData().admin_inviter_price,
                "平台分佣,￥" + getData().terrace,
                "供应商分佣,￥" + getData().supplier_price,
                "配送员分佣,￥" + getData().deliveryman_price,
                "省代分佣,￥" + getData().province_price,
                "市代分佣,￥" + getData().city_price,
                "区代分佣,￥" + getData().area_price,
                "机器维护,￥" + getData().maintenance_price
            )
        )
    }

    override fun initEvent() {
    }

    private val mAdapter: KeyValueAdapter by lazy { KeyValueAdapter() }

    // Reads and casts the extra on each call, with no caching. It relies on the activity having
    // been launched through start; if the "data" extra is missing, the cast to a non-null type
    // fails.
    private fun getData(): DeviceEarningsListEntity.DataBean {
        return intent.getSerializableExtra("data") as DeviceEarningsListEntity.DataBean
    }

    companion object {
        /**
         * Uses putExtra with the Serializable overload, which is why getData can read the record
         * back with getSerializableExtra.
         */
        fun start(context: Context, data: DeviceEarningsListEntity.DataBean) {
            context.startActivity(
                Intent(
                    context,
                    DeviceEarningsDetailsActivity::class.java
                ).putExtra("data", data)
            )
        }
    }
}
