/*
 * Shows a tabbed zone screen, plus a menu for sharing it or reading an explanation page. Startup
 * runs initData → loadData, which asks the presenter for tab categories; the presenter answers
 * through setTabData, which builds one fragment per category in a ViewPager linked to the
 * TabLayout. The top-right icon opens a lazily built popup. Its share entry checks login and
 * storage permission, saves a bundled bitmap to MediaStore, then shares the saved file through
 * WeChat Moments, a WeChat mini program or QQ. The window's alpha is dimmed when the popup opens
 * and restored only by the popup's dismiss listener.
 */
package com.norrorel.modulemall.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.web.RefreshWebViewActivity
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.adapter.MallGroupZoneViewPagerAdapter
import com.norrorel.modulemall.home.entity.MallGroupZoneCategoryEntity
import com.norrorel.modulemall.home.entity.MallGroupZoneEntity
import com.norrorel.modulemall.home.fragment.MallGroupZoneFragment
import com.norrorel.modulemall.home.mvp.contact.MallGroupZoneContract
import com.norrorel.modulemall.home.mvp.presenter.MallGroupZonePresenter
import com.norrorel.modulemall.widget.MallGroupPopupWindow
import com.norrorel.modulemall.widget.MallPopEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.moments.WechatMoments
import kotlinx.android.synthetic.main.activity_mall_group_zone.*
import java.io.OutputStream

/**
 * @Description :拼团专区
 */
