/*
 * Shows the group-buy zone: a list of group-buy goods that can be filtered through a category
 * popup and ordered through a sort popup or the distance and sales tabs, with a top-right menu for
 * sharing and for the group-buy explanation page. The presenter is driven two ways: loadData asks
 * for tags with page reset to 1, and loadPingGoodsData asks for goods with the current
 * mCategoryId, sortType and page. Results come back through setTagData, setData, addData and
 * onDataFailure. Those three fields are the shared state that the tab and popup handlers change
 * and then read back when they reload. Sharing runs menu, login check, storage permission, share
 * dialog, then saveBitmapFile, which writes a logo image to MediaStore and passes its file path to
 * ShareUtils.
 */
package com.norrorel.modulegroup.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.en.libcommon.bean.GroupTagEntity
import com.en.libcommon.bean.TagEntity
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.popup.SortAttachPopup
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.singleClick
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.web.RefreshWebViewActivity
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.adapter.GroupGroupZoneAdapter
import com.norrorel.modulegroup.home.entity.GroupGroupZoneEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupGroupZoneContract
import com.norrorel.modulegroup.home.mvp.presenter.GroupGroupZonePresenter
import com.norrorel.modulegroup.widget.GroupMenuPopupWindow
import com.norrorel.modulegroup.widget.GroupPopEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

/**
 * @page 拼团专区
 */
