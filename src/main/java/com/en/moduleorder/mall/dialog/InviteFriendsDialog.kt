/*
 * Builds a centred dialog, 40dp narrower than the screen, that offers WeChat and QQ share
 * callbacks and shows a countdown that ticks once per second. The constructor starts the
 * countdown. Each tick formats the remaining milliseconds as HH:mm:ss, and the dialog closes when
 * the time runs out. The Rx subscription is kept in disposable and cancelled in the overridden
 * dismiss, so closing the dialog also stops the timer.
 */
package com.en.moduleorder.mall.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.dialog.BaseDialog
import com.en.moduleorder.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class InviteFriendsDialog(
    context: Context,
    private val countDownMs: Long,
    private val pinkNum: String="1",
    wechat: () -> Unit,
    qq: () -> Unit
) : BaseDialog(context) {
    /**
     * Set in onSubscribe and cleared in dismiss; it stays null when countDownMs is not positive,
     * because no timer is started then.
     */
    private var disposable: Disposable? = null
    private var tvCountDown: TextView? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_friends, null)
        setContentView(view)
        val window = window
        window?.setGravity(Gravity.CENTER)

        val attributes = window?.attributes
        val dialogWidth =
            ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40f)
        attributes?.width = dialogWidth
        window?.attributes = attributes
        // Assigned before pinkCountDown runs, because both branches of that method use this view.
        tvCountDown = view.findViewById(R.id.tv_tip)

        pinkCountDown()

        val tvTitle=findViewById<TextView>(R.id.tv_title)
        // pinkNum is inserted as given, and it defaults to "1".
        tvTitle.setText("还差${pinkNum}人发货，赶快邀请好友来参加拼单吧！")


        // Each share button runs its callback and then dismisses, which also cancels the timer.
        view.findViewById<TextView>(R.id.tv_wechat).setOnClickListener {
            wechat()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_qq).setOnClickListener {
            qq()
            dismiss()
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    //拼单倒计时，结束时关闭窗口
    private fun pinkCountDown() {
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        // Formatting in GMT makes the remaining milliseconds read as a duration: 3725000 ms
        // formats as 01:02:05.
        sdf.timeZone = TimeZone.getTimeZone("GMT+00:00")
        // A non-positive countdown closes the dialog as soon as it is shown, and no timer is started.
        if (countDownMs<=0){
            // dismiss is posted through the view rather than called directly inside the
            // constructor.
            tvCountDown?.post { dismiss() }
        }else{
            // take counts ticks, not milliseconds. With countDownMs 5000 the mapped values are
            // 5000, 4000 and so on, reaching 0 on tick 5; onNext dismisses there, long before the
            // take limit.
            val count = countDownMs + 1000
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count)
                .map({ v -> countDownMs-v * 1000 })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(t: Long) {
                        // Values at or below zero close the dialog. With countDownMs 5500 the
                        // ticks run 5500, 4500 … 500, and then -500 dismisses.
                        if (t > 0) {
                            val data = sdf.format(t)
                            tvCountDown!!.text = "人满发货，人不满退款，${data}后结束"
                        } else {
                            dismiss()
                        }
                    }

                    // An error shows its message and then disposes the subscription that
                    // onSubscribe stored.
                    override fun onError(e: Throwable) {
                        ToastUtils.showShort(e.message)
                        disposable!!.dispose()
                    }

                    // Reached only if take runs out before a non-positive value is emitted.
                    override fun onComplete() {
                        dismiss()
                    }
                })
        }

    }

    /**
     * The dialog is closed first and the timer cancelled after; disposable is set to null only
     * when it was still active.
     */
    override fun dismiss() {
        super.dismiss()
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                disposable = null
            }
        }
    }

}
