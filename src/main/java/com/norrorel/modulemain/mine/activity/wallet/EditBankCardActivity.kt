/*
 * Collects a cardholder's name, ID number, card number and phone number, and hands them to the
 * presenter twice: first to request a verification code, then, with that code, to bind the card.
 * Two pieces of state are shared by both click handlers. mCardType is set from the result of
 * ChooseCardTypeActivity. mValidDate is set by the month picker. When mCardType is 1, both
 * requests also need a validity date and a security code. A successful code request calls
 * getCodeSuccess, which starts a countdown that blocks repeat requests on the code button.
 */
package com.norrorel.modulemain.mine.activity.wallet

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.web.RefreshWebViewActivity
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.mvp.contract.EditBankCardContract
import com.norrorel.modulemain.mine.mvp.presenter.EditBankCardPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import kotlinx.android.synthetic.main.activity_add_bank_card.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 介绍：添加银行卡
 */
@Route(path = "/main/EditBankCardActivity")
class EditBankCardActivity : BaseMvpActivity<EditBankCardContract.Model, EditBankCardContract.View, EditBankCardPresenter>(), EditBankCardContract.View {
    /**
     * Card type sent as "type". It starts at 0 and is replaced only in onActivityResult, where a
     * value of 1 triggers the extra credit-card checks in both click handlers.
     */
    private var mCardType = 0
    /**
     * Validity date in MMyy form, built by the picker callback. It stays empty until a month is
     * picked, which blocks both requests when mCardType is 1.
     */
    var mValidDate = ""
    /**
     * Built on first show, so the allowed range is fixed relative to the time of that first tap.
     * The picker offers year and month only, from now up to endCalendar, and opens at endCalendar.
     */
    private val mDateDialog: TimePickerView by lazy {
        val calendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM")
        try {
            calendar.timeInMillis = System.currentTimeMillis()
            // The upper bound is ten years ahead, parsed from a "yyyy-MM" string built from the
            // current year and Calendar.MONTH. If parsing fails, the exception is only printed and
            // endCalendar keeps the current time.
            endCalendar.time = sdf.parse("${calendar[Calendar.YEAR] + 10}-${calendar[Calendar.MONTH]}")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        TimePickerBuilder(mContext, OnTimeSelectListener { date, _ ->
            val timeStr = sdf.format(date)
            tv_validdate.text = timeStr
            // Example: picking a month that formats as "2031-07" gives first = "07", second =
            // "31", and mValidDate = "0731".
            val first = timeStr.split("-")[1]
            val second = timeStr.substring(2, 4)
            mValidDate= "$first$second" //重新拼接成 MMyy 格式
        }).setDate(endCalendar)
            .setBgColor(Color.WHITE)
            .setRangDate(calendar, endCalendar)
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .build()

    }

    override fun createPresenter() = EditBankCardPresenter()
    override fun getActivityLayoutId() = R.layout.activity_add_bank_card
    override fun initData() {
    }

    override fun initView() {
        super.initView()
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(ll_title_bar)
        tv_tab_title.text = "添加银行卡"
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
        //获取验证码
        tv_get_code.setOnClickListener {
            // Both handlers run the shared field check first, so the code request and the bind
            // request reject the same missing fields in the same order.
            if (!check()) return@setOnClickListener
            val params = HashMap<String, String>()
            //信用卡需要上传有效期、cvv2
            if (mCardType == 1) {
                if (TextUtils.isEmpty(mValidDate)) {
                    ToastUtils.showShort("请选择信用卡有效期")
                    return@setOnClickListener
                }
                params["validdate"] = mValidDate
                if (TextUtils.isEmpty(et_cvv2.text.toString().trim())) {
                    ToastUtils.showShort("请输入信用卡安全码")
                    return@setOnClickListener
                }
                params["cvv2"] = et_cvv2.text.toString().trim()
            }
            // These four fields and "type" are sent for every card type. "validdate" and "cvv2"
            // are added only in the mCardType == 1 branch above.
            params["acctno"] = et_card_num.text.toString().trim()
            params["idno"] = et_id_num.text.toString().trim()
            params["acctname"] = et_name.text.toString().trim()
            params["mobile"] = et_phone.text.toString().trim()
            params["type"] = mCardType.toString()
            presenter.getCode(params)
        }
        //绑定银行卡
        btn_add.setOnClickListener {
            // The bind request repeats the code-request checks and adds the entered code. It does
            // not check whether a code was actually requested during this session.
            if (!check()) return@setOnClickListener
            if (TextUtils.isEmpty(et_code.text.toString().trim())) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            val params = HashMap<String, String>()
            if (mCardType == 1) {
                if (TextUtils.isEmpty(mValidDate)) {
                    ToastUtils.showShort("请选择信用卡有效期")
                    return@setOnClickListener
                }
                params["validdate"] = mValidDate
                if (TextUtils.isEmpty(et_cvv2.text.toString().trim())) {
                    ToastUtils.showShort("请输入信用卡安全码")
                    return@setOnClickListener
                }
                params["cvv2"] = et_cvv2.text.toString().trim()
            }
            params["acctno"] = et_card_num.text.toString().trim()
            params["idno"] = et_id_num.text.toString().trim()
            params["acctname"] = et_name.text.toString().trim()
            params["mobile"] = et_phone.text.toString().trim()
            params["smscode"] = et_code.text.toString().trim() //验证码
            params["type"] = mCardType.toString() //卡类型
            presenter.add(params)
        }
        tv_agreement.setOnClickListener {
            //加载服务协议
            AgreementUtils.getInstance().getAgreement("1", "bank_agreement"){
                RefreshWebViewActivity.start(mContext,"绑定银行卡用户协议",it)
            }
        }

        //选择银行卡类型
        ll_choose_card_type.setOnClickListener {
            // The current type is passed along, and the choice comes back through
            // onActivityResult.
            ChooseCardTypeActivity.starter(this@EditBankCardActivity, mCardType)
        }

        //选择时间
        ll_validdate.setOnClickListener {
            mDateDialog.show()
        }
    }

    /**
     * Checks the fields in a fixed order (name, ID number, card number, phone). It shows a toast
     * for the first empty trimmed field and returns false; otherwise it returns true.
     */
    private fun check(): Boolean {
        if (TextUtils.isEmpty(et_name.text.toString().trim())) {
            ToastUtils.showShort("请输入持卡人姓名")
            return false
        }
        if (TextUtils.isEmpty(et_id_num.text.toString().trim())) {
            ToastUtils.showShort("请输入持卡人身份证号码")
            return false
        }
        if (TextUtils.isEmpty(et_card_num.text.toString().trim())) {
            ToastUtils.showShort("请输入银行卡号")
            return false
        }
        if (TextUtils.isEmpty(et_phone.text.toString().trim())) {
            ToastUtils.showShort("请输入银行预留手机号")
            return false
        }
        return true
    }

    override fun getCodeSuccess() {
        setSendCodeState()
    }

    private fun setSendCodeState() {
        // take(61) keeps the ticks 0 through 60, which the map turns into 60 down to 0. The label
        // shows 60s to 0s once per second, then onComplete fires.
        Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map {
                60 - it
            }
            .doOnSubscribe {
                // Disabling the button on subscribe stops a second countdown from starting while
                // this one runs. It is re-enabled only in onError or onComplete.
                tv_get_code.isClickable = false
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<Long>() {
                override fun onNext(t: Long) {
                    tv_get_code.text = "（${t}s）"
                }

                // The button becomes clickable again on either outcome, but with a different label
                // for failure and for normal completion.
                override fun onError(e: Throwable) {
                    tv_get_code.isClickable = true
                    tv_get_code.text = "重试"

                }

                override fun onComplete() {
                    tv_get_code.isClickable = true
                    tv_get_code.text = "重新发送"

                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or data-less result leaves the current type and layout unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == ChooseCardTypeActivity.REQUEST_CODE) {
            // A missing extra defaults to 0. Any non-zero value takes the else branch, which shows
            // the credit-card section (ll_xy_config) that holds the extra fields.
            mCardType = data.getIntExtra("cardType", 0)
            if (mCardType == 0) {
                tv_card_type.text = "储蓄卡"
                ll_xy_config.visibility = View.GONE
            } else {
                tv_card_type.text = "信用卡"
                ll_xy_config.visibility = View.VISIBLE
            }
        }
    }

}
