/*
 * When invoked, opens the goods share dialog for the detail activity, passing the goods id, name,
 * first image and a path from wxGoodsDetailsPath.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import com.en.libcommon.ShareUtil

internal class ShareGoodsLambda(private val activity: AbroadGoodsDetailActivity) : () -> Unit {

    override fun invoke() {

        // Call only after details load: goodsId, goods_name and img_url must be non-null, and
        // img_url non-empty.
        ShareUtil.shareGoodsDialog(
            activity,
            60,
            activity.goodsId!!,
            activity.abroadGoodsDetailsBean?.goods_name!!,
            "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!",
            activity.abroadGoodsDetailsBean?.img_url!![0],
            com.en.libcommon.util.shareutil.ShareUtil.wxGoodsDetailsPath(activity.goodsId, activity.sceneId),
            ShareFailureListener(activity)
        )

    }

}
