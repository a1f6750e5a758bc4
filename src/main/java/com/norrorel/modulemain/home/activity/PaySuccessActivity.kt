/*
 * Shows the amount of a completed payment and decides where the Finish button leads. The amount
 * and an optional return route arrive as intent extras and are read lazily on first use. initView
 * formats the amount into the money label. viewListener makes the back arrow just close the
 * screen, while Finish either opens MainActivity, only closes, or navigates to a route through
 * ARouter before closing.
 */
package com.norrorel.modulemain.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.util.NumberUtil
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulemain.MainActivity
import com.norrorel.modulemain.R

/**
 *  支付成功页面
 */
@Route(path = "/pya/PaySuccessActivity")
class PaySuccessActivity : BaseActivity() {

    companion object {
        /**
         * Only the amount is passed here, so a screen opened this way has no returnUrl, and its
         * Finish button falls through to MainActivity.
         */
        fun startPaySuccess(context: Context, money: String) {
            val intent = Intent(context, PaySuccessActivity::class.java)
            intent.putExtra("money", money)
            context.startActivity(intent)
        }
    }

    private val returnUrl: String? by lazy {
        intent.getStringExtra("returnUrl")
    }
    private val money: String? by lazy {
        intent.getStringExtra("money")
    }

    private val tvTabTitle: TextView by lazy {
        findViewById(R.id.tv_tab_title)
    }

    private val tvMoney: TextView by lazy {
        findViewById(R.id.tvMoney)
    }

    private val ivBack: ImageView by lazy {
        findViewById(R.id.iv_back)
    }

    private val tvFinish: TextView by lazy {
        findViewById(R.id.tvFinish)
    }

    override fun initView() {
        tvTabTitle.text = ""
        tvMoney.text = "￥${NumberUtil.forMatDouble(money)}"
    }

    override fun layoutResID(): Int {
        return R.layout.activity_pay_success
    }

    override fun viewListener() {
        ivBack.setOnClickListener {
            finish()
        }

        tvFinish.setOnClickListener {
            // A null or empty returnUrl opens MainActivity. The value -1 only closes this screen,
            // returning to whatever lies beneath it. Any other value is built as an ARouter path
            // and navigated to, and then this screen closes.
            if (returnUrl.isNullOrEmpty()) {
                startActivity(
                    Intent(this, MainActivity::class.java)
                )
                finish()
            } else {
                if (returnUrl == "-1") {
                    finish()
                } else {
                    ARouter.getInstance()
                        .build(returnUrl ?: "")
                        .navigation()
                    finish()
                }
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }
}
