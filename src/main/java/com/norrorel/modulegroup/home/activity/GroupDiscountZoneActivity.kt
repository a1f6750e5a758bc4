/*
 * Shows a list of discounted group-buy goods that the user can re-sort through three dropdown
 * popups, refresh by pulling, and tap to open a goods page or a store order page. Loading starts
 * in initData with loadData(true), which goes through loadGoodsData to the presenter with the
 * shared selectType and page. The presenter answers through setData to replace the list,
 * addDiscountData to append to it, or onDataFailure. Each sort popup's onAction writes a new
 * selectType and reloads from page 1. Sharing runs from the top-right menu through a login check,
 * a storage permission request and the share dialog, then saveBitmapFile, which writes a logo to
 * MediaStore and passes its path to ShareUtils.
 */
package com.norrorel.modulegroup.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ContentValues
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.en.libcommon.bean.TagEntity
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.popup.BaseSortPopup
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.singleClick
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.web.RefreshWebViewActivity
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.adapter.GroupDiscountZoneAdapter
import com.norrorel.modulegroup.home.entity.GroupDiscountZoneEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupDiscountContract
import com.norrorel.modulegroup.home.mvp.presenter.GroupDiscountZonePresenter
import com.norrorel.modulegroup.order.OrderGoodsActivity
import com.norrorel.modulegroup.widget.GroupMenuPopupWindow
import com.norrorel.modulegroup.widget.GroupPopEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

@Route(path = "/group/GroupDisCountZoneActivity")
class GroupDiscountZoneActivity : BaseMvpLoadActivity<LinearLayout, List<GroupDiscountZoneEntity>, GroupDiscountContract.Model, GroupDiscountContract.View, GroupDiscountZonePresenter>(), GroupDiscountContract.View {


    /**
     * Created on first use; the same adapter takes the empty view, the click listener and every
     * data update from the presenter.
     */
    private val mAdapter by lazy { GroupDiscountZoneAdapter() }

    /**
     * Page index sent to the presenter as a string; a refresh puts it back to 1.
     */
    private var page = 1
    /**
     * Sort code sent with every request; it starts as "1", which is also the code of the discount
     * low-to-high entry, and changeStatus replaces it.
     */
    private var selectType = "1"

    /**
     * Each sort popup is built lazily from its TagEntity list; initEvent reads all three to assign
     * onAction, so they are all created there, not on first tap.
     */
    private val discountPopup by lazy {
        val select = arrayListOf(
            TagEntity("折扣高到低", false, "2"),
            TagEntity("折扣低到高", false, "1"),
            TagEntity("现金券排序", false, "7"),
            TagEntity("分享赚排序", false, "8")
        )
        BaseSortPopup(this, select)
    }
    private val distancePopup by lazy {
        val select = arrayListOf(
            TagEntity("距离远到近", false, "4"),
            TagEntity("距离近到远", false, "3"),
        )
        BaseSortPopup(this, select)
    }
    private val salesPopup by lazy {
        val select = arrayListOf(
            TagEntity("销量高到低", false, "5"),
            TagEntity("销量低到高", false, "6"),
        )
        BaseSortPopup(this, select)
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_group_discount_zone
    }

    override fun createPresenter(): GroupDiscountZonePresenter {
        return GroupDiscountZonePresenter()
    }

