/*
 * Shares links, images and mini program cards to QQ, WeChat chats and WeChat Moments through
 * ShareSDK and the WeChat OpenSDK. It also fetches share links from the server and shows an
 * invitation poster dialog. Callers take the single instance and may register an
 * OnShareStatusListener. They may then fetch a link with a getXxxShareUrl method, whose callback
 * goes on to share, shareUrlPath or shareImagePath. Each share method fills Platform.ShareParams
 * from the platform name and shareType, attaches a listener that forwards results to the
 * registered listener, and starts the share. The listener, loading dialog and poster settings are
 * fields of the one instance, so every caller shares them.
 */
package com.en.libcommon.provider

import android.text.TextUtils
import android.util.Log

import androidx.core.content.ContextCompat

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.R
import com.en.libcommon.bean.ShareUrlEntity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xx.baseuilibrary.dialog.LoadingDialog

/**
 * The constructor is private, so all callers reach one companion-held instance and share its
 * listener, dialog and poster fields.
 */
@Deprecated("请使用com.en.libcommon.util.shareutil.ShareUtil")
class ShareUtils private constructor() {
    /**
     * TAKEOUT外卖分享标识:
     *  1,店铺;  2,单个商品;  3,优惠活动;
     *
     * MALL商场
     *  4, 店铺, 5,秒杀专区, 6,秒杀商品, 7,即将开始秒杀商品,
     *  8,拼团商品(详情), 9,普通商品(详情)
     *  10,拼团专区(list), 11,拼团商品(list), 12,拼团券(list),
     *  13,店铺(主页),14,商品(主页), 15,优惠券(主页);
     *  16,拼团专区(详情)
     *18,邮乐小铺商品详情（list）
     19,邮乐小铺秒杀商品详情（list）
     20,邮乐小铺普通商品详情（list）
     21,邮乐小铺拼团专区(list)
     22,邮乐小铺秒杀专区(list)
     23,邮乐小铺特色专区(list)
     24,邮乐小铺热销专区(list)
     25,邮乐小铺一级分类专区（list）
     26,邮乐小铺二级分类专区（list）
     60,商品详情
     61,广深特卖专场(list)
     62,24小时热销排行榜（list）
     63,广深秒杀(list)
     64,广深拼团(list)
     */
    interface OnShareStatusListener {
        /**
         * 分享成功
         */
        fun onComplete()

        /**
         * 分享取消
         */
        fun onCancel()

        /**
         * 分享失败
         */
        fun onError()
    }

    companion object {
        /**
         * SYNCHRONIZED makes the first access from any thread build exactly one ShareUtils, and
         * every later access returns that same object.
         */
        val instance: ShareUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ShareUtils()
        }

