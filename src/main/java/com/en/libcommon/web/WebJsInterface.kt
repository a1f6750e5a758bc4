/*
 * Exposes methods that JavaScript in a WebView can call, so page scripts can open app screens by
 * ARouter path, show share popups and post EventBus events. They can also open the app store or a
 * browser, show an image viewer and save a capture of the page. Each @JavascriptInterface method
 * stands on its own and shares only two values: context, used for activities, dialogs and the
 * content resolver, and webRootView, the source of the saved image. Saving runs downLoadImage,
 * then checkPermission, then saveBitmapFile, and the file is written only after storage permission
 * is granted.
 */
package com.en.libcommon.web

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface

import androidx.appcompat.app.AlertDialog

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.en.libcommon.showToast
import com.en.libcommon.bean.H5DataBean
import com.en.libcommon.bean.IsHideBackViewEvent
import com.en.libcommon.mvvm.entity.ClearBottomNumberEvent
import com.en.libcommon.popup.ShareBottomPopup
import com.en.libcommon.popup.ShareLotteryPopup
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.google.gson.Gson
import com.lxj.xpopup.XPopup

import java.io.OutputStream

import org.greenrobot.eventbus.EventBus

/**
 * context must be able to start activities and host dialogs; webRootView is the view whose drawn
 * contents downLoadImage captures.
 */
class WebJsInterface(private val context: Context, private val webRootView: View) {

    /**
    跳转到-->我的收益
     *
     */
    @JavascriptInterface
    fun startIncomeActivity() {
        ARouter.getInstance().build("/main/MyIncomeActivity").withInt("type", 5).navigation()
    }

    /**
    获取支付信息
     *
     */
    @JavascriptInterface
    fun getPayInfo(phone: String, money: String) {
        Log.d("TAG", "手机号码：" + phone + " 支付: " + money)
    }

    /**
    查看详情
     *
     */
    @JavascriptInterface
    fun reviewSuccessPink(goodsId: String) {
        ARouter.getInstance().build("/main/GroupGameSuccessDetailsActivity").withString("goodsId", goodsId).navigation()
    }

    /**
    确认订单
     *
     */
    @JavascriptInterface
    fun confirmOrder(ids: String) {
        ARouter.getInstance().build("/market/NConfirmOrderActivity").withString("cart_id", ids)
                .withString("order_type", "6").navigation()
    }

    /**
    跳转订单详情
     *
     */
    @JavascriptInterface
    fun startOrderDetails(orderId: String){
        ARouter.getInstance().build("/order/marketOrderDetailActivity").withString("orderId",orderId).navigation()
    }

    /**
    邀请好友
     *
     */
    @JavascriptInterface
    fun inviteFriends(json:String){
        // The JSON object is parsed into a map whose title, path, content and image keys are read
        // below; a missing key becomes an empty string through orEmpty.
        val params = Gson().fromJson(json, Map::class.java) as Map<String, String>
        XPopup.Builder(context)
                .asCustom(ShareBottomPopup(context,false,{ index ->
                    when(index){
                        //微信小程序分享
                        0->{
                            val bean= ShareWeChatAppletsEntity(params["title"].orEmpty(),
                                    params["path"].orEmpty(),params["content"].orEmpty(),"YOUR_WECHAT_MINI_PROGRAM_ID",params["image"].orEmpty())
                            ShareUtil.shareWeChatApplets(bean)
                        }

                        1->{
                            context.showToast("暂未开放,敬请期待!")
                        }

                    }
                })).show()
    }

    /**
    跳转到-->商品详情
     *
     */
    @JavascriptInterface
    fun startGoodsDetails(goodsData: String) {
        // goodsData comes as two comma-separated ids, so "12,34" gives goods_id "12" and pink_id
        // "34".
        val data=goodsData.split(",")
        ARouter.getInstance().build("/market/NGoodsDetailsActivity").withString("goods_id", data[0]).withString("pink_id",data[1]).navigation()
    }

    /**
    清除首页底部Tab数字
     *
     */
    @JavascriptInterface
    fun clearBottomTabNumber() {
        EventBus.getDefault().post(ClearBottomNumberEvent())
    }

    /**
    是否隐藏返回
     *
     */
    @JavascriptInterface
    fun isHideBackView(isHide:String) {
        LogUtils.dTag("openImage",isHide)
        // The event carries true only for exactly "0"; any other string, such as "1", gives false.
        EventBus.getDefault().post(IsHideBackViewEvent(isHide == "0"))
    }

