/*
 * Receives the URL fetched by FriendShareAction and shares it to QQ, with the order title and
 * cover image taken from the action's activity.
 */
package com.en.moduleorder.groupbuy.activity.detail

import cn.sharesdk.tencent.qq.QQ

class FriendShareUrlCallback(private val action: FriendShareAction) :
    (String) -> Unit {

    override fun invoke(url: String) {
        action.shareUtils.share(
            QQ.NAME!!,
            title = action.activity.mOrderDetailBean!!.order_title,
            text = "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!",
            url = url, imageUrl = action.activity.mOrderDetailBean!!.cover_image
        )
    }
}
