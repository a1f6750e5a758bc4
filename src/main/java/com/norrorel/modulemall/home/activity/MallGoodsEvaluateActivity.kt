/*
 * Shows a goods item's reviews as a row of filter tabs above a paged review list, with a popup
 * menu for home and share. On start, initData calls loadData, which asks the presenter for
 * per-category counts; setEvaluateTitleNum builds the six tabs from them, marks the tab for the
 * current type, then loads page 1. Tapping a tab changes mEvaluate_type and reloads from page 1,
 * while scrolling to the end requests the next page. The presenter answers through setData for a
 * first page, addData for later pages and onDataFailure on error, and the page counter is the
 * state they share.
 */
package com.norrorel.modulemall.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.provider.ShareUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemall.MallActivity
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.adapter.MallGoodsEvaluateAdapter
import com.norrorel.modulemall.home.adapter.MallGoodsEvaluateTitleAdapter
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity
import com.norrorel.modulemall.home.entity.MallGoodsEvaluateEntity
import com.norrorel.modulemall.home.entity.MallGoodsEvaluateNumEntity
import com.norrorel.modulemall.home.entity.MallGoodsEvaluateTitleEntity
import com.norrorel.modulemall.home.mvp.contact.MallGoodsEvaluateContract
import com.norrorel.modulemall.home.mvp.presenter.MallGoodsEvaluatePresenter
import com.norrorel.modulemall.widget.MallGroupPopupWindow
import com.norrorel.modulemall.widget.MallPopEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * Registered with ARouter under this path, and shareDailog passes the same path to the login
 * screen as returnUrl.
 */
