/*
 * Shows a list of vouchers handed in by the caller and makes no network request of its own.
 * startActivity puts the list into the Intent under the "adapterData" key, and the adapterData
 * field reads it back under the same key. That list feeds GroupShopDiscountCouponAdapter and also
 * decides in initView whether the empty view or the content view is shown. Tapping a row opens the
 * goods details screen for that voucher.
 */
package com.norrorel.modulegroup.shop_details

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.activity.GroupGoodsDetailsActivity
import com.norrorel.modulegroup.home.adapter.GroupShopDiscountCouponAdapter
import com.norrorel.modulegroup.home.entity.GoodsVoucherListBean
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

import java.io.Serializable

/** 代金券列表 GroupVoucherActivity */
class GroupVoucherActivity : BaseActivity() {
    /**
     * Read lazily, so the extra is fetched on first use rather than at construction. The key must
     * match the one written in startActivity.
     */
    private val adapterData: MutableList<GoodsVoucherListBean>? by lazy {
        intent.getSerializableExtra("adapterData") as MutableList<GoodsVoucherListBean>?
    }

    private val mVoucherAdapter by lazy {
        GroupShopDiscountCouponAdapter(adapterData)
    }

    companion object {
        fun startActivity(context: Context, data: MutableList<GoodsVoucherListBean>?) {
            context.startActivity(
                Intent(context, GroupVoucherActivity::class.java).apply {
                    putExtra(
                        "adapterData",
                        (if (data.isNullOrEmpty()) {
                            emptyList()
                        } else data) as Serializable
                    )
                }
            )
        }
    }

    override fun initView() {
        val mTvTitle = findViewById<TextView>(R.id.tv_tab_title)
        mTvTitle.text = "代金券"
        val mRVVoucher = findViewById<RecyclerView>(R.id.recyclerView)
        mRVVoucher.layoutManager = LinearLayoutManager(this)
        mRVVoucher.adapter = mVoucherAdapter
        // The spacing values are given in dp and converted to pixels for the current screen before
        // they are passed to the decoration.
        mRVVoucher.addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(16f),
                ConvertUtils.dp2px(10f), mRVVoucher.resources.getColor(R.color.color_f9f9f9)
            )
        )

        // This check covers both a missing extra and an empty list. For example, startActivity
        // called with null puts an empty list, which lands in the empty-view branch.
        if (adapterData.isNullOrEmpty()) {
            showLoadingEmptyView(findViewById<RecyclerView>(R.id.recyclerView))
        } else {
            showContentView(findViewById<RecyclerView>(R.id.recyclerView))
        }
    }

    /**
     * The item handler reads shop_id and id from the adapter's current data at the tapped position
     * and passes both to GroupGoodsDetailsActivity.start.
     */
    override fun viewListener() {
        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }
        //代金券item点击
        mVoucherAdapter.setOnItemClickListener { _, _, position ->
            GroupGoodsDetailsActivity.start(
                this,
                mVoucherAdapter.data[position].shop_id!!,
                mVoucherAdapter.data[position].id!!,
            )
        }
    }

    override fun layoutResID() = R.layout.activity_voucher
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)        //使用该属性必须指定状态栏的颜色，不然状态栏透明，很难看
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }
}
