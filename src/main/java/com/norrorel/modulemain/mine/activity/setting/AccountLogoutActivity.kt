/*
 * Shows the account cancellation screen: it fills in the stored user's avatar, nickname and ID,
 * highlights two ranges of the notice text, and collects a cancellation reason plus agreement
 * consent. Picking a radio button stores its label in tagContent, and only the fifth option
 * enables the free-text box, whose text replaces that label at submit time when it is non-empty.
 * updateSubmit runs after each radio or checkbox change and keeps the submit button enabled only
 * while a reason exists and the checkbox is ticked. Submitting opens a confirmation popup whose
 * callback calls presenter.logout, and a successful result returns through logoutSuccess.
 */
package com.norrorel.modulemain.mine.activity.setting

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.android.library.YLCircleImageView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.singleClick
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.web.WebViewActivity
import com.lxj.xpopup.XPopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.mvp.contract.AccountLogoutContract
import com.norrorel.modulemain.mine.mvp.presenter.AccountLogoutPresenter
import com.norrorel.modulemain.popup.AlertDialogPopup
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

class AccountLogoutActivity : BaseMvpActivity<AccountLogoutContract.Model,AccountLogoutContract.View, AccountLogoutContract.Presenter>(),AccountLogoutContract.View {
    override fun getActivityLayoutId() = R.layout.activity_account_logout

    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "账号注销"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        // Status bar color 0 is fully transparent, and light mode gives dark icons on the white
        // title bar; view_status_bar is then sized to the status bar height so the content starts
        // below it.
        BarUtils.setStatusBarColor(this,0)
        BarUtils.setStatusBarLightMode(this,true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(),BarUtils.getStatusBarHeight())

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

//说明文字中的两段高亮显示
        var txtContent = findViewById<TextView>(R.id.txt_content).text.toString()

        // The offsets count characters of the layout text, so that text must stay at least 57
        // characters long and keep the same wording for the two highlighted ranges, 13 to 21 and
        // 48 to 57, to land correctly.
        val spannableString = SpannableString(txtContent)
        val span = ForegroundColorSpan(resources.getColor(R.color.color_fd5750))
        spannableString.setSpan(span, 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span2 = ForegroundColorSpan(resources.getColor(R.color.color_fd5750))
        spannableString.setSpan(span2, 48, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.txt_content).text = spannableString


        // The default avatar is passed as both placeholder and fallback image.
        findViewById<YLCircleImageView>(R.id.img_user).loadImage(SpConstant.UserInfo.avatar,R.mipmap.ic_default_avatar,R.mipmap.ic_default_avatar)
        findViewById<TextView>(R.id.txt_user_name).text = SpConstant.UserInfo.nickName
        findViewById<TextView>(R.id.txt_user_id).text = "ID：${SpConstant.UserInfo.id}"

        findViewById<Button>(R.id.txt_submit).singleClick {
            // tagContent stays empty until a radio button is checked, so this check also covers
            // the case where the button was enabled without a reason.
            if (tagContent.isEmpty()){
                ToastUtils.showShort("请选择注销的原因")
                return@singleClick
            }
            if (!findViewById<CheckBox>(R.id.cb_logout).isChecked){
                ToastUtils.showShort("请勾选账号注销协议")
                return@singleClick
            }
            // With the fifth option, non-empty typed text replaces the radio label; empty text
            // leaves the label as the reason.
            if (findViewById<RadioGroup>(R.id.rg_logout).checkedRadioButtonId == R.id.rb_five){
                if (findViewById<EditText>(R.id.edt_content).text.toString().isNotEmpty()){
                    tagContent = findViewById<EditText>(R.id.edt_content).text.toString()
                }
            }
            // presenter.logout runs only from the lambda given to the popup, so closing the popup
            // without confirming sends nothing.
            XPopup.Builder(this).asCustom(AlertDialogPopup(this, "是否注销示例app账号？") {
                presenter.logout(tagContent)
            }).show()
        }
        findViewById<CheckBox>(R.id.cb_logout).setOnCheckedChangeListener { _, _ ->
            updateSubmit()
        }

        findViewById<TextView>(R.id.txt_agreement).singleClick {
            // The agreement is looked up by these two arguments, and the WebView opens only when
            // the callback delivers a result.
            AgreementUtils.getInstance().getAgreement("1","logoff_agreement"){
                WebViewActivity.start(this,"注销协议",it)
            }
        }

        // Each branch stores the chosen button's label, and the first four also disable the
        // free-text box. The fifth branch enables the box, focuses it and asks for the soft
        // keyboard, because focus alone does not open the keyboard.
        findViewById<RadioGroup>(R.id.rg_logout).setOnCheckedChangeListener { _, _checkedId ->
            if (_checkedId == R.id.rb_one){
                tagContent = findViewById<RadioButton>(R.id.rb_one).text.toString()
                findViewById<EditText>(R.id.edt_content).isEnabled = false
            }else if (_checkedId == R.id.rb_two){
                tagContent = findViewById<RadioButton>(R.id.rb_two).text.toString()
                findViewById<EditText>(R.id.edt_content).isEnabled = false
            }else if (_checkedId == R.id.rb_three){
                tagContent = findViewById<RadioButton>(R.id.rb_three).text.toString()
                findViewById<EditText>(R.id.edt_content).isEnabled = false
            }else if (_checkedId == R.id.rb_fore){
                tagContent = findViewById<RadioButton>(R.id.rb_fore).text.toString()
                findViewById<EditText>(R.id.edt_content).isEnabled = false
            }else if (_checkedId == R.id.rb_five){
                findViewById<EditText>(R.id.edt_content).isEnabled = true
                tagContent = findViewById<RadioButton>(R.id.rb_five).text.toString()
                findViewById<EditText>(R.id.edt_content).requestFocus()
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(findViewById<EditText>(R.id.edt_content), InputMethodManager.SHOW_IMPLICIT)
            }
            updateSubmit()
        }


    }

    override fun initEvent() {
        
    }

    /**
     * Holds the current cancellation reason; it is empty until a radio button is chosen and is
     * overwritten by typed text on submit.
     */
    var tagContent = ""



    /**
     * Two drawables mark the enabled and disabled states, so the button's look follows the same
     * condition that sets isEnabled.
     */
    fun updateSubmit(){
        if (tagContent != null && tagContent.isNotEmpty()
            && findViewById<CheckBox>(R.id.cb_logout).isChecked){
            findViewById<Button>(R.id.txt_submit).isEnabled = true
            findViewById<Button>(R.id.txt_submit).setBackgroundResource(R.drawable.shape_25_f5c400_jb)
        }else{
            findViewById<Button>(R.id.txt_submit).isEnabled = false
            findViewById<Button>(R.id.txt_submit).setBackgroundResource(R.drawable.shape_25_fed67f)
        }
    }

    override fun createPresenter(): AccountLogoutContract.Presenter {
        return AccountLogoutPresenter()
    }

    /**
     * Clears the stored user data before opening the success screen, and finishes this screen so
     * the back button cannot return to a cancelled account.
     */
    override fun logoutSuccess() {
        SpConstant.logout()
        startActivity(LogoutSuccessActivity::class.java)
        finish()
    }
}
