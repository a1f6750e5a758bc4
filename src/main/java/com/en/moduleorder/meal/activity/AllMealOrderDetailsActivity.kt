/*
 * Shows the details of one meal order, with the order id taken from the launching intent. Each
 * time the screen resumes it shows a loading state and asks the presenter for the details. The
 * presenter answers through getDataDetails, which fills the text fields, the goods list and the
 * status-dependent action buttons, or through error, which shows a retry hint. Tapping a child
 * view of a goods row opens one of two refund screens, chosen by that item's refund status.
 */
package com.en.moduleorder.meal.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.singleClick
import com.en.libcommon.action.StatusAction
import com.en.libcommon.util.ExtraUtil
import com.en.libcommon.widget.HintLayout
import com.en.libcommon.popup.BaseCenterPopup
import com.en.moduleorder.R
import com.en.moduleorder.meal.adapter.MealOrderDetailsGoodsAdapter
import com.en.moduleorder.meal.entity.MealOrderDetailsEntity
import com.en.moduleorder.meal.entity.MealOrderListEntity
import com.en.moduleorder.meal.mvp.contract.MealOrderListContract
import com.en.moduleorder.meal.mvp.presenter.MealOrderListPresenter
import com.lxj.xpopup.XPopup
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_all_meal_user_order_details.*

@Route(path = "/order/AllMealOrderDetailsActivity")
class AllMealOrderDetailsActivity : BaseMvpActivity<MealOrderListContract.Model, MealOrderListContract.View, MealOrderListContract.Presenter>(), MealOrderListContract.View, StatusAction {

    private val mAdapter by lazy { MealOrderDetailsGoodsAdapter() }

    override fun getActivityLayoutId() = R.layout.activity_all_meal_user_order_details

    override fun initData() {}

    // Read from the intent on every access; it falls back to 0 when the extra is missing.
    private val orderId: Int
        get() = intent.getIntExtra("orderId", 0)


    override fun initEvent() {

        tv_tab_title.text = "订单详情"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener { finish() }

        rcy.layoutManager = LinearLayoutManager(this)
        rcy.adapter = mAdapter

        // Every item is cast to OrderGoodsBean. Items with refund_status 0 open the refund
        // application screen with the whole item. Any other value opens the refund screen with
        // that item's refund_id.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if ((mAdapter.data[position] as MealOrderDetailsEntity.OrderGoodsBean).refund_status == 0) {
                MealRefundApplyActivity.start(
                    mContext,
                    mAdapter.data[position] as MealOrderDetailsEntity.OrderGoodsBean
                )
            } else {
                MealRefundActivity.start(mContext, (mAdapter.data[position] as MealOrderDetailsEntity.OrderGoodsBean).refund_id)
            }
        }

    }

    override fun createPresenter(): MealOrderListContract.Presenter {
        return MealOrderListPresenter()
    }

    override fun onResume() {
        super.onResume()
        showLoading()
        // Fetching here instead of in initData reloads the order whenever the user returns from
        // the refund, comment or other screens.
        getPresenter().getDetails(orderId)
    }

    override fun getDataDetails(data: MealOrderDetailsEntity) {
        showComplete()

        txt_order_state.text = data.order_status_text
        txt_number.text = "订单编号：${data.order_bn}"
        txt_go_time.text = "下单时间：${data.create_time}"
        txt_pay_type.text = "支付方式：${data.pay_name}"
        txt_pay_time.text = "配送方式：自提"
        txt_num.text = "商品数量：${data.goods_num}"
        txt_money.text = "商品总价：￥${data.goods_fee}"
        txt_money_all.text = "￥${data.total_fee}"
        mAdapter.setNewData(data.order_goods)

        // The listeners are set again on every reload, so each click uses the latest order data.
        txt_copy_order.singleClick {
            ExtraUtil.copy2Clipboard(this, data.order_bn) {
                ToastUtils.showLong("复制成功")
            }
        }

        // Only status 5 shows the two action buttons. Every other status hides both.
        when (data.order_status) {
            5 -> {
                txt_2.visibility = View.VISIBLE
                // The comment button is hidden when the order's refund_status is 1. Its label
                // depends on is_comment: 0 shows the write-review text, and any other value shows
                // the view-review text.
                txt_3.visibility = if (data.refund_status == 1)
                    View.GONE else View.VISIBLE

                txt_2.text = "删除订单"
                txt_3.text = if (data.is_comment == 0) {
                    "去评价"
                } else {
                    "查看评价"
                }

                txt_3.singleClick {
                    MealCommentActivity.start(
                        mContext,
                        orderId
                    )
                }
                txt_2.singleClick {
                    // After the user confirms, the delete request is sent and the screen closes at
                    // once, without waiting for the delete result.
                    XPopup.Builder(this).asCustom(BaseCenterPopup(this, "温馨提示", "是否确认删除订单？") {
                        getPresenter().del(orderId)
                        finish()
                    }).show()
                }

            }
            else -> {
                txt_2.visibility = View.GONE
                txt_3.visibility = View.GONE
            }
        }
    }

    override fun error(s: String) {
        // The retry action repeats the same loading and fetch steps as onResume.
        showError(s) {
            showLoading()
            getPresenter().getDetails(orderId)
        }
    }

    override fun cancelSuccess() {
        // After a successful cancel, the details are reloaded so the status and buttons reflect
        // the new state.
        getPresenter().getDetails(orderId)
    }

    override fun getHintLayout(): HintLayout = hint_layout

    override fun getData(data: MealOrderListEntity) {}
}
