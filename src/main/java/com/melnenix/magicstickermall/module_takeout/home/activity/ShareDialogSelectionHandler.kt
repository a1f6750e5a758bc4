/*
 * Handles a choice in the shop share dialog. Index 0 shares to WeChat Moments, 1 to WeChat, and 2
 * or 3 to QQ. Each branch first asks ShareUtils for the shop's share link, then shares the
 * activity's shop title, a fixed message and the cover image. Every call then registers an error
 * listener on the same ShareUtils instance, whatever the index.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.en.libcommon.provider.ShareUtils

internal class ShareDialogSelectionHandler(val activity: TakeOutShopDetailsActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val shareUtils = ShareUtils.getInstance()
        when (index) {
            // The first argument passed to getShopShareUrl is 1 in all three branches. mData must
            // be non-null when the link callback runs, or the !! throws.
            0 -> shareUtils.getShopShareUrl(1, this.activity.mShop_id, { tourl ->
                        shareUtils.share(WechatMoments.NAME!!, 4, this.activity.mData!!.details.shop_info.shop_title, "刚刚在兜宝小哥看到了一个不错的店铺, 好东西要一起分享, 快来看看吧!", tourl, this.activity.mData!!.details.shop_info.shop_cover_image)
                    })
            1 -> shareUtils.getShopShareUrl(1, this.activity.mShop_id, { tourl ->
                        shareUtils.share(Wechat.NAME!!, 4, this.activity.mData!!.details.shop_info.shop_title, "刚刚在兜宝小哥看到了一个不错的店铺, 好东西要一起分享, 快来看看吧!", tourl, this.activity.mData!!.details.shop_info.shop_cover_image)
                    })
            // Indexes 2 and 3 share the same QQ branch, which passes type 0 where the WeChat
            // branches pass 4.
            2, 3 -> shareUtils.getShopShareUrl(1, this.activity.mShop_id, { tourl ->
                        shareUtils.share(QQ.NAME!!, 0, this.activity.mData!!.details.shop_info.shop_title, "刚刚在兜宝小哥看到了一个不错的店铺, 好东西要一起分享, 快来看看吧!", tourl, this.activity.mData!!.details.shop_info.shop_cover_image)
                    })
        }
        // Only errors reach the user, as a toast. Cancel and completion do nothing.
        shareUtils.setOnShareStatusListener(object : ShareUtils.OnShareStatusListener{
            override fun onError() {
                activity.showToast("分享失败")
            }

            override fun onCancel() {
            }

            override fun onComplete() {
            }

        })
    }
}