    /**
    跳转应用商店
     *
     */
    @JavascriptInterface
    fun downloadBusinessApk(packageName: String,downloadUrl:String) {
        try {
            val url = Uri.Builder()
                    .scheme("market")
                    .authority("details")
                    .appendQueryParameter("id", packageName)
                    .build()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = url
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            context.showToast("打开应用商店失败")
            val downloadUri = Uri.parse(downloadUrl)
            // Only an http or https URL with a host is opened in the browser; any other value ends
            // here after the failure toast.
            if (!isWebUri(downloadUri)) {
                return
            }
            val intent =  Intent(Intent.ACTION_VIEW)
            intent.data = downloadUri
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            context.startActivity(intent)
        }
    }

    private fun isWebUri(uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase() ?: return false
        return (scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()
    }

    /**
    跳转查看大图
     *
     */
    @Throws(ClassNotFoundException::class)
    @JavascriptInterface
    fun openImage(currentImgUrl:String,imgUrlList: Array<String>) {
        // indexOf returns -1 when currentImgUrl is not in the list, and that value is passed on
        // unchanged.
        val currentIndex =imgUrlList.asList().indexOf(currentImgUrl)
        // The viewer activity is looked up by name at run time, so if the class is absent this
        // throws ClassNotFoundException, as declared.
        val imagewatcher = Class.forName("com.wanglu.photoviewerlibrary.ImageWatcherActivity")
        val intent = Intent(context,imagewatcher)
        intent.putStringArrayListExtra("imgPath", ArrayList(imgUrlList.asList()))
        intent.putExtra("currentIndex", currentIndex)
        context.startActivity(intent)
    }

    /**
    接收h5分享数据
     *
     */
    @JavascriptInterface
    fun showShareDialog(jsonData:String) {
        XPopup.Builder(context)
                .asCustom(ShareLotteryPopup(context,GsonUtils.fromJson(jsonData, H5DataBean::class.java)))
                .show()
    }

    @JavascriptInterface
    fun startWinningRecord(luckType:Int){
        ARouter.getInstance().build("/group/WinningRecordActivity").withInt("luckType",luckType).navigation()
    }

    /**
    下载签到图片
     *
     */
    @JavascriptInterface
    fun downLoadImage(){
        // JavaScript interface calls arrive on a background thread, so the capture is posted to
        // the view's thread; the drawing cache is enabled only around the bitmap copy and turned
        // off again after checkPermission is called.
        webRootView.post {
            webRootView.isDrawingCacheEnabled = true
            val bitmap:Bitmap = Bitmap.createBitmap(webRootView.drawingCache)
            checkPermission(bitmap)
            webRootView.isDrawingCacheEnabled = false
        }
    }


    private fun checkPermission(bitmap:Bitmap) {
        // Requests the STORAGE permission group, and the rationale hook always asks again. The
        // save runs only in onGranted, with a name built from currentTimeMillis plus ".jpg".
        PermissionUtils.permission("STORAGE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        saveBitmapFile(bitmap,"${System.currentTimeMillis()}.jpg")
                    }
                    override fun onDenied() {
                        context.showToast("权限被拒绝，保存失败")
                    }
                })
                .rationale { _, shouldRequest ->
                    shouldRequest.again(true)
                }
                .request()
    }

    private fun saveBitmapFile(bitmap:Bitmap , fileName:String) {
        //打开输出流将图片数据填入文件中
        try {
            val values =ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.TITLE, fileName)
            // RELATIVE_PATH is available only from Android Q, so older versions save to the
            // default images location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/signImage")
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // insert returns null when no row can be created; in that case nothing is written and
            // no toast is shown.
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let {
                val outputStream: OutputStream? = context.contentResolver.openOutputStream(it)
                if (outputStream != null) {
                    // JPEG quality is on a 0–100 scale, so 90 trades a little quality for a
                    // smaller file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    outputStream.flush()
                    outputStream.close()
                }
                context.showToast("保存成功")
            }

        } catch (e: Exception) {
            // Any exception from inserting, opening or writing is shown to the user in a dialog
            // with the exception's message.
            AlertDialog.Builder(context)
                    .setTitle("图片保存失败")
                    .setMessage(e.message)
                    .setPositiveButton("确定",null)
                    .show()
        }
    }

    /**
     * 邀请新人分享
     */
    @JavascriptInterface
    fun inviteNewUsers(){
        // Unlike the other routes, this navigation passes no extras.
        ARouter.getInstance().build("/main/ShareActivity").navigation()
    }
}
