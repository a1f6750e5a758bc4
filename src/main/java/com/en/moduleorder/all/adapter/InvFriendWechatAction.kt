/*
 * A function object holding a share helper and goods data. Each invoke requests a fresh goods link
 * by urlType and goodsId, then passes title, fixed text, link and image to share by position.
 */
package com.en.moduleorder.all.adapter

import cn.sharesdk.wechat.friends.Wechat

import com.en.libcommon.provider.ShareUtils

class InvFriendWechatAction(private val instance: ShareUtils,
                            private val urlType: Int,
                            private val goodsId: String,
                            private val goodsTitle: String,
                            private val goodsImage: String) : (() -> Unit) {
    override fun invoke() {
        // Nothing is shared until getGoodsShareUrl calls back; the returned string becomes the
        // link, and WeChat gets 4 as its share type.
        instance.getGoodsShareUrl(urlType, goodsId, object : (String) -> Unit {
            override fun invoke(p1: String) {
                instance.share(Wechat.NAME!!, 4, goodsTitle, "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!", p1, goodsImage)
            }
        })
    }
}
