/*
 * Share action for the order's goods: invoking it asks ShareUtils for a share URL by urlType and
 * goods id, then passes it to FriendShareUrlCallback.
 */
package com.en.moduleorder.groupbuy.activity.detail

import com.en.libcommon.provider.ShareUtils

class FriendShareAction(
    val activity: GroupBuyOrderDetailActivity,
    val shareUtils: ShareUtils, private val urlType: Int
) : () -> Unit {

    override fun invoke() {
        // mOrderDetailBean must be loaded before this runs, or the non-null assertion throws.
        shareUtils.getGoodsShareUrl(
            urlType,
            activity.mOrderDetailBean!!.goods_id.toString(),
            FriendShareUrlCallback(this)
        )
    }
}
