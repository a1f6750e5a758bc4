/*
 * Shows an invite screen with the user's avatar, nickname, VIP tier label, invite code and a QR
 * code for a share URL, and lets the user share a snapshot of that screen. Tapping share opens a
 * dialog, and the chosen type passes through a storage permission request. save then renders the
 * content layout into a bitmap on the main thread, and saveBitmapFile writes it as a JPEG to the
 * media store and hands its file path to ShareUtils. The content background is set just before
 * rendering and cleared, together with the loading dialog, in a finally block.
 */
package com.norrorel.modulemain.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UriUtils
import com.coorchice.library.SuperTextView
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.showToast
import com.en.libcommon.sp.SpConstant
import com.lib.qrcode.QrCodeHelper
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered under this route path so it can be opened by route string as well as through starter.
 */
@Route(path = "/main/ShareActivity")
class ShareActivity : BaseMvpViewActivity() {
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_inv_friend
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, false)
        val viewStatusBar = findViewById<View>(R.id.view_status_bar)
        // The status bar is made transparent, so this placeholder view is given the status bar
        // height as its height to keep content from sitting under the bar.
        viewStatusBar.setWidthHeight(0, BarUtils.getStatusBarHeight())
    }

    override fun initData() {
        val ivAvatar = findViewById<ImageView>(R.id.iv_avatar)
        ivAvatar.loadImage(SpConstant.UserInfo.avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, radius = 6)
        val tvName = findViewById<TextView>(R.id.tv_name)
        tvName.text = SpConstant.UserInfo.nickName
        val tvLevel = findViewById<SuperTextView>(R.id.tv_level)
        // Levels 0, 1 and 2 each have their own label; any other value, including negatives or
        // levels above 2, gets the last label.
        tvLevel.text = when (SpConstant.UserInfo.vipLevel) {
            0 -> {
                "小哥粉"
            }
            1-> {
                "小哥"
            }
            2-> {
                "小V哥"
            }
            else->{
                "V哥"
            }
        }
        val tvInvCode = findViewById<TextView>(R.id.tv_inv_code)
        tvInvCode.text = SpConstant.UserInfo.inviteCode
        // The callback receives the share URL for argument 17 and encodes it as a 300 by 300 QR
        // code with the logo bitmap; the image view stays empty until the callback runs.
        ShareUtils.getInstance().getZoneShareUrl(17) { data ->
            val resources = this.resources
            //二维码logo的bitmap
            val logoBitmap = BitmapFactory.decodeResource(resources, R.mipmap.yonghu)
            val bitmap = QrCodeHelper.createQrCode(data, 300, 300, logoBitmap)
            val ivQrCode = findViewById<ImageView>(R.id.iv_qrcode)
            ivQrCode.setImageBitmap(bitmap)
        }
    }

    /**
     * type is the value chosen in the share dialog and is passed unchanged to saveBitmapFile.
     */
    private fun save(type: Int) {
        //保存
        lifecycleScope.launch(Dispatchers.IO) {
            // Views must be touched and drawn on the main thread, so the layout is rendered inside
            // a Main context and only the finished bitmap is returned to the IO coroutine.
            val bitmap = withContext(Dispatchers.Main) {
                showLoadingDialog()
                val rlContent = findViewById<RelativeLayout>(R.id.rl_content)
                // The background is applied only for the snapshot so that it appears in the drawn
                // image; saveBitmapFile removes it again in its finally block.
                rlContent.setBackgroundResource(R.mipmap.ic_inv_bg)
            val layoutContent = findViewById<RelativeLayout>(R.id.rl_content)
            //拿到需要绘制的高宽
            val width = layoutContent.width
            val height = layoutContent.height
            //将Bitmap作为图布，那么就可以用canvas直接在bitmap画图了，不需要在合成了
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            //将获取到的布局绘制到canvas上
            layoutContent.draw(canvas)
                bitmap
            }
            // Every save uses this same display name.
            val nameString = "分享截图"
            val fileName = "$nameString.jpg"
            saveBitmapFile(bitmap, fileName, type)
        }
    }

    /**
     * Inserts a new image entry in the media store, writes the bitmap into it, converts it to a
     * file path and starts sharing that path. Any exception shows an error dialog.
     */
    suspend fun saveBitmapFile(bitmap: Bitmap, fileName: String, type: Int) {
        //保存
        return withContext(Dispatchers.IO) {
            try {
                val values = ContentValues()
                //设置文件名，设置MIME类型
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                values.put(MediaStore.Images.Media.TITLE, fileName)
                // RELATIVE_PATH is only available from Android 10 on, so older versions store the
                // image in the collection's default location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/signImage")
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // A null uri means the insert failed; nothing is written or shared, but the
                // finally block still runs.
                if (uri != null) {
                    //使用输出流写入Bitmap数据
                    val outStream = contentResolver.openOutputStream(uri)
                    if (outStream != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream)
                        outStream.flush()
                        outStream.close()
                    }
                    //将图片uri转换为文件地址
                    val file = UriUtils.uri2File(uri)
                    val path = file.absolutePath
                    // Type 0 shares to WeChat Moments, 1 to WeChat, and 2 and 3 both to QQ; any
                    // other value shares nothing.
                    when (type) {
                        0->{
                            ShareUtils.getInstance().shareImagePath(WechatMoments.NAME, 2, path)
                        }
                        1->{
                            ShareUtils.getInstance().shareImagePath(Wechat.NAME, 2, path)
                        }
                        2 ,3->{
                            ShareUtils.getInstance().shareImagePath(QQ.NAME, imagePath = path)
                        }
                    }
                    // Only errors get a response, a toast; cancel and completion do nothing.
                    ShareUtils.getInstance().setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                        override fun onCancel() {
                        }

                        override fun onError() {
                            showToast("分享失败")
                        }

                        override fun onComplete() {
                        }
                    })
                }
            } catch (e: Exception) {
                //失败提示
                withContext(Dispatchers.Main) {
                    // Built on the main thread, with the exception message as its text.
                    AlertDialog.Builder(mContext)
                        .setTitle("图片保存失败")
                        .setMessage(e.message)
                        .setPositiveButton("确定", null)
                        .show()
                }
            } finally {
                //结束显示
                withContext(Dispatchers.Main) {
                    // Runs on every path, including a null uri or a caught exception, and undoes
                    // the loading dialog and the background set in save.
                    dismissLoadingDialog()
                    val rlContent = findViewById<RelativeLayout>(R.id.rl_content)
                    rlContent.setBackgroundResource(0)
                }
            }
        }
    }

    override fun initEvent() {
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClickListener { finish() }
        val llShare = findViewById<SuperTextView>(R.id.ll_share)
        llShare.setOnClickListener {
            // The dialog returns the selected share type, which goes to the permission check
            // before anything is saved.
            DefShareDialog(mContext) { type ->
                checkPermission(type)
            }.show()
        }
    }

    fun checkPermission(type: Int) {
        // save runs only if the permission is granted, and a denial shows only a toast. When a
        // rationale is called for, the request is simply repeated.
        PermissionUtils.permission("STORAGE").callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                save(type)
            }

            override fun onDenied() {
                showToast("权限被拒绝，保存失败")
            }
        }).rationale { activity, request -> request.again(true) }
            .request()
    }

    companion object {
        /**
         * Starts the activity from the given context with no extras.
         */
        fun starter(context: Context) {
            val intent = Intent(context, ShareActivity::class.java)
            context.startActivity(intent)
        }
    }
}
