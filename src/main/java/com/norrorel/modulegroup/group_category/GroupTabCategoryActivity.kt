/*
 * Shows one group-buy category as a paged, sortable shop list, with a tab row of its
 * sub-categories and a share flow. The screen keeps three values as query state: secondCategoryId
 * for the selected tab, sortType for the chosen ordering, and mPage for the page. Every tab
 * change, sort change, popup choice or pull-to-refresh changes that state, sets mPage back to 1
 * and calls loadCategoryData. The list then observes the view model's result and either replaces
 * or appends its data. A shared state LiveData switches the refresh layout between its loading,
 * empty, content and error views, and sharing runs from a login check to a storage permission
 * request, then the share dialog, then saving an image and handing it to ShareUtils.
 */
package com.norrorel.modulegroup.group_category

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.UriUtils
import com.en.libcommon.bean.GroupTagEntity
import com.en.libcommon.bean.TagEntity
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.popup.SortAttachPopup
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.web.RefreshWebViewActivity
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.adapter.GroupCategoryAdapter
import com.norrorel.modulegroup.shop_details.GroupShopDetailsActivity
import com.norrorel.modulegroup.widget.GroupMenuPopupWindow
import com.norrorel.modulegroup.widget.GroupPopEntity
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import kotlinx.android.synthetic.main.activity_tab_group_category.*
import java.io.File

/**
 * 拼团专区页面
 */
class GroupTabCategoryActivity : BaseActivity() {
    /**
     * Created the first time the sort area is tapped and reused after that, so the selected option
     * survives later opens; changeTabUi clears its selection when another sort tab is chosen.
     */
    private var comprehensivePopup: SortAttachPopup? = null
    /**
     * Ordering code sent to loadCategoryGoods: 1 for sales, 2 for distance, and 3 to 6 from the
     * popup's TagEntity types, so picking the second popup option gives 4.
     */
    private var sortType = 0
    private val mAdapter by lazy {
        GroupCategoryAdapter()
    }

    //页面标题
    private val categoryTitle by lazy {
        // Read once on first access, then cached for the life of the activity; start always puts
        // this extra.
        intent.getStringExtra("categoryTitle")
    }

    //一级分类Id
    private val categoryId by lazy {
        // The Intent from start always carries this id, and initData copies it into the non-null
        // secondCategoryId, so opening the screen without it makes that assignment throw.
        intent.getStringExtra("categoryId")
    }

    //二级分类Id
    private var secondCategoryId: String = ""
    /**
     * 1-based page index; 1 tells loadCategoryData to replace the list rather than append to it.
     */
    private var mPage = 1
    private val mTabData by lazy {
        // Index 0 is always the "全部" (All) tab, which uses the top-level categoryId.
        // Sub-categories are appended after it, so a tab's position is its index here.
        arrayListOf<GroupTagEntity>(GroupTagEntity(categoryId, "全部"))
    }

    //综合排序选项
    private val comprehensiveData by lazy {
        arrayListOf(
                TagEntity("综合排序", true, "3"),
                TagEntity("评分最高", false, "4"),
                TagEntity("人均高到低", false, "5"),
                TagEntity("人均低到高", false, "6")
        )
    }

    private val mTaskHomePopupWindow: GroupMenuPopupWindow by lazy {
        // itemId is the id of the tapped menu entry: 0 starts the same login-then-permission share
        // path as iv_search, and 1 opens the agreement page.
        GroupMenuPopupWindow(this) { itemId ->
            when (itemId) {
                0 -> {
                    // A user who is not logged in is sent to the login route with a returnUrl, and
                    // no share is started.
                    if (SPUtils.getInstance().getBoolean("is_login").not()) {
                        //跳转登录页
                        ARouter.getInstance()
                                .build("/login/loginActivity")
                                .withString("returnUrl", "/group/GroupGroupZoneActivity")
                                .navigation()
                    } else {
                        checkPermission()
                    }
                }
                1 -> {
                    // Fetches the agreement content for these keys asynchronously and opens it in
                    // a web page only once the callback delivers it.
                    AgreementUtils.getInstance().getAgreement("1", "pink_illustration") {
                        RefreshWebViewActivity.start(this, "拼团说明", it)
                    }
                }
            }
        }.apply {
            // showPopWindow dims the window to alpha 0.5, and this restores it to 1 however the
            // popup is closed.
            setOnDismissListener {
                val lp = this@GroupTabCategoryActivity.window.attributes
                lp.alpha = 1f
                this@GroupTabCategoryActivity.window.attributes = lp
            }
        }
    }


