/*
 * Shows a paged list of hot-sale items under a cover image, with pull-to-refresh and load-more,
 * and a share button that saves a bundled image to the gallery and shares it. Paging runs from
 * loadData, which sets page and asks the presenter for that page. Results come back through
 * setData, addData or onDataFailure, and each of these ends the refresh/load animation. Sharing
 * runs in order: login check, storage permission, share dialog, saveBitmapFile, then ShareUtils or
 * ShareUtil. initEvent reads mAdapter, which initView creates, so initView must run first.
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
import android.provider.MediaStore
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.glideLoad
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.adapter.NHotListAdapter
import com.norrorel.modulenewmall.home.entity.NHotListEntity
import com.norrorel.modulenewmall.home.mvp.contract.NHotListContract
import com.norrorel.modulenewmall.home.mvp.presenter.NHotListPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.moments.WechatMoments

import kotlinx.android.synthetic.main.activity_n_hot_list.*

import java.io.OutputStream

/**
 * The share button reuses this route path as the returnUrl for the login screen.
 */
@Route(path = "/market/NHotListActivity")
class NHotListActivity : BaseMvpLoadActivity<LinearLayout
        , NHotListEntity
        , NHotListContract.Model
        , NHotListContract.View
        , NHotListPresenter>(), NHotListContract.View {

    companion object {
        fun starter(context: Context) {
            val starter = Intent(context, NHotListActivity::class.java)
            context.startActivity(starter)
        }
    }

    // Assigned in initView; if initEvent reached it first, the lateinit access would throw.
    private lateinit var mAdapter: NHotListAdapter
    // 1-based page number, sent to the presenter as a string; changed only in loadData and
    // onDataFailure.
    private var page = 1

    override fun createPresenter(): NHotListPresenter = NHotListPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_n_hot_list

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Starts with no data; setData and addData fill it later.
        mAdapter = NHotListAdapter(R.layout.item_n_special_sale, null, true)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        // The first load is a refresh, so page goes back to 1.
        loadData(true)
    }

    override fun initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })
        ivBack.setOnClickListener {
            finish()
        }
        ivShare.setOnClickListener {
            // A missing "is_login" key reads as false, so the user is sent to login with a return
            // route to this screen.
            if (!SPUtils.getInstance().getBoolean("is_login")) {
                ARouter.getInstance().build("/login/loginActivity")
                        .withString("returnUrl", "/market/NHotListActivity").navigation()
            } else {
                checkPermission()
            }
        }
        // The position i indexes mAdapter.data, whose item is cast to ListBean; its id is passed
        // as a string to the goods detail screen.
        mAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
                    NGoodsDetailsActivity.starter(mContext, (mAdapter.data[i] as NHotListEntity.ListBean).id.toString())
                }
    }

    private fun checkPermission() {
        // shareDailog runs only once storage permission is granted; if it is denied, a toast is
        // shown and nothing is saved.
        PermissionUtils.permission("STORAGE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onDenied() {
                        showToast("权限被拒绝，保存失败")
                    }

                    override fun onGranted() {
                        shareDailog()
                    }
                })
                .rationale(PermissionUtils.OnRationaleListener { _, shouldRequest ->
                    shouldRequest!!.again(true)
                })
                .request()
    }


    //存到系统相册
    //type：0 朋友圈，1 微信小程序，2 QQ
    private fun saveBitmapFile(bitmap: Bitmap, fileName: String, type: Int) {
        // Any exception from the gallery insert, the write or the share calls is caught and its
        // message shown in an alert dialog.
        try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.TITLE, fileName)
                // RELATIVE_PATH exists only from Android 10 (API 29); older versions get the
                // default image location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/signImage")
                }
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            // If insert returns null, the let block is skipped, so nothing is written or shared
            // and no message is shown.
            val uri: Uri? = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            //把图片写入系统相册
            uri?.let {
                val outputStream: OutputStream? = contentResolver.openOutputStream(it)
                outputStream?.let {
                    // The JPEG is written at quality 90 and the stream is closed before the file
                    // path is read, so the share targets get the full image.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                    it.flush()
                    it.close()
                }
                // The content Uri is turned into a File so that a plain absolute path can be
                // handed to the share calls as the image.
                val file = UriUtils.uri2File(it)
                val savedFile = file.absolutePath
                ShareUtils.getInstance().apply {
                    // 0 shares a link to WeChat Moments using the URL that getZoneShareUrl(24)
                    // returns. 1 shares a WeChat mini program page with the user's invite code in
                    // its query. 2 shares a link to QQ. Any other value saves the image but shares
                    // nothing.
                    when (type) {
                        0 -> {
                            getZoneShareUrl(24) { url ->
                                shareUrlPath(WechatMoments.NAME, 4,
                                        "示例商城,团购优惠好礼多!",
                                        "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                        url,
                                        savedFile)
                            }
                        }
                        1 -> {
                            val entity = ShareWeChatAppletsEntity(
                                    "示例商城,团购优惠好礼多!",
                                    "pages/home/goods/index?type=1&code=${SpConstant.UserInfo.inviteCode}",
                                    "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                    "YOUR_MINI_PROGRAM_ID",
                                    savedFile
                            )
                            ShareUtil.shareWeChatApplets(entity)
                        }
                        2 -> {
                            getZoneShareUrl(24) { url ->
                                shareUrlPath(QQ.NAME,
                                        title = "示例商城,团购优惠好礼多!",
                                        text = "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                        url = url,
                                        imagePath = savedFile)
                            }
                        }
                    }
                }
                // Only onError reacts and shows a toast; cancel and complete do nothing.
                ShareUtils.getInstance().setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                    override fun onCancel() {
                    }

                    override fun onComplete() {
                    }

                    override fun onError() {
                        showToast("分享失败")
                    }

                })
            }
        } catch (e: Exception) {
            AlertDialog.Builder(mContext)
                    .setTitle("图片保存失败")
                    .setMessage(e.message)
                    .setPositiveButton("确定", null)
                    .show() //弹出提示框
        }
    }

    private fun shareDailog() {
        // The same bundled resource and file name are used for every share, so each share inserts
        // a new gallery entry.
        val bitmap = ImageUtils.getBitmap(R.mipmap.yonghu)
        // Dialog types 0, 1 and 2 pass straight through; type 3 also goes to the QQ branch (2);
        // any other type does nothing.
        DefShareDialog(mContext) { type ->
            when (type) {
                1 -> {
                    saveBitmapFile(bitmap, "分享Logo.jpg", 1)
                }
                2 -> {
                    saveBitmapFile(bitmap, "分享Logo.jpg", 2)
                }
                0 -> {
                    saveBitmapFile(bitmap, "分享Logo.jpg", 0)
                }
                3 -> {
                    saveBitmapFile(bitmap, "分享Logo.jpg", 2)
                }
            }
        }.show()
    }

    // A refresh resets page to 1, and load-more increments it before the request. For example,
    // after pages 1 and 2 have loaded, load-more sends "3".
    override fun loadData(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        presenter.loadData(refresh, page.toString())
    }

    // Replaces the cover and the whole list; data is taken to be non-null.
    override fun setData(data: NHotListEntity?) {
        showContent()
        smartRefreshLayout.finishRefreshLoad()
        iv_cover.glideLoad(data!!.cover_img)
        mAdapter.setNewData(data.list)
    }

    override fun addData(data: NHotListEntity?) {
        // An empty or null list appends nothing, but the load animation still finishes below.
        if (!data!!.list.isNullOrEmpty()) {
            mAdapter.addData(data.list!!)
        }
        smartRefreshLayout.finishRefreshLoad()
    }

    override fun onDataFailure() {
        // Undoes the increment from loadData, so a failed request for page 3 leaves page at 2 and
        // the next load-more asks for 3 again. A failed refresh stays at 1.
        if (page > 1) page--
        smartRefreshLayout.finishRefreshLoad()
    }
}
