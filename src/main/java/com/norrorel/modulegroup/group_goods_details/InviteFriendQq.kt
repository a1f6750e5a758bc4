/*
 * Invocable action that shares the fragment's current goods to QQ: it first asks ShareUtils for a
 * share link for the goods id, then shares the title, fixed text, link and image.
 */
package com.norrorel.modulegroup.group_goods_details

import cn.sharesdk.tencent.qq.QQ
import com.en.libcommon.provider.ShareUtils

class InviteFriendQq(
    private val fragment: GroupGoodsDetailsFragment,
    private val instance: ShareUtils,
    private val urlType: Int,
    private val shareImage: String
) : () -> Unit {

    override fun invoke() {
        // mData must be non-null when invoked, or the double-bang throws.
        instance.getGoodsShareUrl(urlType, fragment.mData!!.goods_id.toString()){
            // The share type is left at its default for QQ
            instance.share(QQ.NAME!!, title = fragment.mData!!.goods_title, text = "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!", url = it, imageUrl = shareImage)
        }
    }
}
