/*
 * Runs a payment-to-shop screen: it reads the shop id, title, warning text, return route and pay
 * type from the launching intent, loads the payee's name and cover through StorePaymentViewModel,
 * and binds a custom numeric keyboard to the amount field. Each key press goes through inputKey,
 * which validates and inserts the character and then recomputes whether the done key is enabled.
 * Pressing done passes the typed amount to couponDetails, which queries coupon data and then opens
 * PayStorePopup with amount, payee, shop id, remark and pay type. On payment success it routes to
 * the success screen and finishes. initData first calls couponDetails with "-1", which only fills
 * the coupon text.
 */
package com.norrorel.modulemain.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.libcommon.widget.UrlDecodeEditText
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.lib_keyboard.KeyboardView
import com.norrorel.lib_keyboard.KingKeyboard
import com.norrorel.lib_keyboard.KingKeyboardUtil
import com.norrorel.lib_keyboard.KingKeyboardView
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.entity.StorePaymentShopEntity
import com.norrorel.modulemain.mine.activity.wallet.EditBankCardActivity
import com.norrorel.modulemain.view.InputRemarksPayPopup
import com.norrorel.modulemain.view.PayPopup
import com.xx.baseuilibrary.util.loadImage

import org.greenrobot.eventbus.EventBus

@Route(path = "/main/StorePaymentActivity1")
class StorePaymentActivity1 : BaseActivity() {
    companion object {
        /**
         * Only "shop_id" is set here, so title, warningContent, returnUrl and payType fall back to
         * their defaults when the screen is opened this way.
         */
        fun start(context: Context, code_str: String?) {
            context.startActivity(Intent(context, StorePaymentActivity1::class.java).putExtra("shop_id", code_str))
        }
    }

    private val title: String by lazy {
        // The default literal matters: initView compares the title against the same literal to
        // decide whether the remarks entry is shown, and the title also becomes the done key
        // label.
        intent.getStringExtra("title") ?: "转账"
    }
    private val warningContent: String? by lazy {
        intent.getStringExtra("warningContent")
    }

    private val mViewModel: StorePaymentViewModel by lazy {
        ViewModelProvider(this).get(StorePaymentViewModel::class.java)
    }

    /**
     * Built lazily with a view lookup, so it must first be touched after the layout is set;
     * initView does this through keyBoardConfig.
     */
    private val inputMoneyKeyboard: KingKeyboard by lazy {
        KingKeyboard(this, findViewById<LinearLayout>(R.id.llKeyBoardParentView))
    }

    /**
     * Edits the keyboard's own config object once; commitBtnEnable later changes this same
     * instance and reapplies it. The done key starts disabled so an empty amount cannot be
     * submitted.
     */
    private val inputMoneyKeyBoardConfig: KingKeyboardView.Config? by lazy {
        inputMoneyKeyboard.keyboardViewConfig?.apply {
            keyBackground = resources.getDrawable(R.drawable.select_keyboard)
            keyTextColor = Color.BLACK
            keyTextSize = ConvertUtils.dp2px(18f)
            labelTextSize = ConvertUtils.dp2px(18f)
            doneKeyBackground = resources.getDrawable(R.drawable.shape_r5_ffe789)
            keyDoneTextColor = Color.BLACK
            keyDoneText = title
            doneKeyEnable = false
            keyDoneTextSize = ConvertUtils.dp2px(18f)
            deleteDrawable = resources.getDrawable(R.mipmap.ic_new_clear)
            specialKeyBackground = resources.getDrawable(R.drawable.select_keyboard)
        }
    }

    /**
     * couponDetails reads this popup's remark text into the "mark" payment parameter, so the
     * remark typed here travels with the payment.
     */
    internal val remarksPopupView: InputRemarksPayPopup by lazy {
        InputRemarksPayPopup(this)
    }
    /**
     * Built once, so repeated taps on the remarks label reuse the same popup and keep its text.
     */
    private val remarksPopup: BasePopupView by lazy {
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(remarksPopupView)
    }

    /**
     * Read from the intent on every access rather than cached.
     */
    internal val shopId: String
        get() = intent.getStringExtra("shop_id")

