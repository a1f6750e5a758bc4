/*
 * Receives the goods share URL and posts it to WeChat Moments with the goods title, a fixed
 * description and the cover image from the activity's loaded data.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import cn.sharesdk.wechat.moments.WechatMoments
import com.en.libcommon.provider.ShareUtils

class TakeOutGoodsShareToMoments  constructor(selected:TakeOutGoodsShareSelected,shareUtils:ShareUtils):(String) ->Unit{
    private val selected:TakeOutGoodsShareSelected = selected
    private val shareUtils:ShareUtils = shareUtils

    override fun invoke(it: String) {
        // mData!! throws if the goods details have not loaded by the time the URL arrives.
        shareUtils.share(
            WechatMoments.NAME!!, 4, selected.activity.mData!!.goods_title,
            "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!", it,
            selected.activity.mData!!.cover_image
        )
    }
}
