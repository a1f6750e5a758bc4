/*
 * Lets the user pick one of two card types, marking the current choice with a visible check icon.
 * It returns the choice to the caller. The initial choice comes from the `cardType` launch extra,
 * defaulting to `CARD_TYPE_CX`. Each row tap updates `cardType` and redraws the marks. Confirm
 * returns `RESULT_OK` with `cardType`. Back finishes with no result set, so the caller sees a
 * cancel.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity

/**
 * 选择银行卡类型
 * 储蓄卡跟信用卡
 */

class ChooseCardTypeActivity : BaseMvpViewActivity() {

    /**
     * Holds the current selection; it is always written before `refresh` reads it.
     */
    private var cardType = CARD_TYPE_CX

    override fun getActivityLayoutId() = R.layout.activity_choose_card_type

    override fun initView() {
        super.initView()
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout>(R.id.ll_title_bar))
        findViewById<TextView>(R.id.tv_tab_title).text = "选择银行卡类型"
        // No check is done on this value. For example, 5 is marked as the XY row by `refresh` but
        // is returned unchanged as 5 on confirm.
        cardType = intent.getIntExtra("cardType", CARD_TYPE_CX)
    }

    override fun initData() {
        refresh()
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.ll_cx).setOnClickListener {
            cardType = CARD_TYPE_CX
            refresh()
        }
        findViewById<LinearLayout>(R.id.ll_xy).setOnClickListener {
            cardType = CARD_TYPE_XY
            refresh()
        }
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            val intent = Intent()
            intent.putExtra("cardType", cardType)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Any value other than `CARD_TYPE_CX` marks the XY row. `INVISIBLE` rather than `GONE` keeps
     * the hidden icon's space, so rows do not shift when the selection changes.
     */
    private fun refresh() {
        if (cardType == CARD_TYPE_CX) {
            findViewById<ImageView>(R.id.iv_cx).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_xy).visibility = View.INVISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_cx).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.iv_xy).visibility = View.VISIBLE
        }
    }

    companion object {
        //requestCode
        const val REQUEST_CODE = 101

        const val CARD_TYPE_CX = 0
        const val CARD_TYPE_XY = 1

        /**
         * Callers match `REQUEST_CODE` (101) in `onActivityResult` and read the returned
         * `cardType` extra.
         */
        fun starter(activity: Activity, cardType: Int) {
            activity.startActivityForResult(Intent(activity, ChooseCardTypeActivity::class.java).putExtra("cardType", cardType), REQUEST_CODE)
        }
    }

}