@Route(path = "/group/GroupGroupZoneActivity")
class GroupGroupZoneActivity :
    BaseMvpLoadActivity<LinearLayout, List<GroupGroupZoneEntity>, GroupGroupZoneContract.Model, GroupGroupZoneContract.View, GroupGroupZonePresenter>(),
    GroupGroupZoneContract.View {
    override fun createPresenter() = GroupGroupZonePresenter()

    override fun getActivityLayoutId() = R.layout.activity_group_group_zone

    override fun initView() {
        super.initView()
        // Light status-bar mode gives dark icons, which stay readable on the white bar colour set
        // next.
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_ffffff))
        // Sizes the placeholder view to the full screen width and the status bar height, so the
        // title bar starts below the system status bar.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        findViewById<RelativeLayout>(R.id.rl_del_bar).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_tab_title).text = "拼团专区"
        findViewById<TextView>(R.id.tv_right).text = ""
        // setCompoundDrawables only draws a drawable that has bounds, so the bounds are set to its
        // minimum size first; without that the icon would not appear.
        val drawable = resources.getDrawable(R.drawable.gengd)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        findViewById<TextView>(R.id.tv_right).setCompoundDrawables(drawable, null, null, null)
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(mContext)
        // mAdapter is lateinit and only assigned here, so initEvent and every view callback that
        // touches it need initView to have run first; earlier access throws
        // UninitializedPropertyAccessException.
        mAdapter = GroupGroupZoneAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Both spacing values are converted from dp to pixels so the gaps look the same on every
        // screen density.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(16f),
                ConvertUtils.dp2px(10f), Color.parseColor("#F9F9F9")
            )

        )
        // Paging is handled by the adapter's load-more listener registered in initEvent, so the
        // refresh layout's own load-more is turned off and only pull-to-refresh stays active.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
    }

    override fun initData() {
        super.initData()
        // The first load runs with mCategoryId still empty and sortType 1, which matches the
        // default selected "1" entry of the sort popup.
        loadData(true)
    }

    /**
     * Category id sent with every goods request; it stays empty until the "all" tab or its popup
     * sets it, and after that it is "0".
     */
    private var mCategoryId = ""
    /**
     * Reloads page 1 and then highlights one tab: 0 is the category tab, 1 the sort tab, 2 sales
     * volume and 3 distance. The active tab text turns black and bold and the others grey and
     * normal.
     */
    private fun changeTabUi(typeClick: Int) {
        // The reload runs before the styling, so callers must set sortType or mCategoryId before
        // calling this method; the distance and sales handlers do exactly that.
        loadPingGoodsData(true)
        when (typeClick) {
            0 -> {
                findViewById<ImageView>(R.id.iv_all).setImageResource(R.mipmap.xuanzhon)
                findViewById<ImageView>(R.id.iv_sorting).setImageResource(R.mipmap.huise)
                findViewById<TextView>(R.id.tv_sorting).text = "综合排序"
                // Choosing the category tab resets the sort popup's selection and restores its
                // label, so the two tabs never both show a custom choice.
                comprehensivePopup?.resetSelectedData()
                findViewById<TextView>(R.id.tv_all).apply {
                    setTextColor(resources.getColor(R.color.color_000000))
                    setTypeface(null, Typeface.BOLD)
                }
                findViewById<TextView>(R.id.tv_sorting).apply {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_distance_storing).apply {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_sales_volume).apply {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
            }
            1 -> {
                findViewById<ImageView>(R.id.iv_all).setImageResource(R.mipmap.huise)
                findViewById<ImageView>(R.id.iv_sorting).setImageResource(R.mipmap.xuanzhon)
                findViewById<TextView>(R.id.tv_all).text = "全部"
                // Same as case 0 the other way round: the category label and popup selection go
                // back to "全部".
                allSortPopup?.resetSelectedData()
                findViewById<TextView>(R.id.tv_sorting).apply {
                    setTextColor(resources.getColor(R.color.color_000000))
                    setTypeface(null, Typeface.BOLD)
                }
                findViewById<TextView>(R.id.tv_all).apply {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_distance_storing).apply {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_sales_volume).apply {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
            }
            2 -> {
                findViewById<TextView>(R.id.tv_all).text = "全部"
                findViewById<TextView>(R.id.tv_sorting).text = "综合排序"
                // Sales and distance replace both popup choices, so both labels and both popup
                // selections are reset.
                comprehensivePopup?.resetSelectedData()
                allSortPopup?.resetSelectedData()
                findViewById<ImageView>(R.id.iv_all).setImageResource(R.mipmap.huise)
                findViewById<ImageView>(R.id.iv_sorting).setImageResource(R.mipmap.huise)
                findViewById<TextView>(R.id.tv_sales_volume).apply {
                    setTextColor(resources.getColor(R.color.color_000000))
                    setTypeface(null, Typeface.BOLD)
                }
                findViewById<TextView>(R.id.tv_all).apply {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_sorting).apply {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_distance_storing).apply {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
            }
            3 -> {
                // Distance mirrors the sales case; in initEvent it is reached with sortType 2,
                // while sales passes 3 and index 2.
                comprehensivePopup?.resetSelectedData()
                allSortPopup?.resetSelectedData()
                findViewById<TextView>(R.id.tv_all).text = "全部"
                findViewById<TextView>(R.id.tv_sorting).text = "综合排序"
                findViewById<ImageView>(R.id.iv_all).setImageResource(R.mipmap.huise)
                findViewById<ImageView>(R.id.iv_sorting).setImageResource(R.mipmap.huise)
                findViewById<TextView>(R.id.tv_distance_storing).apply {
                    setTextColor(resources.getColor(R.color.color_000000))
                    setTypeface(null, Typeface.BOLD)
                }
                findViewById<TextView>(R.id.tv_all).apply {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_sorting).apply {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.tv_sales_volume).apply {
                    setTextColor(resources.getColor(R.color.color_999999))
                    setTypeface(null, Typeface.NORMAL)
                }
            }
        }
    }


    override fun initEvent() {
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            showPopWindow()
        }
        // Pull-to-refresh goes through loadData, which resets page to 1 and asks for tags rather
        // than goods.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            loadData(true)
        }

        // singleClick is used for the tabs so that a quick double tap does not open a popup and
        // send a request twice.
        findViewById<LinearLayout>(R.id.llAll).singleClick {
            showAllSortPopup()
            // The category is forced to "0" before changeTabUi, so the reload it starts already
            // uses that category; sortType is left as it was.
            mCategoryId = "0"
            changeTabUi(0)
        }
        findViewById<LinearLayout>(R.id.llSorting).singleClick {
            showComprehensivePopup()
            sortType = 1
            changeTabUi(1)
        }
        // Tab index 3 is the distance tab, and the sales tab below uses index 2, so the indexes do
        // not follow the sortType values.
        findViewById<TextView>(R.id.tv_distance_storing).singleClick {
            sortType = 2
            changeTabUi(3)
        }
        findViewById<TextView>(R.id.tv_sales_volume).singleClick {
            sortType = 3
            changeTabUi(2)
        }

        // Opens the goods detail page with the shop and goods ids of the tapped row.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            GroupGoodsDetailsActivity.start(mContext, item.shop_id, item.goods_id)
        }
        // Each load-more request moves to the next page; onDataFailure steps back if that page
        // fails.
        mAdapter.setOnLoadMoreListener { loadPingGoodsData(false) }
    }

    /**
     * Handles a pick from either popup. type 0 is the category popup and any other value the sort
     * popup, and in both cases the entry's type string becomes sortType.
     */
    private fun popupItemClick(tagEntity: TagEntity, type: Int) {
        // toInt throws NumberFormatException on a non-numeric type; every entry defined below is
        // numeric. For example, picking "评分最高" gives sortType 4 and picking "全部" gives 0.
        sortType = tagEntity.type.toInt()
        loadPingGoodsData(true)
        when (type) {
            0 -> {
                findViewById<TextView>(R.id.tv_all).text = tagEntity.tagName
                mCategoryId = tagEntity.type
            }
            else -> {
                findViewById<TextView>(R.id.tv_sorting).text = tagEntity.tagName
            }
        }
    }

    /**
     * The single category entry; its type "0" is used as both the category id and the sort value
     * when it is picked.
     */
    private val allPopupData: ArrayList<TagEntity> by lazy {
        arrayListOf(
            TagEntity("全部", true, "0"),
        )
    }

    /**
     * Sort entries whose type strings are sent as sortType: 1 comprehensive, 4 highest rating, 5
     * and 6 per-person price high to low and low to high.
     */
    private val comprehensiveData: ArrayList<TagEntity> by lazy {
        arrayListOf(
            TagEntity("综合排序", true, "1"),
            TagEntity("评分最高", false, "4"),
            TagEntity("人均高到低", false, "5"),
            TagEntity("人均低到高", false, "6"),
        )
    }

    /**
     * Created on first use and then kept, so the popup remembers its selected entry until
     * changeTabUi calls resetSelectedData.
     */
    private var allSortPopup: SortAttachPopup? = null
    private fun showAllSortPopup() {
        if (allSortPopup == null) {
            allSortPopup = SortAttachPopup(
                this,
                allPopupData
            ) {
                popupItemClick(it, 0)
            }
        }
        // A new builder is made on every show, but it wraps the same cached popup and anchors it
        // under the tab row with no dimmed background.
        XPopup.Builder(this)
            .hasShadowBg(false)
            .atView(findViewById(R.id.llTab))
            .asCustom(allSortPopup)
            .show()
    }
    /**
     * Cached like allSortPopup, so the sort selection survives between openings.
     */
    private var comprehensivePopup: SortAttachPopup? = null
    private fun showComprehensivePopup() {
        if (comprehensivePopup == null) {
            comprehensivePopup = SortAttachPopup(
                this,
                comprehensiveData
            ) {
                popupItemClick(it, 1)
            }
        }
        XPopup.Builder(this)
            .hasShadowBg(false)
            .atView(findViewById(R.id.llTab))
            .asCustom(comprehensivePopup)
            .show()
    }

    /**
     * 顶部导航栏popu
     */
    private val mTaskHomePopupWindow: GroupMenuPopupWindow by lazy {
        // Menu callback index 0 is share and 1 is the group-buy explanation; the order matches the
        // list built in showPopWindow.
        GroupMenuPopupWindow(
            mContext
        ) { i ->
            if (i == 0) {
                // A logged-out user is sent to login with this page's route as returnUrl instead
                // of being shown the share flow.
                if (!SPUtils.getInstance().getBoolean("is_login")) {
                    ARouter.getInstance().build("/login/loginActivity")
                        .withString(
                            "returnUrl",
                            "/group/GroupGroupZoneActivity"
                        )
                        .navigation()
                } else {
                    checkPermission()
                }
            } else if (i == 1) {
                // Fetches the explanation content by its keys and opens it in a web page titled
                // "拼团说明" once the callback delivers it.
                AgreementUtils.getInstance().getAgreement(
                 "1","pink_illustration") {
                    RefreshWebViewActivity.start(mContext,"拼团说明", it)
                }
            }
        }.apply {
            // Restores full window opacity when the menu closes, undoing the 0.5 dim that
            // showPopWindow applies.
            setOnDismissListener {
                val lp = this@GroupGroupZoneActivity.window.attributes
                lp.alpha = 1f
                this@GroupGroupZoneActivity.window.attributes = lp
            }
        }
    }

    private fun showPopWindow() {
        // The list is rebuilt on every open and passed to the cached popup, so the menu always
        // shows the same two entries.
        val list =
            java.util.ArrayList<GroupPopEntity>()
        list.add(GroupPopEntity("0", R.drawable.icon_fenxiang, "分享"))
        list.add(GroupPopEntity("1", R.drawable.icon_shuoming, "拼团说明"))
        mTaskHomePopupWindow.setData(list)
        mTaskHomePopupWindow.show(findViewById<TextView>(R.id.tv_right))
        // The window is dimmed after the popup is shown and stays dimmed until the dismiss
        // listener resets alpha.
        val lp = window.attributes
        lp.alpha = 0.5f
        window.attributes = lp
    }

    private fun checkPermission() {
        // Storage permission is required because saveBitmapFile writes the share image into shared
        // media storage before sharing it.
        PermissionUtils.permission(PermissionConstants.STORAGE)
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

    /**
     * Saves the bitmap as a JPEG media entry and shares its file path with a link on the platform
     * chosen by type: 0 is WeChat Moments, 1 WeChat friends, 2 QQ.
     */
    private fun saveBitmapFile(bitmap: Bitmap, fileName: String, type: Int) {
        try {
            //设置保存参数到ContentValues中
            val contentValues = ContentValues()
            //设置文件名
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            //设置标题
            contentValues.put(MediaStore.MediaColumns.TITLE, fileName)
            //android Q中不再使用DATA字段，而用RELATIVE_PATH代替
            //RELATIVE_PATH是相对路径不是绝对路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //RELATIVE_PATH 设置保存的路径
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/signImage")
            }
            // 设置文件类型
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            //执行insert操作，向系统文件夹中添加文件
            //EXTERNAL_CONTENT_URI代表外部存储器，该值不变
            val uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            // A null uri means the insert failed; the method then returns without sharing or
            // showing any message.
            if (uri != null) {
                //若生成了uri，则表示该文件添加成功
                //使用流将内容写入该uri中即可
                val outputStream = contentResolver.openOutputStream(uri)
                // The stream is flushed and closed before the uri is turned into a file, so the
                // file is complete when the share reads it.
                if (outputStream != null) {
                    //根据返回的uri获取对应的流写入
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    outputStream.flush()
                    outputStream.close()
                }
                // uri2File gives the absolute path that the share calls need for the image.
                val file = UriUtils.uri2File(uri)
                val shareImagePath: String = file.absolutePath
                val shareUrl: ShareUtils = ShareUtils.getInstance()
                // 朋友圈
                if (type == 0) {
                    // The share link is fetched with argument 10 and the share starts in the
                    // callback, so sharing waits for that link.
                    shareUrl.getZoneShareUrl(10) {
                        ShareUtils.getInstance().shareUrlPath(WechatMoments.NAME,
                            4,
                            "示例商城,团购优惠好礼多!",
                            "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                            it, shareImagePath)
                    }
                } else if (type == 1) {
                    //微信好友
                    shareUrl.getZoneShareUrl(10) {
                        shareUrl.shareUrlPath(Wechat.NAME,
                            4,
                            "示例商城,团购优惠好礼多!",
                            "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                            it, shareImagePath)
                    }
                } else if (type == 2) {
                    // Qq 分享好友
                    shareUrl.getZoneShareUrl(10) {
                        shareUrl.shareUrlPath(QQ.NAME,
                            title = "示例商城,团购优惠好礼多!",
                            text = "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                            url = it, imagePath = shareImagePath)
                    }
                }
                // The status listener is registered on the same ShareUtils object. Only errors
                // give feedback, with a toast; cancel and completion are ignored.
                shareUrl.setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                    override fun onError() {
                        showToast("分享失败")
                    }

                    override fun onCancel() {}
                    override fun onComplete() {}
                })
            }
        } catch (e: Exception) {
            // Any exception in the save or share steps, including the MediaStore insert and file
            // conversion, is shown in a dialog with its message.
            AlertDialog.Builder(mContext)
                .setTitle("图片保存失败")
                .setMessage(e.message)
                .setPositiveButton("确定", null)
                .show()
        }
    }

    /**
     * 弹窗
     */
    private fun shareDailog() {
        // The same logo bitmap is used for every share option that needs an image.
        val bitmap2 = ImageUtils.getBitmap(R.mipmap.yonghu)
        val defShareDialog =
            DefShareDialog(mContext) { i ->
                if (i == 0) {
                   // Dialog option 0 shares the logo to WeChat Moments.
                   saveBitmapFile(bitmap2, "分享Logo.jpg", 0)
                } else if (i == 1) {
                    // Option 1 shares a WeChat mini-program card pointing at the group-buy page
                    // and does not save an image.
                    val shareWeChatAppletsEntity: ShareWeChatAppletsEntity =
                        ShareWeChatAppletsEntity(
                            "示例商城,团购优惠好礼多!",
                            ShareUtil.assemblyWxAppletsPath("pages/home/group/group"),
                            "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                            "YOUR_WECHAT_APPLET_ID"
                        )
                    ShareUtil.shareWeChatApplets(shareWeChatAppletsEntity)
                } else if (i == 2 || i == 3) {
                    // Options 2 and 3 both lead to the QQ share.
                    saveBitmapFile(bitmap2, "分享Logo.jpg", 2)
                }
            }
        defShareDialog.show()
    }

    private var page = 1
    override fun loadData(refresh: Boolean) {
        // A refresh always restarts at page 1; the page is then sent as text together with the
        // category and sort type.
        page = 1
        presenter.loadTag(refresh, mCategoryId, sortType.toString(), page.toString())
    }

    private var sortType = 1
    private fun loadPingGoodsData(refresh: Boolean) {
        // Example: after pages 1 and 2 a load-more asks for page 3; a refresh goes back to page 1.
        if (refresh) page = 1 else page++
        presenter.loadData(refresh, mCategoryId, sortType.toString(), page.toString())
    }

    private lateinit var mAdapter: GroupGroupZoneAdapter

    private var mTagData: List<GroupTagEntity>? = null

    override fun setTagData(data: List<GroupTagEntity>) {
        // Tag results end the loading state and the pull-to-refresh animation.
        showContent()
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        mTagData = data
    }

    override fun setData(data: List<GroupGroupZoneEntity>) {
        // Replaces the whole list, which is the path for a page-1 result.
        mAdapter.setNewData(data)
    }

    override fun addData(data: List<GroupGroupZoneEntity>?) {
        // An empty or null page marks the list as having no more pages, so the adapter stops
        // asking for more.
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }

    override fun onDataFailure() {
        // Rolls back the failed load-more, so a retry asks for the same page again; for example, a
        // failed page 3 sets page back to 2 and the next load-more asks for 3. page never drops
        // below 1.
        if (page > 1) page--
        mAdapter.loadMoreFail()
    }

}
