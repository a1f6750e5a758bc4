/*
 * Receives the goods share URL and posts it to WeChat friends. Apart from the platform name, its
 * arguments match the Moments callback, including the 4.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import cn.sharesdk.wechat.friends.Wechat
import com.en.libcommon.provider.ShareUtils

class TakeOutGoodsShareToWechat constructor(selected:TakeOutGoodsShareSelected,shareUtils:ShareUtils):(String)-> Unit {
    private val selected:TakeOutGoodsShareSelected = selected
    private val shareUtils:ShareUtils = shareUtils

    override fun invoke(it: String) {
        // Both mData!! reads throw if the details have not loaded.
        shareUtils.share(
            Wechat.NAME!!, 4, selected.activity.mData!!.goods_title,
            "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!", it,
            selected.activity.mData!!.cover_image
        )
    }
}
