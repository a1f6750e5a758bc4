/*
 * Shows the coupon codes of a group-buy order: a list of codes, a title, an expiry line, and a
 * button that opens a CouponCodeDialog with the verify code. starter is the entry point and puts
 * the title, verify code, coupon list and expiry text into the Intent under fixed keys. The
 * activity reads them back under the same keys: the expiry text lazily through data, the others
 * through the getters. initView sets up the bars, the list's layout manager and the expiry line;
 * initData fills the title and the list; initEvent wires the back and verify-all buttons.
 */
package com.en.moduleorder.groupbuy.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.bean.CouponCodeEntity
import com.en.moduleorder.R
import com.en.moduleorder.groupbuy.adapter.GroupBuyCouponCodeAdapter
import com.en.moduleorder.groupbuy.dialog.CouponCodeDialog
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

@Route(path = "/order/ViewCouponCodeActivity")
class ViewCouponCodeActivity : BaseMvpViewActivity() {

    /**
     * Lazy, so the extra is read only on first use in initView, after the Intent exists.
     */
    private val data by lazy { intent.getStringExtra("data") }

    companion object {

        /**
         * The extra keys used here must match the ones read by data and the get methods below.
         */
        fun starter(
            context: Context,
            title: String,
            verifyCode: String,
            data: String,
            couponList: ArrayList<CouponCodeEntity>
        ) {
            context.startActivity(
                Intent(context, ViewCouponCodeActivity::class.java)
                    .putExtra("title", title)
                    .putExtra("verifyCode", verifyCode)
                    .putExtra("couponList", couponList)
                    .putExtra("data", data)
            )
        }

    }

    private val mCodeAdapter by lazy { GroupBuyCouponCodeAdapter() }

    override fun getActivityLayoutId() = R.layout.activity_group_buy_view_coupon_code

    private fun getTitleText() = intent.getStringExtra("title")
    private fun getVerifyCode() = intent.getStringExtra("verifyCode")

    /**
     * Needs the couponList extra to be present; without it the cast of null to a non-null list
     * fails.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getCouponList() = intent.getSerializableExtra("couponList") as ArrayList<CouponCodeEntity>

    override fun initView() {
        super.initView()
        // The header text is fixed here; the passed title goes to tv_title in initData.
        findViewById<TextView>(R.id.tv_tab_title).text = "小哥团购券"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar).apply {
            setWidthHeight(
                width = ScreenUtils.getScreenWidth(),
                height = BarUtils.getStatusBarHeight()
            )
        }

        // Gives the list its layout manager; the adapter is bound to this same RecyclerView later,
        // in initData.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(mContext)

        findViewById<TextView>(R.id.tv_date).text="有效期至: $data"
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = getTitleText()
        mCodeAdapter.bindToRecyclerView(findViewById(R.id.recyclerView))
        mCodeAdapter.setNewData(getCouponList())
    }

    override fun initEvent() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // Opens a CouponCodeDialog with the verify code from the Intent.
        findViewById<TextView>(R.id.tv_write_off_all).setOnClickListener {
            CouponCodeDialog(mContext, getVerifyCode()).show()
        }

    }

}
