/*
 * Shows the pay-order screen for a group buy, and its visible work is a one-day countdown line.
 * initView sets up the status bar and title, cancels any earlier timer and starts countDown, which
 * ticks once a second and writes the remaining time into tv_down_time. The Disposable saved in
 * onSubscribe is the handle that initView and onDestroy cancel. Leaving by the back icon or by the
 * back key opens GroupActivity, routes to the group-buy order detail page with the order id from
 * the launch intent, and closes this screen.
 */
package com.norrorel.modulegroup.home.activity

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.bean.CreateOrderEntity
import com.norrorel.modulegroup.GroupActivity
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupPingPayOrderEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupPingPayOrderContract
import com.norrorel.modulegroup.home.mvp.presenter.GroupPingPayOrderPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.acitivty_group_ping_pay_order.*

import org.greenrobot.eventbus.EventBus

/**
 * 拼团订单
 */
class GroupPingPayOrderActivity :
    BaseMvpLoadActivity<LinearLayout, GroupPingPayOrderEntity, GroupPingPayOrderContract.Model, GroupPingPayOrderContract.View, GroupPingPayOrderPresenter>(),
    GroupPingPayOrderContract.View {

    companion object {
        /**
         * Puts the order into the intent under the key that mCreateOrderEntity reads back with
         * getSerializableExtra.
         */
        fun start(context: Context, createOrderEntity: CreateOrderEntity) {
            context.startActivity(
                Intent(context, GroupPingPayOrderActivity::class.java).putExtra(
                    "CreateOrderEntity",
                    createOrderEntity
                )
            )
        }
    }

    /**
     * Handle of the running countdown subscription. It stays null until onSubscribe runs, and it
     * is cancelled before a restart and in onDestroy, so ticks stop reaching the views of a closed
     * screen.
     */
    private var disposable: Disposable? = null

    override fun createPresenter(): GroupPingPayOrderPresenter = GroupPingPayOrderPresenter()

    override fun getActivityLayoutId(): Int = R.layout.acitivty_group_ping_pay_order

    /**
     * Reads and casts the extra again on every access. A missing or differently typed extra makes
     * the cast throw.
     */
    private val mCreateOrderEntity: CreateOrderEntity
        get() = intent.getSerializableExtra("CreateOrderEntity") as CreateOrderEntity


    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_ffffff))
        // Sizes the placeholder view to the screen width and the status bar height, so the content
        // starts below the status bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        iv_back.setOnClickListener {
            startActivity(
                Intent(
                    mContext,
                    GroupActivity::class.java
                )
            )
            // Passes the order id from the launch intent so the detail page opens on this order.
            ARouter.getInstance().build("/order/GroupBuyOrderDetailActivity")
                .withString("orderId", mCreateOrderEntity.id).navigation()
            finish()
        }
        tv_tab_title.text = "支付订单"

        // Cancels a subscription left from an earlier initView call, so two timers never write to
        // the same label.
        disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        countDown()
    }

    override fun initEvent() {

    }

    override fun initData() {
        super.initData()
        showContent()
    }

    private fun countDown() {
        // One day in milliseconds, which is 86,400,000.
        val dayHours: Long = 1000 * 60 * 60 * 24
        val simpleDateFormatToDate = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        // remaining time is a duration, so format it without the local zone offset
        simpleDateFormatToDate.timeZone = TimeZone.getTimeZone("UTC")
        // Tick t counts seconds from 0, and the map turns it into milliseconds left. For example,
        // t = 1 gives 86,399,000 ms, which formats in UTC as 23:59:59. observeOn delivers each
        // tick on the main thread, so onNext may touch views.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(dayHours + 1000)
            .map { t: Long ->
                return@map dayHours - t * 1000
            }
            .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    // At t = 86,400 the remaining time reaches 0, and this branch closes the
                    // screen instead of updating the text.
                    if (t > 0) {
                        tv_down_time.text =
                            "人满发货,  人不满退款,  ${simpleDateFormatToDate.format(
                                Date(
                                    t
                                )
                            )}后结束"
                    } else {
                        finish()
                    }
                }

                // An error only shows its message. The screen stays open with the last time it
                // displayed.
                override fun onError(e: Throwable) {
                    ToastUtils.showShort(e.message)
                }

                // Closes the screen if the stream ends through its take limit.
                override fun onComplete() {
                    finish()
                }

            })
    }


    /**
     * Cancels the timer before the activity is destroyed, so no later tick updates its views or
     * calls finish again.
     */
    override fun onDestroy() {
        disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Follows the same exit path as the back icon, so the system back key never simply pops this
     * screen.
     */
    override fun onBackPressed() {
        startActivity(Intent(mContext, GroupActivity::class.java))
        ARouter.getInstance().build("/order/GroupBuyOrderDetailActivity")
            .withString("orderId", mCreateOrderEntity.id).navigation()
        finish()
    }

    override fun loadData(refresh: Boolean) {
    }

    override fun setData(data: GroupPingPayOrderEntity) {
    }
}
