/*
 * Shows a login prompt with the app icon, a caller-supplied tip and a button that routes to the
 * login screen with a return URL. getInstance stores both strings in the arguments bundle, and the
 * private getters read them back with !!. A fragment built with the bare constructor therefore
 * throws as soon as its view is initialised.
 */
package com.en.libcommon.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.en.libcommon.R
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment

import de.hdodenhof.circleimageview.CircleImageView

class NotLandedFragment : BaseMvpViewFragment() {

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_not_landed
    }

    override fun initView(view: View?) {
        requireView().findViewById<TextView>(R.id.tv_login_tip).apply { text = getLoginTip() }
        requireView().findViewById<CircleImageView>(R.id.civ_icon).apply { setImageDrawable(AppUtils.getAppIcon()) }
    }

    override fun initEvent(view: View?) {
        requireView().findViewById<Button>(R.id.btn_login).apply {
            setOnClickListener {
                // returnUrl is read from the arguments at click time and passed to the login route
                // under the same key.
                ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", getReturnUrl()).navigation()
            }
        }
    }

    override fun initData() {

    }

    private fun getLoginTip(): String? = arguments!!.getString("loginTip")

    private fun getReturnUrl(): String? = arguments!!.getString("returnUrl")

    companion object {
        fun getInstance(loginTip: String, returnUrl: String): NotLandedFragment {
            return NotLandedFragment().apply {
                arguments = Bundle().apply {
                    putString("loginTip", loginTip)
                    putString("returnUrl", returnUrl)
                }
            }
        }
    }

}
