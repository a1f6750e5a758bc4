/*
 * Handles a pick from the share panel by index, sending the current shop's title, cover image and
 * a fixed blurb to WeChat Moments, a WeChat mini program or QQ. The Moments and QQ paths first ask
 * ShareUtils for a shop share URL by activity.mShopId and share inside that callback; the
 * mini-program path builds its page path from shop_id and shares at once. mData must be set before
 * any branch runs its share, since every branch reads it with !!.
 */
package com.norrorel.modulegroup.shop_details

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.moments.WechatMoments
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.showToast
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity

/**
 * @describe : 分享面板回调
 */
class ShareDialogCallback(private val activity: GroupShopDetailsActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val shareUtils = ShareUtils.getInstance()
        // Indexes 2 and 3 both go to QQ; any other index shares nothing but still installs the
        // status listener.
        when (index) {
            // 微信朋友圈
            0 -> shareUtils.getShopShareUrl(13, activity.mShopId) { shareUrl ->
                shareUtils.share(
                        WechatMoments.NAME!!,
                        4,
                        activity.mData!!.shop_title,
                        "刚刚在示例生活看到了一个不错的店铺, 好东西要一起分享, 快来看看吧!",
                        shareUrl,
                        activity.mData!!.shop_cover_image
                )
            }

            // 微信小程序
            1 -> {
                val shareWeChatAppletsEntity = ShareWeChatAppletsEntity(
                        activity.mData!!.shop_title!!,
                        ShareUtil.assemblyWxAppletsPath("pages/home/shop_detail/shop_detail?shop_id=" + activity.mData!!.shop_id),
                        "刚刚在示例生活看到了一个不错的店铺, 好东西要一起分享, 快来看看吧!",
                        "YOUR_WX_APPLET_ID",
                        activity.mData!!.shop_cover_image
                )
                ShareUtil.shareWeChatApplets(shareWeChatAppletsEntity)
            }

            // QQ (分享类型使用默认值)
            2, 3 -> shareUtils.getShopShareUrl(13, activity.mShopId) { shareUrl ->
                shareUtils.share(
                        QQ.NAME!!,
                        title = activity.mData!!.shop_title,
                        text = "刚刚在示例生活看到了一个不错的店铺, 好东西要一起分享, 快来看看吧!",
                        url = shareUrl,
                        imageUrl = activity.mData!!.shop_cover_image
                )
            }
        }
        // Only errors reach the user, as a toast; completion and cancel are silent.
        shareUtils.setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
            override fun onComplete() {}
            override fun onError() {
                activity.showToast("分享失败")
            }

            override fun onCancel() {}
        })
    }
}
