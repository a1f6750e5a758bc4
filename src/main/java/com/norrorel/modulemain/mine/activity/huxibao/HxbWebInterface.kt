/*
 * Holds the methods page scripts call through the "APP" JavaScript bridge. One opens a payment
 * popup with fixed parameters. On success it routes to a payment success screen, sets a user flag
 * and finishes the hosting activity. The other opens an image viewer over a list of URLs.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.app.Activity
import android.util.Log
import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.sp.SpConstant
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.wanglu.photoviewerlibrary.ImageWatcherActivity

class HxbWebInterface(val activity: Activity) {

    @JavascriptInterface
    fun getPayInfo(money: String, phone: String) {
        Log.d("TAG", "手机号码：$phone 支付: $money")
        val param = HashMap<String, String>()
        // type and shop_id are fixed values. Only money comes from the page.
        param["type"] = "46"
        param["money"] = money
        param["shop_id"] = "1"

        PayStorePopup(
            activity,
            param
        ) {
            // The popup's callback value is forwarded as "money", together with the route to
            // return to.
            ARouter.getInstance().build("/pya/PaySuccessActivity")
                .withString("money", it)
                .withString("returnUrl", "/main/HuxiBaoActivity")
                .navigation()
            SpConstant.UserInfo.setHXB(1)
            activity.finish()
        }.showPayPopup()
    }


    @JavascriptInterface
    fun openImage(currentImgUrl: String, list: Array<String>) {
        val newList = ArrayList<String>()
        for (s in list) {
            newList.add(s)
        }

        ImageWatcherActivity.startWatcher(
            activity,
            newList,
            list.indexOf(currentImgUrl)
        )
    }

}
