/*
 * Builds a WeChat PayReq from the order JSON and sends it. For Alipay it runs the order through
 * AliPayStandIn.pay and posts the answer to the main thread. Every failure seen here reaches the
 * callback as a readable message.
 */
package com.xx.anypay

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands an order signed by the server to a payment app. WeChat Pay goes through the WeChat
 * OpenSDK; its result comes back to WXPayEntryActivity, which posts it on EventBus, so only a
 * failure to start is reported here. Alipay answers through the callback.
 */
class XxAnyPay(private val context: Context) {

    /**
     * Lets openAliPay call back on the main thread, whatever thread it was called on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * @param payJson the order: appId, partnerId, prepayId, packageValue, timeStamp, nonceStr, sign
     */
    fun openWxPay(appId: String?, payJson: String?, callBack: XxAnyPayResultCallBack) {
        val api = WXAPIFactory.createWXAPI(context, appId)
        // Checked first, so a missing WeChat app fails at once, before any request is built.
        if (!api.isWXAppInstalled) {
            callBack.onPayFiale("请先安装微信")
            return
        }
        api.registerApp(appId)
        // parseString throws on malformed JSON, and asJsonObject throws on anything but an object;
        // neither is caught here.
        val order = JsonParser.parseString(payJson).asJsonObject
        // Reads a field as a string and gives null when the field is missing or JSON null, so that
        // PayReq field stays null instead of throwing.
        val field = { name: String -> order.get(name)?.takeUnless(JsonElement::isJsonNull)?.asString }
        val req = PayReq().apply {
            // The order's appId takes precedence; the argument is the fallback.
            this.appId = field("appId") ?: appId
            partnerId = field("partnerId")
            prepayId = field("prepayId")
            packageValue = field("packageValue")
            timeStamp = field("timeStamp")
            nonceStr = field("nonceStr")
            sign = field("sign")
        }
        // false means the request could not be handed to WeChat; true says nothing about the
        // payment itself.
        if (!api.sendReq(req)) {
            callBack.onPayFiale("微信支付失败")
        }
    }

    /**
     * @param orderInfo the signed order string
     */
    fun openAliPay(orderInfo: String?, callBack: XxAnyPayResultCallBack) {
        // Runs on the caller's thread; any answer other than PAID or CANCELLED counts as a
        // failure.
        val answer = AliPayStandIn.pay(orderInfo)
        mainHandler.post {
            when (answer) {
                AliPayStandIn.Answer.PAID -> callBack.onPaySuccess()
                AliPayStandIn.Answer.CANCELLED -> callBack.onPayFiale("支付取消")
                else -> callBack.onPayFiale("支付失败")
            }
        }
    }
}
