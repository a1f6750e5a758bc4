/*
 * Lets the user type an amount to pay at a shop and hands that amount to the payment popup.
 * start() puts the shop id and name into the Intent, and the lazy fields read them back. A
 * TextWatcher parses each edit and keeps the amount twice, as a Float for the button label and as
 * plain decimal text for the request, or clears both when the input is not valid. The confirm
 * button only goes on while an amount is kept, builds the request map, shows PayStorePopup and
 * routes to the success page from its callback.
 */
package com.norrorel.modulegroup.pay_bill

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.coorchice.library.SuperTextView
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.singleClick
import com.en.libcommon.util.EditTextUtil
import com.en.libcommon.web.RefreshWebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.modulegroup.R
import java.math.BigDecimal
import java.util.HashMap

class PayBillActivity : BaseActivity() {
    /**
     * Read on first access; the !! throws if the extra is absent, which start() prevents by always
     * supplying both values.
     */
    private val shopId by lazy { intent.getStringExtra("shopId")!! }
    private val shopName by lazy { intent.getStringExtra("shopName")!! }
    /**
     * Both amount fields are set together by the text watcher and cleared together by
     * tvConfirmInvalidStyle, so a null here means there is no payable amount.
     */
    private var inputMoney: Float? = null
    private var inputMoneyText: String? = null

    companion object {
        fun start(context: Context, shopId: String, shopName: String) {
            val starter = Intent(context, PayBillActivity::class.java)
                .putExtra("shopId", shopId)
                .putExtra("shopName", shopName)
            context.startActivity(starter)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            keyboardEnable(true)
            statusBarColor(R.color.color_ffffff)
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun layoutResID() = R.layout.activity_pay_bill
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text = shopName
        val editText = findViewById<EditText>(R.id.etMoneyNumber)
        EditTextUtil.lengthFilter(editText)
    }

    override fun viewListener() {
        super.viewListener()
        findViewById<TextView>(R.id.tv_right).singleClick {
            // Fetches the rule text for this screen and opens it in a web page titled with the
            // discount note once the callback delivers it.
            AgreementUtils.getInstance().getAgreement("1", "group_paybill_rule"){
                RefreshWebViewActivity.start(this,"优惠说明",it)
            }
        }
        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }
        val editText = findViewById<EditText>(R.id.etMoneyNumber)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            // Example: "12.50" gives amount 12.5f, the kept text "12.50" and the label "12.5 元
            // 确认买单"; "0" takes the zero branch; an empty or "." input makes toFloat throw, so the
            // catch resets the button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    val amount = s.toString().toFloat()
                    if (s.isNullOrEmpty() || amount == 0.0f) {
                        tvConfirmInvalidStyle()
                        return
                    }
                    // BigDecimal keeps the digits as typed, for example "0.10" stays "0.10",
                    // whereas the Float would print as 0.1.
                    inputMoneyText = BigDecimal(s.toString()).toPlainString()
                    tvConfirmStyle(amount)
                } catch (e: Exception) {
                    e.printStackTrace()
                    tvConfirmInvalidStyle()
                }
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        findViewById<SuperTextView>(R.id.tvConfirm).singleClick {
            val money = inputMoney?.toString()
            // Stops the click while no valid amount is kept, for example after the field has been
            // cleared.
            if (money.isNullOrEmpty() || inputMoney == 0f) {
                return@singleClick
            }
            val params = HashMap<String, String>().also {
                // The entered digits are sent as plain decimal text, without float rounding or
                // exponent form.
                it["money"] = inputMoneyText ?: money
                it["shop_id"] = shopId
                it["payName"] = shopName
                it["type"] = "42"
            }
            //支付成功后跳转的页面
            PayStorePopup(this, params){
                // The value passed to the callback is forwarded as the money extra, and returnUrl
                // names the route for the success page to go back to.
                ARouter.getInstance().build("/pya/PaySuccessActivity").withString("money", it)
                    .withString("returnUrl", "/group/GroupActivity").navigation()
            }.showPayPopup()
        }
    }



    /**
     * Disables the button shading and clears both kept amounts, so a later confirm click returns
     * early.
     */
    private fun tvConfirmInvalidStyle(){
        findViewById<SuperTextView>(R.id.tvConfirm).text = "确认买单"
        findViewById<SuperTextView>(R.id.tvConfirm).setShaderEnable(false)
        inputMoney = null
        inputMoneyText = null
    }
    /**
     * Stores only the Float; the matching plain text has already been set by the watcher just
     * before this call.
     */
    private fun tvConfirmStyle(money: Float){
        findViewById<SuperTextView>(R.id.tvConfirm).text = "$money 元 确认买单"
        findViewById<SuperTextView>(R.id.tvConfirm).setShaderEnable(true)
        inputMoney = money
    }
}
