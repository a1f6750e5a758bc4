/*
 * Shows the payment screen for a group order whose CreateOrderEntity arrives as a serialized
 * intent extra set by start(). initView styles the status bar, wires the back button and starts a
 * one-day countdown. The countdown is an Rx interval on the main thread that rewrites the
 * remaining-time label each second and closes the screen when time runs out. Its Disposable is
 * shared by initView, the observer and onDestroy, which disposes it so no tick touches the views
 * after destruction. Both the back arrow and the system back key open MallActivity and then the
 * order detail route for the same order id.
 */
package com.norrorel.modulemall.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.bean.CreateOrderEntity
import com.norrorel.modulemall.MallActivity
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallGroupPayOrderEntity
import com.norrorel.modulemall.home.mvp.contact.MallGroupPayOrderContract
import com.norrorel.modulemall.home.mvp.presenter.MallGroupPayOrderPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class MallGroupPayOrderActivity : BaseMvpLoadActivity<LinearLayout, MallGroupPayOrderEntity, MallGroupPayOrderContract.Model, MallGroupPayOrderContract.View, MallGroupPayOrderPresenter>(), MallGroupPayOrderContract.View {

    override fun createPresenter(): MallGroupPayOrderPresenter = MallGroupPayOrderPresenter()
    override fun getActivityLayoutId(): Int = R.layout.activity_mall_group_pay
    /**
     * Read from the intent on every access. The cast fails if the "CreateOrderEntity" extra is
     * absent, so the screen must be opened with it, as start() does.
     */
    private val mCreateOrderEntity: CreateOrderEntity
        get() = intent.getSerializableExtra("CreateOrderEntity") as CreateOrderEntity
    companion object {
        /**
         * Casting to Serializable picks the putExtra overload that stores the entity under the
         * same key the getter above reads back.
         */
        fun start(context: Context, createOrderEntity: CreateOrderEntity) {
            context.startActivity(Intent(context, MallGroupPayOrderActivity::class.java)
                    .putExtra("CreateOrderEntity",createOrderEntity as Serializable))
        }
    }
    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        val statusBarView = findViewById<View>(R.id.view_status_bar)
        statusBarView.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            val intent = Intent(mContext, MallActivity::class.java)
            startActivity(intent)
            // Opened after MallActivity, so the detail screen is the newer one on the stack, and
            // this screen is finished right after.
            ARouter.getInstance().build("/order/MallOrderDetailActivity")
                    .withString("orderId",mCreateOrderEntity.id)
                    .navigation()
            finish()
        }
        //标题
        findViewById<TextView>(R.id.tv_tab_title).text = "支付订单"
        // Cancels a countdown left from an earlier initView call so that two timers never write
        // the label at once.
        if (disposable != null){
            if (!disposable!!.isDisposed){
                disposable!!.dispose()
            }
        }
        countDown()
    }
    /**
     * Shows the content state at once, because loadData on this screen requests nothing.
     */
    override fun initData() {
        super.initData()
        showContent()
    }
    private var disposable : Disposable?= null
    /**
     * Ticks once a second, starting immediately. Tick n maps to 86,400,000 - n*1000 remaining
     * milliseconds, so tick 0 gives a full day and tick 86,400 gives 0.
     */
    private fun countDown(){
        val oneDay = (1000 * 60 * 60 * 24).toLong()
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        // 剩余毫秒数按 UTC 格式化，避免本地时区偏移
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        Observable.interval(0,1, TimeUnit.SECONDS).take(oneDay+1000)
                .map { oneDay - (it * 1000) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long>{
                    override fun onComplete() {
                        finish()
                    }

                    // Keeps the subscription handle that initView and onDestroy dispose.
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(t: Long) {
                        // For example, t = 3,661,000 formats as 01:01:01 in UTC. Once t reaches 0,
                        // the screen closes instead of updating the label.
                        if (t > 0) {
                            //更新UI
                            findViewById<TextView>(R.id.tv_down_time).text = "人满发货,  人不满退款,  "+ simpleDateFormat.format(Date(t))+"后结束"
                        } else {
                            //处理超时任务
                            finish()
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showShort(e.message)
                    }

                })

    }
    override fun loadData(refresh: Boolean) {
    }
    override fun setData(data: MallGroupPayOrderEntity?) {
    }
    override fun initEvent() {
    }

    /**
     * Disposes the countdown first so that no pending tick calls findViewById or finish on a
     * destroyed activity.
     */
    override fun onDestroy() {
        if (disposable != null){
            if (!disposable!!.isDisposed){
                disposable!!.dispose()
            }
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Follows the same route as the back arrow: MallActivity, then the order detail for this
     * order's id, then this screen closes.
     */
    override fun onBackPressed() {
        //跳到订单详情
        val intent = Intent(mContext, MallActivity::class.java)
        startActivity(intent)
        ARouter.getInstance().build("/order/MallOrderDetailActivity")
                .withString("orderId",mCreateOrderEntity.id)
                .navigation()
        finish()
    }

}
