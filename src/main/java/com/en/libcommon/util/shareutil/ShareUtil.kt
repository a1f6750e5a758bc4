/*
 * Builds WeChat mini-program page paths that carry the current user's invite code, sends share
 * requests through ShareSDK to WeChat friends, WeChat Moments and QQ, and opens a WeChat mini
 * program through the WeChat open SDK. Each share method fills a Platform.ShareParams from an
 * entity and calls share on the platform it looked up by name. For the image, a remote URL is used
 * when the entity's imageUrl qualifies; otherwise the bundled share logo is sent as a bitmap. The
 * WeChat share methods then pass the platform to shareResultCallBack, which maps listener outcomes
 * onto the caller's optional callback. The object holds no state, and the invite code is read from
 * SpConstant on every call.
 */
package com.en.libcommon.util.shareutil

import android.content.Context
import android.text.TextUtils

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.en.httputil.R
import com.en.libcommon.sp.SpConstant
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object ShareUtil {

    /**
     * 返回分享小程序的页面路径
     * @param goodsId 商品id
     * @param sceneId 活动id
     */
    fun wxGoodsDetailsPath(goodsId: String?, sceneId: String?): String {
        // A null, empty or "0" sceneId means no activity, so sceneId is omitted; e.g. goodsId "12"
        // with sceneId "0" gives "pages/home/goods/detail/index?goodsId=12&code=" plus the invite
        // code. A null goodsId is written as the text "null".
        return if (sceneId.isNullOrEmpty() || sceneId == "0") {
            "pages/home/goods/detail/index?goodsId=$goodsId&code=${SpConstant.UserInfo.inviteCode}"
        } else {
            "pages/home/goods/detail/index?goodsId=${goodsId}&sceneId=${sceneId}&code=${SpConstant.UserInfo.inviteCode}"
        }
    }

    /**
     * 拼装邀请路径
     * @param path 链接
     */
    fun assemblyWxAppletsPath(path: String): String {
        // Starts the query with "?", so the path must not already have a query; e.g. "pages/a"
        // becomes "pages/a?code=" plus the invite code.
        return "$path?code=" + SpConstant.UserInfo.inviteCode
    }

    /**
     * 拼装邀请码
     * @param path 链接
     */
    fun assemblyWxAppletsPathAndCode(path: String): String {
        // Joins with "&" for a path that already has a query; e.g. "pages/a?id=1" becomes
        // "pages/a?id=1&code=" plus the invite code.
        return "$path&code=" + SpConstant.UserInfo.inviteCode
    }

    /**
     * 跳转到指定小程序
     * @param context 上下文
     * @param miniAppId 小程序id
     */
    fun skipWxMiniApp(context: Context, miniAppId: String, path: String = "") {
        // This instance is used only to check that WeChat is installed; the launch request is sent
        // through a second instance created with the same app id.
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")

        if (api.isWXAppInstalled) {
            val api1 = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            req.userName = miniAppId
            req.path = path
            // Always opens the release build of the mini program, whatever path is given.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            api1.sendReq(req)
        } else {
            // When WeChat is missing, no request is sent and the user only sees this toast.
            ToastUtils.showShort("请先安装微信")
        }
    }

    /**
     * 微信小程序分享
     * @param shareWeChatAppletsEntity 实体
     */
    fun shareWeChatApplets(shareWeChatAppletsEntity: ShareWeChatAppletsEntity, shareResult: ((state: Int, msg: String) -> Unit)? = null) {
        // Mini-program cards go through the WeChat friends platform; Moments is never used here.
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        val shareParams = Platform.ShareParams()
        // 11: 小程序分享类型
        shareParams.shareType = 11
        // 0: 正式版小程序
        shareParams.wxMiniProgramType = 0
        shareParams.wxUserName = shareWeChatAppletsEntity.wxId
        shareParams.wxPath = shareWeChatAppletsEntity.wxPath
        shareParams.title = shareWeChatAppletsEntity.title
        shareParams.text = shareWeChatAppletsEntity.text
        // The url is fixed and does not come from the entity.
        shareParams.url = "http://www.demoshop.example"
        // Only strings starting with "http" (so also "https") are passed as an image URL; null,
        // empty or local paths fall back to the logo bitmap.
        if (!shareWeChatAppletsEntity.imageUrl.isNullOrEmpty() && shareWeChatAppletsEntity.imageUrl!!.startsWith("http")) {
            shareParams.imageUrl = shareWeChatAppletsEntity.imageUrl
        } else {
            shareParams.imageData = ImageUtils.drawable2Bitmap(Utils.getApp().resources.getDrawable(R.mipmap.icon_share_logo))
        }
        wechat.share(shareParams)

        // With a null shareResult, outcomes are not reported and only errors are logged.
        shareResultCallBack(wechat, shareResult)

    }


    /**
     * 直接分享url 到微信好友
     *
     * @param   shareWeChat 分享实体类
     */
    fun shareUrlToWxFriend(shareWeChat: ShareWeChat, shareResult: ((state: Int, msg: String) -> Unit)? = null) {
        val wechatFriends = ShareSDK.getPlatform(Wechat.NAME)
        shareUrl(shareWeChat, wechatFriends, shareResult)
    }

    /**
     * 直接分享url 到微信朋友圈
     * @param shareWeChat  分享实体类
     *
     */
    fun shareUrlToWxMoments(shareWeChat: ShareWeChat, shareResult: ((state: Int, msg: String) -> Unit)? = null) {
        val wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME)
        shareUrl(shareWeChat, wechatMoments, shareResult)
    }

    /**
     * 分享url
     * @param shareWeChat  分享实体类
     * @param platform 微信 - > 朋友 / 微信 - > 朋友圈
     */
    private fun shareUrl(shareWeChat: ShareWeChat, platform: Platform, shareResult: ((state: Int, msg: String) -> Unit)? = null) {
        // Shared by the friend and Moments entry points, which differ only in the platform passed
        // in.
        val shareParams = Platform.ShareParams()
        shareParams.shareType = Platform.SHARE_WEBPAGE
        shareParams.title = shareWeChat.title
        shareParams.text = shareWeChat.text
        shareParams.url = shareWeChat.url
        if (!shareWeChat.imageUrl.isNullOrEmpty() && shareWeChat.imageUrl!!.startsWith("http")) {
            shareParams.imageUrl = shareWeChat.imageUrl
        } else {
            shareParams.imageData = ImageUtils.drawable2Bitmap(Utils.getApp().resources.getDrawable(R.mipmap.icon_share_logo))
        }
        platform.share(shareParams)

        shareResultCallBack(platform, shareResult)
    }

    /**
     * 直接分享Img 到微信朋友圈
     * @param shareWeChat  分享实体类
     */
    fun shareImageToWxMoments(shareWeChat: ShareWeChat, shareResult: ((state: Int, msg: String) -> Unit)? = null) {
        val wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME)
        shareImg(shareWeChat, wechatMoments, shareResult)
    }

    /**
     * 直接分享Img 到微信好友
     * @param shareWeChat  分享实体类
     */
    fun shareImageToWxFriend(shareWeChat: ShareWeChat, shareResult: ((state: Int, msg: String) -> Unit)? = null) {
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        shareImg(shareWeChat, wechat, shareResult)
    }

    /**
     * 分享img
     */
    private fun shareImg(shareWeChat: ShareWeChat, platform: Platform, shareResult: ((state: Int, msg: String) -> Unit)? = null) {
        val shareParams = Platform.ShareParams()
        // An image share sets no title, text or url, so only the entity's imageUrl is used.
        shareParams.shareType = Platform.SHARE_IMAGE
        if (!shareWeChat.imageUrl.isNullOrEmpty() && shareWeChat.imageUrl!!.startsWith("http")) {
            shareParams.imageUrl = shareWeChat.imageUrl
        } else {
            shareParams.imageData = ImageUtils.drawable2Bitmap(Utils.getApp().resources.getDrawable(R.mipmap.icon_share_logo))
        }
        platform.share(shareParams)

        shareResultCallBack(platform, shareResult)
    }

    /**
     * qq 分享（title，text，url）
     *
     * @param shareQQEntity 分享实体类
     */
    fun shareQQ(shareQQEntity: ShareQQEntity) {
        val qq = ShareSDK.getPlatform(QQ.NAME)
        Platform.ShareParams().run {
            title = shareQQEntity.title
            text = shareQQEntity.text
            titleUrl = shareQQEntity.url
            // Unlike the WeChat paths, any non-empty imageUrl is sent as a URL, even one without
            // "http"; only a null or empty value falls back to the logo.
            if (TextUtils.isEmpty(shareQQEntity.imageUrl)) {
                imageData = ImageUtils.drawable2Bitmap(Utils.getApp().resources.getDrawable(R.mipmap.icon_share_logo))
            } else {
                imageUrl = shareQQEntity.imageUrl
            }
            site = "示例商城"
            siteUrl = "http://api.demoshop.example/#/home"
            // Called inside run, so this is the filled ShareParams; no result listener is set for
            // QQ, and callers get no outcome.
            qq.share(this)
        }
    }

    /**
     * Reports results as state codes: 0 success, 1 error, 2 cancel, each paired with a fixed
     * user-facing message.
     */
    private fun shareResultCallBack(platform: Platform, shareResult: ((state: Int, msg: String) -> Unit)? = null) {

        platform.setPlatformActionListener(object : PlatformActionListener {

            override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                shareResult?.invoke(0, "分享成功")
            }

            override fun onCancel(p0: Platform?, p1: Int) {
                shareResult?.invoke(2, "您取消了分享")
            }

            override fun onError(p0: Platform?, p1: Int, p2: Throwable?) {
                // Logs the platform, the action code and the error message before reporting state
                // 1.
                LogUtils.e("===================", p0.toString(), p1, p2?.message)
                shareResult?.invoke(1, "分享失败")
            }
        })
    }


}