    private val returnUrl : String by lazy {
        intent.getStringExtra("returnUrl") ?:"/main/mainActivity"
    }
     /**
      * Sent as the "type" payment parameter, with "4" used when the launcher gives none.
      */
     internal val payType : String by lazy {
        intent.getStringExtra("payType") ?:"4"
    }

    private fun keyBoardConfig() {
        inputMoneyKeyboard.setKeyboardCustom(R.xml.keyboard_input_money) // 设置自定义键盘布局
        inputMoneyKeyboard.setBackgroundResource(R.drawable.ic_keyboard_bg)
        inputMoneyKeyboard.setKeyboardViewConfig(inputMoneyKeyBoardConfig!!)
        inputMoneyKeyboard.setVibrationEffectEnabled(true)
        // Binds the amount field to this keyboard; 4097 is passed as is.
        inputMoneyKeyboard.register(
            findViewById<UrlDecodeEditText>(R.id.et_money),
            4097
        )
        findViewById<UrlDecodeEditText>(R.id.et_money).isFocusable = true
        findViewById<UrlDecodeEditText>(R.id.et_money).isFocusableInTouchMode = true
        findViewById<UrlDecodeEditText>(R.id.et_money).requestFocus()
        // The done key starts the coupon and payment flow with the field's current text; its
        // enabled state is kept by commitBtnEnable.
        inputMoneyKeyboard.setOnKeyDoneListener(object : KingKeyboard.OnKeyListener {
            override fun onKey(editText: View?, primaryCode: Int) {
                couponDetails(findViewById<UrlDecodeEditText>(R.id.et_money).text.toString())
            }
        })

        // Only onKey is handled; press, release, text and swipe events are ignored.
        inputMoneyKeyboard.setOnKeyboardActionListener(object :
            KeyboardView.OnKeyboardActionListener {
            override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
                inputKey(primaryCode)
            }

            override fun onPress(primaryCode: Int) {

            }

            override fun onRelease(primaryCode: Int) {

            }

            override fun onText(text: CharSequence?) {

            }

            override fun swipeDown() {

            }

            override fun swipeLeft() {

            }

            override fun swipeRight() {

            }

            override fun swipeUp() {

            }

        })
    }

    /**
     * Example: code 10007 becomes "10007", and its last character "7" is passed to setEditText.
     * Any other code inserts nothing here, but commitBtnEnable still runs after every key, so
     * deletions also refresh the done key.
     */
    private fun inputKey(primaryCode: Int) {
        val keyValue: String
        when (primaryCode) {
            // 数字键：键码的最后一位就是要输入的数字
            10000,
            10001,
            10002,
            10003,
            10004,
            10005,
            10006,
            10007,
            10008,
            10009 -> {
                keyValue = primaryCode.toString()
                setEditText(
                    keyValue.substring(keyValue.length - 1, keyValue.length)
                )
            }
            // 小数点键
            10010 -> {
                inputPoint()
            }
            else -> {}
        }
        commitBtnEnable()
    }

    /**
     * 输入小数点
     *
     */
    private fun inputPoint() {
        // No point is inserted when the field is empty or the cursor is at position 0, so an
        // amount cannot begin with a point.
        if (findViewById<UrlDecodeEditText>(R.id.et_money).text.isNullOrEmpty() || findViewById<UrlDecodeEditText>(R.id.et_money).selectionStart <= 0) return
        // Only one point is allowed: the insert happens only if the text has no point yet.
        // Example: "12" with the cursor at the end becomes "12."; "1.2" stays unchanged.
        if (findViewById<UrlDecodeEditText>(R.id.et_money).text[findViewById<UrlDecodeEditText>(R.id.et_money).selectionStart - 1].toString() == "."
            || findViewById<UrlDecodeEditText>(R.id.et_money).text.toString().contains(".")
        ) {

        } else {
            findViewById<UrlDecodeEditText>(R.id.et_money).text.insert(
                findViewById<UrlDecodeEditText>(R.id.et_money).selectionStart,
                "."
            )
        }
    }


    /**
     * The done key is disabled when the text is empty, parses to zero, has a point just before the
     * cursor, or exceeds 10000. Examples: "0.0" gives 0f and is disabled; "12." is disabled;
     * "12.5" is enabled. A parse failure lands in the catch block, which clears the enabled flag
     * on the config.
     */
    private fun commitBtnEnable() {
        try {
            if (findViewById<UrlDecodeEditText>(R.id.et_money).text.isNullOrEmpty() || findViewById<UrlDecodeEditText>(
                    R.id.et_money
                ).text.toString()
                    .toFloat() == 0f || findViewById<UrlDecodeEditText>(R.id.et_money).text[findViewById<UrlDecodeEditText>(
                    R.id.et_money
                ).selectionStart - 1].toString() == "."
                || findViewById<UrlDecodeEditText>(R.id.et_money).text.toString().toFloat() > 10000
            ) {
                inputMoneyKeyBoardConfig?.doneKeyBackground =
                    resources.getDrawable(R.drawable.shape_r5_ffe789)
                inputMoneyKeyBoardConfig?.doneKeyEnable = false
            } else {
                inputMoneyKeyBoardConfig?.doneKeyBackground =
                    resources.getDrawable(R.drawable.select_sure_keyboard)
                inputMoneyKeyBoardConfig?.doneKeyEnable = true
            }

            // Pushes the edited config back to the keyboard so the new background and enabled
            // state apply to the done key.
            inputMoneyKeyboard.setKeyboardViewConfig(inputMoneyKeyBoardConfig!!)
        } catch (e: Exception) {
            e.printStackTrace()
            inputMoneyKeyBoardConfig?.doneKeyBackground =
                resources.getDrawable(R.drawable.shape_r5_ffe789)
            inputMoneyKeyBoardConfig?.doneKeyEnable = false
        }
    }

    /**
     * Checks run on the text with keyValue appended at the end, whatever the cursor position.
     * Examples: "9999" plus "9" gives 99999, which is over 10000, so a toast shows and nothing is
     * inserted; "0" plus "5" is rejected; "3.14" plus "1" is rejected because two decimals already
     * follow the point.
     */
    private fun setEditText(keyValue: String) {
        val inputText = findViewById<UrlDecodeEditText>(R.id.et_money).text
        try {
            if ((inputText.toString() + keyValue).toFloat() > 10000) {
                showToast("单笔最大交易额为10000元")
                return
            }
            if (inputText.toString().startsWith("0")
                && keyValue != "."
                && inputText.toString().length == 1
            ) {
                return
            }
            val pointIndex = inputText.toString().indexOf(".")
            //当前字符串Point的下个位置开始截取
            if (pointIndex != -1 && pointIndex + 1 != inputText.toString().length) {
                val substring =
                    inputText.toString().substring(pointIndex + 1, inputText.toString().length)
                //只能输入两位小数
                if (substring.length >= 2) return
            }
            inputText.insert(
                findViewById<UrlDecodeEditText>(R.id.et_money).selectionStart,
                keyValue
            );
        } catch (e: Exception) {
            showToast("请输入正确的金额")
            e.printStackTrace()
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text = title
        // The remarks entry is shown only for the default title.
        if (title != "转账") {
            findViewById<TextView>(R.id.tvRemarks).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvRemarks).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tvTitle).text = "${title}金额"
        findViewById<TextView>(R.id.tvWarning).text = warningContent
        keyBoardConfig()
        // Puts focus on the amount field so the custom keyboard is active for it on entry.
        inputMoneyKeyboard.viewFocus(findViewById(R.id.et_money))
    }

    override fun layoutResID(): Int {
        return R.layout.activity_store_payment1
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle resume to the keyboard.
        inputMoneyKeyboard.onResume()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On a touch-down outside the focused view and outside the keyboard view while the
        // keyboard is showing, the keyboard is hidden; the event is still dispatched as usual.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            //判断触摸点是否在视图外以及是否可以隐藏键盘
            if (KingKeyboardUtil.isShouldHideKeyboard(view, ev) && inputMoneyKeyboard.isShow && !KingKeyboardUtil.inRangeOfView(
                    inputMoneyKeyboard.keyboardView,
                    ev
                )
            ) {
                inputMoneyKeyboard.hide()
            }

        }
        return super.dispatchTouchEvent(ev)
    }

    private fun showPayPopup(payName: String, payMoney: String, data: List<OrderPayMethodEntity>) {
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(PayPopup(this, payName, payMoney, data)).show()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadShopDetails()
       // "-1" is a sentinel: couponDetails only fills the coupon description for it and opens no
       // payment.
       couponDetails("-1")
    }

    private fun couponDetails(money:String){
        // Every call adds a new observer on the LiveData the view model returns. An amount that
        // parses to zero, such as "0.00", or that cannot be parsed falls into the catch block and
        // shows the error toast instead of the payment popup.
        mViewModel.platFormCoupon(money, shopId).observe(this, {
            if (money=="-1"){
                //查询优惠券
                findViewById<TextView>(R.id.tv_coupon).text=it.coupon_desc
                return@observe
            }
            try {
                if (money.toFloat()==0f){
                    throw Exception()
                }
                val params = HashMap<String, String>()
                params["money"] = money
                params["payName"] = findViewById<TextView>(R.id.tv_shop_name).text.toString()
                params["shop_id"] = shopId
                params["mark"] = remarksPopupView.getRemarksText()
                params["type"] = payType
                // The callback receives out_trade_no, which is passed under the "money" key to the
                // success screen along with returnUrl. This activity then finishes, so back does
                // not return to the form.
                PayStorePopup(
                    this@StorePaymentActivity1,
                    params
                ) { out_trade_no: String ->
                    ARouter.getInstance().build("/pya/PaySuccessActivity")
                        .withString("money", out_trade_no)
                        .withString("returnUrl",returnUrl)
                        .navigation()
                    this@StorePaymentActivity1.finish()
                }.showPayPopup()
            } catch (e:Exception){
                showToast("输入金额错误,无法支付")
                e.printStackTrace()
            }
        })
    }

    internal fun loadShopDetails() {
        // Sets the payee label with its prefix literal and loads the cover, using the default
        // avatar as placeholder and error image.
        mViewModel.storePaymentShopData(shopId).observe(this, Observer { entity: StorePaymentShopEntity? ->
            findViewById<TextView>(R.id.tv_shop_name).text = "收款方: ${entity?.shop_title}"
            findViewById<ImageView>(R.id.iv_shop_cover)
                .loadImage(entity!!.shop_cover_image, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, false, 3)
        })
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.tvRemarks).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                inputMoneyKeyboard.hide()
                remarksPopup.show()
            }
        })
    }

    override fun viewModelListener() {
        // Page state drives llContent between loading, empty, content and error views; the error
        // retry reloads only the shop details.
        mViewModel.mStateLiveData.observe(this, {
            if (it == LoadState) {
                showLoadingView(findViewById<LinearLayout>(R.id.llContent))
            } else if (it == SuccessEmptyState) {
                showLoadingEmptyView(findViewById<LinearLayout>(R.id.llContent))

            } else if (it == SuccessState) {
                showContentView(findViewById<LinearLayout>(R.id.llContent))

            } else if (it is ErrorState) {
                showLoadingErrorView(findViewById<LinearLayout>(R.id.llContent)) {
                    loadShopDetails()
                }
            }
        })

        // The coupon query state shows and dismisses a loading dialog, and an error shows its
        // errorMsg as a toast.
        mViewModel.platFormCouponState.observe(this, {
            if (it == LoadState) {
                showLoadingDialog()
            } else if (it == FinishState) {
                dismissLoadingDialog()
            } else if (it is ErrorState) {
                showToast(it.errorMsg)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request code 10 with RESULT_OK and data. The inner resultCode shadows the
        // parameter and comes from the "result_data" extra; a value of 37 opens
        // EditBankCardActivity.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 10) {
            val resultCode = data.getIntExtra("result_data", 0)
            if (resultCode == 37) {
                startActivity(
                    Intent(this, EditBankCardActivity::class.java)
                )
            }
        }
    }

    override fun onDestroy() {
        // Releases the keyboard before the activity's own teardown in super.onDestroy.
        inputMoneyKeyboard.onDestroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
