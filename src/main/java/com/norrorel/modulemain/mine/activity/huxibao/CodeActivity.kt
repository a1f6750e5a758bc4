/*
 * Shows a payment QR card built from the HuxibaoEntity passed in the intent, and lets the user
 * switch to other mini codes fetched from the server. initData fills the views from the intent
 * data and starts the code-list request. When the list arrives, the first entry replaces the
 * intent's QR image, and a bottom-sheet selector lets the user pick another entry. The download
 * button first requests storage permission, then renders the view_hide layout into a bitmap and
 * inserts it as a JPEG into MediaStore.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.android.library.YLCircleImageView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.community.util.DisplayUtil
import com.norrorel.modulemain.mine.entity.HuxibaoEntity
import com.norrorel.modulemain.mine.entity.HxbMiniCodeListEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

import com.lxj.xpopup.XPopup

class CodeActivity : BaseMvpViewActivity() {
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_code
    }

    /**
     * Reads and casts the intent extra again on every access. The launching intent must carry a
     * HuxibaoEntity under the key "data", or the cast throws.
     */
    private val data: HuxibaoEntity
        get() = intent.getSerializableExtra("data") as HuxibaoEntity
    private var bitmap: Bitmap? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Binds the static views from the intent data first. The network request that follows may
     * later overwrite txt_code_select and img_code through setSelectText.
     */
    override fun initData() {
        val tvTabTitle = findViewById<TextView>(R.id.tv_tab_title)
        tvTabTitle.text = "微信收款码"
        val llTitleBar = findViewById<LinearLayout>(R.id.ll_title_bar)
        llTitleBar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        val viewStatusBar = findViewById<View>(R.id.view_status_bar)
        viewStatusBar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        val imgPhoto = findViewById<YLCircleImageView>(R.id.img_photo)
        imgPhoto.glideLoad(data.avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar)
        val imgCode = findViewById<ImageView>(R.id.img_code)
        imgCode.glideLoad(data.breathing_qrcode)
        val txtName = findViewById<TextView>(R.id.txt_name)
        txtName.text = data.reg_name
        val txtCode = findViewById<TextView>(R.id.txt_code)
        txtCode.text = data.invite_code
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClickListener { finish() }
        val tvDownload = findViewById<TextView>(R.id.txt_download)
        tvDownload.singleClick { checkPermission() }
        val tvSet = findViewById<TextView>(R.id.txt_set)
        tvSet.singleClick { startActivity(HxbRetailGoodsSetActivity::class.java) }
        // The request runs on an IO thread and reports back on the main thread via
        // RxHelper.io_main(), which lets the callbacks below touch views directly.
        HttpManager.instance!!.createApi(ApiServicer::class.java).getHxbMiniCodeList()
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<List<HxbMiniCodeListEntity>>() {
                override fun onLoadingFinish() {
                    dismissLoadingDialog()
                }

                override fun onLoadingStart() {
                    showLoadingDialog()
                }

                // Builds a list of names in the same order as entity. A position picked in the
                // bottom list therefore indexes the matching entity element.
                override fun onCompleted(msg: String, entity: List<HxbMiniCodeListEntity>?) {
                    val list = mutableListOf<String>()
                    entity?.forEach { item ->
                        list.add(item.name)
                    }

                    val txtCodeSelect = findViewById<TextView>(R.id.txt_code_select)
                    // The selector click listener is only attached once the list has loaded.
                    // Before that, txt_code_select has no handler from this class.
                    txtCodeSelect.singleClick {
                            XPopup.Builder(this@CodeActivity)
                                .maxHeight(DisplayUtil.dip2px(baseContext,250f))
                                .asBottomList(
                                    "",
                                    list.toTypedArray()
                                ) { position, text ->
                                    setSelectText(entity!![position])
                                }
                                .show()
                    }

                    // Shows the first item by default when the list is not empty, replacing the
                    // QR code loaded from the intent data.
                    entity?.firstOrNull()?.let { setSelectText(it) }
                }

                override fun onError(error: String, code: String) {
                    showToast(error)
                }
            })
    }

    /**
     * Shows at most five characters of the name, plus an ellipsis when it is longer, and swaps the
     * QR image to that entry's code. For example, a seven-character name "ABCDEFG" becomes
     * "ABCDE...", while "ABCDE" is shown whole.
     */
    fun setSelectText(data: HxbMiniCodeListEntity) {
        if (data.name.length > 5) {
            val txtCodeSelect = findViewById<TextView>(R.id.txt_code_select)
            txtCodeSelect.text = data.name.substring(0, 5) + "..."
        } else {
            val txtCodeSelect = findViewById<TextView>(R.id.txt_code_select)
            txtCodeSelect.text = data.name
        }
        val imgCode = findViewById<ImageView>(R.id.img_code)
        imgCode.glideLoad(data.breathing_qrcode)
    }

    override fun initEvent() {
    }


    /**
     * save runs only from onGranted, so the image is never written without the storage permission
     * group being granted.
     */
    private fun checkPermission() {
        PermissionUtils.permission("STORAGE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    save()
                }

                override fun onDenied() {
                    showToast("权限被拒绝，保存失败")
                }
            })
            .rationale(object :PermissionUtils.OnRationaleListener{
                override fun rationale(activity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
                    // Always asks the system again after the rationale step, without showing any
                    // explanation UI.
                    shouldRequest!!.again(true)
                }
            })
            .request()
    }

    /**
     * The loading dialog shown here is dismissed by saveBitmapFile on success or on an exception.
     */
    private fun save(){
        try {
            showLoadingDialog("正在保存图片...")
            val viewHide = findViewById<LinearLayout>(R.id.view_hide)
            // Posting to the view's queue defers the capture until pending layout has run, so
            // width and height come from the measured size.
            viewHide.post {

                // The bitmap matches view_hide's pixel size, and draw renders the view and its
                // children onto it, giving what the screen shows for that layout.
                val mBitmap = Bitmap.createBitmap(
                    viewHide.width,
                    viewHide.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(mBitmap)
                viewHide.draw(canvas)
                saveBitmapFile(mBitmap, "示例应用收款码.jpg")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Inserts a MediaStore image row first to obtain a Uri, then streams the JPEG bytes into it at
     * quality 90.
     */
    private fun saveBitmapFile(bitmap: Bitmap, fileName: String) {
        try {
            val insertValues = ContentValues()
            insertValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            insertValues.put(MediaStore.Images.Media.TITLE, fileName)
            // RELATIVE_PATH exists only from API 29, so the DCIM/signImage subfolder is set only
            // there. Older versions leave the placement to MediaStore.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //如果是AndroidQ版本
                insertValues.put(
                    MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM
                            + "/signImage"
                )
            }
            //MIME类型
            insertValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            //插入一个数据，获取Uri
            val uri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insertValues)
            // Only a non-null Uri leads to the write, the success toast and the dialog dismissal.
            if (uri != null) {
                val output = contentResolver.openOutputStream(uri)
                if (output != null) {
                    //压缩从Bitmap转为一个输出流，并且定义压缩格式、质量
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output)
                    output.flush()
                    output.close()
                }
                showToast("保存成功")
                dismissLoadingDialog()
            }
        } catch (e: Exception) {
            // Any failure from insert, openOutputStream or compress ends here: the dialog is
            // closed and the exception message is shown in an alert.
            dismissLoadingDialog()
            AlertDialog.Builder(this)
                .setTitle("图片保存失败")
                .setMessage(e.message)
                .setPositiveButton("确定",null)
                .show()

        }

    }
}
