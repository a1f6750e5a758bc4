/*
 * Receives the goods share URL and posts it to QQ with the goods title, a fixed description and
 * the cover image. It passes 0 as the second argument where the WeChat callbacks pass 4.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import cn.sharesdk.tencent.qq.QQ
import com.en.libcommon.provider.ShareUtils

class TakeOutGoodsShareToQq constructor(selected:TakeOutGoodsShareSelected,shareUtils:ShareUtils):(String)-> Unit  {
    private val selected:TakeOutGoodsShareSelected = selected
    private val shareUtils:ShareUtils = shareUtils

    override fun invoke(it: String) {
        shareUtils.share(
            QQ.NAME!!, 0, selected.activity.mData!!.goods_title,
            "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!", it, selected.activity.mData!!.cover_image
        )
    }
}
