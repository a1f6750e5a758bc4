/*
 * Holds the app ID and key for the ShanYan login SDK and builds that SDK's login page UI config
 * from this module's logo, checkbox and button resources.
 */
package com.norrorel.modulelogin.util

import android.content.Context

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.norrorel.modulelogin.R

object ShanYanConfigUtil {
    //平台申请的appId
    var APP_ID = ""
        private set

    //平台申请的appKey
    var APP_KEY = ""
        private set

    /**
     * The init block runs once, on first access to the object, so both values are set before any
     * caller reads them; the private setters keep them read-only outside.
     */
    init {
        APP_ID = "YOUR_APP_ID"
        APP_KEY = "YOUR_APP_KEY"
    }

    //返回布局
    fun getDefaultUIConfig(context: Context): ShanYanUIConfig {
        // Builds a new config on each call from the given context's resources, so that context
        // must resolve this module's drawables and mipmaps.
        val uiConfig = ShanYanUIConfig.Builder()
            .setNavText("")
            .setLogoImgPath(context.getResources().getDrawable(R.drawable.logo1))
            .setLogBtnTextColor(R.color.color_333333)
            .setAppPrivacyOne("用户协议", "https://m.app.example/#/userAgreement")
            .setAppPrivacyTwo("隐私协议", "http://www.app.example/#/privacyPolicy/1")
            .setPrivacyState(false)
            .setCheckedImgPath(context.getDrawable(R.mipmap.ic_check_style2))
            .setUncheckedImgPath(context.getDrawable(R.mipmap.ic_uncheck_style2))
            .setLogBtnImgPath(context.getResources().getDrawable(R.drawable.shape_theme_color_r1000))
            .build()
        return uiConfig
    }
}
