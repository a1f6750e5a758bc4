/*
 * Gives activities the screen actions a presenter's view relies on: toasts, one shared loading
 * dialog, and starting or finishing activities. Dialog work is posted to the UI thread, and the
 * dialog is dismissed again in onDestroy.
 */
package com.xx.baseuilibrary.mvp

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.xx.baseuilibrary.BaseActivity
import com.xx.baseuilibrary.dialog.LoadingDialog

/**
 * 需要使用Presenter时请使用 继承本类的子类，不需要加载Presenter时请使用 BaseActivity
 */
abstract class BaseMvpViewActivity : BaseActivity() {
    private val mLoadingDialog: LoadingDialog by lazy { LoadingDialog(mContext) }

    @Deprecated(message = "请采用扩展方法 showToast()")
    fun showToast(msg: String?, isLong: Boolean = false) {
        if (isLong) {
            ToastUtils.showLong(msg)
        } else {
            ToastUtils.showShort(msg)
        }
    }

    fun showLoadingDialog(msg: String? = null) {
        runOnUiThread {
            // An empty or null msg leaves the dialog's previous message in place, so the text from
            // an earlier call can reappear.
            if (!TextUtils.isEmpty(msg)) {
                mLoadingDialog.setMessage(msg)
            }
            mLoadingDialog.show()
        }
    }

    fun dismissLoadingDialog() {
        runOnUiThread { mLoadingDialog.dismiss() }
    }

    fun startActivity(clz: Class<out Activity>) {
        startActivity(Intent(mContext, clz))
    }

    fun finishActivity() {
        finish()
    }

    fun startActivityThenFinishSelf(clz: Class<out Activity>) {
        startActivity(Intent(mContext, clz))
        finish()
    }

    /**
     * runOnUiThread runs the dismissal at once when already on the UI thread, and queues it
     * otherwise.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
    }
}
