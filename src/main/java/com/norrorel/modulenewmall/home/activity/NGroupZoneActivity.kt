/*
 * Shows a group-buying area screen: a title bar, tabs over a ViewPager of per-category fragments,
 * a button leading to group orders, and a top-right menu for sharing or reading an explanation
 * page. On start, initData calls loadData, which asks the presenter for tab categories; the
 * presenter answers through setTabData, which prepends an all-categories tab and builds one
 * NGroupZoneFragment per category. Sharing runs showPopWindow, then a login check and
 * checkPermission, then shareDailog, then saveBitmapFile, which writes a bundled image into
 * MediaStore and hands its file path to ShareUtils or ShareUtil. Login state is read from the
 * "is_login" SPUtils flag; when it is false, both the group-order button and the share entry open
 * the login page with this screen's route as returnUrl.
 */
package com.norrorel.modulenewmall.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.coorchice.library.SuperTextView
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.web.RefreshWebViewActivity
import com.google.android.material.tabs.TabLayout
import com.xx.baseuilibrary.util.setWidthHeight
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.adapter.NGroupZoneViewPagerAdapter
import com.norrorel.modulenewmall.home.entity.NGroupZoneEntity
import com.norrorel.modulenewmall.home.entity.NMallHomeEntity
import com.norrorel.modulenewmall.home.entity.NPopEntity
import com.norrorel.modulenewmall.home.fragment.NGroupZoneFragment
import com.norrorel.modulenewmall.home.mvp.contract.NGroupZoneContract
import com.norrorel.modulenewmall.home.mvp.presenter.NGroupZonePresenter
import com.norrorel.modulenewmall.widget.NGroupPopupWindow
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity

import java.io.File
import java.io.OutputStream

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.moments.WechatMoments

/**
 * This route path is also passed as returnUrl to the login page in two places, so all three must
 * change together.
 */
@Route(path = "/market/NGroupZoneActivity")
class NGroupZoneActivity : BaseMvpLoadActivity<LinearLayout, MutableList<out NGroupZoneEntity>, NGroupZoneContract.Model, NGroupZoneContract.View, NGroupZonePresenter>(), NGroupZoneContract.View {

