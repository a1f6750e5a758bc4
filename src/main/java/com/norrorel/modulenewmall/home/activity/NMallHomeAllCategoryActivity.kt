/*
 * Shows one category as tabs over a pager of fragments, with a share button in the title bar.
 * initView adds the first page for the category passed in, and initData asks the presenter for its
 * sub-categories. setData then appends one tab title and one fragment per entry and attaches the
 * adapter. mTitleData and mFragments must grow in step, because the adapter pairs them by index.
 * The share path goes from the login check to the storage permission, the channel dialog, the
 * MediaStore save, and finally the ShareUtils call for the chosen channel.
 */
package com.norrorel.modulenewmall.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.provider.ShareUtils
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity
import com.norrorel.modulenewmall.home.fragment.NMallHomeAllCategoryFragment
import com.norrorel.modulenewmall.home.mvp.contract.NMallHomeCategoryTitleContract
import com.norrorel.modulenewmall.home.mvp.presenter.NMallHomeCategoryTitlePresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_n_mall_home_category.*

@Route(path = "/market/NMallHomeAllCategoryActivity")
class NMallHomeAllCategoryActivity :
    BaseMvpLoadActivity<LinearLayout, List<NMallHomeSecondEntity.Category>,
            NMallHomeCategoryTitleContract.Model, NMallHomeCategoryTitleContract.View, NMallHomeCategoryTitlePresenter>(), NMallHomeCategoryTitleContract.View {


    // Seeded with the label for the whole-category tab, so that title sits at index 0 and matches
    // the fragment added in initView; setData only appends after it.
    private val mTitleData by lazy{
        arrayListOf<String>("全部")
    }
    // Read again from the launching intent on every access; starter puts both extras, and a
    // missing one yields null.
    private  val mCategory_id
        get() = intent.getStringExtra("category_id")

    private val mCategory_title
        get() = intent.getStringExtra("category_title")

    // Pages for the pager, in the same order as mTitleData, since the adapter receives both lists
    // side by side.
    private val mFragments = ArrayList<Fragment>()

    override fun createPresenter(): NMallHomeCategoryTitlePresenter {
        return NMallHomeCategoryTitlePresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_n_mall_home_category
    }

    override fun initView() {
        super.initView()

        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        view_status_bar.setBackgroundResource(R.drawable.shape_theme_bg)
        var view = findViewById<View>(R.id.view_status_bar);
        // Sizes the placeholder to the full screen width and the status bar height, so the content
        // starts below the transparent status bar.
        view.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        rl_del_bar.setBackgroundResource(R.drawable.shape_theme_bg)
        iv_back.setOnClickListener {
            finish()
        }
        tv_tab_title.text = mCategory_title
        // The text is cleared so tv_right shows only the share icon placed on its left.
        tv_right.text = ""

        val drawable = resources.getDrawable(R.drawable.icon_fenxiang)
        // setCompoundDrawables draws nothing without bounds, so the icon gets its minimum width
        // and height here.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv_right.setCompoundDrawables(drawable, null, null, null)
        tv_right.visibility = View.VISIBLE
        // Added before any data arrives, so the page for the parent category is always at index 0
        // when setData appends the sub-category pages.
        mFragments.add(NMallHomeAllCategoryFragment.newInstance(mCategory_id))
    }

    override fun initData() {
        super.initData()
        // The refresh flag is ignored by loadData, which always requests by mCategory_id.
        loadData(true)
    }

    /**
     * 分享按钮：未登录时先跳转登录页
     */
    override fun initEvent() {
        tv_right.setOnClickListener {
            if (!SPUtils.getInstance().getBoolean("is_login")) {
                // returnUrl carries this activity's own route path.
                ARouter.getInstance().build("/login/loginActivity")
                    .withString("returnUrl", "/market/NMallHomeAllCategoryActivity").navigation()
            } else {
                checkPermission()
            }
        }
    }


    private fun checkPermission() {
        // Denial ends with a toast; a grant opens the share dialog.
        PermissionUtils.permission("STORAGE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onDenied() {
                    showToast("权限被拒绝，保存失败")
                }

                override fun onGranted() {
                    shareDailog()
                }
            }).rationale(object : PermissionUtils.OnRationaleListener {
                override fun rationale(
                    activity: UtilsTransActivity,
                    request: PermissionUtils.OnRationaleListener.ShouldRequest
                ) {
                    // The request is repeated at once, with no explanation shown to the user
                    // first.
                    request!!.again(true);
                }
            })
            .request()
    }
    // Writes the bitmap as a JPEG into the shared images collection and turns the new content uri
    // into a file path. It then asks ShareUtils for a share URL and shares that URL with the image
    // path through the channel given by type: 0 for WeChat Moments, 1 for a WeChat friend, 2 for
    // QQ. Any exception on the way ends in a dialog showing its message.
    private fun saveBitmapFile(bitmap: Bitmap, fileName: String, type: Int) {
        try {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.TITLE, fileName)
            // RELATIVE_PATH exists only from Android Q; on older versions MediaStore picks the
            // location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/signImage")
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            var uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // If the insert returns null, nothing is written or shared and no message is shown.
            if (uri != null) {
                val os = contentResolver.openOutputStream(uri)
                if (os != null) {
                    // Uses quality 90 on JPEG's 0 to 100 scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)
                    os.flush()
                    os.close()
                }
                // The channels receive this file path as the image, so the stream is closed before
                // it.
                val img = UriUtils.uri2File(uri)
                var path = img.absolutePath
                val instance = ShareUtils.getInstance()
                when(type){
                    0->{//分享微信朋友圈
                        instance.getZoneShareUrl(25) {
                            ShareUtils.getInstance().shareUrlPath(
                                WechatMoments.NAME!!,
                                4,
                                "小哥团购,团购优惠好礼多!",
                                "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                it,
                                path
                            )
                        }
                    }
                    1->{//分享微信好友
                        instance.getZoneShareUrl(25) {
                            instance.shareUrlPath(
                                Wechat.NAME!!,
                                4,
                                "小哥团购,团购优惠好礼多!",
                                "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                it,
                                path
                            )
                        }
                    }

                    2->{//分享QQ好友
                        instance.getZoneShareUrl(25) {
                            instance.shareUrlPath(
                                QQ.NAME!!,
                                title = "小哥团购,团购优惠好礼多!",
                                text = "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                url = it,
                                imagePath = path
                            )
                        }
                    }
                }
                // Only errors are reported to the user, by a toast; cancel and completion pass
                // silently.
                instance.setOnShareStatusListener(object :
                    ShareUtils.OnShareStatusListener {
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
            AlertDialog.Builder(mContext).setTitle("图片保存失败").setMessage(e.message)
                .setPositiveButton("确定", null)
                .show()
        }

    }
    // Shares a bundled mipmap image. The dialog index picks the channel: 0 goes to type 0, 1 to
    // type 1, and both 2 and 3 go to type 2. Each tap inserts a new MediaStore entry with the same
    // display name.
    private fun shareDailog() {
        val bitmap = ImageUtils.getBitmap(R.mipmap.yonghu)
        val dialog = DefShareDialog(mContext){ index->
            when(index){
                0->{
                    saveBitmapFile(bitmap, "分享Logo.jpg",0)
                }
                1->{
                    saveBitmapFile(bitmap, "分享Logo.jpg",1)
                }
                2->{
                    saveBitmapFile(bitmap, "分享Logo.jpg",2)

                }
                3->{
                    saveBitmapFile(bitmap, "分享Logo.jpg",2)
                }
            }
        }
        dialog.show()
    }



    override fun loadData(refresh: Boolean) {
        presenter.loadData(mCategory_id)
    }

    override fun setData(data: List<NMallHomeSecondEntity.Category>?) {
        // A null list throws here. With two sub-categories, the titles become the initial label
        // plus two names, and the fragments become three, so the indexes still match.
        for (value: NMallHomeSecondEntity.Category in data!!) {
            mTitleData.add(value.category_title)
            mFragments.add(NMallHomeAllCategoryFragment.newInstance(value.category_id))
        }
        // Shows the content state before the pager gets its adapter.
        showContent()
        val fragmentAdapter = ViewPagerCommonAdapter(
            supportFragmentManager,
            mTitleData,
            mFragments
        )
        viewPager.adapter = fragmentAdapter
        // The tabs take their text from the adapter's page titles, which come from mTitleData.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setTabIndicatorFullWidth(false)
    }




    companion object {
        /**
         * Puts the two extras that mCategory_id and mCategory_title read back.
         */
        fun starter(context: Context, category_id: String, category_title: String) {
            context.startActivity(Intent(context,NMallHomeAllCategoryActivity::class.java)
                .putExtra("category_id",category_id).putExtra("category_title",category_title))
        }

    }

}
