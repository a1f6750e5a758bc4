/*
 * Shows a two-column staggered grid of goods for the category whose ids and title arrive as intent
 * extras, with pull-to-refresh, paging, four sort tabs and a share action. loadData sets the page
 * number and passes the category ids, sort code and page to the presenter. Results come back
 * through setData for a first page, addData for later pages and onDataFailure when a load fails.
 * Sort taps go through changeUI, which stores mStatus and reloads from page 1 before recoloring
 * the tabs. Sharing runs tv_right, then a login check, checkPermission, shareDailog and finally
 * saveBitmapFile, which writes a bundled image into MediaStore and hands its file path to the
 * chosen channel.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.adapter.NMallHomeSecondAdapter
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity
import com.norrorel.modulenewmall.home.mvp.contract.NCategoryGoodsContract
import com.norrorel.modulenewmall.home.mvp.presenter.NCategoryGoodsPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * 描述:新的分类商品列表页面
 */
@Route(path = "/market/NCategoryGoodsActivity")
class NCategoryGoodsActivity: BaseMvpLoadActivity<LinearLayout, List<NMallHomeSecondEntity.Goods>?, NCategoryGoodsContract.Model, NCategoryGoodsContract.View, NCategoryGoodsPresenter>(),
    NCategoryGoodsContract.View, View.OnClickListener {

    companion object {
        /**
         * The three extra keys must match the ones read back by categoryFistId, mCategoryIds and
         * mCategoryTitle, or those properties come back null.
         */
        fun starter(context: Context, categoryFistId :String,category_ids:String,category_title:String) {
            context.startActivity(Intent(context, NCategoryGoodsActivity::class.java).putExtra("categoryFistId",categoryFistId).putExtra("category_ids",category_ids).putExtra("category_title",category_title))
        }
    }

    override fun createPresenter(): NCategoryGoodsPresenter {
        return NCategoryGoodsPresenter()
    }

    /**
     * Read once on first use and then cached, while the two properties below re-read the current
     * intent through their getters on every access.
     */
    private val categoryFistId: String? by lazy{intent.getStringExtra("categoryFistId")}
    private val mCategoryIds: String?  get() { return intent.getStringExtra("category_ids") }
    private val mCategoryTitle: String? get() { return intent.getStringExtra("category_title") }

    /**
     * Price sort direction. It starts false, so the first tap on the price tab flips it to true
     * and requests code "4", and the next tap requests "3".
     */
    private var isPriceUp :Boolean = false
    private lateinit var mAdapter:NMallHomeSecondAdapter

    /**
     * Sort code sent to the presenter: "1" composite, "2" sales, "5" new, "3" and "4" the two
     * price orders; it starts at composite.
     */
    private var mStatus:String = "1"
    /**
     * Page of the most recent request: reset to 1 on refresh and incremented by each load-more.
     */
    private var page = 1

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_n_category_goods
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        findViewById<View>(R.id.view_status_bar).setBackgroundResource(R.drawable.shape_theme_bg)
        // Sizes the placeholder view to screen width by status bar height, so the header starts
        // below the transparent status bar set just above.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<RelativeLayout>(R.id.rl_del_bar).setBackgroundResource(R.drawable.shape_theme_bg)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_tab_title).text = mCategoryTitle

        // Two columns laid out vertically; a staggered layout lets items of different heights sit
        // side by side.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Starts with no data; setData fills it after the first load.
        mAdapter = NMallHomeSecondAdapter(R.layout.item_n_category_goods, null)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Load-more calls loadData(false), which advances page before asking the presenter.
        mAdapter.setOnLoadMoreListener {
            loadData(false)
        }

        findViewById<TextView>(R.id.tv_sorting).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sales_volume).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_new_volume).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_price).setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // The first load is a refresh, so it requests page 1 with the default sort "1".
        loadData(true)
    }

    override fun initEvent() {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            loadData(true)
        }
        // Opens the goods detail page with the id of the tapped item, looked up by its position in
        // the adapter data.
        mAdapter.setOnItemClickListener { _, _, position ->
            NGoodsDetailsActivity.starter(mContext, mAdapter.data[position].id)
        }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            // A missing "is_login" flag reads as false, so the user is routed to login with this
            // page's route as returnUrl; only a logged-in user reaches the permission check.
            if (!SPUtils.getInstance().getBoolean("is_login")) {
                ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", "/market/NCategoryGoodsActivity").navigation()
            } else {
                checkPermission()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_sorting -> { // 综合
                changeUI("1")
            }
            R.id.tv_sales_volume -> { // 销量
                changeUI("2")
            }
            R.id.tv_new_volume -> { // 新品
                changeUI("5")
            }
            R.id.ll_price -> { // 价格
                // Each tap on the price tab reverses the direction, so successive taps alternate
                // between "4" and "3".
                isPriceUp = !isPriceUp
                if (isPriceUp) {
                    changeUI("4")
                } else {
                    changeUI("3")
                }
            }
        }
    }

    /**
     * 检查存储权限
     */
    private fun checkPermission() {
        // Asks for the storage permission group. The rationale callback requests again, and the
        // share dialog opens only on grant, because saving writes to shared media storage.
        PermissionUtils.permission("STORAGE")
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
     * 保存图片到相册，并按 type 分享（0 微信小程序，1 微信，2 QQ）
     */
    private fun saveBitmapFile(bitmap: Bitmap, fileName: String,type: Int) {
        try {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.TITLE, fileName)
            // Android 10 及以上保存到 DCIM/signImage 目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH is set only on Android 10 and later; older versions save to
                // MediaStore's default image location.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/signImage")
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

            //插入图片信息
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let {
                //开启输出流
                val outputStream = contentResolver.openOutputStream(it)
                //保存图片
                if (outputStream != null) {
                    // Writes the bitmap as JPEG at quality 90 into the new MediaStore entry, then
                    // flushes and closes the stream before the file is handed to the share SDKs.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    outputStream.flush()
                    outputStream.close()
                }

                // Turns the content Uri back into a File, because every share branch below takes
                // an absolute path, not a Uri.
                var file = UriUtils.uri2File(it)
                var filePath = file.absolutePath


                // type selects the channel: 0 shares a WeChat mini program, 1 a WeChat link, 2 a
                // QQ link. Any other value shares nothing but still registers the listener.
                when (type) {
                    0 -> {
                        // The mini program path carries categoryFistId, mCategoryIds and
                        // mCategoryTitle as query parameters, so the mini program opens on the
                        // same category; the saved image path is the last argument.
                        val wxAppletsEntity = ShareWeChatAppletsEntity(
                            "优选拼团,团购优惠好礼多!",
                            ShareUtil.assemblyWxAppletsPathAndCode("pages/home/categoryList/index?cid=$categoryFistId&minCid=$mCategoryIds&title=$mCategoryTitle"),
                            "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                            "YOUR_MINI_PROGRAM_ID",
                            filePath
                        )
                        ShareUtil.shareWeChatApplets(wxAppletsEntity)
                    }
                    1 -> {
                        ShareUtils.getInstance().run {
                            // The share URL is fetched asynchronously; the callback receives it as
                            // it and shares it together with the saved image path.
                            getZoneShareUrl(26){
                                shareUrlPath(Wechat.NAME!!,4,"优选拼团,团购优惠好礼多!","邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",it,filePath)
                            }
                        }
                    }
                    2 -> {
                        ShareUtils.getInstance().run {
                            getZoneShareUrl(26){
                                shareUrlPath(QQ.NAME!!,0,"优选拼团,团购优惠好礼多!","邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",it,filePath)
                            }
                        }
                    }
                }
                // The listener is set after the share call has started; only onError reacts, with
                // a toast.
                ShareUtils.getInstance().setOnShareStatusListener(object : ShareUtils.OnShareStatusListener{
                    override fun onComplete() {

                    }

                    override fun onError() {
                        showToast("分享失败")
                    }

                    override fun onCancel() {

                    }
                })
            }
        } catch (e: Exception) {
            // Any exception thrown while inserting, writing or sharing ends here and shows its
            // message in a dialog.
            AlertDialog.Builder(mContext)
                .setTitle("图片保存失败")
                .setMessage(e.message)
                .setPositiveButton("确定", null)
                .show()
        }
    }

    /**
     * 分享弹窗
     */
    private fun shareDailog() {
        // The same bundled image is saved and shared whichever option the user picks.
        var mBitmap = ImageUtils.getBitmap(R.mipmap.yonghu)
        DefShareDialog(mContext){
            when (it) {
                // Dialog option indexes map to share types, with both 2 and 3 sending type 2 (QQ);
                // any other index does nothing.
                0 -> saveBitmapFile(mBitmap,"分享Logo.jpg",0)
                1 -> saveBitmapFile(mBitmap,"分享Logo.jpg",1)
                2 -> saveBitmapFile(mBitmap,"分享Logo.jpg",2)
                3 -> saveBitmapFile(mBitmap,"分享Logo.jpg",2)
            }
        }.show()
    }

    private fun changeUI(type: String) {
        // mStatus is set before loadData so the request already uses the new sort; loadData(true)
        // also resets page to 1.
        mStatus = type
        loadData(true)
        // The selected tab turns color_fcce06 and the rest color_333333; the price icon shows
        // icon_shaixuan unless a price sort is active.
        when(type) {
            "1" -> { // 综合
                findViewById<TextView>(R.id.tv_sorting).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_fcce06))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_new_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_price_title).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<ImageView>(R.id.iv_price_tag)
                    .setImageResource(R.drawable.icon_shaixuan)
            }
            "2" -> { // 销量
                findViewById<TextView>(R.id.tv_sorting).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_fcce06))
                findViewById<TextView>(R.id.tv_new_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_price_title).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<ImageView>(R.id.iv_price_tag)
                    .setImageResource(R.drawable.icon_shaixuan)
            }
            "5" -> { // 新品
                findViewById<TextView>(R.id.tv_sorting).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_new_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_fcce06))
                findViewById<TextView>(R.id.tv_price_title).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<ImageView>(R.id.iv_price_tag)
                    .setImageResource(R.drawable.icon_shaixuan)
            }
            "3" -> { // 价格低
                findViewById<TextView>(R.id.tv_sorting).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_new_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_price_title).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_fcce06))
                // Code "3" (price low) uses icon_xuanzhongb.
                findViewById<ImageView>(R.id.iv_price_tag)
                    .setImageResource(R.drawable.icon_xuanzhongb)
            }
            "4" -> { // 价格高
                findViewById<TextView>(R.id.tv_sorting).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_new_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_price_title).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_fcce06))
                // Code "4" (price high) uses icon_xuanzhonga.
                findViewById<ImageView>(R.id.iv_price_tag)
                    .setImageResource(R.drawable.icon_xuanzhonga)
            }
        }
    }

    override fun loadData(refresh: Boolean) {
        // For example, after a refresh and two load-mores, page is 3; the next refresh sets it
        // back to 1.
        if (refresh) {
            page = 1
        } else {
            page++
        }
        // Page is sent as a string, together with the current category ids and sort code.
        presenter.loadData(refresh,mCategoryIds,mStatus,page.toString())
    }

    override fun addData(data: MutableList<NMallHomeSecondEntity.Goods>?) {
        // A null or empty page ends load-more, so no further pages are requested.
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }

    /**
     * Because of the page > 1 guard, a failure on the first page leaves page at 1 and never lets
     * it drop to 0.
     */
    override fun onDataFailure() {
        // Marks the load-more as failed. page is rolled back, so the next load-more asks for the
        // failed page again.
        if (page > 1) page--
        mAdapter.loadMoreFail()
    }

    /**
     * Replaces the whole list rather than appending, and stops the pull-to-refresh indicator.
     */
    override fun setData(data: List<NMallHomeSecondEntity.Goods>?) {
        showContent()
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        mAdapter.setNewData(data)
    }
}