    /**
     * Sets a white light-mode status bar and a spacer view sized to the status bar height, wires
     * the list, and turns off load-more, so only pull-to-refresh fetches data.
     */
    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_ffffff))
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<RelativeLayout>(R.id.rl_del_bar).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_tab_title).text = "超级折扣"
        findViewById<TextView>(R.id.tv_right).text = ""
        // Bounds must be set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing without them.
        val drawable = resources.getDrawable(R.drawable.gengd)
        drawable.setBounds(
            0, 0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        findViewById<TextView>(R.id.tv_right).setCompoundDrawables(drawable, null, null, null)
        // The right-hand menu button starts hidden; the listener set in initEvent only works if
        // something makes it visible.
        findViewById<TextView>(R.id.tv_right).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        // Spacing and divider colour come from SpacesItemDecoration, with sizes in dp converted to
        // pixels.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(16f), ConvertUtils.dp2px(10f), Color.parseColor("#F9F9F9")))
        // Shown by the adapter whenever its data list is empty, such as after a refresh that
        // returns nothing.
        val empty_view = View.inflate(this, R.layout.view_empty_normal, null)
        mAdapter.setEmptyView(empty_view)
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)


    }

    override fun initData() {
        super.initData()

        loadData(true)
    }

    override fun initEvent() {
        // Opens the share and instructions menu anchored to this button.
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            showPopWindow()
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            loadData(true)
        }
        // Each sort header opens its own popup anchored under it; singleClick is used on these
        // instead of setOnClickListener.
        findViewById<LinearLayout>(R.id.llDiscount).singleClick {
            XPopup.Builder(this).atView(findViewById<LinearLayout>(R.id.llDiscount)).asCustom(discountPopup).show()
        }
        findViewById<LinearLayout>(R.id.ll_distance_storing).singleClick {
            XPopup.Builder(this).atView(findViewById<LinearLayout>(R.id.ll_distance_storing)).asCustom(distancePopup).show()
        }
        findViewById<LinearLayout>(R.id.ll_sales_volume).singleClick {
            XPopup.Builder(this).atView(findViewById<LinearLayout>(R.id.ll_sales_volume)).asCustom(salesPopup).show()
        }

        // goods_type 3 or 4 opens the store's order page with only shop_id; any other type opens
        // the goods details page with shop_id and goods_id.
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data[position]
            if (data.goods_type == 3 || data.goods_type == 4) {
                OrderGoodsActivity.start(mContext, data.shop_id.toString())
            } else {
                GroupGoodsDetailsActivity.start(mContext, data.shop_id.toString(), data.goods_id.toString())
            }
        }
        // The three sorts exclude one another: picking a distance sort sets its label and reloads,
        // then clears the selections of the other two popups and puts back their default header
        // labels.
        distancePopup.onAction = {
            changeStatus(it, findViewById<TextView>(R.id.tv_distance_storing))
            discountPopup.resetSelectedData()
            salesPopup.resetSelectedData()
            findViewById<TextView>(R.id.tv_sales_volume).text = "销量"
            findViewById<TextView>(R.id.tvDiscount).text = "折扣"
        }
        // Same pattern as the distance popup, applied to the discount header.
        discountPopup.onAction = {
            changeStatus(it, findViewById<TextView>(R.id.tvDiscount))
            findViewById<TextView>(R.id.tv_sales_volume).text = "销量"
            findViewById<TextView>(R.id.tv_distance_storing).text = "距离"
            distancePopup.resetSelectedData()
            salesPopup.resetSelectedData()
        }
        // Same pattern again for the sales header.
        salesPopup.onAction = {
            changeStatus(it, findViewById<TextView>(R.id.tv_sales_volume))
            findViewById<TextView>(R.id.tvDiscount).text = "折扣"
            findViewById<TextView>(R.id.tv_distance_storing).text = "距离"
            discountPopup.resetSelectedData()
            distancePopup.resetSelectedData()
        }
    }

    /**
     * Shows the chosen entry's name on the header, stores its type as the new sort code and
     * reloads from page 1, so a new sort never mixes with rows from the old one.
     */
    private fun changeStatus(tagEntity: TagEntity, view: TextView) {
        view.text = tagEntity.tagName
        selectType = tagEntity.type
        loadData(true)
    }

    /**
     * Fills the menu with two entries each time it opens and dims the window to half opacity; the
     * dismiss listener on the popup sets the alpha back to 1.
     */
    private fun showPopWindow() {
        val strPopItems: MutableList<GroupPopEntity> = ArrayList()
        strPopItems.add(GroupPopEntity("0", R.drawable.icon_fenxiang, "分享"))
        strPopItems.add(GroupPopEntity("1", R.drawable.icon_shuoming, "拼团说明"))
        mTaskHomePopupWindow.setData(strPopItems)
        mTaskHomePopupWindow.show(findViewById<TextView>(R.id.tv_right))
        val lp = window.attributes
        lp.alpha = 0.5f
        window.attributes = lp
    }

    /**
     * Position 0 shares and needs a login, checked through the "is_login" flag; position 1 fetches
     * the "pink_illustration" agreement text and shows it in a web view.
     */
    private val mTaskHomePopupWindow: GroupMenuPopupWindow by lazy { // 头部选择
        GroupMenuPopupWindow(
            mContext
        ) { postion ->
            when (postion) {
                // When the user is not logged in, routes to the login screen with a returnUrl
                // instead of sharing.
                0 -> if (!SPUtils.getInstance().getBoolean("is_login")) {
                    ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", "/group/GroupGroupZoneActivity").navigation()
                } else {
                    checkPermission()
                }

                1 -> {
                    AgreementUtils.getInstance().getAgreement("1", "pink_illustration") { content ->
                        RefreshWebViewActivity.start(mContext, "拼团说明", content)
                    }
                }
            }
        }.also {
            // Without this reset the activity would stay dimmed after the menu closes.
            it.setOnDismissListener {
                val lp = window.attributes
                lp.alpha = 1f
                window.attributes = lp
            }
        }
    }

    /**
     * Asks for the STORAGE permission group; on grant the share dialog opens, on denial only a
     * toast appears. The rationale callback asks again at once.
     */
    fun checkPermission() {
        PermissionUtils.permission("STORAGE").callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                shareDailog()
            }

            override fun onDenied() {
                showToast("权限被拒绝，保存失败")
            }
        }).rationale { _, shouldRequest -> shouldRequest.again(true) }.request()
    }

    //分享图片
    private fun saveBitmapFile(bitmap: Bitmap, fileName: String, type: Int) {
        // Any exception here, from the MediaStore insert to the share call, is caught and shown in
        // an AlertDialog with the exception message.
        try {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.TITLE, fileName)
            // RELATIVE_PATH exists only from Android Q, so older versions let MediaStore pick the
            // folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/signImage")
            }
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // A null uri from the insert skips both saving and sharing without any message.
            val uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            if (uri != null) {
                val os = contentResolver.openOutputStream(uri)
                if (os != null) {
                    // JPEG at quality 90; the stream is flushed and closed before the uri is
                    // turned into a file path.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)
                    os.flush()
                    os.close()
                }
                val file = UriUtils.uri2File(uri)
                val path = file.absolutePath
                val shareUtils = ShareUtils.getInstance()
                // type picks the target: 0 WeChat Moments, 1 WeChat friends, 2 QQ; each first
                // fetches a share URL with code 10 and shares it with the saved image path.
                when (type) {
                    0 -> {
                        shareUtils.getZoneShareUrl(10) { shareUrl ->
                            ShareUtils.getInstance().shareUrlPath(
                                WechatMoments.NAME,
                                4,
                                "乐享优选,团购优惠好礼多!",
                                "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                shareUrl,
                                path
                            )
                        }
                    }
                    1 -> {
                        shareUtils.getZoneShareUrl(10) { shareUrl ->
                            shareUtils.shareUrlPath(
                                Wechat.NAME,
                                4,
                                "乐享优选,团购优惠好礼多!",
                                "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                shareUrl,
                                path
                            )
                        }
                    }

                    2 -> {
                        shareUtils.getZoneShareUrl(10) { shareUrl ->
                            shareUtils.shareUrlPath(
                                QQ.NAME,
                                title = "乐享优选,团购优惠好礼多!",
                                text = "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                                url = shareUrl,
                                imagePath = path
                            )
                        }
                    }
                }

                // Only share errors give feedback, as a toast; completion and cancel do nothing.
                shareUtils.setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                    override fun onComplete() {}
                    override fun onError() {
                        showToast("分享失败")
                    }

                    override fun onCancel() {}
                })
            }
        } catch (e: Exception) {
            val builder = AlertDialog.Builder(mContext)
                .setTitle("图片保存失败")
                .setMessage(e.message)
                .setPositiveButton("确定", null)
            builder.show()
        }
    }

    /**
     * Uses the R.mipmap.yonghu bitmap for the image shares.
     */
    private fun shareDailog() {
        val bitmap = ImageUtils.getBitmap(R.mipmap.yonghu)
        DefShareDialog(mContext) { type ->
            when (type) {
                // Option 0 goes through saveBitmapFile with type 0, Moments.
                0 -> {
                    saveBitmapFile(bitmap, "分享Logo.jpg", 0)
                }
                // Option 1 shares a WeChat mini-program page built by
                // ShareUtil.assemblyWxAppletsPath and does not save an image.
                1 -> {
                    val mShareBean = ShareWeChatAppletsEntity(
                        "乐享优选,团购优惠好礼多!",
                        ShareUtil.assemblyWxAppletsPath(
                            "pages/home/group/group"
                        ),
                        "邀请好友一起优惠, 共享好物, 用最优惠价格买到最实惠的好货, 来拼团就是让你省钱!",
                        "WX_APPLET_ORIGINAL_ID"
                    )

                    ShareUtil.shareWeChatApplets(mShareBean)

                }
                // Options 2 and 3 both end in the QQ branch of saveBitmapFile.
                2, 3 -> {
                    saveBitmapFile(bitmap, "分享Logo.jpg", 2)
                }
            }
        }.show()
    }

    /**
     * Puts page back to 1 before every load, then hands the refresh flag on.
     */
    override fun loadData(refresh: Boolean) {
        page = 1
        loadGoodsData(refresh)
    }

    /**
     * A refresh sets page to 1; otherwise page grows by one, for example from 1 to 2, before the
     * request.
     */
    private fun loadGoodsData(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            ++page
        }
        presenter.loadDiscountData(refresh, selectType, page.toString())
    }

    /**
     * A null or empty batch tells the adapter there is nothing more to load; a non-empty one ends
     * the load-more state and is appended after the rows already shown.
     */
    override fun addDiscountData(data: MutableList<GroupDiscountZoneEntity>?) {
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }

    /**
     * Replaces the whole list, ends the pull-to-refresh animation and switches the load layout to
     * its content view.
     */
    override fun setData(data: List<GroupDiscountZoneEntity>) {
        mAdapter.setNewData(data)
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        showContent()
    }

    /**
     * Marks the adapter's load-more as failed.
     */
    override fun onDataFailure() {
        mAdapter.loadMoreFail()
    }


}
