/*
 * Gives fragments the same toast, navigation and loading-dialog helpers as the activity base.
 * Finishing and UI-thread posting go through the host activity.
 */
package com.xx.baseuilibrary.mvp

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.xx.baseuilibrary.BaseFragment
import com.xx.baseuilibrary.dialog.LoadingDialog

abstract class BaseMvpViewFragment : BaseFragment() {
    private val mLoadingDialog: LoadingDialog by lazy { LoadingDialog(mContext) }

    fun showToast(msg: String?, isLong: Boolean = false) {
        if (isLong) {
            ToastUtils.showLong(msg)
        } else {
            ToastUtils.showShort(msg)
        }
    }

    fun startActivity(clz: Class<out Activity>) {
        startActivity(Intent(mContext, clz))
    }

    fun finishActivity() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.finish()
    }

    fun startActivityThenFinishSelf(clz: Class<out Activity>) {
        startActivity(Intent(mContext, clz))
        activity!!.finish()
    }

    fun showLoadingDialog(msg: String? = null) {
        // Needs an attached activity, since the !! throws before anything is posted. An empty msg
        // keeps the earlier dialog message.
        activity!!.runOnUiThread {
            if (!TextUtils.isEmpty(msg)) {
                mLoadingDialog.setMessage(msg)
            }
            mLoadingDialog.show()
        }
    }

    fun dismissLoadingDialog() {
        activity!!.runOnUiThread { mLoadingDialog.dismiss() }
    }
}
