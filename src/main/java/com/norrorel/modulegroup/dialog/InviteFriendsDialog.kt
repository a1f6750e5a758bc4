/*
 * Shows a centered dialog with two share choices, a close button and a line counting down the
 * remaining time as HH:mm:ss. The constructor inflates and sizes the window, binds the countdown
 * text, starts the timer and wires the clicks. Each share choice runs its callback and then
 * dismisses. The timer's subscription is kept in disposable so that dismiss() can stop it. The
 * dialog also closes itself when the time runs out.
 */
package com.norrorel.modulegroup.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.dialog.BaseDialog
import com.norrorel.modulegroup.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class InviteFriendsDialog(
    context: Context, private val countDownMs: Long, wechat: () -> Unit, qq: () -> Unit
) : BaseDialog(context) {
    private var disposable: Disposable? = null
    private var tvCountDown: TextView? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_friends, null)
        setContentView(view)
        window?.setGravity(Gravity.CENTER)
        val lp = window?.attributes
        // The window is as wide as the screen minus 40dp. For example, on a 1080px screen at
        // density 3 that is 1080 − 120 = 960px.
        lp?.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40F)
        window?.attributes = lp

        // This must be set before pinkCountDown() starts, because onNext writes the text through
        // !!.
        tvCountDown = view.findViewById(R.id.tv_tip)
        pinkCountDown()

        view.findViewById<TextView>(R.id.tv_wechat).setOnClickListener {
            wechat.invoke()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_qq).setOnClickListener {
            qq.invoke()
            dismiss()
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * 倒计时
     */
    private fun pinkCountDown() {
        // The remaining milliseconds are formatted as a GMT time of day so they read as a
        // duration. For example, 3,725,000 ms shows as 01:02:05.
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("GMT+00:00")
        val countDown = countDownMs
        // A zero or negative duration closes the dialog at once, from inside the constructor.
        if (countDown <= 0) {
            dismiss()
        } else {
            // Tick n maps to countDown − n·1000 ms left. For 5000 the values are 5000, 4000, 3000,
            // 2000, 1000 and then 0, and 0 dismisses.
            Observable.interval(0, 1, TimeUnit.SECONDS).take(countDown + 1000)
                .map { countDown - it * 1000 }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {

                    override fun onComplete() {
                        dismiss()
                    }

                    override fun onSubscribe(d: Disposable) {
                        // The subscription is kept so that dismiss() can cancel the timer.
                        disposable = d
                    }

                    override fun onNext(t: Long) {
                        if (t > 0) {
                            val time = sdf.format(t)
                            tvCountDown!!.text = "人满发货，人不满退款，${time}后结束"
                        } else {
                            // Reaching zero dismisses the dialog, which also disposes this
                            // subscription.
                            dismiss()
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showShort(e.message)
                        disposable!!.dispose()
                    }

                })
        }
    }

    /**
     * The null and isDisposed checks make repeated calls harmless. These come from clicks, onNext
     * or onComplete.
     */
    override fun dismiss() {
        super.dismiss()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
    }
}
