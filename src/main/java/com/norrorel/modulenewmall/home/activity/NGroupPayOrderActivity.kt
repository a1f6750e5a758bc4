/*
 * Shows the payment-result screen for a group-buy order, with a line of text counting down a
 * 24-hour window. The order comes in as an intent extra set by start, and its id drives both exit
 * routes. initView styles the status bar, wires the back icon and starts the countdown. countDown
 * stores its subscription in the shared disposable field, which initView and onDestroy dispose.
 * The screen closes itself when the countdown reaches zero or completes. The presenter and data
 * methods do no work here, and initData shows the content directly.
 */
package com.norrorel.modulenewmall.home.activity

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.bean.CreateOrderEntity
import com.norrorel.modulenewmall.NewMallActivity
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NGroupPayOrderEntity
import com.norrorel.modulenewmall.home.mvp.contract.NGroupPayOrderContract
import com.norrorel.modulenewmall.home.mvp.presenter.NGroupPayOrderPresenter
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

import kotlinx.android.synthetic.main.activity_n_group_pay.*

import org.greenrobot.eventbus.EventBus

/**
 * @Description: 社区团购拼团支付成功界面
 */
class NGroupPayOrderActivity : BaseMvpLoadActivity<LinearLayout, NGroupPayOrderEntity, NGroupPayOrderContract.Model, NGroupPayOrderContract.View, NGroupPayOrderPresenter>(), NGroupPayOrderContract.View {

    /**
     * Subscription of the running countdown; disposing it stops the ticks that write to the views.
     */
    private var disposable: Disposable? = null

    override fun createPresenter(): NGroupPayOrderPresenter = NGroupPayOrderPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_n_group_pay

    /**
     * Read from the intent on every access; a missing extra makes the cast throw.
     */
    private val mCreateOrderEntity: CreateOrderEntity
        get() = intent.getSerializableExtra("CreateOrderEntity") as CreateOrderEntity

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        // Opens the mall, then the order detail for this order, then closes this screen so it is
        // not returned to.
        iv_back.setOnClickListener {
            val intent = Intent(mContext, NewMallActivity::class.java)
            startActivity(intent)
            ARouter.getInstance().build("/order/MallOrderDetailActivity")
                    .withString("orderId", mCreateOrderEntity.id).navigation()
            finish()
        }
        tv_tab_title.text = "支付订单"
        // Stops any earlier timer so that only one countdown writes the text.
        disposable?.apply {
            if (!isDisposed) disposable?.dispose()
        }
        countDown()
    }

    override fun initData() {
        super.initData()
        showContent()
    }


    override fun initEvent() {

    }

    override fun loadData(refresh: Boolean) {}

    override fun setData(data: NGroupPayOrderEntity) {}

    //核心的计时功能，就用Observable.interval这个方法
    private fun countDown() {
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        // The formatted value is a remaining duration, not a wall-clock time
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Ticks each second starting at once; the map turns tick i into the remaining milliseconds
        // of a 24-hour window.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(86400 * 1000 + 1000)

                .map { i ->
                    86400 * 1000 - i * 1000
                }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
                    override fun onComplete() {
                        finish()
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Stored so that initView and onDestroy can stop this timer.
                        disposable = d
                    }

                    override fun onNext(t: Long) {
                        // Only a positive remainder is shown; the tick that reaches 0 comes after
                        // 24 hours and closes the screen.
                        if (t > 0) {
                            tv_down_time.text = "人满发货,  人不满退款,  ${simpleDateFormat.format(Date(t))}后结束"
                        } else {
                            finish()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // An error ends the stream, so the countdown stops after the toast.
                        ToastUtils.showShort(e.message)

                    }
                }
                )
    }

    override fun onDestroy() {
        // Stops the timer before the views go away.
        disposable?.apply {
            if (!isDisposed) disposable?.dispose()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * This is the only place shown here that puts the order extra into the intent.
         */
        fun start(context: Context, createOrderEntity: CreateOrderEntity) {
            context.startActivity(Intent(context, NGroupPayOrderActivity::class.java).putExtra("CreateOrderEntity", createOrderEntity))
        }
    }

    /**
     * The system back key follows the back icon's path, but it opens the market order-detail
     * route.
     */
    override fun onBackPressed() {
        startActivity(Intent(mContext, NewMallActivity::class.java))
        ARouter.getInstance().build("/order/marketOrderDetailActivity")
                .withString("orderId", mCreateOrderEntity.id).navigation()
        finish()

    }

}
