/*
 * Share result callback: a result of 1 shows a failure toast, and any other value is ignored.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import com.en.libcommon.showToast

class ShareFailureListener(private val activity: AbroadGoodsDetailActivity) : Function1<Int, Unit> {

    override fun invoke(result: Int) {
        if (result == 1) {
            // 分享失败
            activity.showToast("分享失败")
        }
    }
}
