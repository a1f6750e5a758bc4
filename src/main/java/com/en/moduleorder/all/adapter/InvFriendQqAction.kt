/*
 * A function object built from a share helper and goods data. Invoking it asks ShareUtils for a
 * goods link of the given urlType, then shares the title, a fixed text, the link and the image to
 * QQ.
 */
package com.en.moduleorder.all.adapter

import cn.sharesdk.tencent.qq.QQ

import com.en.libcommon.provider.ShareUtils

class InvFriendQqAction(private val instance: ShareUtils,
                        private val urlType: Int,
                        private val goodsId: String,
                        private val goodsTitle: String,
                        private val goodsImage: String) : (() -> Unit) {
    override fun invoke() {
        // Same flow as InvFriendWechatAction but targets QQ; the share runs only inside the
        // callback, using the link that getGoodsShareUrl returns.
        instance.getGoodsShareUrl(urlType, goodsId, object : (String) -> Unit {
            override fun invoke(p1: String) {
                // the share type is left at its default
                instance.share(QQ.NAME!!, title = goodsTitle, text = "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!", url = p1, imageUrl = goodsImage)
            }
        })
    }
}