@Route(path = "/mall/MallGroupZoneActivity")
class MallGroupZoneActivity :
    BaseMvpLoadActivity<LinearLayout, List<MallGroupZoneEntity>, MallGroupZoneContract.Model, MallGroupZoneContract.View, MallGroupZonePresenter>(),
    MallGroupZoneContract.View {

    override fun createPresenter() = MallGroupZonePresenter()

    override fun getActivityLayoutId() = R.layout.activity_mall_group_zone

    override fun initView() {
        super.initView()

        BarUtils.setStatusBarLightMode(window, true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, com.norrorel.modulemall.R.color.color_f7f7f7))
        // Sizes the placeholder view to the full screen width and the status bar height, so the
        // title row sits below the light status bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        rl_del_bar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        iv_back.setOnClickListener { finish() }

        tv_tab_title.text = "拼团专区"
        tv_right.text = ""
        // setCompoundDrawables draws nothing unless bounds are set first, so the bounds come from
        // the drawable's minimum size; with the text blank, the icon is the only visible part of
        // tv_right.
        var drawable = resources.getDrawable(R.drawable.gengd)
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
        tv_right.setCompoundDrawables(drawable, null, null, null)
        tv_right.visibility = View.VISIBLE
    }

    override fun initData() {
        super.initData()
        // loadData ignores its refresh flag, so this and any later call both just request the tab
        // list again.
        loadData(true)
    }

    override fun initEvent() {

        tv_right.setOnClickListener {
            showPopWindow()
        }

        // Opens the order container through ARouter, passing fixed moduleType and orderType
        // extras.
        tv_group_order.setOnClickListener {
            ARouter.getInstance().build("/order/OrderContainerActivity")
                .withInt("moduleType", 2)
                .withInt("orderType", 4)
                .navigation()
        }
    }




    /**
     * A new two-item list is built on every open and handed to the same popup instance; the
     * popup's callback branches on 0 and 1.
     */
    private fun showPopWindow() {
        val data: ArrayList<MallPopEntity> = ArrayList<MallPopEntity>()
        data.add(MallPopEntity("0", R.drawable.icon_fenxiang, "分享"))
        data.add(MallPopEntity("1", R.drawable.icon_shuoming, "拼团说明"))

        mTaskHomePopupWindow.setData(data)
        mTaskHomePopupWindow.show(tv_right)

        // 设置背景颜色变暗
        val lp: WindowManager.LayoutParams = window.getAttributes()
        // Dims the whole activity to half opacity; only the dismiss listener set below brings it
        // back to 1.0.
        lp.alpha = 0.5f
        window.setAttributes(lp)
    }

    /**
     * Being lazy, the popup and its dismiss listener are created once, on the first showPopWindow
     * call, and reused after that.
     */
    private val mTaskHomePopupWindow: MallGroupPopupWindow by lazy {
        MallGroupPopupWindow(
            mContext
        ) {
            when (it) {
                0 -> {
                    // The login state is read from the "is_login" preference; the returnUrl
                    // carries this screen's own route to the login page.
                    if (!SPUtils.getInstance().getBoolean("is_login")) {
                        ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", "/mall/MallGroupZoneActivity").navigation()
                    } else {
                        checkPermission()
                    }

                }

                1 -> {
                    // Fetches agreement content for the given keys and, in its callback, opens a
                    // refreshable web page titled with the explanation label.
                    AgreementUtils.getInstance().getAgreement("1", "pink_illustration"){
                        RefreshWebViewActivity.start(mContext, "拼团说明", it)
                    }
                }
            }
        }.apply {

            setOnDismissListener {
                val lp: WindowManager.LayoutParams = window.getAttributes()
                lp.alpha = 1.0f
                window.setAttributes(lp)
            }
        }
    }

    /**
     * The storage permissions must be granted before the share dialog opens, because sharing first
     * writes an image file. The rationale handler always asks again, and a denial only shows a
     * toast.
     */
    internal fun checkPermission() {
        PermissionUtils.permission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    shareDailog()
                }

                override fun onDenied() {
                    showToast("权限被拒绝，保存失败")
                }

            })
            .rationale { _, shouldRequest -> shouldRequest.again(true) }
            .request()
    }

    /*
    *  分享
    * */
    private fun shareDailog() {
        // The bitmap is decoded from a mipmap resource each time the dialog is shown. That same
        // bitmap is saved for every share channel.
        val bitmap = ImageUtils.getBitmap(com.norrorel.modulemall.R.mipmap.yonghu)
        DefShareDialog(mContext) {
            when (it) {
                0 -> saveBitmapFile(bitmap, "分享Logo.jpg", 0)
                1 -> saveBitmapFile(bitmap, "分享Logo.jpg", 1)
                // Dialog choices 2 and 3 both end in type 2, which is the QQ branch below.
                2, 3 -> {
                    saveBitmapFile(bitmap, "分享Logo.jpg", 2)
                }
            }
        }.show()

    }

    /**
     * Writes the bitmap to MediaStore as a JPEG at quality 90, turns the new Uri into a file path,
     * and shares that path; type 0 is Moments, 1 is the mini program and 2 is QQ. Each call
     * inserts a new image entry, and nothing here removes it.
     */
    private fun saveBitmapFile(
        bitmap: Bitmap,
        fileName: String,
        type: Int,
    ) {
        try {
            val contentValues = ContentValues()
            //设置文件名称
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.Images.Media.TITLE, fileName);

            // RELATIVE_PATH exists only from API 29. Below that, the image goes to MediaStore's
            // default location for the collection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //android Q中不再使用DATA字段，而用RELATIVE_PATH代替
                //RELATIVE_PATH是相对路径不是绝对路径
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/signImage");
            }
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            //设置文件类型为图片
            //EXTERNAL_CONTENT_URI代表外部存储器，该值不变
            var uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            );
            // When insert returns null, the method ends without a share and without any message.
            if (uri != null) {
                val outputStream: OutputStream? = contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        90,
                        outputStream
                    );
                    outputStream.flush();
                    outputStream.close();
                }
                // The path is taken even if openOutputStream returned null, in which case no
                // bitmap bytes were written to it.
                var file = UriUtils.uri2File(uri)
                var path = file.absolutePath
                val shareUtils = ShareUtils.getInstance()

                when (type) {
                    0 -> {
                        // The share URL arrives asynchronously, so the Moments share happens
                        // inside the callback, using the resolved URL and the saved image path.
                        shareUtils.getZoneShareUrl(16) {

                            ShareUtils.getInstance().shareUrlPath(
                                WechatMoments.NAME,
                                4,
                                "乐享团购,团购优惠好礼多!",
                                "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                it,
                                path
                            );
                        }
                    }
                    1 -> {
                        // The mini program page path carries the stored inviteCode as its code
                        // query parameter.
                        var wxAppletsEntity = ShareWeChatAppletsEntity("乐享团购,团购优惠好礼多!",
                            "/pages/home/group/index?code=" + SpConstant.UserInfo.inviteCode,
                            "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                            "YOUR_MINI_PROGRAM_ID",
                            path
                        )
                        ShareUtil.shareWeChatApplets(wxAppletsEntity)
                    }
                    2 -> {
                        shareUtils.getZoneShareUrl(16) {

                            shareUtils.shareUrlPath(
                                QQ.NAME,
                                title = "乐享团购,团购优惠好礼多!",
                                text = "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                url = it,
                                imagePath = path
                            )
                        }
                    }
                }

                // The listener is registered after the share calls are started. Only onError
                // reacts, with a toast; completion and cancel are silent.
                shareUtils.setOnShareStatusListener(object :
                    ShareUtils.OnShareStatusListener {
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
            // Any exception from saving, converting or sharing is shown in a dialog with the
            // exception's message, and nothing is retried.
            AlertDialog.Builder(mContext)
                .setTitle("图片保存失败")
                .setMessage(e.message)
                .setPositiveButton("确定", null)
                .show()
        }
    }



    override fun loadData(refresh: Boolean) {
        presenter.loadTabData()
    }

    /**
     * The list callbacks from the base class are left empty, because this screen receives its
     * content only through setTabData.
     */
    override fun setData(data: List<MallGroupZoneEntity>?) {
    }

    override fun addData(data: List<MallGroupZoneEntity>?) {
    }

    override fun onDataFailure() {
    }

    override fun setTabData(data: List<MallGroupZoneCategoryEntity>?) {
        showContent()
        val fragmentList: MutableList<Fragment> = ArrayList()
        // A null list throws here. An empty list gives an adapter with no pages and no tabs.
        var size = data!!.size

        (0 until size).forEach {
            // Fragments follow the order of the categories, so page i matches data[i] in the
            // adapter. For example, three categories give three fragments and three tabs.
            fragmentList.add(MallGroupZoneFragment.newInstance(data[it].category_id))
        }

        val adapter = MallGroupZoneViewPagerAdapter(supportFragmentManager, data, fragmentList)
        viewPager.adapter = adapter
        // Called after the adapter is set, so the TabLayout builds its tabs from the adapter's
        // pages and titles.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setTabIndicatorFullWidth(false)
    }

}
