/*
 * Offers share dialogs that send a chosen option to WeChat Moments, a WeChat mini program or QQ,
 * and report the outcome through an optional Int callback. showShareDiaLog first asks for storage
 * permission. On a pick it writes the bundled share logo into MediaStore as a JPEG, then shares
 * that file's path together with a link from getZoneShareUrl. shareGoodsDialog skips the image
 * save and shares a goods link with a remote image URL. Both start the share through the
 * ShareUtils singleton and set a status listener on it, which maps complete to 0, error to 1 and
 * cancel to 2.
 */
package com.en.libcommon

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import cn.sharesdk.framework.Platform
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UriUtils
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity

/**
 * @Description : 分享工具类
 */
@Deprecated(message = "请使用com.en.libcommon.util.shareutil.ShareUtil")
object ShareUtil {

    /**
     * Shares the app's logo with a link chosen by shareType, or opens a mini program at wxPath,
     * depending on the option picked in the dialog.
     */
    fun showShareDiaLog(
        context: Context,
        shareType: Int,
        title: String,
        text: String,
        wxPath: String,
        shareResult: ((shareStatus: Int) -> Unit)?
    ) {
        // Storage access is requested before the dialog is shown because the Moments and QQ
        // options write the logo into shared storage. When a rationale is asked for, the request
        // is simply repeated.
        PermissionUtils.permission(PermissionConstants.STORAGE)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    // 读取分享Logo
                    val bitmap = ImageUtils.getBitmap(com.en.httputil.R.mipmap.icon_share_logo)
                    // The dialog passes the selected option index to this lambda. Options 0, 2 and
                    // 3 save the logo first and differ only in the target type handed on, so 2 and
                    // 3 both end in a QQ share.
                    DefShareDialog(context) {
                        when (it) {
                            // 保存朋友圈
                            0 -> {
                                // Type 0 makes saveBitmapFile share to WeChat Moments once the
                                // image is stored.
                                saveBitmapFile(
                                    bitmap, "分享Logo.jpg",
                                    0,
                                    context,
                                    shareType,
                                    title,
                                    text,
                                    shareResult
                                )
                            }

                            // 微信小程序
                            1 -> {
                                // This path uses neither the bitmap nor a status listener, so this
                                // method does not invoke shareResult for option 1.
                                val entity = ShareWeChatAppletsEntity(
                                    title,
                                    wxPath,
                                    text
                                )
                                com.en.libcommon.util.shareutil.ShareUtil.shareWeChatApplets(entity)
                            }

                            // QQ 保存本地
                            2, 3 -> {
                                saveBitmapFile(
                                    bitmap, "分享Logo.jpg",
                                    2,
                                    context,
                                    shareType,
                                    title,
                                    text,
                                    shareResult
                                )
                            }
                        }
                    }.show()
                }

