/*
 * Shows the detail of one spending record, using the id and type passed in the launching Intent.
 * The ViewModel's consumptionDetails call returns LiveData, and the observer fills the text fields
 * from the returned record. A separate state LiveData switches the scroll container between
 * loading, empty, content and error views. The error view's retry calls consumptionDetails again.
 * The Intent extras are read lazily, so each is read from the Intent the first time it is used.
 */
package com.norrorel.modulemain.amount_transaction

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NumberUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.singleClick
import com.en.libcommon.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.CallCenterActivity

class ExpendituresDetailsActivity : BaseActivity() {

    /**
     * -1 is the value when the launcher gave no "type". The same value is sent to the detail
     * request and forwarded to ExpendituresActivity.
     */
    private val mType by lazy { intent.getIntExtra("type",-1) }

    private val mId by lazy { intent.getStringExtra("id") }

    /**
     * Only forwarded to ExpendituresActivity, with -1 when absent.
     */
    private val mShopId by lazy { intent.getIntExtra("shopId",-1) }

    private val avatar by lazy { intent.getStringExtra("avatar") }

    /**
     * Defaults to true. ExpendituresActivity is launched with false, which is how the
     * customer-service entry gets hidden.
     */
    private val mShowBottomOptions by lazy { intent.getBooleanExtra("showBottomOptions",true) }

    /**
     * ViewModelProvider scoped to this activity returns the same instance across configuration
     * changes, so state observers stay tied to one model.
     */
    private val mViewModel: RunningWaterViewModel by lazy {
        ViewModelProvider(this).get(RunningWaterViewModel::class.java)
    }

    override fun layoutResID(): Int = R.layout.activity_expenditures_details

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(findViewById<View>(R.id.view_status_bar))
            .navigationBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun initData(savedInstanceState: Bundle?) {
        consumptionDetails()
    }

    override fun initView() {

        findViewById<View>(R.id.view_status_bar).setBackgroundColor(Color.TRANSPARENT)

        findViewById<RelativeLayout>(R.id.rl_del_bar).setBackgroundColor(Color.TRANSPARENT)

        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundResource(R.drawable.ic_gradient_tf5c400_bffa800)

        findViewById<TextView>(R.id.tv_tab_title).text = "支出明细"

        findViewById<TextView>(R.id.tv_tab_title).setTextColor(Color.BLACK)

        // The customer-service entry shows only when bottom options are allowed and the type is
        // not 31. For example, type 31 hides it even when showBottomOptions is true.
        if(mShowBottomOptions && mType != 31)
        {
            findViewById<TextView>(R.id.tvCustomer).visibility = View.VISIBLE

        }else {
            findViewById<TextView>(R.id.tvCustomer).visibility = View.GONE

        }

        findViewById<TextView>(R.id.tvShopConsumption).visibility = View.GONE
    }

    override fun viewModelListener() {

        mViewModel.run {

            // Every state maps onto the same NestedScrollView, so only that container switches
            // between loading, empty, content and error.
            mStateLiveData.observe(this@ExpendituresDetailsActivity) {

                when (it) {

                    LoadState ->
                        showLoadingView(findViewById<NestedScrollView>(R.id.contentView))

                    SuccessEmptyState ->
                        showLoadingEmptyView(findViewById<NestedScrollView>(R.id.contentView))

                    SuccessState ->
                        showContentView(findViewById<NestedScrollView>(R.id.contentView))

                    is ErrorState ->
                        showLoadingErrorView(findViewById<NestedScrollView>(R.id.contentView)) {
                            // Retry calls the request again, which registers a new observer on the
                            // LiveData it returns.
                            consumptionDetails()
                        }
                }
            }

        }

    }

    override fun viewListener() {

        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }

        findViewById<TextView>(R.id.tvShopConsumption).singleClick {
            // Opens the spending list filtered by the same shop and type, with bottom options
            // turned off.
            startActivity(Intent(this, ExpendituresActivity::class.java).apply {
                putExtra("shopId", mShopId)
                putExtra("type", mType)
                putExtra("showBottomOptions", false)
            })
        }

        findViewById<TextView>(R.id.tvCustomer).singleClick {
            CallCenterActivity.starter(this,15)
        }
    }

    /**请求支付明细详情
     */
    private fun consumptionDetails() {
        // A null result is skipped by the safe call, so the fields keep their layout text.
        mViewModel.consumptionDetails(mId,mType).observe(this) {
            it?.run {
                findViewById<TextView>(R.id.tvPayTitle).text = "- $cur_money (元)"

                findViewById<TextView>(R.id.tvPay).text = "- ￥$cur_money"

                findViewById<TextView>(R.id.tv_platform_price).text = "+ ￥$platform_coupon"

                // Total equals paid amount plus platform coupon, formatted to two decimals. For
                // example, "8.5" and "1.5" give "- ￥10.00".
                findViewById<TextView>(R.id.tv_all_price).text = "- ￥${NumberUtils.format(cur_money.toDouble() + platform_coupon.toDouble(), 2)}"

                findViewById<TextView>(R.id.tvOrderStatus).text = "订单状态—$order_status"

                findViewById<TextView>(R.id.tvPayName).text = "收款方全称—$shop_title"

                // pay_time is multiplied by 1000 before formatting. For example, 1000 becomes
                // 1000000.
                findViewById<TextView>(R.id.tvPayTime).text = "支付时间-${TimeUtils.toYearMonthDay(pay_time!!.toLong()*1000)}"

                findViewById<TextView>(R.id.tvPayMethod).text = "支付方式-$pay_app_id"

                findViewById<TextView>(R.id.tvOrderBn).text = "订单编号-$order_bn"

                // The code-name row is hidden when the name is null or empty. Otherwise only its
                // text is set.
                if(sub_code_name.isNullOrEmpty())
                    findViewById<RelativeLayout>(R.id.layout_code_name).visibility = View.GONE
                else
                    findViewById<TextView>(R.id.tvCodeName).text = "收款码名称-$sub_code_name"

                // The type icon is loaded with corners of 5dp, converted to pixels.
                findViewById<ImageView>(R.id.ivAvatar).glideLoad(type_icon,radius = ConvertUtils.dp2px(5f))
            }

        }

    }
}