    companion object {
        /**
         * Opens this screen with an explicit Intent and no extras, as an alternative to navigating
         * by the ARouter path.
         */
        fun starter(context: Context) {
            val intent = Intent(context, NGroupZoneActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): NGroupZonePresenter {
        return NGroupZonePresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_n_group_zone
    }

    override fun initView() {
        super.initView()
        // The status bar is made light-mode and given the same color as the top bar, and
        // view_status_bar is sized to the status bar height so the content starts below it.
        BarUtils.setStatusBarLightMode(window, true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        setWidthHeight(findViewById(R.id.view_status_bar), ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<RelativeLayout>(R.id.rl_del_bar).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_tab_title).text = "拼团专区"
        // tv_right loses its text and keeps only a left drawable, turning it into an icon button
        // that initEvent wires to the popup.
        findViewById<TextView>(R.id.tv_right).text = ""
        findViewById<TextView>(R.id.tv_right).setCompoundDrawablesWithIntrinsicBounds(R.drawable.gengd, 0, 0, 0)
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            showPopWindow()
        }
        findViewById<SuperTextView>(R.id.tv_group_order).setOnClickListener {
            // Logged out, this goes to login and returns here afterwards; logged in, it opens
            // NewMallActivity with isLogin true and currentIndex 2.
            if (!SPUtils.getInstance().getBoolean("is_login")) {
                ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", "/market/NGroupZoneActivity").navigation()
            } else {
                ARouter.getInstance().build("/market/NewMallActivity").withBoolean("isLogin", true).withInt("currentIndex", 2).navigation()
            }
        }
    }

    /**
     * onDataFailure, setData and addData are empty, so this screen's content arrives only through
     * setTabData.
     */
    override fun onDataFailure() {
    }

    override fun setData(data: MutableList<out NGroupZoneEntity>?) {
    }

    /**
     * The refresh flag is ignored; every call reloads the tab categories.
     */
    override fun loadData(refresh: Boolean) {
        presenter.loadTabData()
    }

    /**
     * data must be non-null because of the !! below, and it is changed in place: an entry titled
     * "全部" with category_id "0" is inserted at index 0. Example: two categories from the presenter
     * give three tabs and three fragments, the first loading category "0". Fragments are built in
     * the same order as data, and the adapter receives both lists.
     */
    override fun setTabData(data: MutableList<NMallHomeEntity>?) {
        showContent()
        val fragments = mutableListOf<Fragment>()
        val tempEntity = NMallHomeEntity()
        tempEntity.category_title = "全部"
        tempEntity.category_id = "0"
        data!!.add(0, tempEntity)
        for (index in 0 until data.size) {
            val entity = data[index]
            val fragment = NGroupZoneFragment.newInstance(
                    entity.category_id)
            fragments.add(fragment)
        }
        val viewPagerAdapter = NGroupZoneViewPagerAdapter(supportFragmentManager, data, fragments)
        findViewById<ViewPager>(R.id.viewPager).adapter = viewPagerAdapter
        // setupWithViewPager runs after the adapter is set, so the tabs are created from the
        // adapter's pages.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
        findViewById<TabLayout>(R.id.tabLayout).setTabIndicatorFullWidth(false)
    }

    override fun addData(data: MutableList<NGroupZoneEntity>?) {
    }
    /**
     * Built lazily on the first showPopWindow call and reused afterwards. Position 0 is the
     * login-gated share entry. Position 1 fetches the agreement for "1" and "pink_illustration"
     * and opens the returned value in RefreshWebViewActivity. The dismiss listener sets the window
     * alpha back to 1, undoing the 0.5 dimming that showPopWindow applies.
     */
    private val mTaskHomePopupWindow by lazy {
        NGroupPopupWindow(mContext) { position ->
            when (position) {
                0 -> {
                    if (SPUtils.getInstance().getBoolean("is_login")) {
                        checkPermission()
                    } else {
                        ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", "/market/NGroupZoneActivity").navigation()
                    }
                }
                1 -> {
                    AgreementUtils.getInstance().getAgreement("1", "pink_illustration") {
                        RefreshWebViewActivity.start(mContext, "拼团说明", it)
                    }
                }
            }
        }.apply {
            setOnDismissListener {
                val lp = this@NGroupZoneActivity.window.attributes
                lp.alpha = 1f
                this@NGroupZoneActivity.window.attributes = lp
            }
        }
    }

    /**
     * The menu list is rebuilt on every open before the popup is anchored to tv_right. The window
     * then stays at half alpha until the popup's dismiss listener restores it.
     */
    private fun showPopWindow() {
        val data = arrayListOf<NPopEntity>()
        data.add(NPopEntity("0", R.drawable.icon_fenxiang, "分享"))
        data.add(NPopEntity("1", R.drawable.icon_shuoming, "拼团说明"))
        mTaskHomePopupWindow.setData(data)
        mTaskHomePopupWindow.show(findViewById<TextView>(R.id.tv_right))
        val lp = this@NGroupZoneActivity.window.attributes
        lp.alpha = 0.5f
        this@NGroupZoneActivity.window.attributes = lp
    }

    private fun checkPermission() {
        // Storage read and write are requested before the image is written to MediaStore. If
        // granted, the share dialog opens; if denied, a toast is shown. The rationale callback
        // always asks again.
        PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        shareDailog()
                    }

                    override fun onDenied() {
                        showToast("权限被拒绝，保存失败")
                    }
                })
                .rationale { _, shouldRequest ->
                    shouldRequest!!.again(true)
                }.request()
    }

    // Saves the bitmap to the gallery, then shares it: 0 = WeChat Moments, 1 = WeChat mini program, 2 = QQ
    private fun saveBitmapFile(bitmap: Bitmap, fileName: String, type: Int) {
        // Any exception thrown while inserting, writing or starting a share is caught and its
        // message shown in an alert dialog.
        try {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.TITLE, fileName)
            // RELATIVE_PATH exists only from Android Q, so on older versions it is left out of the
            // values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/signImage")
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // insert returns null when it fails; in that case nothing is written and the uri?.let
            // block skips sharing.
            val uri: Uri? = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                var out: OutputStream? = null
                out = contentResolver.openOutputStream(uri)
                out?.let {
                    // JPEG at quality 90. The stream is flushed and closed before the Uri is
                    // turned into a path, so the file is complete when a share reads it.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                    it.flush()
                    it.close()
                }
            }
            uri?.let {
                // The share calls take a file path, so the content Uri is converted back into a
                // File through UriUtils.
                val file: File = UriUtils.uri2File(it)
                val absolutePath = file.absolutePath
                val instance = ShareUtils.getInstance()
                when (type) {
                    0 -> {
                        // Types 0 and 2 first request a share URL with argument 21 and share from
                        // inside that callback. Type 1 shares at once, using a mini-program path
                        // that carries the user's invite code.
                        instance.getZoneShareUrl(21) {
                            ShareUtils.getInstance().shareUrlPath(WechatMoments.NAME!!, 4, "优选团购,团购优惠好礼多!", "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!", it, absolutePath)
                        }
                    }
                    1 -> {
                        var shareWeChatAppletsEntity: ShareWeChatAppletsEntity =
                                ShareWeChatAppletsEntity("优选团购,团购优惠好礼多!", "pages/home/group/index?code=${SpConstant.UserInfo.getInviteCode()}", "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                        "YOUR_WECHAT_MINI_PROGRAM_ID", absolutePath)
                        ShareUtil.shareWeChatApplets(shareWeChatAppletsEntity)
                    }
                    2 -> {
                        instance.getZoneShareUrl(21) {
                            instance.shareUrlPath(QQ.NAME!!, title = "优选团购,团购优惠好礼多!", text = "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!", url = it, imagePath = absolutePath)
                        }
                    }
                }
                // The status listener is attached after the share calls are issued. Only onError
                // reacts, with a toast; completion and cancel do nothing.
                instance.setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                    override fun onComplete() {
                    }

                    override fun onCancel() {
                    }

                    override fun onError() {
                        showToast("分享失败")
                    }
                })
            }
        } catch (e: Exception) {
            AlertDialog.Builder(mContext).setTitle("图片保存失败").setMessage(e.message)
                    .setPositiveButton("确定", null)
                    .show()
        }
    }
    private fun shareDailog() {
        // Every option uses the same bundled image R.mipmap.yonghu and the same file name, and
        // each tap inserts a new MediaStore entry. Positions 0, 1 and 2 pass types 0, 1 and 2, and
        // position 3 also passes type 2.
        val bitmap = ImageUtils.getBitmap(R.mipmap.yonghu)
        val shareDialog = DefShareDialog(mContext) { position ->
            when (position) {
                0 -> {
                    saveBitmapFile(bitmap, "分享Logo.jpg", 0)
                }
                1 -> {
                    saveBitmapFile(bitmap, "分享Logo.jpg", 1)

                }
                2 -> {
                    saveBitmapFile(bitmap, "分享Logo.jpg", 2)
                }
                3 -> {
                    saveBitmapFile(bitmap, "分享Logo.jpg", 2)
                }
            }

        }
        shareDialog.show()
    }
}
