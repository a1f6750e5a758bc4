/*
 * Shows a merchant payment QR code screen in two modes. Preview mode is chosen by a non-empty
 * "title" extra: the "code" extra is either downloaded as an image or encoded as a QR bitmap.
 * Normal mode first draws codes cached in SPUtils, then asks ReceivePaymentViewModel for fresh
 * codes and checks whether the user has a collection address. The two bitmaps, bitmap for the
 * in-store code and bitmapApp for the "hxb_qr_code" code, are chosen by tag, which the toggle
 * button, the save layout and the saved filename all read. Saving asks for storage permission,
 * draws the current code into a hidden layout, snapshots that layout and inserts it into
 * MediaStore as a JPEG.
 */
package com.norrorel.modulemain.receive_payment

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.en.libcommon.glideLoad
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.sp.SpConstant
import com.gyf.immersionbar.ImmersionBar
import com.lib.qrcode.QrCodeHelper
import com.lxj.xpopup.XPopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.amount_transaction.CollectionRerecordActivity
import com.norrorel.modulemain.popup.CollectionCodeAreaPopup
import kotlinx.android.synthetic.main.activity_receive_payment.*

/**
 * 收款码页面
 */
class ReceivePaymentActivity : BaseActivity() {
    // Created on first use and scoped to this activity, so every observer below shares one view
    // model instance.
    private val mViewModel by lazy { ViewModelProvider(this).get(ReceivePaymentViewModel::class.java) }
    private var bitmap: Bitmap? = null
    // Stays null until a cached "hxb_qr_code" or a non-empty breathing_qrcode from the server is
    // encoded.
    private var bitmapApp: Bitmap? = null //禾悦优选收款码
    // Only 1 or 2 is ever assigned. It starts at 1 and becomes 2 whenever bitmapApp is put on
    // screen.
    private var tag = 1 //当前显示的收款码 1 到店付 ，2 禾悦优选收款
    // Set on each receiveQrCode emission and passed as the "code" extra when the preview of this
    // same activity is opened. It is null before the first emission.
    private var storeMiniImg: String? = null // 小程序码

    // Read from the intent on every access rather than stored.
    private val titleExtra: String? get() = intent.getStringExtra("title") //标题，有值时为预览收款码
    // Defaults to "" so the preview checks below never see null. An empty code in preview mode
    // leaves ivQrCode blank.
    private val code: String get() = intent.getStringExtra("code") ?: "" //二维码图片地址或二维码内容

    override fun layoutResID() = R.layout.activity_receive_payment

