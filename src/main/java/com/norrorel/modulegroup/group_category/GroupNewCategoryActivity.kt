/*
 * Shows a paged, sortable list of group-buy shops for one category passed in through the launching
 * intent, and lets a logged-in user share that list. The filter tabs, the two attach popups and
 * pull-to-refresh all change shared state (secondCategoryId, sortType, mPage) and then call
 * loadCategoryData, which asks GroupCategoryViewModel for one page and either replaces or appends
 * the adapter's rows. A separate state LiveData drives the loading, empty, error and content views
 * and stops the refresh animation. Sharing first passes a login check and a storage permission
 * request. It then writes a logo bitmap to MediaStore and hands its file path to the share helper,
 * or sends a mini-program link.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.UriUtils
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
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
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

class GroupNewCategoryActivity : BaseActivity() {

    companion object {
        /**
         * Only entry point shown for this screen; it puts categoryId and categoryTitle into the
         * intent, and the lazy fields below read them back; categoryTitle falls back to the
         * default argument when omitted.
         */
        fun start(context: Context, categoryId: String, categoryTitle: String = "拼团专区") {
            val intent = Intent(context, GroupNewCategoryActivity::class.java)
                .putExtra("categoryId", categoryId)
                .putExtra("categoryTitle",categoryTitle)
            context.startActivity(intent)
        }
    }

    /**
     * Both popups are built on their first tap and then reused, so they keep their selected row
     * until changeTabUi calls resetSelectedData on the one that is not being used.
     */
    private var allSortPopup: SortAttachPopup? = null
    private var comprehensivePopup: SortAttachPopup? = null

    /**
     * Sort code sent with every page request: 0 for the plain tab, 1 for sales, 2 for distance,
     * and 3 to 6 from the comprehensive popup rows.
     */
    private var sortType: Int = 0

    val mAdapter: GroupCategoryAdapter by lazy { GroupCategoryAdapter() }

    private val categoryTitle by lazy { intent.getStringExtra("categoryTitle") }

    private val categoryId by lazy { intent.getStringExtra("categoryId") }

    /**
     * Category actually queried; it starts as categoryId and is narrowed to a child category
     * picked in the "all" popup; every tab tap resets it to categoryId.
     */
    private var secondCategoryId: String = ""

    /**
     * One-based page index; 1 means the next result replaces the list, any larger value means it
     * is appended.
     */
    var mPage: Int = 1

    /**
     * First row stands for the whole parent category (its type is categoryId); loadSecondCategory
     * appends one row per child category when its result arrives.
     */
    private val allPopupData: ArrayList<TagEntity> by lazy { arrayListOf(TagEntity("全部", true,categoryId)) }

    /**
     * The third TagEntity argument is parsed with toInt() in popupItemClick, so each row's type
     * must stay a numeric string; it becomes sortType directly.
     */
    private val comprehensiveData: ArrayList<TagEntity> by lazy {
        arrayListOf(
            TagEntity("综合排序", true, "3"),
            TagEntity("评分最高", false, "4"),
            TagEntity("人均高到低", false, "5"),
            TagEntity("人均低到高", false, "6")
        )
    }

    private val mTaskHomePopupWindow: GroupMenuPopupWindow by lazy {
        // Menu callback receives the tapped row index: row 0 shares (login, then permission), row
        // 1 fetches agreement text and opens it in a web page.
        GroupMenuPopupWindow(this) { view ->
            when (view) {
                0 -> {
                    if(!SPUtils.getInstance().getBoolean("is_login")){
                        ARouter.getInstance()
                            .build("/login/loginActivity")
                            .withString("returnUrl", "/group/GroupGroupZoneActivity")
                            .navigation()
                    }else{
                        checkPermission()
                    }
                }
                1 -> {
                    AgreementUtils.getInstance().getAgreement("1","pink_illustration") {
                        RefreshWebViewActivity.start(this, "拼团说明",it)
                    }
                }
            }
        }.apply {
            // Undoes the 0.5 dim applied in showPopWindow; attributes must be assigned back to the
            // window, because editing the returned params alone does not apply them.
            setOnDismissListener {
                this@GroupNewCategoryActivity.window.attributes.apply {
                    alpha = 1.0f
                    this@GroupNewCategoryActivity.window.attributes = this
                }
            }
        }
    }

    private val mViewModel: GroupCategoryViewModel by lazy {
        ViewModelProvider(this).get(
            GroupCategoryViewModel::class.java
        )
    }


    override fun layoutResID(): Int = R.layout.activity_new_group_category

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            keyboardEnable(false)
            statusBarColor(R.color.color_ffffff)
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tab_title).text = categoryTitle
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@GroupNewCategoryActivity)
            adapter = mAdapter
            // Spacing in pixels converted from 16dp and 10dp.
            addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(16f), ConvertUtils.dp2px(10f), 0))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Copies the category id from the intent; without that extra the non-null field cannot be
        // filled, so start() must supply it. The child categories are requested before the first
        // page.
        secondCategoryId = categoryId
        loadSecondCategory()
        loadCategoryData()
    }

    /**
     * Reads the current secondCategoryId, sortType and mPage at call time, so callers set those
     * fields first. Example: after onLoadMore moves mPage from 1 to 2, the result is appended with
     * addData; a refresh sets mPage to 1 and setNewData replaces everything.
     */
    fun loadCategoryData() {
        mViewModel.loadCategoryGoods(secondCategoryId,sortType,mPage).observe(this, Observer {
            if (mPage == 1) {
                mAdapter.setNewData(it)
            } else {
                // addData requires a non-null page; a null result throws here.
                mAdapter.addData(it!!)
            }
        })
    }

    /**
     * Queried with the original categoryId, not secondCategoryId, so the popup always lists
     * children of the launched category.
     */
    private fun loadSecondCategory(){
        mViewModel.loadSecondCategory(categoryId).observe(this, Observer {
            it!!.forEach { entity->
                allPopupData.add(TagEntity(entity.category_title,false,entity.category_id))
            }
        })
    }

    /**
     * type 0 means the "all" popup chose a child category; any other type means a sort row was
     * chosen. Either way paging restarts at 1 and the list reloads with the new value.
     */
    private fun popupItemClick(tagEntity: TagEntity, type: Int){
        if(type == 0){
            findViewById<TextView>(R.id.tv_all).text = tagEntity.tagName
            secondCategoryId = tagEntity.type
        }else {
            // Example: choosing the row whose type is "5" sets sortType to 5.
            sortType = tagEntity.type.toInt()
            findViewById<TextView>(R.id.tv_sorting).text = tagEntity.tagName
        }
        mPage = 1
        loadCategoryData()
    }

    // 切换tab栏显示
    /**
     * 0 全部 1 综合排序 2 销量 3 距离
     */
    private fun changeTabUi(typeClick: Int) {
        // Reload runs before the UI changes; callers set sortType and secondCategoryId before
        // calling, so the request already uses the tab's values.
        mPage = 1
        loadCategoryData()
        when (typeClick) {
            // Highlights the tapped tab in black bold and greys every other tab; it also clears
            // the other popup's selection and label so only one filter looks active.
            0 -> {
                findViewById<ImageView>(R.id.iv_all).setImageResource(R.mipmap.xuanzhon)
                findViewById<ImageView>(R.id.iv_sorting).setImageResource(R.mipmap.huise)

                findViewById<TextView>(R.id.tv_sorting).text = "综合排序"
                comprehensivePopup?.resetSelectedData()

                findViewById<TextView>(R.id.tv_all).run {
                    setTextColor(resources.getColor(R.color.color_000000))
                    setTypeface(null, Typeface.BOLD)
                }
                findViewById<TextView>(R.id.tv_sorting).run {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_distance_storing).run {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_sales_volume).run {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
            }
            1 -> {
                findViewById<ImageView>(R.id.iv_all).setImageResource(R.mipmap.huise)
                findViewById<ImageView>(R.id.iv_sorting).setImageResource(R.mipmap.xuanzhon)

                findViewById<TextView>(R.id.tv_all).text = "全部"
                allSortPopup?.resetSelectedData()

                findViewById<TextView>(R.id.tv_sorting).run {
                    setTextColor(resources.getColor(R.color.color_000000))
                    setTypeface(null, Typeface.BOLD)
                }
                findViewById<TextView>(R.id.tv_all).run {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_distance_storing).run {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_sales_volume).run {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
            }
            // Sales and distance have no popup, so both popup labels, selections and arrow icons
            // are reset.
            2 -> {
                findViewById<TextView>(R.id.tv_all).text = "全部"
                findViewById<TextView>(R.id.tv_sorting).text = "综合排序"
                comprehensivePopup?.resetSelectedData()
                allSortPopup?.resetSelectedData()

                findViewById<ImageView>(R.id.iv_all).setImageResource(R.mipmap.huise)
                findViewById<ImageView>(R.id.iv_sorting).setImageResource(R.mipmap.huise)

                findViewById<TextView>(R.id.tv_sales_volume).run {
                    setTextColor(resources.getColor(R.color.color_000000))
                    setTypeface(null, Typeface.BOLD)
                }
                findViewById<TextView>(R.id.tv_all).run {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_sorting).run {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_distance_storing).run {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
            }
            3 -> {
                findViewById<TextView>(R.id.tv_all).text = "全部"
                findViewById<TextView>(R.id.tv_sorting).text = "综合排序"
                comprehensivePopup?.resetSelectedData()
                allSortPopup?.resetSelectedData()

                findViewById<ImageView>(R.id.iv_all).setImageResource(R.mipmap.huise)
                findViewById<ImageView>(R.id.iv_sorting).setImageResource(R.mipmap.huise)

                findViewById<TextView>(R.id.tv_distance_storing).run {
                    setTextColor(resources.getColor(R.color.color_000000))
                    setTypeface(null, Typeface.BOLD)
                }
                findViewById<TextView>(R.id.tv_all).run {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_sorting).run {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_sales_volume).run {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
            }
        }
    }

    /**
     * The popup is anchored under the tab row without a shadow; allPopupData is passed when the
     * popup is first built on tap.
     */
    private fun showAllSortPopup() {
        if (allSortPopup == null) {
            allSortPopup = SortAttachPopup(this,allPopupData) {
                popupItemClick(it, 0)
            }
        }
        XPopup.Builder(this).hasShadowBg(false)
            .atView(findViewById(R.id.llTab))
            .asCustom(allSortPopup)
            .show()
    }

    private fun showComprehensivePopup() {
        if (comprehensivePopup == null) {
            comprehensivePopup = SortAttachPopup(this,comprehensiveData) {
                popupItemClick(it,1)
            }
        }
        XPopup.Builder(this).hasShadowBg(false)
            .atView(findViewById(R.id.llTab))
            .asCustom(comprehensivePopup)
            .show()
    }

    fun checkPermission(){
        // The share path runs only once storage access is granted; a denial just shows a toast.
        PermissionUtils.permission(PermissionConstants.STORAGE)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    shareDailog()
                }

                override fun onDenied() {
                    showToast("权限被拒绝，保存失败")
                }

            })
            .rationale { activty, shouldRequest ->
                shouldRequest!!.again(true)
            }.request()
    }

    private fun shareDailog(){
        // Same bundled logo bitmap for all share targets; it is saved to storage, not read from
        // the list.
        val bitmap = ImageUtils.getBitmap(R.mipmap.yonghu)
        val shareDialog =
            DefShareDialog(this) {
                // Dialog index 0 saves and shares with type 0, index 1 sends a mini-program link
                // with no file, and indexes 2 and 3 both save and share with type 2.
                when (it) {
                    0 -> {
                        saveBitmapFile(bitmap, "分享Logo.jpg",0)
                    }
                    1 -> {
                        // The path query carries title, parent id and current child id; e.g. title
                        // "Food", id "7", child "12" gives
                        // "pages/home/list/list?title=Food&id=7&jump_id=12" before
                        // assemblyWxAppletsPath processes it.
                        val shareEntity = ShareWeChatAppletsEntity(
                            "乐享团购,团购优惠好礼多!",
                            ShareUtil.assemblyWxAppletsPath("pages/home/list/list?title=" + categoryTitle + "&id=" + categoryId + "&jump_id=" + secondCategoryId),
                            "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                            "YOUR_WECHAT_APPLET_ID"
                        )
                        ShareUtil.shareWeChatApplets(shareEntity)
                    }
                    2, 3 -> {
                        saveBitmapFile(bitmap, "分享Logo.jpg",2)
                    }
                }
            }
        shareDialog.show()
    }

    /**
     * type: 0 朋友圈 1 微信 2 QQ
     */
    private fun saveBitmapFile(bitmap: Bitmap, fileName: String,type: Int) {
        // Any exception in saving, file lookup or the share calls lands in the catch below and is
        // shown in a dialog with its message.
        try {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Images.ImageColumns.TITLE, fileName)
            // RELATIVE_PATH exists only from Android Q on; older versions let MediaStore choose
            // the folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    "DCIM/signImage"
                )
            }
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // insert returns null when no row can be created; then nothing is written and nothing
            // is shared.
            val uri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri != null) {
                // 打开输出流
                val outputStream = contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    // 将位图写入输出流
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    outputStream.flush()
                    outputStream.close()
                }
                // A null File from the uri throws here, which the catch turns into the failure
                // dialog.
                val file = UriUtils.uri2File(uri)!!
                val filePathAbsolute = file.absolutePath
                val instance = ShareUtils.getInstance()
                // Each branch first fetches a share URL with argument 10, and only in that
                // callback shares the URL plus the saved file's path to the chosen platform.
                when(type){
                    0 -> {
                        instance.getZoneShareUrl(10) {
                            ShareUtils.getInstance().shareUrlPath(
                                WechatMoments.NAME!!,
                                4,
                                "乐享团购,团购优惠好礼多!",
                                "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                it,
                                filePathAbsolute
                            )
                        }
                    }
                    1 -> {
                        instance.getZoneShareUrl(10) {
                            instance.shareUrlPath(
                                Wechat.NAME!!,
                                4,
                                "乐享团购,团购优惠好礼多!",
                                "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                it,
                                filePathAbsolute
                            )
                        }
                    }
                    2 -> {
                        instance.getZoneShareUrl(10) {
                            instance.shareUrlPath(
                                QQ.NAME!!,
                                0,
                                "乐享团购,团购优惠好礼多!",
                                "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                it,
                                filePathAbsolute
                            )
                        }
                    }
                }
                // Registered after the share requests are issued; only errors give user feedback,
                // while complete and cancel do nothing.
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
            AlertDialog.Builder(this)
                .setTitle("图片保存失败")
                .setMessage(e.message)
                .setPositiveButton("确定", null)
                .show()
        }
    }

    /**
     * Builds the two-row menu, with ids 0 and 1 matching the indexes handled in
     * mTaskHomePopupWindow, and dims the window until the dismiss listener restores it.
     */
    private fun showPopWindow() {
        val popupData = arrayListOf<GroupPopEntity>().apply {
            add(GroupPopEntity("0", R.drawable.icon_fenxiang, "分享"))
            add(GroupPopEntity("1", R.drawable.icon_shuoming, "拼团说明"))
        }
        mTaskHomePopupWindow.setData(popupData)
        mTaskHomePopupWindow.show(findViewById(R.id.iv_search))

        window.attributes.apply {
            alpha = 0.5f
            window.attributes = this
        }
    }

    override fun viewListener() {
        // Not logged in sends the user to the login route with a return route; logged in goes
        // straight to the permission check and share dialog.
        findViewById<ImageView>(R.id.iv_search).singleClick {
            if(!SPUtils.getInstance().getBoolean("is_login")){
                ARouter.getInstance()
                    .build("/login/loginActivity")
                    .withString("returnUrl", "/group/GroupGroupZoneActivity")
                    .navigation()
            }else{
                checkPermission()
            }
        }
        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }
        // Refresh resets mPage to 1 and reloads; load-more increments mPage before loading, so the
        // page number rises even if that request fails.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                loadCategoryData() }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPage++
                loadCategoryData() }

        })
        // Popup is shown first; then the filter resets to sortType 0 on the full category and the
        // list reloads through changeTabUi.
        findViewById<LinearLayout>(R.id.llAll).singleClick {
            showAllSortPopup()
            sortType = 0
            secondCategoryId = categoryId
            changeTabUi(0)
        }
        // Tapping the sort tab starts at sortType 3, the code of the popup's first row.
        findViewById<LinearLayout>(R.id.llSorting).singleClick {
            showComprehensivePopup()
            sortType = 3
            secondCategoryId = categoryId
            changeTabUi(1)
        }
        // Distance tab uses sortType 2 and tab index 3; sales below uses sortType 1 and index 2.
        findViewById<TextView>(R.id.tv_distance_storing).singleClick {
            sortType = 2
            secondCategoryId = categoryId
            changeTabUi(3)
        }
        findViewById<TextView>(R.id.tv_sales_volume).singleClick {
            sortType = 1
            secondCategoryId = categoryId
            changeTabUi(2)
        }
        // Opens the shop detail for the tapped row's shop_id.
        mAdapter.setOnItemClickListener { _, _, position ->  GroupShopDetailsActivity.start(this,mAdapter.data[position].shop_id) }
    }

    override fun viewModelListener() {
        // Maps view-model state to page views around the refresh layout.
        mViewModel.mStateLiveData.observe(this, Observer {
            when(it) {
                LoadState -> {
                    // The full-screen loader appears only while no rows are shown, so load-more
                    // keeps the existing list visible.
                    if(mAdapter.data.isNullOrEmpty()) {
                        showLoadingView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                    }
                }
                SuccessEmptyState -> showLoadingEmptyView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                SuccessState -> showContentView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                is ErrorState -> if(mPage == 1) showLoadingErrorView(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)) {
                    loadCategoryData()
                } else showToast(it.errorMsg)
                // Stops both the refresh and the load-more animation for every finished request.
                FinishState -> findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefreshLoad()
            }
        })
    }


}
