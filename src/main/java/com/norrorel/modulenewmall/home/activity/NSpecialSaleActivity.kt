/*
 * Shows a paged list of special-sale goods under a cover image, with pull-to-refresh, load-more,
 * and a share button for logged-in users. The `page` counter is set in `loadData` and sent to the
 * presenter. The presenter answers through `setData`, `addData` or `onDataFailure`, which update
 * the adapter, stop the refresh indicators and roll `page` back on failure. Sharing runs in order:
 * login check, storage permission request, channel dialog, then `saveBitmapFile`. That method
 * writes a bitmap to MediaStore and passes its file path to the chosen share call.
 */
package com.norrorel.modulenewmall.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.moments.WechatMoments
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.UriUtils
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.glideLoad
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.adapter.NSpecialSaleAdapter
import com.norrorel.modulenewmall.home.entity.NSpecialSaleEntity
import com.norrorel.modulenewmall.home.mvp.contract.NSpecialSaleContract
import com.norrorel.modulenewmall.home.mvp.presenter.NSpecialSalePresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import kotlinx.android.synthetic.main.activity_n_special_sale.*

@Route(path = "/market/NSpecialSaleActivity")
class NSpecialSaleActivity : BaseMvpLoadActivity<SmartRefreshLayout, NSpecialSaleEntity, NSpecialSaleContract.Model, NSpecialSaleContract.View, NSpecialSalePresenter>(), NSpecialSaleContract.View {

    // Opens this screen with no extras; the `@Route` path also lets ARouter navigate here by path.
    companion object {
        fun starter(context: Context) {
            val starter = Intent(context, NSpecialSaleActivity::class.java)
            context.startActivity(starter)
        }
    }

    // `initEvent` reads this to attach the item click listener, so `initView` must assign it
    // first; a `lateinit` read before assignment throws.
    private lateinit var mAdapter: NSpecialSaleAdapter

    // Page of the most recent request, starting at 1: refresh resets it to 1, load-more adds one,
    // and a failed load takes one back.
    private var page = 1

