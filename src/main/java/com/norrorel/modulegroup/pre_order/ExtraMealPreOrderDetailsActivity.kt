/*
 * Screen for the details of a group-buy order. It reads orderId from the launching intent through
 * ARouter injection, asks PreOrderViewModel for the order, and fills in the number of diners, the
 * table name and the meal list from the result. A separate state stream from the same view model
 * switches llContent between loading, content and error views, and the retry on the error view
 * loads the details again. Back goes to an optional returnUrl route when one is given.
 */
package com.norrorel.modulegroup.pre_order

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.adapter.MealDetailsAdapter
import com.norrorel.modulegroup.bean.GoodsDetail
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.activity_pre_order_extrameal_details.*

@Route(path = "/group/GroupOrderExtraMealActivity")
class ExtraMealPreOrderDetailsActivity : BaseActivity() {

    // @JvmField makes this a plain public field, so the injector can assign orderId from the
    // intent extra.
    @JvmField
    var orderId: String? = null


    private val returnUrl by lazy { intent.getStringExtra("returnUrl") }

    private val mAdapter by lazy { MealDetailsAdapter(this) }

    private val mViewModel by lazy { ViewModelProvider(this).get(PreOrderViewModel::class.java) }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // inject must run before loadDetails; otherwise orderId is still null and an empty id is
        // sent.
        ARouter.getInstance().inject(this)
        loadDetails()
    }

    fun loadDetails() {
        // A missing orderId is sent as an empty string, and retries from the error view call this
        // same method again.
        mViewModel.groupBuyOrderDetail(orderId ?: "")
            .observe(this) {
                tvNumber.text = "${it!!.people_number}人"
                // The time field always shows the same fixed label, whatever the order data holds.
                tvTime.text = "立即用餐"
                tvPosition.text = it.desk_name
                mAdapter.setData(it.goods_data.goods_detail as ArrayList<GoodsDetail>)
            }
    }

    override fun viewModelListener() {
        mViewModel.groupOrderDetailsStateAction.observe(this) {
            when (it) {
                LoadState -> {
                    showLoadingView(llContent)
                }

                SuccessState -> {
                    showContentView(llContent)
                }
                is ErrorState -> {
                    showLoadingErrorView(llContent) {
                        loadDetails()
                    }
                }

            }
        }
    }


    override fun viewListener() {
        iv_back.singleClick {
            onBackPressed()
        }
    }

    // With a returnUrl, back opens that route and closes this screen instead of the default back
    // behaviour.
    override fun onBackPressed() {
        if (returnUrl.isNullOrEmpty()) {
            super.onBackPressed()
        } else {
            ARouter.getInstance().build(returnUrl).navigation()
            finish()
        }
    }

    override fun initView() {
        super.initView()
        recyclerViewMeal.layoutManager = LinearLayoutManager(this)
        recyclerViewMeal.adapter = mAdapter
        // Adds spacing built from 0 and 15dp, converted to pixels for the current screen density.
        recyclerViewMeal.addItemDecoration(
            SpacesItemDecoration(
                0,
                ConvertUtils.dp2px(15f)
            )
        )
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun layoutResID(): Int {
        return R.layout.activity_pre_order_extrameal_details
    }
}
