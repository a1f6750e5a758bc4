/*
 * Asks the user for a six-digit payment password and returns a result to the caller when the check
 * succeeds. A custom keyboard types into a hidden EditText. A TextWatcher copies the typed length
 * into the PwdEditText dots and, once six characters are in, hands the text to
 * IdentityCheckPresenter. When the presenter calls getSuccess, the screen sets RESULT_OK with
 * CHECK_SUCCESS under RESULT_DATA and closes. Callers must open it through a starter, which uses
 * startActivityForResult with REQUEST_CODE so the result comes back to them. The watcher is added
 * in initEvent and removed in onDestroy.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.widget.CustomKeyboardView
import com.en.libcommon.widget.PwdEditText
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.mvp.contract.IdentityCheckContract
import com.norrorel.modulemain.mine.mvp.presenter.IdentityCheckPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity

/**
 * 身份验证
 */
class IdentityCheckActivity : BaseMvpActivity<IdentityCheckContract.Model, IdentityCheckContract.View, IdentityCheckPresenter>(),
    IdentityCheckContract.View {
    /**
     * This can be null when the screen is opened without the "tip" extra.
     */
    private val mTip: String?
        get() = intent.getStringExtra("tip")
    /**
     * The watcher is lazy, so initEvent and onDestroy work on the same instance.
     * removeTextChangedListener only removes the exact object that was added.
     */
    private val mEtWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null or empty text sets the dot display back to zero filled.
                if (TextUtils.isEmpty(s)) {
                    findViewById<PwdEditText>(R.id.pay_view)!!.updateLength(0)
                } else {
                    val len = s.toString().length
                    findViewById<PwdEditText>(R.id.pay_view)!!.updateLength(len)
                    // Verification starts each time the text reaches exactly six characters. For
                    // example, deleting the sixth digit and typing it again sends a second
                    // request.
                    if (len == 6) {
                        //数据合法，可以获取数据了
                        presenter.loadData(findViewById<EditText>(R.id.et_content)!!.text.toString())
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_check_identity
    }

    override fun createPresenter(): IdentityCheckPresenter {
        return IdentityCheckPresenter()
    }

    override fun initView() {
        // FLAG_SECURE stops screenshots and screen recording of this window while the password is
        // typed.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.ll_title_bar))
        findViewById<TextView>(R.id.tv_tab_title).text = "输入密码"
        // A null tip leaves the text view empty.
        findViewById<TextView>(R.id.tv_tip).text = mTip
    }

    override fun initData() {

    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The custom keyboard writes into et_content, and those edits trigger mEtWatcher.
        findViewById<CustomKeyboardView>(R.id.ckv_pwd).bindToEditTextView(findViewById<EditText>(R.id.et_content))
        findViewById<EditText>(R.id.et_content).addTextChangedListener(mEtWatcher)
    }

    override fun getSuccess() {
        // The caller should check REQUEST_CODE, RESULT_OK and that the RESULT_DATA extra equals
        // CHECK_SUCCESS before it treats the identity as confirmed.
        val intent = Intent()
        intent.putExtra(RESULT_DATA, CHECK_SUCCESS)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        // The watcher is removed before super.onDestroy so that no further text changes reach the
        // presenter.
        findViewById<EditText>(R.id.et_content).removeTextChangedListener(mEtWatcher)
        super.onDestroy()
    }

    companion object {
        const val RESULT_DATA = "result_data"
        /**
         * Callers compare the RESULT_DATA extra against this value.
         */
        const val CHECK_SUCCESS = 0x25
        const val REQUEST_CODE = 10
        fun starter(activity: Activity, tip: String) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    IdentityCheckActivity::class.java
                )
                    .putExtra("tip", tip),
                REQUEST_CODE
            )
        }

        /**
         * This overload sends the result to the fragment's own onActivityResult rather than to its
         * host activity.
         */
        fun starter(fragment: Fragment, tip: String) {
            fragment.startActivityForResult(
                Intent(fragment.context, IdentityCheckActivity::class.java)
                    .putExtra("tip", tip),
                REQUEST_CODE
            )
        }
    }
}