    override fun viewModelListener() {
        // Preview mode hides the record, toggle and spread buttons and returns early. No view
        // model request or cache read happens, and tag stays 1.
        if (!titleExtra.isNullOrEmpty()) { // 小程序码收款码
            tvCollectionRerecord.visibility = View.GONE
            tvMoneyCode.visibility = View.GONE
            tvSpreadCode.visibility = View.GONE
            tv_tab_title.text = titleExtra
            // Any string containing "http" anywhere is treated as an image address, not only one
            // that starts with it.
            if (code.indexOf("http") != -1) { //小程序码
                showLoadingDialog()
                Glide.with(this).asBitmap()
                        .load(code)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // Kept in the field so save() has a bitmap to draw. Otherwise
                                // save() would skip the snapshot.
                                bitmap = resource
                                ivQrCode.glideLoad(bitmap)
                                dismissLoadingDialog()
                            }
                        })
            } else if (code.isNotEmpty()) {
                //二维码
                bitmap = QrCodeHelper.createQrCode(code, ConvertUtils.dp2px(218f), ConvertUtils.dp2px(200f), null)
                // Every generated code in this class uses the same 218dp by 200dp size.
                ivQrCode.glideLoad(bitmap)
            }
            return
        }
        //获取收款码
        mViewModel.mReceiveQrCode()
        //检查用户是否有收款地址
        mViewModel.checkUserQrCodeAddress().observe(this, Observer {
            // A null result is ignored. True shows the code. False hides it and opens the address
            // popup, which can only be left by submitting a region or closing the screen.
            if (it != null){
                if (it) {
                    ivQrCode.visibility = View.VISIBLE
                } else {
                    codeAreaPopup.show()
                    ivQrCode.visibility = View.GONE
                }
            }
        })

        // "0" is the default for a missing key, so it marks "nothing cached". These values are
        // captured once and later compared with every server response.
        var hxbCode: String = SPUtils.getInstance().getString("hxb_qr_code", "0") //本地保存的禾悦优选收款码
        var userCode = SPUtils.getInstance().getString("user_qr_code", "0") //本地保存的到店付收款码
        // A cached second code takes priority: the screen starts at tag 2 with the toggle and
        // spread buttons shown. The in-store bitmap is built too, so the toggle has something to
        // show.
        if (hxbCode != "0") { //有禾悦优选收款码
            tv_tab_title.text = "禾悦优选收款码"
            tag = 2
            tvMoneyCode.visibility = View.VISIBLE
            tvSpreadCode.visibility = View.VISIBLE
            bitmapApp = QrCodeHelper.createQrCode(hxbCode, ConvertUtils.dp2px(218f), ConvertUtils.dp2px(200f), null)
            bitmap = QrCodeHelper.createQrCode(userCode, ConvertUtils.dp2px(218f), ConvertUtils.dp2px(200f), null)
            ivQrCode.glideLoad(bitmapApp)

        } else if (userCode != "0") { //有用户收款码
            // With only the in-store code cached, tag stays 1 and the toggle button stays hidden.
            // The button that previews the WeChat code is shown instead.
            tv_tab_title.text = "到店付收款码"
            tvWxMoneyCode.visibility = View.VISIBLE
            bitmap = QrCodeHelper.createQrCode(userCode, ConvertUtils.dp2px(218f), ConvertUtils.dp2px(200f), null)
            ivQrCode.glideLoad(bitmap)
        }
        // Compares each response with the startup values in userCode and hxbCode, which are never
        // reassigned.
        mViewModel.receiveQrCode.observe(this, Observer {
            when {
                it == null -> return@Observer
                // A changed in-store code is re-encoded and cached here but not drawn. Drawing
                // happens below only when no second code is present.
                it.user_qrcode != userCode -> { //收款码与本地不同时重新生成
                    bitmap = QrCodeHelper.createQrCode(it.user_qrcode, ConvertUtils.dp2px(218f), ConvertUtils.dp2px(200f), null)
                    SPUtils.getInstance().put("user_qr_code",it.user_qrcode) //存储到本地
                }
            }
            // Safe to read it here because the null case returned from the observer above.
            storeMiniImg = it.wx_user_qrcode //存储小程序码
            // A new, non-empty second code switches the screen to tag 2, caches it and redraws. An
            // unchanged one does nothing because startup already drew it. A changed in-store code
            // then only appears once the user toggles to it.
            if (!it.breathing_qrcode.isNullOrEmpty()) {
                if (hxbCode != it.breathing_qrcode) {
                    tv_tab_title.text = "禾悦优选收款码"
                    tag = 2
                    tvMoneyCode.visibility = View.VISIBLE
                    tvSpreadCode.visibility = View.VISIBLE
                    SPUtils.getInstance().put("hxb_qr_code",it.breathing_qrcode)
                    bitmapApp = QrCodeHelper.createQrCode(it.breathing_qrcode, ConvertUtils.dp2px(218f), ConvertUtils.dp2px(200f), null)
                    ivQrCode.glideLoad(bitmapApp)
                }
            } else if (it.user_qrcode != userCode) {
                tv_tab_title.text = "到店付收款码"
                tvWxMoneyCode.visibility = View.VISIBLE
                ivQrCode.glideLoad(bitmap)
            }
        })
        // Only errors from the general state stream are surfaced. Its other states are ignored.
        mViewModel.mStateLiveData.observe(this, Observer {
            when (it) {
                is
                ErrorState -> {
                    showToast(it.errorMsg)
                }
            }
        })
        // The address check and the address update each drive the shared loading dialog: LoadState
        // shows it and FinishState hides it.
        mViewModel.checkUserQrCodeAddressState.observe(this, Observer {
            when {
                it is ErrorState -> {
                    showToast(it.errorMsg)
                }
                it == LoadState -> {
                    showLoadingDialog()
                }
                it == FinishState -> {
                    dismissLoadingDialog()
                }
            }
        })
        mViewModel.setUserQrCodeAddressState.observe(this, Observer {
            when {
                it is ErrorState -> {
                    showToast(it.errorMsg)
                }
                it == LoadState -> {
                    showLoadingDialog()
                }
                it == FinishState -> {
                    dismissLoadingDialog()
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun viewListener() {
        // Saving always goes through the permission check first.
        tvSaveQrCode.singleClick {
            checkPermission() //首先检查存储权限
        }
        tvCollectionRerecord.singleClick {
            startActivity(Intent(this, CollectionRerecordActivity::class.java)) //收款记录
        }
        // Toggles between the two codes. The button label always names the code that is not on
        // screen, e.g. at tag 1 it reads as the second code's name.
        tvMoneyCode.setOnClickListener {
            if (tag == 2) { //展示到店付收款码
                tag = 1
                tv_tab_title.text = "到店付收款码"
                tvMoneyCode.text = "禾悦优选收款码"
                tvWxMoneyCode.visibility = View.VISIBLE
                tvSpreadCode.visibility = View.GONE
                ivQrCode.glideLoad(bitmap)
            } else { //切换禾悦优选收款码
                tag = 2
                tv_tab_title.text = "禾悦优选收款码"
                tvMoneyCode.text = "到店付收款码"
                tvWxMoneyCode.visibility = View.GONE
                tvSpreadCode.visibility = View.VISIBLE
                ivQrCode.glideLoad(bitmapApp)
            }
        }
        // Opens HxbCodeListManagerActivity.
        tvSpreadCode.singleClick { startActivity(Intent(this, HxbCodeListManagerActivity::class.java)) }
        // Reopens this activity in preview mode, so storeMiniImg goes through the "http" check
        // there.
        tvWxMoneyCode.singleClick {
            /** 预览小程序收款码 */
            startActivity(Intent(this, ReceivePaymentActivity::class.java)
                    .putExtra("title", "到店付微信收款码")
                    .putExtra("code", storeMiniImg)
            )
        }
    }

    // Asks for the "STORAGE" permission group. The rationale callback always asks again, and a
    // denial only shows a toast.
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
                .rationale { _, shouldRequest -> shouldRequest.again(true) }
                .request()
    }

    /** 保存图片 */
    private fun save() {
        try {
            // The save steps are: show progress, lay out the hidden view, fill it on the next
            // frame, snapshot it, then write the file.
            showLoadingDialog("正在保存图片...")
            // INVISIBLE, unlike GONE, keeps view_hide in layout so it gets a real width and height
            // to snapshot.
            view_hide.visibility = View.INVISIBLE
            tv_title.text = SpConstant.UserInfo.nickName
            // The whole snapshot is skipped when bitmap is null, even at tag 2.
            if (bitmap != null) {
                // Both runnables go onto the main thread queue in order. The image and caption are
                // therefore set before view_hide's runnable draws the snapshot.
                image_save.post {
                    if (tag == 1) {
                        txt_sava.text = if (titleExtra.isNullOrEmpty()) "蓝鲸收银" else titleExtra
                        image_save.setImageBitmap(bitmap)
                    } else {
                        txt_sava.text = "禾悦优选收款码"
                        image_save.setImageBitmap(bitmapApp)
                    }
                }
                view_hide.post {
                    // This local bitmap shadows the field. It holds the ARGB snapshot sized to
                    // view_hide's laid-out dimensions.
                    val bitmap = Bitmap.createBitmap(view_hide.width, view_hide.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    view_hide.draw(canvas)

                    // For example, a preview opened with title "到店付微信收款码" saves as "到店付微信收款码.jpg".
                    // Tag 2 always uses the fixed name.
                    val filename = if (tag == 1) { // 当前使用的名字
                        if (titleExtra.isNullOrEmpty()) "到店付收款码.jpg"
                        else titleExtra + ".jpg"
                    } else {
                        "禾悦优选收款码.jpg"
                    }
                    saveBitmapFile(bitmap, filename)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 保存bitmap到本地  */
    private fun saveBitmapFile(bitmap: Bitmap, filename: String) {
        try {
            val contentValues = ContentValues()
            // DISPLAY_NAME and TITLE both hold the filename. On Android Q and later, RELATIVE_PATH
            // places the image under DCIM/signImage.
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename)
            contentValues.put(MediaStore.Images.Media.TITLE, filename)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "DCIM/signImage")
            }
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri != null) {
                val outputStream = contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    // Written as a JPEG at quality 90. The stream is flushed and closed before the
                    // success toast.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    outputStream.flush()
                    outputStream.close()
                }
                showToast("保存成功")
                // After a successful write, the normal content is shown and view_hide is taken out
                // of layout again.
                clContent.visibility = View.VISIBLE
                view_hide.visibility = View.GONE
                dismissLoadingDialog()
            }
        } catch (e: Exception) {
            // Any exception from the insert, open or compress closes the progress dialog and shows
            // the exception message in a dialog.
            dismissLoadingDialog()
            AlertDialog.Builder(this)
                    .setTitle("图片保存失败")
                    .setMessage(e.message)
                    .setPositiveButton("确定", null)
                    .show()
        }
    }

    // Built on first show. Neither an outside touch nor the back key closes it, so the user must
    // submit an address or leave the screen.
    private val codeAreaPopup by lazy {
        XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(getCodeAreaPopupView())
    }

    // The first callback closes the screen. The second submits the chosen region and reacts to the
    // result.
    private fun getCodeAreaPopupView(): CollectionCodeAreaPopup = CollectionCodeAreaPopup(this, {
        finish()
    }, { provinceName, cityName, county ->
        mViewModel.setUserQrCodeAddress(provinceName, cityName, county).observe(this, Observer {
            // Any emission from the update, with no check of its value, shows the code and closes
            // the popup.
            ivQrCode.visibility = View.VISIBLE
            codeAreaPopup.dismiss()
        })
    })

    override fun initView() {
        // The avatar comes from SpConstant.UserInfo, with ic_default_avatar passed for both
        // fallback images.
        iv_back.setImageResource(R.mipmap.ic_back_new_grey)
        ivAvatar.glideLoad(SpConstant.UserInfo.avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, false, ConvertUtils.dp2px(5f))
    }

    override fun initImmersionBar() {
        // The back button's listener is attached here, alongside the status bar setup, rather than
        // in viewListener.
        iv_back.singleClick { finish() }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarView(view_status_bar)
                .navigationBarColor(R.color.color_ffffff)
                .autoDarkModeEnable(true)
                .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the in-store bitmap reference is cleared here. bitmapApp is left as it is.
        if (bitmap != null) {
            bitmap = null
        }
    }
}