    override fun createPresenter(): NSpecialSalePresenter {
        return NSpecialSalePresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_n_special_sale
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        recyclerView.layoutManager=LinearLayoutManager(mContext)
        // Passing null starts the adapter empty until `setData` fills it.
        mAdapter = NSpecialSaleAdapter(R.layout.item_n_special_sale, null)
        recyclerView.adapter = mAdapter


    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {
        ivBack.setOnClickListener {
            finish()
        }
        // Both gestures go through `loadData`, so refresh and load-more share one page-counting
        // path.
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }


        })

        ivShare.setOnClickListener {
            // Without the `is_login` flag the user is sent to login, with `returnUrl` set to this
            // screen's route so the flow can come back here.
            if (!SPUtils.getInstance().getBoolean("is_login")) {
                ARouter.getInstance().build("/login/loginActivity")
                    .withString("returnUrl", "/market/NSpecialSaleActivity").navigation()
            } else {
                checkPermission()
            }
        }

        // The tapped item's `id` is converted to a string and passed as the goods id to the
        // details screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            NGoodsDetailsActivity.starter(mContext, mAdapter.data[position].id.toString())
        }
    }

    private fun checkPermission() {
        // Both storage permissions must be granted before the share dialog opens; a denial shows a
        // toast and nothing is shared.
        PermissionUtils.permission(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ).callback(object : PermissionUtils.SimpleCallback {

            override fun onGranted() {
                shareDailog()
            }

            override fun onDenied() {
                showToast("权限被拒绝，保存失败")
            }
        })
            .rationale { _, shouldRequest -> shouldRequest!!.again(true) }.request()
    }

    /**
     * 保存图片到相册，并按 type 分享
     */
    private fun saveBitmapFile(bitmap: Bitmap, fileName: String, type: Int) {
        // Any exception during the save or share setup ends up in an alert dialog that shows the
        // exception message.
        try {
            val saveUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())

            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Images.Media.TITLE,fileName)
            // `RELATIVE_PATH` exists only from API 29; below that, MediaStore picks its default
            // location for the image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/signImage")
            }
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // If the insert returns null, the whole block is skipped: nothing is shared and no
            // error is shown.
            val uri = contentResolver.insert(saveUri, contentValues)
            if (uri != null) {
                val os = contentResolver.openOutputStream(uri)
                if (os != null) {
                    // JPEG at quality 90, which matches the MIME type declared above.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)
                    os.flush()
                    os.close()
                }

                // The share calls take a file path, so the content Uri is converted to a `File` to
                // get an absolute path.
                val file = UriUtils.uri2File(uri)
                val absolutePath = file.absolutePath

                // Type 0 shares to WeChat Moments, 1 to a WeChat mini program and 2 to QQ. Types 0
                // and 2 first fetch a URL through `getZoneShareUrl(23)` and share inside its
                // callback.
                when (type) {
                    0 -> {
                        ShareUtils.getInstance().getZoneShareUrl(23) {
                            ShareUtils.getInstance().shareUrlPath(WechatMoments.NAME!!, 4, "优品汇,团购优惠好礼多!", "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!", it, absolutePath)
                        }
                    }
                    1 -> {
                        // The mini program page path ends with the user's invite code read from
                        // `SpConstant.UserInfo`.
                        ShareWeChatAppletsEntity(
                            "优品汇,团购优惠好礼多!",
                            "pages/home/goods/index?type=0&code=" + SpConstant.UserInfo.inviteCode,
                            "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                            "gh_placeholder", absolutePath)
                            .run {
                                ShareUtil.shareWeChatApplets(this)
                            }
                    }
                    2 -> {
                        ShareUtils.getInstance().getZoneShareUrl(23) {
                            ShareUtils.getInstance().shareUrlPath(
                                QQ.NAME!!,
                                title = "优品汇,团购优惠好礼多!",
                                text = "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                url = it,
                                imagePath = absolutePath
                            )
                        }
                    }
                }
                // Only the error callback reacts, with a toast; cancel and complete are ignored.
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
            AlertDialog.Builder(mContext)
                .setTitle("图片保存失败")
                .setMessage(e.message)
                .setPositiveButton("确定", null)
                .show()
        }
    }

    private fun shareDailog() {
        // The same bitmap is used for every channel, and each share inserts a new MediaStore entry
        // under the same display name.
        val moren = ImageUtils.getBitmap(R.mipmap.yonghu)
        DefShareDialog(mContext) { channel: Int ->
            when (channel) {
                0 -> {
                    saveBitmapFile(moren, "分享Logo.jpg", 0)
                }
                1 -> {
                    saveBitmapFile(moren, "分享Logo.jpg", 1)
                }
                2 -> {
                    saveBitmapFile(moren, "分享Logo.jpg", 2)
                }
                3 -> {
                    saveBitmapFile(moren, "分享Logo.jpg", 2)
                }
            }
        }.show()
    }

    // Example: after pages 1–3 have loaded, a load-more requests page 4; if it fails,
    // `onDataFailure` sets `page` back to 3, and a refresh sets it to 1.
    override fun loadData(refresh: Boolean) {
        if (refresh)
            page = 1
        else
            page++
        presenter.loadData(refresh, page.toString())
    }

    // Replaces both the cover image and the whole list; `data!!` throws if the presenter passes
    // null.
    override fun setData(data: NSpecialSaleEntity?) {
        showContent()
        smartRefreshLayout!!.finishRefreshLoad()
        iv_cover.glideLoad(data!!.cover_img)
        mAdapter.setNewData(data.list)
    }

    override fun addData(data: NSpecialSaleEntity?) {
        // A null or empty list leaves the adapter unchanged, but the load-more indicator is still
        // stopped.
        if (data!!.list != null && data.list.isNotEmpty()) {
            mAdapter.addData(data.list)
        }
        smartRefreshLayout.finishRefreshLoad()
    }

    override fun onDataFailure() {
        // Undoes the increment from a failed load-more so the next attempt asks for the same page
        // again; page 1 is never taken below 1.
        if (page > 1) page--
        smartRefreshLayout.finishRefreshLoad()
    }

}
