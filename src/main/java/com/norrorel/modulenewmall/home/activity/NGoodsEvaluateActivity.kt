/*
 * Shows the reviews of one goods item, with filter tabs carrying per-category counts, a paged
 * review list and a top-right menu for home and sharing. Start passes the goods id, the initial
 * filter type and the goods entity as intent extras. initData asks the presenter for the counts
 * first. setEvaluateTitleNum builds the tabs from them and only then requests page 1, so counts
 * always arrive before the list. The page counter and the current filter type are shared by tab
 * clicks, load-more and the result callbacks setData, addData and onDataFailure, which keep the
 * counter in step with the data shown.
 */
package com.norrorel.modulenewmall.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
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
import com.norrorel.modulemall.home.adapter.NGoodsEvaluateAdapter
import com.norrorel.modulemall.home.adapter.NGoodsEvaluateTitleAdapter
import com.norrorel.modulenewmall.NewMallActivity
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity
import com.norrorel.modulenewmall.home.entity.NGoodsEvaluateEntity
import com.norrorel.modulenewmall.home.entity.NGoodsEvaluateNumEntity
import com.norrorel.modulenewmall.home.entity.NGoodsEvaluateTitleEntity
import com.norrorel.modulenewmall.home.entity.NPopEntity
import com.norrorel.modulenewmall.home.mvp.contract.NGoodsEvaluateContract
import com.norrorel.modulenewmall.home.mvp.presenter.NGoodsEvaluatePresenter
import com.norrorel.modulenewmall.widget.NGroupPopupWindow
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight
import java.io.Serializable

/**
 * 商城商品详情-评价
 * */