                override fun onDenied() {
                    // A refused permission reports 1, the same code a failed share reports.
                    shareResult?.invoke(1)
                }
            })
            .rationale { _, shouldRequest -> shouldRequest!!.again(true) }
            .request()
    }

    /**
     * Like showShareDiaLog, but it needs no storage permission and saves no file, because the
     * image is passed to the share as the remote URL image.
     */
    fun shareGoodsDialog(
        context: Context,
        shareUrlType: Int,
        goodsId: String,
        title: String,
        text: String,
        image: String,
        wxPath: String,
        shareResult: ((shareStatus: Int) -> Unit)?
    ) {
        DefShareDialog(context) {
            ShareUtils.getInstance().run {
                when (it) {
                    // 微信朋友圈
                    0 -> {
                        // getGoodsShareUrl builds a link from shareUrlType and goodsId and hands
                        // it to the lambda as it. That it shadows the dialog's index, so inside
                        // the lambda it is the URL.
                        getGoodsShareUrl(
                            shareUrlType,
                            goodsId
                        ) {
                            share(WechatMoments.NAME!!, Platform.SHARE_WEBPAGE, title, text, it, image)
                        }
                    }
                    // 微信小程序
                    1 -> {
                        // Unlike the mini program entity in showShareDiaLog, this one also carries
                        // a mini program id and the goods image.
                        val entity = ShareWeChatAppletsEntity(
                            title,
                            wxPath,
                            text,
                            "YOUR_WX_MINI_PROGRAM_ID",
                            image
                        )
                        com.en.libcommon.util.shareutil.ShareUtil.shareWeChatApplets(entity)
                    }
                    // QQ 保存本地
                    2, 3 -> {
                        getGoodsShareUrl(
                            shareUrlType,
                            goodsId
                        ) {
                            // Named arguments leave the share type at the default that share
                            // declares, where Moments passes Platform.SHARE_WEBPAGE explicitly.
                            share(QQ.NAME!!, title = title, text = text, url = it, imageUrl = image)
                        }
                    }
                }

                // The listener is set on the shared ShareUtils instance each time an option is
                // picked, replacing whatever listener that instance held before.
                setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                    override fun onComplete() {
                        shareResult?.invoke(0)
                    }

                    override fun onCancel() {
                        shareResult?.invoke(2)
                    }

                    override fun onError() {
                        shareResult?.invoke(1)
                    }
                })
            }

        }.show()
    }


    /**
     * Stores the bitmap under fileName as a JPEG in the MediaStore images collection, resolves the
     * stored entry to a file path, and shares that path to the platform chosen by type. Any
     * exception on the way shows an alert with its message, and shareResult is not invoked in that
     * case.
     */
    private fun saveBitmapFile(
        bitmap: Bitmap,
        fileName: String, type: Int,
        context: Context,
        shareType: Int,
        title: String,
        text: String,
        shareResult: ((shareStatus: Int) -> Unit)?
    ) {
        try {
            val values = ContentValues().apply {
                put(
                    MediaStore.Images.Media.DISPLAY_NAME,
                    fileName
                )   //声明文件名
                put(MediaStore.Images.Media.TITLE, fileName)
                //注意：android 10 MediaStore.Images.Media.DATA 被弃用，如需存储公共目录，推荐使用 MediaStore
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                    // 设置文件相对路径
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        "DCIM/signImage"
                    )
                }
                // The MIME type must match the JPEG format used by compress below.
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg") //声明文件类型
            }

            // If insert returns null, nothing is written or shared and shareResult is never
            // called.
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )        //声明插入外部存储
            //插入文件内容
            if (uri != null) {
                val os = context.contentResolver.openOutputStream(uri)
                // The share below runs whether or not this write took place.
                if (os != null) {
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        90,
                        os
                    ) // 以 JPEG 质量 90 压缩写入
                    os.flush()
                    os.close()
                }
                // The content Uri is turned back into a File because shareUrlPath takes a local
                // image path rather than a Uri.
                val file = UriUtils.uri2File(uri)
                val path = file.absolutePath
                ShareUtils.getInstance().run {
                    // Type 0 goes to WeChat Moments, 1 to WeChat friends and 2 to QQ. Any other
                    // value starts no share, but the listener below is still set.
                    when (type) {
                        // 微信朋友圈
                        0 -> {
                            // getZoneShareUrl resolves the link for shareType asynchronously
                            // through its lambda, whose it is the URL.
                            getZoneShareUrl(shareType) {
                                ShareUtils.getInstance().shareUrlPath(
                                    WechatMoments.NAME!!,
                                    Platform.SHARE_WEBPAGE,
                                    title,
                                    text,
                                    it,
                                    path
                                )
                            }
                        }
                        // 微信好友
                        1 -> {
                            getZoneShareUrl(shareType) {
                                shareUrlPath(
                                    Wechat.NAME!!,
                                    Platform.SHARE_WEBPAGE,
                                    title,
                                    text,
                                    it,
                                    path
                                )
                            }
                        }
                        // QQ
                        2 -> {
                            getZoneShareUrl(shareType) {
                                shareUrlPath(
                                    QQ.NAME!!,
                                    title = title,
                                    text = text,
                                    url = it,
                                    imagePath = path
                                )
                            }
                        }
                    }
                    // These are the same status codes as in shareGoodsDialog, so callers can treat
                    // both entry points alike.
                    setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                        override fun onComplete() {
                            shareResult?.invoke(0)
                        }

                        override fun onCancel() {
                            shareResult?.invoke(2)
                        }

                        override fun onError() {

                            shareResult?.invoke(1)
                        }
                    })
                }

            }
        } catch (e: Exception) {
            // The dialog needs context to be able to show windows, for example an Activity.
            AlertDialog.Builder(context)
                .setTitle("图片保存失败")
                .setMessage(e.message)
                .setPositiveButton("确定", null)
                .show()
        }
    }
}
