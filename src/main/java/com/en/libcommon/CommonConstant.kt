/*
 * Shared string and integer constants for payment method codes, share targets and share outcomes.
 * It also has one function that picks the web host string from app resources according to the HTTP
 * layer's debug flag.
 */
package com.en.libcommon

import com.blankj.utilcode.util.Utils
import com.en.httputil.manager.HttpManager

object CommonConstant {

    /**
     * 左上角返回按钮 url
     */
    const val RETURN_URL = "returnUrl"

    const val XIAO_GE_BUSINESS_PACKAGE_NAME = "com.melnenix.businessside"

    /**
     * 支付方式
     */
    object PayModel {

        /**
         * 嗖币PAY
         */
        const val XG_PAY = "bean"
        /**
         * 余兑PAY
         */
        const val MEAL_PAY = "sh_coin"

        /**
         * 微信PAY
         */
        const val WE_CHAT_PAY = "wxpay"
        /**
         * 支付宝PAY
         */
        const val ALI_PAY = "alipay"

        /**
         * 被扫支付
         */
        const val QR_CODE_PAY = "collection_code_balance"
        /**
         * 余额支付
         */
        const val BALANCE_PAY = "balance"

    }

    /**
     * 分享类型
     */
    object ShareType{
        /**
         * 微信
         */
        const val WECHAT = 0

        /**
         * 微信朋友圈
         */
        const val WECHAT_ZONE = 1
    }


    object ShareResultTag{
        /**
         * 分享 成功
         */
        const val SHARE_SUCCESS = 0

        /**
         * 分享 失败
         */
        const val SHARE_FAILURE = 1

        /**
         * 分享 取消
         */
        const val SHARE_CANCEL = 2
    }

    fun  webHostUrl() :String {
        // HttpManager's mApiConfigProvider must be set before this is called. If it is null, the
        // safe call yields null and !! throws a NullPointerException. When isDebug() returns true,
        // the debug host resource string is returned; otherwise the release one is.
        return if(HttpManager.instance.mApiConfigProvider?.isDebug()!!){
            Utils.getApp().getString(R.string.web_debug_host)
        }else{
            Utils.getApp().getString(R.string.web_release_host)
        }
    }
}
