/*
 * Follows the same steps as the QQ action but shares to WeChat, passing share type 4 and the other
 * values by position.
 */
package com.norrorel.modulegroup.group_goods_details

import cn.sharesdk.wechat.friends.Wechat
import com.en.libcommon.provider.ShareUtils

class InviteFriendWechat(
    private val fragment: GroupGoodsDetailsFragment,
    private val instance: ShareUtils,
    private val urlType: Int,
    private val shareImage: String
) : () -> Unit {

    override fun invoke() {
        instance.getGoodsShareUrl(urlType, fragment.mData!!.goods_id.toString()){
            // The callback argument is the generated share link, used as the url.
            instance.share(Wechat.NAME!!, 4, fragment.mData!!.goods_title, "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!", it, shareImage)
        }
    }
}