@Route(path = "/mall/MallGoodsEvaluateActivity")
class MallGoodsEvaluateActivity : BaseMvpLoadActivity<SmartRefreshLayout, List<MallGoodsEvaluateEntity>, MallGoodsEvaluateContract.Model, MallGoodsEvaluateContract.View, MallGoodsEvaluatePresenter>(), MallGoodsEvaluateContract.View {
    private lateinit var mEvaluateAdapter: MallGoodsEvaluateAdapter
    private lateinit var mTitleAdapter: MallGoodsEvaluateTitleAdapter
    /**
     * One-based page number sent to the presenter; refresh resets it, load-more raises it and a
     * failed load lowers it again.
     */
    private var page = 1
    /**
     * Review type code "0" to "5", in the same order as the tabs built in setEvaluateTitleNum;
     * initView replaces this default with the launch extra.
     */
    private var mEvaluate_type = "0"
    override fun createPresenter() = MallGoodsEvaluatePresenter()

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_mall_goods_evaluate
    }

    companion object {
        /**
         * Callers must supply all three extras: initView asserts evaluate_type is non-null, and
         * the details entity is read back with getSerializableExtra and a hard cast.
         */
        fun start(
            context: Context,
            goods_id: String,
            evaluate_type: String,
            mallGoodsDetailsEntity: MallGoodsDetailsEntity
        ) {
            context.startActivity(
                Intent(context, MallGoodsEvaluateActivity::class.java)
                    .putExtra("goods_id", goods_id)
                    .putExtra("evaluate_type", evaluate_type)
                    .putExtra("mallGoodsDetailsEntity", mallGoodsDetailsEntity)
            )
        }
    }

    /**
     * Read from the intent on every call; it is passed unchanged to the count, list and share-URL
     * requests.
     */
    internal fun getMGoods_id() = intent.getStringExtra("goods_id")
    /**
     * The cast is non-nullable, so an activity launched without this extra throws when sharing
     * reads the goods type, title or cover image.
     */
    internal fun getMallGoodsDetailsEntity() =
        intent.getSerializableExtra("mallGoodsDetailsEntity") as MallGoodsDetailsEntity

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        BarUtils.setStatusBarLightMode(this, true)
        val statusBar = findViewById<View>(R.id.view_status_bar)
        // Sizes the placeholder view to the status bar height so the layout below starts under the
        // tinted status bar.
        statusBar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // Throws if the activity was launched without this extra, because the type drives both tab
        // selection and the list request.
        mEvaluate_type = intent.getStringExtra("evaluate_type")!!

        findViewById<RecyclerView>(R.id.rec_title).layoutManager = FlexboxLayoutManager(mContext)
        mTitleAdapter = MallGoodsEvaluateTitleAdapter(R.layout.item_mall_goods_evaluate_title, null)
        findViewById<RecyclerView>(R.id.rec_title).adapter = mTitleAdapter

        findViewById<RecyclerView>(R.id.rec_evaluate).layoutManager = LinearLayoutManager(mContext)
        mEvaluateAdapter =
            MallGoodsEvaluateAdapter(R.layout.item_mall_goods_details_evaluate, null)
        findViewById<RecyclerView>(R.id.rec_evaluate).adapter = mEvaluateAdapter
        // Each time the list reaches its end, the next page is requested without resetting the
        // counter.
        mEvaluateAdapter.setOnLoadMoreListener({
            loadEvaluateList(false)
        })
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_cart).setOnClickListener {
            val intent = Intent(mContext, MallCartActivity::class.java)
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.iv_menu).setOnClickListener {
            showPopWindow()
        }
        // Keeps a single selection by clearing every flag before marking the tapped tab, then
        // restarts the list at page 1 for that tab's type.
        mTitleAdapter.setOnItemClickListener { adapter, view, position ->
            val items = mTitleAdapter.data
            for (item in items) {
                item.check = false
            }
            items[position].check = true
            mTitleAdapter.setNewData(items)

            mEvaluate_type = items[position].type
            loadEvaluateList(true)
        }
    }

    /**
     * Built lazily on the first menu tap and reused afterwards; callback index 0 opens
     * MallActivity, 1 starts sharing and 2 routes to the message list.
     */
    private val mTaskHomePopupWindow: MallGroupPopupWindow by lazy {
        MallGroupPopupWindow(mContext, { i ->
            when (i) {
                0 -> {
                    val intent = Intent(mContext, MallActivity::class.java)
                    startActivity(intent)
                }
                1 -> {
                    shareDailog()
                }
                2 -> {
                    ARouter.getInstance()
                        .build("/main/messageListActivity")
                        .navigation()
                }
            }
        }).apply {
            // Undoes the 0.5 window dimming applied in showPopWindow, whichever way the popup is
            // closed.
            setOnDismissListener {
                val attr = this@MallGoodsEvaluateActivity.window.attributes
                attr.alpha = 1f
                this@MallGoodsEvaluateActivity.window.attributes = attr
            }
        }
    }

    /**
     * Resets the entries on every show, anchors the popup to the menu icon and dims the whole
     * window while it is open.
     */
    private fun showPopWindow() {
        val list: MutableList<MallPopEntity> = mutableListOf()
        list.add(MallPopEntity("0", R.drawable.icon_fefefre2, "首页"))
        list.add(MallPopEntity("1", R.drawable.icon_fenxiang, "分享"))
        mTaskHomePopupWindow.setData(list)
        mTaskHomePopupWindow.show(findViewById<ImageView>(R.id.iv_menu))
        val attr = window.attributes
        attr.alpha = 0.5f
        window.attributes = attr
    }

    /**
     * 分享
     */
    internal fun shareDailog() {
        // Guests are sent to login with this screen as the return route instead of seeing the
        // share dialog.
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/loginActivity")
                .withString("returnUrl", "/mall/MallGoodsEvaluateActivity")
                .navigation()
        } else {
            DefShareDialog(mContext) { type ->
                var wyType = 6
                when (getMallGoodsDetailsEntity().goods_type) {
                    "1" -> {
                        wyType = 9
                    }
                    "2" -> {
                        wyType = 8
                    }
                    "3" -> {
                        if (getMallGoodsDetailsEntity().promotion_status == "0") {
                            wyType = 7
                        } else if (getMallGoodsDetailsEntity().promotion_status == "2") {

                        }
                    }
                    else -> {
                        wyType = 9
                    }
                }

                val instance = ShareUtils.getInstance()
                // Dialog choice 0 shares to WeChat Moments and 1 to a WeChat chat, both with share
                // kind 4; 2 and 3 both share to QQ with kind 0. Each first fetches the link
                // asynchronously, and all of them read cover_image[0], so the goods needs at least
                // one cover image.
                when (type) {
                    0 -> {
                        instance.getGoodsShareUrl(wyType, getMGoods_id()) { shareUrl ->
                            instance.share(
                                WechatMoments.NAME!!,
                                4,
                                getMallGoodsDetailsEntity().goods_title,
                                "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!",
                                shareUrl,
                                getMallGoodsDetailsEntity().cover_image[0]
                            )
                        }
                    }
                    1 -> {
                        instance.getGoodsShareUrl(wyType, getMGoods_id()) { shareUrl ->
                            instance.share(
                                Wechat.NAME!!,
                                4,
                                getMallGoodsDetailsEntity().goods_title,
                                "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!",
                                shareUrl,
                                getMallGoodsDetailsEntity().cover_image[0]
                            )
                        }
                    }
                    2, 3 -> {
                        instance.getGoodsShareUrl(wyType, getMGoods_id()) { shareUrl ->
                            instance.share(
                                QQ.NAME!!, 0,
                                getMallGoodsDetailsEntity().goods_title,
                                "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!",
                                shareUrl,
                                getMallGoodsDetailsEntity().cover_image[0]
                            )
                        }
                    }
                    else -> {
                    }
                }

                // The listener is attached after the link requests are started; of its callbacks,
                // only onError does anything, showing a toast.
                instance
                    .setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                        override fun onComplete() {
                        }

                        override fun onError() {
                            showToast("分享失败")
                        }

                        override fun onCancel() {

                        }
                    })
            }.show()
        }
    }

    /**
     * The refresh flag is ignored: every load starts with the tab counts, and the review list is
     * requested only once setEvaluateTitleNum runs.
     */
    override fun loadData(refresh: Boolean) {
        presenter.loadEvaluateTitleNum(getMGoods_id())
    }

    /**
     * For example, a load-more while on page 3 requests "4", and a refresh always requests "1";
     * the page is sent as a string.
     */
    private fun loadEvaluateList(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        presenter.loadEvaluateList(refresh, getMGoods_id(), mEvaluate_type, page.toString())
    }

    /**
     * Asserts the counts are non-null. Each label joins a category name with its count, for
     * example "好评 (12)", and its type code is its index in the list.
     */
    override fun setEvaluateTitleNum(data: MallGoodsEvaluateNumEntity?) {
        val list = ArrayList<MallGoodsEvaluateTitleEntity>()
        list.add(MallGoodsEvaluateTitleEntity("全部 (${data!!.comment_amount})", "0", false))
        list.add(MallGoodsEvaluateTitleEntity("好评 (${data.evaluate_one_amount})", "1", false))
        list.add(MallGoodsEvaluateTitleEntity("中评 (${data.evaluate_two_amount})", "2", false))
        list.add(MallGoodsEvaluateTitleEntity("差评 (${data.evaluate_three_amount})", "3", false))
        list.add(MallGoodsEvaluateTitleEntity("有图 (${data.image_amount})", "4", false))
        list.add(MallGoodsEvaluateTitleEntity("追评 (${data.append_amount})", "5", false))

        // The type passed at launch selects the matching tab, for example "3" checks list[3]; a
        // code outside "0" to "5" leaves no tab checked but the list still loads.
        when (mEvaluate_type) {
            "0" -> {
                list[0].check = true
            }
            "1" -> {
                list[1].check = true
            }
            "2" -> {
                list[2].check = true
            }
            "3" -> {
                list[3].check = true
            }
            "4" -> {
                list[4].check = true
            }
            "5" -> {
                list[5].check = true
            }
        }
        mTitleAdapter.setNewData(list)
        loadEvaluateList(true)
    }

    /**
     * Handles the first page: leaves the loading state, ends any pull-to-refresh animation and
     * replaces the whole list.
     */
    override fun setData(data: List<MallGoodsEvaluateEntity>?) {
        showContent()
        mContentView!!.finishRefresh()
        mEvaluateAdapter.setNewData(data)
    }

    /**
     * A null or empty page marks the end, so the adapter stops calling the load-more listener;
     * otherwise the rows are appended and paging stays enabled.
     */
    override fun addData(data: List<MallGoodsEvaluateEntity>?) {
        if (data.isNullOrEmpty()) {
            mEvaluateAdapter.loadMoreEnd()
        } else {
            mEvaluateAdapter.loadMoreComplete()
            mEvaluateAdapter.addData(data)
        }
    }

    /**
     * Shows the load-more retry state and rolls the page counter back, so the retry asks for the
     * same page.
     */
    override fun onDataFailure() {
        // For example, a failed request for page 4 sets page back to 3, so the retry's increment
        // asks for page 4 again; page 1 is never lowered below 1.
        if (page > 1) page--
        mEvaluateAdapter.loadMoreFail()
    }
}
