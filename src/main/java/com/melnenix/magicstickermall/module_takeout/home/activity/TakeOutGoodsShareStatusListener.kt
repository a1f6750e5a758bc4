/*
 * Reports a share's result: only an error reaches the user, as a toast on the goods-details
 * activity, while completion and cancellation are silent.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import com.en.libcommon.provider.ShareUtils

class TakeOutGoodsShareStatusListener  constructor(selected:TakeOutGoodsShareSelected):ShareUtils.OnShareStatusListener {
    private val selected:TakeOutGoodsShareSelected = selected

    override fun onComplete() {
    }

    override fun onError() {
        selected.activity.showToast("分享失败")
    }

    override fun onCancel() {
    }
}
