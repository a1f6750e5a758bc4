/*
 * Shows a poster for one item and lets the user save it to the device gallery. initData sets up
 * the title bar, shows a loading state and asks the presenter for the item by its id. The
 * presenter then calls back either getDataSuccess, which fills the image list, avatar, QR code,
 * author name and content, or error, which offers a retry. The download button runs a permission
 * check, then save, which draws the view_hide layout into a bitmap, then saveBitmapFile, which
 * writes that bitmap as a JPEG through MediaStore.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.action.StatusAction
import com.en.libcommon.glideLoad
import com.en.libcommon.imageWatcher
import com.en.libcommon.singleClick
import com.en.libcommon.widget.HintLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.HxbImageAdapter
import com.norrorel.modulemain.mine.entity.HxbFindEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbFindDetailsContract
import com.norrorel.modulemain.mine.mvp.presenter.HxbFindDetailsPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import java.util.ArrayList

/**
 *   @desc : 生成海报页面
 */
class HxbFindPosterActivity :
    BaseMvpActivity<HxbFindDetailsContract.Model, HxbFindDetailsContract.View, HxbFindDetailsContract.Presenter>(),
    HxbFindDetailsContract.View, StatusAction {

    // 图像适配器
    private val mAdapter: HxbImageAdapter by lazy { HxbImageAdapter() }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_find_poster
    }

    override fun initEvent() {
    }


    /**
     * Read from the intent on every access, so the first load and each retry use the same value;
     * it is 0 when the extra is absent.
     */
    private val id: Int
        get() = intent.getIntExtra("id", 0)

    override fun initData() {
        // 设置状态栏
        findViewById<TextView>(R.id.tv_tab_title).text = "生成海报"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // The hint layout shows loading until getDataSuccess calls showComplete or error replaces
        // it with an error view.
        showLoading()
        presenter.getData(id)
        findViewById<TextView>(R.id.txt_download).singleClick {
            checkPermission()
        }
    }


    /**
     * 获取权限
     */
    private fun checkPermission() {
        // Only onGranted leads to save; the rationale callback always asks for the permission
        // again.
        PermissionUtils.permission("STORAGE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    save()
                }

                override fun onDenied() {
                    showToast("权限被拒绝，保存失败")
                }
            })
            .rationale { _, shouldRequest -> shouldRequest!!.again(true) }
            .request()
    }

    // 保存图片
    private fun save() {
        try {
            showLoadingDialog("正在保存图片...")
            // post queues the capture on the main thread behind any pending layout pass, so the
            // width and height read below are those of the laid-out view.
            findViewById<LinearLayout>(R.id.view_hide).post {
                //创建截屏的大小
                val bitmap = Bitmap.createBitmap(
                    findViewById<LinearLayout>(R.id.view_hide).width,
                    findViewById<LinearLayout>(R.id.view_hide).height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // Renders the view and all its children, including images Glide has already
                // loaded, onto the bitmap through the canvas.
                findViewById<LinearLayout>(R.id.view_hide).draw(canvas)
                saveBitmapFile(bitmap, "示例应用海报.jpg")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 图片保存
    private fun saveBitmapFile(bitmap: Bitmap, fileName: String) {
        try {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Images.Media.TITLE, fileName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH exists only from Android 10; on older versions the image goes to
                // the collection's default location.
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/signImage")
            }
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // insert returns the new row's content Uri or null; when it is null, the writing and
            // the success toast are skipped.
            val insert = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            if (insert != null) {
                val outputStream = contentResolver.openOutputStream(insert)
                if (outputStream != null) {
                    // The quality setting of 90 produces JPEG data, which matches the MIME type
                    // given above.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    outputStream.flush()
                    outputStream.close()
                }
                showToast("保存成功")
                dismissLoadingDialog()
            }
        } catch (e: Exception) {
            // Failures from insert, openOutputStream or compress all end here: the loading dialog
            // is dismissed and the exception message is shown in an alert.
            dismissLoadingDialog()
            AlertDialog.Builder(this)
                .setTitle("图片保存失败")
                .setMessage(e.message)
                .setPositiveButton("确定", null)
                .show()
        }
    }


    override fun createPresenter(): HxbFindDetailsContract.Presenter {
        return HxbFindDetailsPresenter()
    }

    /**
     * Builds a one-item list: when video_url is null or empty the first of imgs is used, otherwise
     * cover_img. For example, video_url "" with imgs [a, b] gives [a]. Tapping the image opens a
     * viewer over the adapter's data at that position.
     */
    override fun getDataSuccess(data: HxbFindEntity.DataBean) {
        showComplete()
        findViewById<RecyclerView>(R.id.rcy).layoutManager =
            GridLayoutManager(mContext, 1)
        findViewById<RecyclerView>(R.id.rcy).adapter = mAdapter
        mAdapter.setOnItemClickListener { _, view, position ->
            (view as ImageView).imageWatcher(
                mAdapter.data,
                position
            )
        }
        val images = ArrayList<String?>()
        if (data.video_url.isNullOrEmpty()) {
            images.add(data.imgs[0])
        } else {
            images.add(data.cover_img)
        }
        mAdapter.setNewData(images)
        findViewById<ImageView>(R.id.img_photo).glideLoad(data.author_avatar)
        findViewById<ImageView>(R.id.img_code).glideLoad(data.sl_mini_qrcode)
        findViewById<TextView>(R.id.txt_title).text = data.author_name
        findViewById<TextView>(R.id.txt_content).text = data.content
    }

    /**
     * The retry listener shows loading again and repeats the request with the same id.
     */
    override fun error(error: String) {
        showError(error, View.OnClickListener {
            showLoading()
            presenter.getData(id)
        })
    }

    /**
     * Provides the layout that StatusAction's showLoading, showComplete and showError draw their
     * states into.
     */
    override fun getHintLayout(): HintLayout {
        return findViewById<HintLayout>(R.id.hint_layout)
    }


}
