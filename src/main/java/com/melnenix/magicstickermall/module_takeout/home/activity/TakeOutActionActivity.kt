/*
 * Shows one takeout promotion: a banner image, a paged list of shops and an HTML rules section,
 * all loaded through the presenter using the action id and title passed as intent extras. initView
 * builds the adapter with its header and footer, initData starts the first load, and initEvent
 * wires refresh, share and item taps; initEvent uses mAdapter, so it depends on initView having
 * run first. The presenter answers refresh loads through setData and later pages through addData,
 * while the footer's load-more button drives paging. Sharing checks login, asks for storage
 * permission, writes a bundled logo into the media store, then hands its file path and a fetched
 * share URL to ShareUtils.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.provider.ShareUtils
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutActionAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutActionEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutActionContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutActionPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import java.io.OutputStream
import kotlinx.android.synthetic.main.activity_take_out_action.*
import kotlinx.android.synthetic.main.view_take_out_action_foot.view.*
import kotlinx.android.synthetic.main.view_take_out_action_head.view.*
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

@Route(path = "/take_out/TakeOutActionActivity")
class TakeOutActionActivity :
    BaseMvpLoadActivity<SmartRefreshLayout, TakeOutActionEntity, TakeOutActionContract.Model, TakeOutActionContract.View, TakeOutActionPresenter>(),
    TakeOutActionContract.View {

    /**
     * Page number sent to the presenter as a string; reset to 1 on refresh and incremented before
     * each load-more request.
     */
    private var page = 1
    /**
     * Footer holding the load-more button and the webView; it is set in initView through
     * getFooterView, and later methods force-unwrap it, so they rely on that order.
     */
    private var mFooterView: View? = null
    /**
     * Header holding the banner, assigned by getHeaderView during initView.
     */
    private lateinit var mHeaderView: View
    private lateinit var mAdapter: TakeOutActionAdapter

    override fun createPresenter() = TakeOutActionPresenter()

    override fun getActivityLayoutId() = R.layout.activity_take_out_action

    /**
     * Each getter reads the intent extra on every call and returns null if the caller did not put
     * that extra.
     */
    private fun getMActionId() = intent.getStringExtra("actionId")

    private fun getMActionTitle() = intent.getStringExtra("actionTitle")

    private fun getMActionImage() = intent.getStringExtra("actionImage")

    override fun initView() {
        super.initView()

        iv_back.setImageResource(R.drawable.icon__eturnone)
        iv_back.setOnClickListener {
            finish()
        }
        tv_tab_title.setTextColor(Color.WHITE)
        tv_tab_title.text = getMActionTitle()
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // icon would have zero size; the empty text leaves tv_right showing only the icon.
        val drawable = resources.getDrawable(R.drawable.icon_forward)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv_right.setCompoundDrawables(drawable, null, null, null)
        tv_right.visibility = View.VISIBLE
        tv_right.text = ""

        //沉浸式状态栏
        rl_del_bar.setBackgroundResource(R.drawable.shape_theme_bg)
        view_status_bar.setBackgroundResource(R.drawable.shape_theme_bg)
        // The placeholder view is sized to screen width by status bar height, so with a
        // transparent status bar the themed background shows behind it and the content starts
        // below it.
        setWidthHeight(view_status_bar, ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        BarUtils.setStatusBarLightMode(window, false)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter starts with no items; setData fills it once the presenter answers.
        mAdapter = TakeOutActionAdapter(R.layout.item_take_out_home, null)
        mAdapter.addHeaderView(getHeaderView())
        mAdapter.addFooterView(getFooterView())
        recyclerView.adapter = mAdapter

    }

    private fun getHeaderView(): View {
        mHeaderView = View.inflate(mContext, R.layout.view_take_out_action_head, null)
        // Resizing is posted so it runs after the header is attached; height is width times
        // 0.29859155, so a 1080 px wide screen gives 322.478, truncated by toInt to 322 px.
        mHeaderView.banner.post {
            setWidthHeight(
                mHeaderView.banner, ScreenUtils.getScreenWidth(),
                (ScreenUtils.getScreenWidth() * 0.29859155f).toInt()
            )
        }
        return mHeaderView
    }

    private fun getFooterView(): View {
        mFooterView = View.inflate(mContext, R.layout.view_take_out_action_foot, null)
        mFooterView!!.tv_load_more.setOnClickListener {
            loadData(false)
        }
        return mFooterView!!
    }

    /**
     * Null or empty content is skipped, so the webView keeps whatever it showed before.
     */
    private fun initWebView(content: String?) {
        if (!TextUtils.isEmpty(content)) {
            // LOAD_CACHE_ELSE_NETWORK uses cached resources when present, even if expired, and
            // goes to the network only otherwise.
            mFooterView!!.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            mFooterView!!.webView.settings.loadWithOverviewMode = true
            mFooterView!!.webView.loadDataWithBaseURL(null, getNewContent(content!!), "text/html", "utf-8", null)
        }
    }


    /**
     * Jsoup wraps the fragment in a full html document; every img gets width 100% and height auto,
     * so images scale to the webView width while keeping their aspect ratio.
     */
    private fun getNewContent(htmlText: String): String {
        val doc: Document = Jsoup.parse(htmlText)
        val elements = doc.getElementsByTag("img")
        for (element in elements) {
            element.attr("width", "100%").attr("height", "auto")
        }
        return doc.toString()
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {
        // Pull-to-refresh reloads page 1 and re-enables the load-more button, which addData
        // disables when a page comes back empty.
        mContentView!!.setOnRefreshListener {
            loadData(true)
            mFooterView!!.tv_load_more.isClickable = true
            mFooterView!!.tv_load_more.text = "点击加载更多"
        }
        tv_right.setOnClickListener {
            // Without a login, the user is sent to the login route with this route as returnUrl;
            // sharing does not continue from here.
            if (!SPUtils.getInstance().getBoolean("is_login")) {
                ARouter.getInstance()
                    .build("/login/loginActivity")
                    .withString("returnUrl", "/take_out/TakeOutActionActivity")
                    .navigation()
            } else {
                checkPermission()
            }
        }
        // Opens the shop details for the tapped item's shop_id taken from the adapter's data list.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            TakeOutShopDetailsActivity.start(
                mContext, mAdapter.data[i].shop_id
            )
        }
    }

    /**
     * Requests both storage permissions; shareDialog opens only in onGranted, otherwise a toast is
     * shown. The rationale callback always asks again through again(true).
     */
    private fun checkPermission() {
        PermissionUtils.permission(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    shareDialog()
                }

                override fun onDenied() {
                    showToast("权限被拒绝，保存失败")
                }
            })
            .rationale { activity, shouldRequest -> shouldRequest!!.again(true) }
            .request()
    }

    /**
     * Inserts a JPEG row into MediaStore images (under DCIM/signImage on Android Q and later),
     * writes the bitmap at quality 90, then shares it; type 0 is Moments, 1 WeChat, 2 QQ. If
     * insert returns null nothing is shared, and any exception thrown in this block is shown in a
     * dialog with its message.
     */
    private fun saveBitmapFile(bitmap: Bitmap, fileName: String, type: Int) {
        try {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.TITLE, fileName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/signImage")
            }
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            val uri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri != null) {
                val os: OutputStream?
                os = contentResolver.openOutputStream(uri)
                if (os != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)
                    os.flush()
                    os.close()
                }
                // The share calls take a file path, so the content URI is resolved to a File
                // first.
                val f = UriUtils.uri2File(uri)
                val filePath = f.absolutePath
                val mShareUtils = ShareUtils.getInstance()
                when (type) {
                    0 -> {
                        // The share URL arrives in the callback as it, and only then is the share
                        // started; getMActionId()!! throws a NullPointerException synchronously
                        // when the extra is missing, which the catch below turns into the error
                        // dialog.
                        mShareUtils.getGoodsShareUrl(3, getMActionId()!!) {
                            ShareUtils.getInstance().shareUrlPath(
                                WechatMoments.NAME,
                                4,
                                getMActionTitle(),
                                "刚刚在兜宝小哥看到了一个不错的优惠活动, 福利多多, 一起分享吧!",
                                it,
                                filePath
                            )
                        }
                    }
                    1 -> {
                        mShareUtils.getGoodsShareUrl(3, getMActionId()!!) {
                            mShareUtils.shareUrlPath(
                                Wechat.NAME,
                                4,
                                getMActionTitle(),
                                "刚刚在兜宝小哥看到了一个不错的优惠活动, 福利多多, 一起分享吧!",
                                it,
                                filePath
                            )
                        }
                    }
                    2 -> {
                        mShareUtils.getGoodsShareUrl(3, getMActionId()!!) {
                            // Unlike the WeChat branches, the QQ call uses named arguments and
                            // leaves out the second argument that those branches pass as 4, so
                            // ShareUtils' default for that parameter applies.
                            mShareUtils.shareUrlPath(
                                QQ.NAME,
                                title = getMActionTitle(),
                                text = "刚刚在兜宝小哥看到了一个不错的优惠活动, 福利多多, 一起分享吧!",
                                url = it,
                                imagePath = filePath
                            )
                        }
                    }
                }
                mShareUtils.setOnShareStatusListener(object :
                    ShareUtils.OnShareStatusListener {
                    override fun onComplete() {

                    }

                    override fun onError() {

                    }

                    override fun onCancel() {

                    }

                })
            }
        } catch (e: Exception) {
            AlertDialog.Builder(mContext)
                .setTitle("图片保存失败")
                .setMessage(e.message)
                .setPositiveButton("确定", null).show()
        }
    }


    /**
     * The logo comes from a bundled mipmap resource; dialog index 0 shares to Moments, 1 to
     * WeChat, and both 2 and 3 go to the QQ branch. Every choice saves a new media store entry
     * with the same display name.
     */
    fun shareDialog() {
        val shareBitmap = ImageUtils.getBitmap(R.mipmap.yonghu)
        DefShareDialog(mContext, {
            when (it) {
                0 -> {
                    saveBitmapFile(shareBitmap, "分享Logo.jpg", 0)
                }
                1 -> {
                    saveBitmapFile(shareBitmap, "分享Logo.jpg", 1)
                }
                2, 3 -> {
                    saveBitmapFile(shareBitmap, "分享Logo.jpg", 2)
                }
            }
        }).show()
    }

    /**
     * A refresh resets page to 1 and calls presenter.loadData, answered by setData; load-more
     * increments page first and calls getActionShop, answered by addData. After a refresh, the
     * first tap sends "2". With no presenter, nothing is requested.
     */
    override fun loadData(refresh: Boolean) {
        if (refresh) {
            page = 1
            presenter?.loadData(refresh, getMActionId(), page.toString())
        } else {
            page++
            presenter?.getActionShop(refresh, getMActionId(), page.toString())
        }
    }

    /**
     * Replaces banner, shop list and rules HTML together; data is force-unwrapped.
     */
    override fun setData(data: TakeOutActionEntity?) {
        showContent()
        mContentView!!.finishRefresh()
        mHeaderView.banner.loadImage(data!!.actionRule.activity_cover_image)
        mAdapter.setNewData(data.actionShop)
        initWebView(data.actionRule.activity_content)
        // The load-more button shows only when this first batch has more than 9 shops: 10 shops
        // show it, 9 hide it.
        if (data.actionShop.size > 9) {
            mFooterView!!.tv_load_more.visibility = View.VISIBLE
        } else {
            mFooterView!!.tv_load_more.visibility = View.GONE
        }
    }

    override fun addData(data: List<TakeOutActionEntity.ActionShopBean>?) {
        // A null or empty page marks the end: the button becomes unclickable and its text changes,
        // until a refresh restores it.
        if (data == null || data.isEmpty()) {
            mFooterView!!.tv_load_more.isClickable = false
            mFooterView!!.tv_load_more.text = "没有更多数据"
        } else {
            mAdapter.addData(data)
        }
    }

    override fun onDataFailure(err: String?) {
        // Only stops the refresh indicator; the shown content and the page counter are left as
        // they are.
        mContentView!!.finishRefresh()
    }

    companion object {
        /**
         * Puts the three extras that the getters read; null arguments are stored as null extras,
         * which the getters then return as null.
         */
        fun start(context: Context, actionId: String?, actionTitle: String?, actionImage: String?) {
            context.startActivity(
                Intent(context, TakeOutActionActivity::class.java)
                    .putExtra("actionId", actionId)
                    .putExtra("actionTitle", actionTitle)
                    .putExtra("actionImage", actionImage)
            )
        }
    }
}