class NGoodsEvaluateActivity :
    BaseMvpLoadActivity<SmartRefreshLayout, List<NGoodsEvaluateEntity>?, NGoodsEvaluateContract.Model, NGoodsEvaluateContract.View, NGoodsEvaluatePresenter>(),
    NGoodsEvaluateContract.View {

    /**
     * Holds the six filter tabs; exactly one entry has isCheck set when the current type matches
     * one of the tab types "0" to "5".
     */
    private lateinit var mTitleAdapter: NGoodsEvaluateTitleAdapter

    override fun createPresenter(): NGoodsEvaluatePresenter {
        return NGoodsEvaluatePresenter()
    }

    private lateinit var mEvaluateAdapter: NGoodsEvaluateAdapter

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_n_goods_evaluate
    }

    companion object {
        /**
         * Each extra key here must match the key read back by mGoods_id, initView and
         * mallGoodsDetailsEntity. The entity is cast to Serializable so that it travels through
         * the Intent.
         */
        fun start(
            context: Context, goods_id: String, evaluate_type: String, nGoodsDetailsEntity: NGoodsDetailsEntity
        ) {
            context.startActivity(
                Intent(context, NGoodsEvaluateActivity::class.java)
                    .putExtra("goods_id", goods_id)
                    .putExtra("evaluate_type", evaluate_type)
                    .putExtra("NGoodsDetailsEntity", nGoodsDetailsEntity as Serializable))
        }
    }

    /**
     * Read from the intent on every access, so it reflects whatever extra was put there by start.
     */
    val mGoods_id get() = intent.getStringExtra("goods_id")

    /**
     * Current filter type sent with every list request. initView replaces this default with the
     * "evaluate_type" extra, and tab clicks replace it with the tab's type.
     */
    private var mEvaluate_type: String = "0"

    /**
     * Deserialized from the intent on each access rather than cached.
     */
    val mallGoodsDetailsEntity: NGoodsDetailsEntity?
        get() = intent.getSerializableExtra("NGoodsDetailsEntity") as NGoodsDetailsEntity

    //页码
    private var page = 1

    /**
     * Sets up the views; adapters are created here, so initEvent and the callbacks depend on
     * initView running first.
     */
    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        BarUtils.setStatusBarLightMode(this, true)

        // Sizes the spacer view to the status bar height so the content starts below the tinted
        // bar.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Must be set before setEvaluateTitleNum runs, because that method uses it to choose which
        // tab starts checked.
        mEvaluate_type = intent.getStringExtra("evaluate_type")
        findViewById<RecyclerView>(R.id.rec_title).run {
            // Flexbox lets the tab labels wrap onto several rows when they do not fit one line.
            layoutManager = FlexboxLayoutManager(mContext)
            mTitleAdapter = NGoodsEvaluateTitleAdapter(R.layout.item_n_goods_evaluate_title, null)
            adapter = mTitleAdapter
        }

        findViewById<RecyclerView>(R.id.rec_evaluate).run {
            layoutManager = LinearLayoutManager(mContext)
            mEvaluateAdapter =
                NGoodsEvaluateAdapter(R.layout.item_mall_goods_details_evaluate, null)
            adapter = mEvaluateAdapter
            // Scrolling to the end asks for the next page with the current filter type.
            mEvaluateAdapter.setOnLoadMoreListener {
                loadEvaluateList(false)
            }
        }

    }

    override fun initData() {
        super.initData()
        // Only the counts are requested here; the first list page follows once they arrive.
        loadData(true)
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_cart).setOnClickListener {
            //跳转购物车
            startActivity(Intent(mContext, NCartActivity::class.java))
        }
        findViewById<ImageView>(R.id.iv_menu).setOnClickListener {
          showPopWindow()
        }
        // Keeps single selection: all tabs are unchecked, the clicked one is checked, and the list
        // reloads from page 1. For example, clicking the third tab sets the type to "2" and resets
        // page to 1.
        mTitleAdapter.setOnItemClickListener { _, _, position ->
            val data = mTitleAdapter.data
            for (datum in data) {
                datum.isCheck = false
            }
            data[position].isCheck = true
            mTitleAdapter.setNewData(data)
            mEvaluate_type = data[position].type
            loadEvaluateList(true)
        }
    }

    /**
     * Created once on first use and reused. The click index maps 0 to the home screen, 1 to the
     * share dialog and 2 to the message list.
     */
    private val mTaskHomePopupWindow: NGroupPopupWindow by lazy {
        NGroupPopupWindow(mContext) {
            when (it) {
                0 -> {
                    val intent = Intent(mContext, NewMallActivity::class.java)
                    startActivity(intent)

                }
                1 -> {
                    shareDailog()

                }
                2 -> {
                    //消息
                    ARouter.getInstance().build("/main/messageListActivity").navigation()
                }
            }
        }.apply {
            // Restores full window opacity on dismiss, undoing the 0.5 dimming applied in
            // showPopWindow.
            setOnDismissListener {
                val attributes: WindowManager.LayoutParams = window.attributes
                attributes.alpha = 1.0f
                window.attributes = attributes
            }
        }
    }

    /**
     * Builds a new two-entry list on every open, so the popup only offers home and share here.
     */
    private fun showPopWindow() {
        val popEntityList = mutableListOf<NPopEntity>()
        popEntityList.add(
            NPopEntity(
                "0", R.drawable.icon_fefefre2, "首页"
            )
        )
        popEntityList.add(
            NPopEntity(
                "1", R.drawable.icon_fenxiang, "分享"
            )
        )
        mTaskHomePopupWindow.setData(popEntityList)
        mTaskHomePopupWindow.show(findViewById<ImageView>(R.id.iv_menu))
        // Dims the window behind the popup; the dismiss listener resets it.
        val attributes = window.attributes
        attributes.alpha = 0.5f
        window.attributes = attributes
    }

    /**
     * 分享弹框
     * */
    fun shareDailog() {
        // Without a login flag the user is routed to login with a return route, and no dialog is
        // shown.
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/loginActivity")
                .withString("returnUrl", "/mall/MallGoodsEvaluateActivity").navigation()
            return
        }

        DefShareDialog(mContext) {
            // share url type depends on the goods type
            val type: Int
            // Maps goods_type to the share URL type: 3 gives 6, 4 gives 8, and 0 to 2 or any other
            // value gives 9.
            when (mallGoodsDetailsEntity!!.goods_type) {
                0, 1, 2 -> {
                    type = 9
                }
                3 -> {
                    type = 6
                }
                4 -> {
                    type = 8
                }
                else -> {
                    type = 9
                }
            }
            val shareUtil = ShareUtils.getInstance()
            // The dialog index picks the channel: 0 is WeChat Moments, 1 is WeChat, 2 and 3 are
            // both QQ. Each channel first fetches the share URL, and its callback then performs
            // the share.
            when (it) {
                0 -> {
                    shareUtil.getGoodsShareUrl(type, mGoods_id) { shareUrl ->
                        shareUtil.share(
                            WechatMoments.NAME,
                            4,
                            mallGoodsDetailsEntity!!.goods_name,
                            "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!",
                            shareUrl,
                            mallGoodsDetailsEntity!!.image_default
                        )
                    }

                }
                1 -> {
                    shareUtil.getGoodsShareUrl(type, mGoods_id) { shareUrl ->
                        shareUtil.share(
                            Wechat.NAME,
                            4,
                            mallGoodsDetailsEntity!!.goods_name,
                            "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!",
                            shareUrl,
                            mallGoodsDetailsEntity!!.image_default
                        )
                    }

                }
                //qq
                2, 3 -> {
                    shareUtil.getGoodsShareUrl(type, mGoods_id) { shareUrl ->
                        shareUtil.share(
                            QQ.NAME,
                            0,
                            mallGoodsDetailsEntity!!.goods_name,
                            "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!",
                            shareUrl,
                            mallGoodsDetailsEntity!!.image_default
                        )
                    }

                }
            }
            // Set after the URL request is started. Only an error gives visible feedback.
            shareUtil.setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                override fun onComplete() {
                }

                override fun onCancel() {

                }

                override fun onError() {
                    showToast("分享失败")
                }
            })
        }.show()

    }

    /**
     * The refresh flag is ignored; each call reloads the counts, and those trigger a page-1 list
     * load.
     */
    override fun loadData(refresh: Boolean) {
        presenter.loadEvaluateTitleNum(mGoods_id)
    }

    /**
     * Refresh resets to page 1, while load-more advances. For example, page 3 becomes 4 on
     * load-more, or 1 on refresh.
     */
    private fun loadEvaluateList(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        presenter.loadEvaluateList(refresh, mGoods_id, mEvaluate_type, page.toString())
    }

    /**
     * Each tab label embeds its count, and its type string is the value later sent as
     * mEvaluate_type.
     */
    override fun setEvaluateTitleNum(data: NGoodsEvaluateNumEntity?) {
        val list = mutableListOf<NGoodsEvaluateTitleEntity>()

        list.add(NGoodsEvaluateTitleEntity("全部 (${data!!.comment_amount})", "0", false))
        list.add(NGoodsEvaluateTitleEntity("好评 (${data.evaluate_one_amount})", "1", false))
        list.add(NGoodsEvaluateTitleEntity("中评 (${data.evaluate_two_amount})", "2", false))
        list.add(NGoodsEvaluateTitleEntity("差评 (${data.evaluate_three_amount})", "3", false))
        list.add(NGoodsEvaluateTitleEntity("有图 (${data.image_amount})", "4", false))
        list.add(NGoodsEvaluateTitleEntity("追评 (${data.append_amount})", "5", false))
        // A type outside "0" to "5" leaves every tab unchecked, though the list is still requested
        // with that type.
        when (mEvaluate_type) {
            "0" -> {
                list[0].isCheck = true
            }
            "1" -> {
                list[1].isCheck = true
            }
            "2" -> {
                list[2].isCheck = true
            }
            "3" -> {
                list[3].isCheck = true
            }
            "4" -> {
                list[4].isCheck = true
            }
            "5" -> {
                list[5].isCheck = true
            }
        }

        // The tabs are shown before the first page is requested, so the selected tab is visible
        // while the list loads.
        mTitleAdapter.setNewData(list)
        loadEvaluateList(true)

    }

    /**
     * Page-1 results replace the whole list and end the pull-to-refresh animation on the content
     * view.
     */
    override fun setData(data: List<NGoodsEvaluateEntity>?) {
        showContent()
        mContentView!!.finishRefresh()
        mEvaluateAdapter.setNewData(data)
    }

    /**
     * An empty or null page means no more data, so loadMoreEnd stops further load-more requests.
     */
    override fun addData(data: List<NGoodsEvaluateEntity>?) {
        if (data != null && !data.isEmpty()) {
            mEvaluateAdapter.loadMoreComplete()
            mEvaluateAdapter.addData(data)
        } else {
            mEvaluateAdapter.loadMoreEnd()
        }
    }

    override fun onDataFailure() {
        // Rolls the counter back so a retry asks for the same page. For example, a failed page 4
        // sets page to 3, and the next load-more requests 4 again. Page never drops below 1.
        if (page > 1) page--
        mEvaluateAdapter.loadMoreFail()
    }
}