    override fun initView() {
        findViewById<TextView>(R.id.tv_tab_title).text = categoryTitle
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        // Both spacings are converted from dp to pixels so the gaps scale with screen density.
        recyclerView.addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(16f), ConvertUtils.dp2px(10f), 0))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The list starts on the All tab, whose id is the top-level category itself.
        secondCategoryId = categoryId
        // The tab request and the first page request are started together; neither waits for the
        // other.
        loadSecondCategory()
        loadCategoryData()
    }

    private fun loadCategoryData() {
        // Each call observes a fresh LiveData for the current id, sort and page. Page 1 replaces
        // the adapter data, and any later page is appended, which needs a non-null list because of
        // the !! operator.
        mViewModel.loadCategoryGoods(secondCategoryId, sortType, mPage).observe(this, Observer {
            if (mPage == 1) {
                mAdapter.setNewData(it)
            } else {
                mAdapter.addData(it!!)
            }
        })
    }

    private fun loadSecondCategory() {
        // Appends the fetched sub-categories and then adds one tab per entry of mTabData, the All
        // entry included. A null result still gives the single All tab.
        mViewModel.loadSecondCategory(categoryId).observe(this, Observer {
            if (it != null) mTabData.addAll(it)
            mTabData.forEach { entity ->
                tabLayout.addTab(tabLayout.newTab().setText(entity.category_title))
            }
        })
    }

    /**
     * type 0 switches the sub-category using the tag's type string as the id. Any other type
     * parses that string as an Int sort code and shows the tag name on the sort label, so a
     * non-numeric type would throw.
     */
    private fun popupItemClick(tagEntity: TagEntity, type: Int) {
        if (type == 0) {
            secondCategoryId = tagEntity.type
        } else {
            sortType = tagEntity.type.toInt()
            tv_sorting.text = tagEntity.tagName
        }
        // Either change makes a new query, so paging restarts from the first page.
        mPage = 1
        loadCategoryData()
    }

    private fun showComprehensivePopup() {
        if (comprehensivePopup == null) {
            comprehensivePopup = SortAttachPopup(this, comprehensiveData) {
                popupItemClick(it, 1)
            }
        }
        // Anchored under llTab without a shadow so the list stays visible below the options.
        XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(llTab)
                .asCustom(comprehensivePopup)
                .show()
    }


    /**
     * The argument selects which header gets the bold black style, not the sort code. Callers set
     * sortType before calling, because the reload here reads it.
     */
    private fun changeTabUi(typeClick: Int) {
        //1是综合排序 2是销量排序 3是距离排序
        mPage = 1
        loadCategoryData()
        // In each branch the chosen header is black and bold and the other two are grey and
        // normal. Choosing sales or distance also resets the comprehensive label and the popup's
        // selection, so only one ordering looks active at a time.
        when (typeClick) {
            1 -> {
                //综合排序的UI 显示变黑，加粗 其余为灰色
                iv_sorting.setImageResource(R.mipmap.xuanzhon)
                tv_sorting.setTextColor(tv_sorting.resources.getColor(R.color.color_000000))
                tv_sorting.setTypeface(null, Typeface.BOLD)
                tv_distance_storing.setTextColor(tv_distance_storing.resources.getColor(R.color.color_999999))
                tv_distance_storing.setTypeface(null, Typeface.NORMAL)
                tv_sales_volume.setTextColor(tv_sales_volume.resources.getColor(R.color.color_999999))
                tv_sales_volume.setTypeface(null, Typeface.NORMAL)
            }
            2 -> {
                //销量排序 重置综合排序
                tv_sorting.text = "综合排序"
                comprehensivePopup?.resetSelectedData()
                iv_sorting.setImageResource(R.mipmap.huise)
                tv_sales_volume.setTextColor(tv_sales_volume.resources.getColor(R.color.color_000000))
                tv_sales_volume.setTypeface(null, Typeface.BOLD)
                tv_sorting.setTextColor(tv_sorting.resources.getColor(R.color.color_999999))
                tv_sorting.setTypeface(null, Typeface.NORMAL)
                tv_distance_storing.setTextColor(tv_distance_storing.resources.getColor(R.color.color_999999))
                tv_distance_storing.setTypeface(null, Typeface.NORMAL)
            }
            3 -> {
                //距离排序 重置综合排序
                comprehensivePopup?.resetSelectedData()
                tv_sorting.text = "综合排序"
                iv_sorting.setImageResource(R.mipmap.huise)
                tv_distance_storing.setTextColor(tv_distance_storing.resources.getColor(R.color.color_000000))
                tv_distance_storing.setTypeface(null, Typeface.BOLD)
                tv_sorting.setTextColor(tv_sorting.resources.getColor(R.color.color_999999))
                tv_sorting.setTypeface(null, Typeface.NORMAL)
                tv_sales_volume.setTextColor(tv_sales_volume.resources.getColor(R.color.color_999999))
                tv_sales_volume.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * 检查权限
     */
    private fun checkPermission() {
        // Asks for the STORAGE permission group. The share dialog opens only after it is granted,
        // because saveBitmapFile writes to shared media storage.
        PermissionUtils.permission("STORAGE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        shareDailog()
                    }

                    override fun onDenied() {
                        this@GroupTabCategoryActivity.showToast("权限被拒绝，保存失败")

                    }
                })
                .rationale { _, shouldRequest ->
                    shouldRequest.again(true)
                }
                .request()
    }

    /**
     * 分享弹窗
     */
    private fun shareDailog() {
        // The same app image is saved and attached for every image-based share option.
        val bitmap = ImageUtils.getBitmap(R.mipmap.yonghu)
        DefShareDialog(this) {
            // Dialog option 0 shares to WeChat Moments through a saved image, and option 1 shares
            // a WeChat mini-program card. Options 2 and 3 both take the QQ branch of
            // saveBitmapFile.
            when (it) {
                0 -> {
                    saveBitmapFile(bitmap, "分享Logo.jpg", 0)
                }
                1 -> {
                    // The mini-program path carries the title, the top-level id and the current
                    // tab id, so the shared page opens on the same category and tab.
                    val shareWeChatAppletsEntity = ShareWeChatAppletsEntity(
                            "优选拼单,团购优惠好礼多!",
                            ShareUtil.assemblyWxAppletsPath("pages/home/list/list?title=" + categoryTitle + "&id=" + categoryId + "&jump_id=" + secondCategoryId),
                            "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                            "YOUR_WX_APPLET_ID"
                    )
                    ShareUtil.shareWeChatApplets(shareWeChatAppletsEntity)
                }
                2, 3 -> {
                    saveBitmapFile(bitmap, "分享Logo.jpg", 2)
                }
            }
        }.show()
    }


    /**
     * Writes the bitmap as a JPEG into MediaStore, resolves it to a file path and shares that path
     * to the platform chosen by type: 0 for WeChat Moments, 1 for WeChat and 2 for QQ. Any
     * exception on the way is shown in an AlertDialog with the exception's message.
     */
    private fun saveBitmapFile(bitmap: Bitmap, fileName: String, type: Int) {
        try {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Images.Media.TITLE, fileName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH exists only from Android Q. Older versions let MediaStore choose
                // the folder.
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/signImage")
            }
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // If the insert returns null, the whole block is skipped: nothing is written or
            // shared, and no error is shown.
            uri?.let {
                val outputStream = contentResolver.openOutputStream(it)
                if (outputStream != null) {
                    // Quality 90 out of 100; the stream is flushed and closed before the file is
                    // read back by path.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    outputStream.flush()
                    outputStream.close()
                }
                val file: File = UriUtils.uri2File(it)
                val filePath = file.absolutePath
                val instance = ShareUtils.getInstance()
                when (type) {
                    0 -> {
                        // The share URL comes back asynchronously, so the platform share starts
                        // only inside this callback.
                        instance.getZoneShareUrl(10) {
                            ShareUtils.getInstance().shareUrlPath(WechatMoments.NAME, 4, "优选拼单,团购优惠好礼多!", "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!", it, filePath)
                        }
                    }
                    1 -> {
                        instance.getZoneShareUrl(10) {
                            instance.shareUrlPath(Wechat.NAME, 4, "优选拼单,团购优惠好礼多!", "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!", it, filePath)
                        }
                    }
                    2 -> {
                        instance.getZoneShareUrl(10) {
                            // The QQ call passes named arguments and leaves out the 4 that the
                            // WeChat calls pass, so that parameter takes its default.
                            instance.shareUrlPath(QQ.NAME, title = "优选拼单,团购优惠好礼多!", text = "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!", url = it, imagePath = filePath)
                        }
                    }
                }
                // Registered on the ShareUtils singleton. Only a failed share gives the user
                // feedback, a toast.
                instance.setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                    override fun onComplete() {
                    }

                    override fun onError() {
                        this@GroupTabCategoryActivity.showToast("分享失败")
                    }

                    override fun onCancel() {
                    }
                })
            }
        } catch (exception: Exception) {
            AlertDialog.Builder(this)
                    .setTitle("图片保存失败")
                    .setMessage(exception.message)
                    .setPositiveButton("确定", null)
                    .show()
        }
    }


    private fun showPopWindow() {
        val list: ArrayList<GroupPopEntity> = ArrayList()
        list.add(GroupPopEntity("0", R.drawable.icon_fenxiang, "分享"))
        list.add(GroupPopEntity("1", R.drawable.icon_shuoming, "拼团说明"))
        // The entries' string ids "0" and "1" match the itemId branches handled in
        // mTaskHomePopupWindow.
        mTaskHomePopupWindow.setData(list)
        mTaskHomePopupWindow.show(iv_search)
        val lp = window.attributes
        // Dims the activity while the menu is shown; the popup's dismiss listener puts the alpha
        // back.
        lp.alpha = 0.5f
        window.attributes = lp
    }

    companion object {
        /**
         * The title defaults to "拼团专区" (the group-buy zone) when the caller gives none.
         */
        fun start(context: Context, categoryId: String, categoryTitle: String = "拼团专区") {
            context.startActivity(
                    Intent(context, GroupTabCategoryActivity::class.java)
                            .putExtra("categoryId", categoryId)
                            .putExtra("categoryTitle", categoryTitle))
        }
    }

    override fun viewListener() {
        iv_search.singleClick {
            if (SPUtils.getInstance().getBoolean("is_login").not()) {
                //跳转登录页
                ARouter.getInstance()
                        .build("/login/loginActivity")
                        .withString("returnUrl", "/group/GroupGroupZoneActivity")
                        .navigation()
            } else {
                checkPermission()
            }
        }
        iv_back.singleClick { finish() }
        // Pull-to-refresh goes back to page 1, which replaces the list. Load-more moves to the
        // next page, which is appended.
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                loadCategoryData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPage++
                loadCategoryData()
            }
        })
        // Opening the sort popup also applies the default comprehensive order, code 3, right away,
        // before any option is picked.
        llSorting.singleClick {
            showComprehensivePopup()
            sortType = 3
            changeTabUi(1)
        }
        tv_distance_storing.singleClick {
            //距离排序
            sortType = 2
            changeTabUi(3)
        }
        tv_sales_volume.singleClick {
            sortType = 1
            changeTabUi(2)
        }
        // The shop id of the tapped row opens its details page.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.data
            val entity = data[position]
            GroupShopDetailsActivity.start(this, entity.shop_id)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions match mTabData indices because the tabs were added in list order.
                val entity = mTabData[tab.position]
                secondCategoryId = entity.category_id
                mPage = 1
                loadCategoryData()
            }
        })
    }

    /**
     * Every request shares this state stream, so these views follow whichever load reported last.
     */
    override fun viewModelListener() {
        mViewModel.mStateLiveData.observe(this, Observer {
            when (it) {
                LoadState -> {
                    // The full-screen loading view is shown only while the list is empty, so
                    // refreshes and load-more keep the rows visible.
                    if (mAdapter.data.isNullOrEmpty()) showLoadingView(smartRefreshLayout)
                }
                SuccessEmptyState -> showLoadingEmptyView(smartRefreshLayout)

                SuccessState -> showContentView(smartRefreshLayout)
                is ErrorState -> {
                    // A failed first page replaces the list with an error view whose retry reloads
                    // with the current state. A failed later page only shows a toast and keeps the
                    // rows already loaded.
                    if (mPage == 1) {
                        showLoadingErrorView(smartRefreshLayout) { loadCategoryData() }
                    } else {
                        showToast(it.errorMsg)
                    }
                }
                FinishState -> finishRefreshLoad(smartRefreshLayout)
            }
        })
    }

    private val mViewModel by lazy {
        // Lazy, so it is created on first use in initData or viewModelListener whatever its place
        // in the class. ViewModelProvider scopes it to this activity.
        ViewModelProvider(this).get(GroupCategoryViewModel::class.java)
    }

    override fun layoutResID(): Int = R.layout.activity_tab_group_category

    override fun initImmersionBar() {
        // White status bar, with auto dark mode enabled; fitsSystemWindows keeps the content below
        // it.
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(false).statusBarColor(R.color.color_ffffff).autoDarkModeEnable(true).init()
    }
}
