/*
 * Shares the first goods item of the order to WeChat. It first fetches a share link for the item,
 * then sends that link with the item's title and cover image.
 */
package com.en.moduleorder.mall.activity.comment.detail

import cn.sharesdk.wechat.friends.Wechat

import com.en.libcommon.provider.ShareUtils

internal class InvFriendAction(
        private val activity: MallOrderDetailActivity,
        private val utils: ShareUtils
) : () -> Unit {

    override fun invoke() {
        // This requires the goods adapter to exist and hold at least one item; otherwise it
        // throws.
        val orderGoodsEntity = activity.mGoodsAdapter!!.data[0]!!

        // The link arrives asynchronously as it, and the share is sent only from inside this
        // callback.
        utils.getGoodsShareUrl(8, orderGoodsEntity.goods_id.toString()) {
            utils.share(
                    Wechat.NAME!!, 4,
                    activity.mGoodsAdapter!!.data[0]!!.goods_title,
                    "刚刚在乐购商城发现了一个不错的商品, 赶快来看看吧!",
                    it, activity.mGoodsAdapter!!.data[0]!!.cover_image
            )
        }

    }
}