        /**
         * The property instance already compiles to a JVM getter named getInstance, so this
         * function gets another JVM name to avoid a clashing signature. Kotlin callers still write
         * getInstance().
         */
        @JvmName("instanceOf")
        fun getInstance(): ShareUtils = instance
    }

    /**
     * Drawable resource id drawn behind the poster image; it stays 0 until init runs.
     */
    private var posterBg = 0
    /**
     * Activity the poster view and dialog are built on; setImgUrl does nothing while this is null,
     * so init must be called first.
     */
    private var posterActivity: android.app.Activity? = null

    /** The invitation poster: [bg] behind the goods image, shown over [activity]. */
    fun init(bg: Int, activity: android.app.Activity) {
        posterBg = bg
        posterActivity = activity
    }

    /** Shows the poster with the goods image [url] ([place] while it loads, [error] if it fails). */
    fun setImgUrl(url: String?, place: Int, error: Int) {
        // Without a prior init there is no activity to build the view or dialog on, so the call
        // returns without showing anything.
        val activity = posterActivity ?: return
        val image = android.widget.ImageView(activity).apply { setBackgroundResource(posterBg) }
        // Glide is bound to the activity: it shows place at first, then the loaded image, or error
        // if loading fails.
        com.bumptech.glide.Glide.with(activity).load(url).placeholder(place).error(error).into(image)
        // The dialog is shown at once, and the image fills in whenever Glide delivers it.
        android.app.AlertDialog.Builder(activity).setView(image).show()
    }

    /**
     * 分享类型
     */
    object TAKEOUT {
        /**
         * These type codes are sent to the server as text, so SHOP_DETAILS_TYPE 1 becomes url_type
         * "1" in getShareUrl.
         */
        const val SHOP_DETAILS_TYPE = 1
        const val GOODS_DETAILS_TYPE = 2
        const val DISCOUNT_DETAILS_TYPE = 3
    }

    /**
     * 分享类型
     */
    object MALL {
        /**
         * Mall codes follow the list in the class comment; PING_ZONE_TYPE is 16, not the next
         * number after 9.
         */
        const val SHOP_DETAILS_TYPE = 4
        const val SECKILL_ZONE_TYPE = 5
        const val SECKILL_GOODS_DETAILS_TYPE = 6
        const val NO_BEGIN_SECKILL_GOODS_DETAILS_TYPE = 7
        const val PING_GOODS_DETAILS_TYPE = 8
        const val DEFAULT_GOODS_DETAILS_TYPE = 9
        const val PING_ZONE_TYPE = 16

    }

    /**
     * Codes 10 to 15 from the class comment list, passed as url_type like every other group.
     */
    object GROUP {
        const val PING_ZONE_TYPE = 10
        const val PING_GOODS_DETAILS_TYPE = 11
        const val PING_COUPON_DETAILS_TYPE = 12
        const val SHOP_DETAILS_TYPE = 13
        const val DEFAULT_GOODS_DETAILS_TYPE = 14
        const val DEFAULT_COUPON_DETAILS_TYPE = 15
    }

    object MINE {
        /**
         * Code 17 has no entry in the class comment list.
         */
        const val MINE_QRCODE_TYPE=17
    }

    /**
     * Codes 18 to 26 of the class comment list, sent through the same server call as the other
     * groups.
     */
    object JD {
        const val PINK_GOODS_DETAIL = 18
        const val SECKILL_GOODS_DETAILS_TYPE = 19
        const val DEFAULT_GOODS_DETAILS_TYPE = 20
        const val PING_ZONE_TYPE = 21
        const val SECKILL_ZONE_TYPE = 22
        const val SPECIAL_ZONE_TYPE = 23
        const val HOT_ZONE_TYPE = 24
        const val FRIST_CATEGORY_TYPE = 25
        const val SECOND_CATEGORY_TYPE = 26
    }

    /**
     * Codes 60 to 64; GOODS_DETAILS is 60 although it is declared last.
     */
    object Abroad {
        const val SALE_LIST = 61
        const val SELL_LIKE_HOT_CAKES_LIST = 62
        const val KILL_LIST = 63
        const val GROUP_LIST = 64
        const val GOODS_DETAILS = 60
    }

    /**
     * Set by setOnShareStatusListener and read by every share callback. While it is null, share
     * results are dropped, and a new registration replaces the old one for all callers.
     */
    private var mOnShareStatusListener: OnShareStatusListener? = null
    /**
     * Assigned in each request's onLoadingStart and dismissed in onLoadingFinish. Reading it
     * before any onLoadingStart has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mLoadingDialog: LoadingDialog

    //商家ID
    fun getShopShareUrl(url_type: Int, shop_id: String, action: (shareUrl: String) -> Unit) {
        // Asks the server for a link from url_type and the shop id: url_type 4 with shop_id "88"
        // sends "4" and "id=88". RxHelper.io_main runs the request off the main thread and
        // delivers the callbacks on the main thread.
        HttpManager.getInstance().createApi(ShareApiService::class.java)
                .getShareUrl(url_type.toString(), "id=$shop_id")
                .compose(RxHelper.io_main())
                .subscribe(object : RxHttpObserver<ShareUrlEntity>() {

                    override fun onCompleted(msg: String?, entity: ShareUrlEntity?) {
                        // On success action receives share_link. Because of the non-null
                        // assertion, a response without an entity throws instead of calling
                        // action.
                        action.invoke(entity!!.share_link)
                    }

                    override fun onError(error: String?, code: String?) {
                        // A failure only shows the server's message in a toast, and action is
                        // never called.
                        ToastUtils.showShort(error)
                    }

                    override fun onLoadingStart() {
                        // The dialog is attached to whichever activity is on top when loading
                        // starts, and it replaces any earlier reference in the shared field.
                        mLoadingDialog = LoadingDialog(ActivityUtils.getTopActivity())
                        mLoadingDialog.show()
                    }

                    override fun onLoadingFinish() {
                        mLoadingDialog.dismiss()
                    }
                })
    }

    //商品ID
    fun getGoodsShareUrl(url_type: Int, goods_id: String, action: (shareUrl: String) -> Unit) {
        // Same request and callbacks as getShopShareUrl, with the goods id as the id parameter,
        // for example "id=1024".
        HttpManager.getInstance().createApi(ShareApiService::class.java)
                .getShareUrl(url_type.toString(), "id=$goods_id")
                .compose(RxHelper.io_main())
                .subscribe(object : RxHttpObserver<ShareUrlEntity>() {

                    override fun onCompleted(msg: String?, entity: ShareUrlEntity?) {
                        action.invoke(entity!!.share_link)
                    }

                    override fun onError(error: String?, code: String?) {
                        ToastUtils.showShort(error)
                    }

                    override fun onLoadingStart() {
                        mLoadingDialog = LoadingDialog(ActivityUtils.getTopActivity())
                        mLoadingDialog.show()
                    }

                    override fun onLoadingFinish() {
                        mLoadingDialog.dismiss()
                    }
                })
    }


    //专区
    fun getZoneShareUrl(url_type: Int, action: (shareUrl: String) -> Unit) {
        // Zone links need no id, so the second argument is empty and url_type alone selects the
        // link.
        HttpManager.getInstance().createApi(ShareApiService::class.java)
                .getShareUrl(url_type.toString(), "")
                .compose(RxHelper.io_main())
                .subscribe(object : RxHttpObserver<ShareUrlEntity>() {

                    override fun onCompleted(msg: String?, entity: ShareUrlEntity?) {
                        // As in the other two fetchers, share_link goes to action, and a null
                        // entity throws.
                        action.invoke(entity!!.share_link)
                    }

                    override fun onError(error: String?, code: String?) {
                        ToastUtils.showShort(error)
                    }

                    override fun onLoadingStart() {
                        mLoadingDialog = LoadingDialog(ActivityUtils.getTopActivity())
                        mLoadingDialog.show()
                    }

                    override fun onLoadingFinish() {
                        mLoadingDialog.dismiss()
                    }
                })
    }

    /**
     * Sends a link to WeChat through the WeChat OpenSDK: into a chat (toFriend) or to Moments.
     */
    fun sendWXReq(toFriend: Boolean, appId: String, url: String) {
        // A WeChat API object is created on each call from the application context and the given
        // appId.
        val api = WXAPIFactory.createWXAPI(Utils.getApp(), appId)
        // When WeChat is not installed, a toast is shown and no request is sent.
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("请先安装微信")
            return
        }
        val req = SendMessageToWX.Req()
        // The current time in milliseconds is the transaction tag WeChat echoes back in its
        // response, which lets that response be matched to this request.
        req.transaction = System.currentTimeMillis().toString()
        // Only the page URL is set; this method gives the message no title, description or
        // thumbnail.
        req.message = WXMediaMessage(WXWebpageObject(url))
        // true sends into a chat session, false posts to Moments.
        req.scene = if (toFriend) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        // The result is not reported to OnShareStatusListener.
        api.sendReq(req)
    }

    /**
     * QQ
     *
     * title
     * text
     * url
     * imageUrl
     */
    /**
     * Wechat 微信好友
     *
     * shareType:
     *  2,单张图片
     *  4,链接
     *
     * title
     * text
     * url
     * imageUrl
     */
    /**
     * WechatMoments 微信朋友圈
     *
     * shareType:
     *  2,单张图片
     *  4,链接
     *  11,小程序
     *
     * title
     * text
     * url
     * imageUrl
     * wxPath 小程序页面路径
     */
    fun share(platformName: String,
              shareType: Int = -1,
              title: String? = "",
              text: String? = "",
              url: String? = "",
              imageUrl: String? = "",
              wxPath: String? = "") {
        // The parameter is shadowed by a local var so its scheme can be rewritten.
        var imageUrl = imageUrl
        if (!imageUrl.isNullOrEmpty() && imageUrl.startsWith("http")) {
            imageUrl = imageUrl.replaceFirst("http://", "https://")
        }

        // Fields are filled below only when platformName equals QQ.NAME, Wechat.NAME or
        // WechatMoments.NAME; any other name gets empty params.
        val platform = ShareSDK.getPlatform(platformName)
        val params = Platform.ShareParams()
        // QQ ignores shareType and always gets title, text, link and an image.
        if (platformName == QQ.NAME) {
            params.title = title
            params.text = text
            params.titleUrl = url// 网友点击链接后的跳转地址
            // With no image URL, the bundled icon_share_logo is converted to a bitmap and sent as
            // imageData.
            if (TextUtils.isEmpty(imageUrl)) {
                params.imageData = ImageUtils.drawable2Bitmap(ContextCompat.getDrawable(Utils.getApp().applicationContext, R.mipmap.icon_share_logo))
            } else {
                params.imageUrl = imageUrl
            }

            // QQ reuses the title as the site name and url as the site link.
            params.site = title
            params.siteUrl = url
        } else if (platformName == Wechat.NAME) {// 微信好友
            // Only types 2 and 4 fill params. Any other shareType, including the default -1,
            // leaves params empty, but the listener and share call still run.
            when (shareType) {
                // shareType
                // 2:图片分享
                Wechat.SHARE_IMAGE -> {
                    params.title = title
                    params.text = text
                    params.imageUrl = imageUrl
                    params.shareType = Platform.SHARE_IMAGE
                }
                // 4:链接分享
                Wechat.SHARE_WEBPAGE -> {
                    params.title = title
                    params.text = text
                    if (TextUtils.isEmpty(imageUrl)) {
                        params.imageData = ImageUtils.drawable2Bitmap(ContextCompat.getDrawable(Utils.getApp().applicationContext, R.mipmap.icon_share_logo))
                    } else {
                        params.imageUrl = imageUrl
                    }
                    params.url = url
                    params.shareType = Platform.SHARE_WEBPAGE
                }
            }
        } else if (platformName == WechatMoments.NAME) { // 朋友圈
            // Moments accepts the same two types, plus the mini program type 11.
            when (shareType) {
                // shareType
                // 2:图片分享
                WechatMoments.SHARE_IMAGE -> {
                    params.title = title
                    params.text = text
                    params.imageUrl = imageUrl
                    params.shareType = Platform.SHARE_IMAGE
                }
                // 4:链接分享
                WechatMoments.SHARE_WEBPAGE -> {
                    params.title = title
                    params.text = text
                    if (TextUtils.isEmpty(imageUrl)) {
                        params.imageData = ImageUtils.drawable2Bitmap(ContextCompat.getDrawable(Utils.getApp().applicationContext, R.mipmap.icon_share_logo))
                    } else {
                        params.imageUrl = imageUrl
                    }
                    params.url = url
                    params.shareType = Platform.SHARE_WEBPAGE
                }
                // 11:小程序分享
                Platform.SHARE_WXMINIPROGRAM -> {
                    params.title = title
                    params.text = text
                    params.imageUrl = imageUrl
                    // 小程序页面路径，示例：pages/home/home
                    // 配置的小程序原始ID，不是微信号
                    params.wxUserName = "YOUR_WX_MINI_PROGRAM_ID"
                    params.wxPath = wxPath
                    params.shareType = Platform.SHARE_WXMINIPROGRAM
                }
            }
        }

        /** 回调信息 */
        platform.platformActionListener = object : PlatformActionListener {
            // Each call sets a new listener on the platform, and each event goes to whatever
            // OnShareStatusListener is registered when it fires.
            override fun onComplete(sharePlatform: Platform?,
                                    code: Int,
                                    data: HashMap<String, Any>?) {
                mOnShareStatusListener?.onComplete()
            }

            override fun onCancel(sharePlatform: Platform?, code: Int) {
                mOnShareStatusListener?.onCancel()
            }

            override fun onError(sharePlatform: Platform?, code: Int, throwable: Throwable?) {
                mOnShareStatusListener?.onError()
            }
        }
        // Starts the share with the params built above; the outcome arrives later through the
        // listener.
        platform.share(params)
    }

    //分享QQ和微信  --- 文件路径
    fun shareUrlPath(platformName: String,
                     shareType: Int = -1,
                     title: String? = "",
                     text: String? = "",
                     url: String? = "",//QQ中作为titleUrl
                     imagePath: String? = "",
                     wxPath: String? = "") { //微信小程序路径
        // Branches the same way as share, but images come from the local file in imagePath. There
        // is no http rewrite and no logo fallback when the path is empty.
        val platform = ShareSDK.getPlatform(platformName)
        val params = Platform.ShareParams()
        if (platformName == QQ.NAME) {
            params.title = title
            params.text = text
            params.titleUrl = url// 网友点击链接后的跳转地址
            params.imagePath = imagePath

            params.site = title
            params.siteUrl = url
        } else if (platformName == Wechat.NAME) {// 微信好友
            // Only types 2 and 4 fill params here; any other shareType leaves them empty.
            when (shareType) {
                // shareType
                // 2:图片分享
                Wechat.SHARE_IMAGE -> {
                    params.title = title
                    params.text = text
                    params.imagePath = imagePath
                    params.shareType = Platform.SHARE_IMAGE
                }
                // 4:链接分享
                Wechat.SHARE_WEBPAGE -> {
                    params.title = title
                    params.text = text
                    params.imagePath = imagePath
                    params.url = url
                    params.shareType = Platform.SHARE_WEBPAGE
                }
            }
        } else if (platformName == WechatMoments.NAME) { // 朋友圈
            when (shareType) {
                // shareType
                // 2:图片分享
                WechatMoments.SHARE_IMAGE -> {
                    params.title = title
                    params.text = text
                    params.imagePath = imagePath
                    params.shareType = Platform.SHARE_IMAGE
                }
                // 4:链接分享
                WechatMoments.SHARE_WEBPAGE -> {
                    params.title = title
                    params.text = text
                    params.imagePath = imagePath
                    params.url = url
                    params.shareType = Platform.SHARE_WEBPAGE
                }
                // 11:小程序分享
                Platform.SHARE_WXMINIPROGRAM -> {
                    params.title = title
                    params.text = text
                    params.imagePath = imagePath
                    // 配置的小程序原始ID，不是微信号
                    params.wxUserName = "YOUR_WX_MINI_PROGRAM_ID"
                    params.wxPath = wxPath
                    params.shareType = Platform.SHARE_WXMINIPROGRAM
                }
            }
        }

        /** 回调信息 */
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(sharePlatform: Platform?,
                                    code: Int,
                                    data: HashMap<String, Any>?) {
                // Each outcome is also logged at error level under the tag "Tag" before being
                // forwarded.
                Log.e("Tag", "分享成功")
                mOnShareStatusListener?.onComplete()
            }

            override fun onCancel(sharePlatform: Platform?, code: Int) {
                Log.e("Tag", "分享取消")
                mOnShareStatusListener?.onCancel()
            }

            override fun onError(sharePlatform: Platform?, code: Int, throwable: Throwable?) {
                // Because of the non-null assertion, an error reported without a throwable throws
                // here before onError reaches the registered listener.
                Log.e("Tag", "分享失败" + "Code=" + code + "错误信息=" + throwable!!.message)
                mOnShareStatusListener?.onError()
            }
        }
        platform.share(params)
    }

    /**
     * 只有qq和微信，只分享图片["/mnt/sdcard/4.jpg"]
     */
    fun shareImagePath(platformName: String,
                       shareType: Int = -1,
                       imagePath: String? = "") {
        // Sends only an image from a local file path; title, text and url are never set.
        val platform = ShareSDK.getPlatform(platformName)
        val params = Platform.ShareParams()
        if (platformName == QQ.NAME) {
            // For QQ only imagePath is filled, and no shareType is set.
            params.imagePath = imagePath
        } else if (platformName == Wechat.NAME) {// 微信好友
            // A WeChat chat takes only type 2; any other shareType leaves params empty, yet the
            // share still starts.
            when (shareType) {
                Wechat.SHARE_IMAGE -> {
                    params.imagePath = imagePath
                    params.shareType = Platform.SHARE_IMAGE
                }
            }
        } else if (platformName == WechatMoments.NAME) { // 朋友圈
            when (shareType) {
                // shareType
                // 2:图片分享
                WechatMoments.SHARE_IMAGE -> {
                    params.imagePath = imagePath
                    params.shareType = Platform.SHARE_IMAGE
                }
            }
        }

        /** 回调信息 */
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(sharePlatform: Platform?,
                                    code: Int,
                                    data: HashMap<String, Any>?) {
                mOnShareStatusListener?.onComplete()
            }

            override fun onCancel(sharePlatform: Platform?, code: Int) {
                mOnShareStatusListener?.onCancel()
            }

            override fun onError(sharePlatform: Platform?, code: Int, throwable: Throwable?) {
                mOnShareStatusListener?.onError()
            }
        }
        // Results go through the same forwarding listener as in share.
        platform.share(params)
    }

    /**
     * Replaces the single shared listener that all three share methods report to.
     */
    fun setOnShareStatusListener(listener: OnShareStatusListener) {
        mOnShareStatusListener = listener
    }

    /**
     * Fixed titles and texts for callers to pass to the share methods as title or text.
     */
    object TEXT_CONTENT {
        const val DEFAULT_GOODS_TEXT = "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!"
        const val SHOP_TEXT = "刚刚在示例商城看到了一个不错的店铺, 好东西要一起分享, 快来看看吧!"
        const val DISCOUNT_TEXT = "刚刚在示例商城看到了一个不错的优惠活动, 福利多多, 一起分享吧!"
        const val PING_ZONE_TITLE = "示例商城团购,团购优惠好礼多!"
        const val PING_ZONE_TEXT = "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!"
        const val SECKILL_ZONE_TITLE = "示例商城秒杀,  精选好货轮番秒!"
        const val SECKILL_ZONE_TEXT = "示例商城最具魔性的限时促销栏目, 百款尖货更新秒, 品牌特卖上新抢。用最优惠价格买到最实惠的好货, 来秒杀就让你省钱!"
        const val SALE_TITLE = "特卖专场"
        const val SELL_LIKE_HOT_CAKES_TITLE = "24小时最热榜单"
    }
}
