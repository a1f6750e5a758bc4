/*
 * A screen lists lottery types and links to related pages. BaseActivity gets the layout from
 * layoutResID and the click handlers from viewListener. Each handler does one thing: it closes the
 * screen, opens a web page, shows a toast, routes through ARouter, or starts LotteryPrizeActivity.
 * The screen holds no state of its own.
 */
package com.norrorel.modulegroup.lottery

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.CommonConstant
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.web.RefreshWebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulegroup.R

/**
 * 抽奖类型选择列表
 *
 */
class LotteryTypeListActivity : BaseActivity() {
    override fun initImmersionBar() {
        // fitsSystemWindows keeps the content out from under the status bar, and
        // autoDarkModeEnable lets ImmersionBar darken the status bar icons over the white bar
        // colour.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .statusBarColor(R.color.color_ffffff)
                .autoDarkModeEnable(true)
                .init()
    }

    override fun layoutResID(): Int {
        return R.layout.activity_lottery_type_list
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }
        // The card draw is a web page: the web host URL plus a hash route, with the stored token
        // added as a query parameter.
        findViewById<LinearLayout>(R.id.llLotteryCard).singleClick {
            //抽卡
            RefreshWebViewActivity.start(this@LotteryTypeListActivity, CommonConstant.webHostUrl() + "#/lucky/card?token=${SpConstant.getToken()}")
        }
        findViewById<LinearLayout>(R.id.llLotteryTurnTable).singleClick {
            //转盘
            showToast("敬请期待")
        }

        // Opens the winning record screen by route path, passing luckType 0.
        findViewById<TextView>(R.id.tvLotteryRecord).singleClick {
            ARouter.getInstance()
                    .build("/group/WinningRecordActivity")
                    .withInt("luckType", 0)
                    .navigation()
        }
        findViewById<TextView>(R.id.tvPrizePoolPrizes).singleClick {
            startActivity(Intent(this@LotteryTypeListActivity, LotteryPrizeActivity::class.java))
        }
        findViewById<TextView>(R.id.rule_description).singleClick {
            val key="group_lottery_rule"
            // The rule page's URL and title are looked up by key, and the web page opens only
            // inside the callback once both are known.
            AgreementUtils.getInstance().getAgreementUrl(key) { url, title ->
                RefreshWebViewActivity.start(this@LotteryTypeListActivity,title,url)
            }
        }
    }
}
