/*
 * Shows a regional agent application screen. A web page loaded from the configured API host sits
 * above native fields for a name, a phone number and a province/city/county chosen in a bottom
 * dialog. The loading state started in initData stays until the embedded page reports that it has
 * finished. The address dialog fills the three nullable fields that submit reads later, so submit
 * relies on a selection having been made first. A successful submission replaces this screen with
 * the success screen.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.action.StatusAction
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.singleClick
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.MyAppUtils
import com.en.libcommon.web.BrowserView
import com.en.libcommon.widget.HintLayout
import com.solvator.library.bean.City
import com.solvator.library.bean.County
import com.solvator.library.bean.Province
import com.solvator.library.widget.BottomDialog
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight
import java.util.HashMap

class HxbCityApplyActivity : BaseMvpViewActivity(), StatusAction {

    /**
     * These three are set together, and only by the address dialog's listener; submit
     * force-unwraps all three.
     */
    var sProvince:String? = null
    var sCity:String? = null
    var sArea:String? = null

    /**
     * Supplies the layout that StatusAction's showLoading and showComplete switch between.
     */
    override fun getHintLayout(): HintLayout {
        return findViewById(R.id.hint_layout)
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_city_apply
    }

    override fun initData() {
        // Only onPageFinished below clears this loading state, so a page that never finishes
        // leaves it showing.
        showLoading()
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes the placeholder view to the screen width and the status bar height, so content
        // starts below the transparent status bar.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(),BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).singleClick { finish() }
        findViewById<TextView>(R.id.tv_tab_title).text = "区域代理申请"

        findViewById<BrowserView>(R.id.web_view).setBrowserViewClient(object : BrowserView.BrowserViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                showComplete()
            }
        })

        // The config provider is force-unwrapped, so it must already be set before this screen
        // opens.
        findViewById<BrowserView>(R.id.web_view).loadUrl("${HttpManager.instance.mApiConfigProvider!!.host}/html/index2.html")

        findViewById<TextView>(R.id.txt_call_phone).singleClick {
            call()
        }

        findViewById<TextView>(R.id.txt_area).singleClick {
            val dialog = BottomDialog(this).apply {
                setOnAddressSelectedListener { province:Province, city:City, county:County ->
                    sProvince = province.name
                    sCity = city.name
                    sArea = county.name
                    // Writing the label here lets submit treat non-empty label text as proof that
                    // an area was chosen.
                    this@HxbCityApplyActivity.findViewById<TextView>(R.id.txt_area).text = "${province.name} ${city.name} ${county.name}"
                    dismiss()
                }
            }
            dialog.show()
        }

        findViewById<TextView>(R.id.txt_apply).singleClick {
            submit()
        }
    }

    private fun call(){
        // Requests CALL_PHONE, and the rationale hook asks again whenever the system offers a
        // rationale.
        PermissionUtils.permission("android.permission.CALL_PHONE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    showLoadingDialog()

                    // The contact lookup runs only after permission is granted, and the loading
                    // dialog is closed on both success and failure.
                    MyAppUtils.getPlatformContact(object : ICallBack{
                        override fun onSuccess() {
                            dismissLoadingDialog()

                            TipDialog(
                                mContext,
                                "是否电话联系客服？",
                                "我再想想",
                                "呼叫",
                                object : (Int) -> Unit {
                                    override fun invoke(it: Int) {
                                        // Dials MyAppUtils.platformPhone only when the dialog
                                        // passes 1 to the callback; any other value does nothing.
                                        if (it == 1) {
                                            PhoneUtils.call(MyAppUtils.platformPhone)
                                        }
                                    }
                                },
                            ).show()
                        }

                        override fun onFail(code: Int, message: String?) {
                            dismissLoadingDialog()
                            showToast(message)
                        }

                    })
                }

                override fun onDenied() {
                    showToast("权限被拒绝，拨打失败")
                }
            })
            .rationale { _, shouldRequest -> shouldRequest.again(true) }
            .request()
    }

    /**
     * Checks name, phone and area in that order and stops at the first empty one with a toast.
     * Only if all three pass does it post the application.
     */
    private fun submit(){
        val sName = findViewById<EditText>(R.id.edt_name).text.toString()
        if(sName.trim().isEmpty()){
            showToast("请输入姓名")
            return
        }

        val sPhone = findViewById<EditText>(R.id.edt_phone).text.toString()
        if(sPhone.trim().isEmpty()){
            showToast("请输入手机号码")
            return
        }

        // This local shadows the sArea field, which is why the map below reads this.sArea.
        val sArea = findViewById<TextView>(R.id.txt_area)
        if(sArea.text.toString().isEmpty()){
            showToast("请选择代理区域")
            return
        }

        // cooperation_type is always sent as 3. Name and phone are re-read and trimmed, so " abc "
        // is sent as "abc".
        val data = HashMap<String, Any>()
        data["cooperation_type"] = 3
        data["contacts"] = findViewById<EditText>(R.id.edt_name).text.toString().trim()
        data["contact_information"] = findViewById<EditText>(R.id.edt_phone).text.toString().trim()
        data["province"] = this.sProvince!!
        data["city"] = this.sCity!!
        data["area"] = this.sArea!!

        HttpManager.instance.createApi(ApiServicer::class.java).submitPact(data)
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<Any>(){
                override fun onError(error: String?, code: String?) {
                    showToast(error)
                }

                // On success, opens the confirmation screen and finishes this one, so Back does
                // not return to the filled form.
                override fun onCompleted(msg: String?, entity: Any) {
                    startActivity(HxbCitySubmitSuccessActivity::class.java)
                    finish()
                }

                // The loading dialog is shown and dismissed by the observer's start and finish
                // hooks rather than around the call.
                override fun onLoadingStart() {
                    showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    dismissLoadingDialog()
                }
            })
    }

    override fun initEvent() {

    }
}
