/*
 * Shows whether the user's WeChat and QQ accounts are bound, and lets each one be bound or
 * unbound. The bound state comes only from the openid values stored in SpConstant.UserInfo, where
 * an empty or null value counts as not bound. Tapping an unbound row asks the presenter for that
 * platform by its ShareSDK name. Tapping a bound row first asks for confirmation in a TipDialog,
 * then calls presenter.unBind with a code for that platform. onSuccess redraws both labels from
 * the stored ids, so the labels only show changes made to those ids before it runs.
 */
package com.norrorel.modulemain.mine.activity.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.mvp.contract.BindOtherAccountContract
import com.norrorel.modulemain.mine.mvp.presenter.BindOtherAccountPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity

/**
 * Describe:社交账号绑定
 */
class BindOtherAccountActivity:
    BaseMvpActivity<BindOtherAccountContract.Model, BindOtherAccountContract.View,
            BindOtherAccountPresenter>(),
    BindOtherAccountContract.View {

    companion object{
        /**
         * Opens this screen from any Context with no extras, since everything it shows is read
         * from stored user info.
         */
        fun starter(context: Context){
            val intent = Intent(context,BindOtherAccountActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): BindOtherAccountPresenter {
        return BindOtherAccountPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_bind_other_account
    }

    /**
     * Gives the title bar and status bar a white background with dark status icons. It also adds a
     * top margin equal to the status bar height so the title bar is not drawn underneath it.
     */
    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout>(R.id.ll_title_bar))
        findViewById<TextView>(R.id.tv_tab_title).text = "社交账号绑定"
    }

    /**
     * Reuses the success callback to draw the starting bound and not-bound labels.
     */
    override fun initData() {
        onSuccess()
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener {
            // TextUtils.isEmpty is true for both null and "", so either one makes this tap start
            // binding instead of unbinding.
            if (TextUtils.isEmpty(SpConstant.UserInfo.wxOpenId)){
                presenter.getPlatform(Wechat.NAME)
            }else{
                TipDialog(mContext,"要解除与微信账号的绑定吗？","取消","确认"){
                    // Unbinds only when the dialog callback passes 1; any other value leaves the
                    // WeChat binding as it is.
                    if (it == 1){
                        presenter.unBind(2)
                    }
                }.show()
            }
        }

        findViewById<LinearLayout>(R.id.ll_qq).setOnClickListener {
            // Follows the same flow as the WeChat row, but uses the QQ openid and unbind code 3.
            if (TextUtils.isEmpty(SpConstant.UserInfo.qQOpenId)){
                presenter.getPlatform(QQ.NAME)
            }else{
                TipDialog(mContext,"要解除与QQ账号的绑定吗？","取消","确认"){
                    if (it == 1){
                        presenter.unBind(3)
                    }
                }.show()
            }
        }
    }

    /**
     * Each label becomes "已绑定" (bound) when its openid is not empty, and "未绑定" (not bound)
     * otherwise. For example, a stored WeChat id with an empty QQ id shows bound for WeChat and
     * not bound for QQ.
     */
    override fun onSuccess() {
        if (TextUtils.isEmpty(SpConstant.UserInfo.wxOpenId)){
            findViewById<TextView>(R.id.tv_wechat).text = "未绑定"
        }else{
            findViewById<TextView>(R.id.tv_wechat).text = "已绑定"
        }

        if (TextUtils.isEmpty(SpConstant.UserInfo.qQOpenId)){
            findViewById<TextView>(R.id.tv_qq).text = "未绑定"
        }else{
            findViewById<TextView>(R.id.tv_qq).text = "已绑定"
        }
    }
}
