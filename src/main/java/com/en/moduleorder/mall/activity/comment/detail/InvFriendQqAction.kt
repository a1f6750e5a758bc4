/*
 * Shares the first goods item of the order to QQ. It first fetches a share link, then sends the
 * link with the item's title, a fixed text and the item's cover image.
 */
package com.en.moduleorder.mall.activity.comment.detail

import cn.sharesdk.tencent.qq.QQ

import com.en.libcommon.provider.ShareUtils

internal class InvFriendQqAction(
        private val activity: MallOrderDetailActivity,
        private val utils: ShareUtils
) : () -> Unit {

    override fun invoke() {
        // The adapter must be set and non-empty, or the !! operators throw.
        val orderGoodsEntity = activity.mGoodsAdapter!!.data[0]!!

        utils.getGoodsShareUrl(8, orderGoodsEntity.goods_id.toString()) {
            // Named arguments are used, so any share parameters not passed here keep their
            // defaults.
            utils.share(QQ.NAME!!,
                    title = activity.mGoodsAdapter!!.data[0]!!.goods_title,
                    text = "刚刚在乐购商城发现了一个不错的商品, 赶快来看看吧!",
                    url = it,
                    imageUrl = activity.mGoodsAdapter!!.data[0]!!.cover_image)
        }

    }
}
