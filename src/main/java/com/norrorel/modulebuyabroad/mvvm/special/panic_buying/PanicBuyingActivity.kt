/*
 * Shows flash-sale sessions as tabs and the goods of the selected session in a paged list with
 * pull-to-refresh and load-more. Tab data arrives first and each session becomes a tab. Selecting
 * a tab stores its scene id, fills the countdown header and loads page 1 of that session's goods.
 * Refresh, load-more and the sticky refresh event all reuse the shared goodsSceneId and mPage. Two
 * ViewModel state streams switch the loading, empty and error views: one for the whole screen
 * while tabs load, one for the goods list.
 */
package com.norrorel.modulebuyabroad.mvvm.special.panic_buying

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.StateActionEvent
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.singleClick
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.web.RefreshWebViewActivity
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.PanicBuyAdapter
import com.norrorel.modulebuyabroad.bean.AttachViewBean
import com.norrorel.modulebuyabroad.bean.PanicBuyingBean
import com.norrorel.modulebuyabroad.bean.SeckillGoodsBean
import com.norrorel.modulebuyabroad.popup.AttachViewPopup
import com.norrorel.modulebuyabroad.util.Util
import kotlinx.android.synthetic.main.activity_panic_buying.*
import kotlinx.android.synthetic.main.tab_panic_buying.view.*
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat

@Route(path = "/buyAbroad/PanicBuyingActivity")
class PanicBuyingActivity : BaseActivity() {
    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this).get(PanicBuyingViewModel::class.java)
    }
    /**
     * Null until tab data arrives; onTabSelected dereferences it with !!, which relies on tabs
     * being created only after this is assigned.
     */
    private var panicBuyingTabData: List<PanicBuyingBean>? = null
    /**
     * Scene id sent with every goods request; stays empty until tab data arrives.
     */
    private var goodsSceneId = ""
    private val adapter by lazy { PanicBuyAdapter() }
    /**
     * Last page that actually returned data, not the last page requested.
     */
    private var mPage = 1
    override fun layoutResID(): Int = R.layout.activity_panic_buying
    override fun initView() {
        initTabData()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    /**
     * Each call observes a fresh LiveData from the ViewModel; an empty or null result shows the
     * empty view, whose retry calls this method again.
     */
    internal fun initTabData() {
        mViewModel.panicBuyingTabData().observe(this, Observer {
            if (it.isNullOrEmpty()) {
                contentView.showLoadingEmptyView {
                    initTabData()
                }
            } else {
                panicBuyingTabData = it
                // Defaults the goods query to the first session before any tab is selected.
                goodsSceneId = it[0].scene_id ?: ""

                // Tabs are added in list order, so a tab's position is its index in
                // panicBuyingTabData. Adding the first tab to an empty TabLayout selects it, which
                // fires onTabSelected if that listener is already registered.
                it.forEach { panicBuyingBean ->
                    tabLayout.addTab(
                        tabLayout.newTab().setCustomView(tabView(panicBuyingBean))
                    )
                }
            }
        })
    }

    private val simpleDateFormat by lazy { SimpleDateFormat("HH:mm") }
    /**
     * Page 1 replaces the adapter contents and later pages are appended. A null result changes
     * neither the list nor mPage, so the next load-more asks for the same page again. For example,
     * with mPage = 2, load-more requests 3, and mPage becomes 3 only once data arrives.
     */
    internal fun goodsData(page: Int = 1) {
        mViewModel.panicBuyingGoods(goodsSceneId, page)
            .observe(this, Observer {
                if (it != null) {
                    mPage = page
                    if (mPage == 1) {
                        adapter.setNewData(it)
                    } else {
                        adapter.addData(it)
                    }
                }
            })
    }

    /**
     * Resets groupTime to visible first, so switching away from an ended session brings the
     * countdown back.
     */
    private fun initContentView(panicBuyingBean: PanicBuyingBean) {
        // 场次状态：1 抢购中，3 已结束，2 即将开始
        groupTime.visibility = View.VISIBLE
        // A status other than 1, 2 or 3 leaves the previous title and countdown unchanged.
        when (panicBuyingBean.scene_status?.toInt()) {
            1 -> {
                tvContentTitle.text = "抢购中"
                // Appending "000" turns a timestamp in seconds into milliseconds. For example,
                // "1200" becomes 1200000 ms, and subtracting the current time gives the remaining
                // milliseconds for the countdown.
                tvEndTime.start((panicBuyingBean.scene_end_time + "000").toLong() - System.currentTimeMillis())
                tvEndString.text = "后结束"
            }
            3 -> {
                tvContentTitle.text = "已结束"
                groupTime.visibility = View.GONE
            }

            2 -> {
                tvContentTitle.text = "即将开始"
                tvEndTime.start((panicBuyingBean.scene_start_time + "000").toLong() - System.currentTimeMillis())
                tvEndString.text = "后开始"
            }
        }
    }

    /**
     * Any status other than 1 or 3, including null, is labelled as upcoming. The view is inflated
     * without a parent because TabLayout attaches it as the tab's custom view.
     */
    internal fun tabView(panicBuyingBean: PanicBuyingBean): View {
        val view =
            LayoutInflater.from(this).inflate(R.layout.tab_panic_buying, null)
        view.tvTabTime.text = panicBuyingBean.scene_title + "场"
        view.tvTabStringTime.text = when (panicBuyingBean.scene_status?.toInt()) {
            1 -> "抢购中"
            3 -> "已结束"
            else -> "即将开始"
        }
        return view
    }

    override fun viewListener() {
        ivBack.singleClick { finish() }
        tvRight.singleClick {
            XPopup.Builder(this)
                .atView(tvRight)
                .hasShadowBg(false).asCustom(attachViewPopupView)
                .show()
        }
        // Reads the clicked item from the adapter's own data list and passes the goods id and
        // session id to the detail screen as strings.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as SeckillGoodsBean
            ARouter.getInstance()
                .build("/buyAbroad/AbroadGoodsDetailActivity")
                .withString("goodsId", "${data.goods_id}")
                .withString("sceneId", "${data.seckill_scene_id}")
                .navigation()
        }

        smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // A pull-down refresh always reloads page 1 of the current session.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                goodsData()
            }

            // Requests the page after the last one that returned data.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                goodsData(mPage + 1)
            }
        })

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Updates the scene id before goodsData runs so that the request targets the newly
                // selected session.
                goodsSceneId = panicBuyingTabData!![tab!!.position].scene_id ?: ""
                initContentView(panicBuyingTabData!![tab.position])
                goodsData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun viewModelListener() {
        mViewModel.mStateLiveData.observe(this, object : Observer<StateActionEvent> {
            override fun onChanged(event: StateActionEvent?) {
                // The list's loading, empty and error views appear only while the adapter holds no
                // items, so a failed load-more keeps the goods already shown. FinishState always
                // stops the refresh and load-more animations.
                when (event) {
                    is SuccessState -> {//请求成功
                        if (adapter.data.isNullOrEmpty()) {//列表无数据
                            smartRefreshLayout.showContentView(RecyclerViewOtherState, RecyclerViewLoading)
                        }
                    }
                    is SuccessEmptyState -> {
                        if (adapter.data.isNullOrEmpty()) {//列表无数据
                            smartRefreshLayout.showLoadingEmptyView(
                                otherView = RecyclerViewOtherState,
                                otherLoadView = RecyclerViewLoading
                            ) {
                                goodsData()
                            }
                        }
                    }
                    is ErrorState -> {
                        if (adapter.data.isNullOrEmpty()) {//列表无数据
                            smartRefreshLayout.showLoadingErrorView(
                                otherView = RecyclerViewOtherState,
                                otherLoadView = RecyclerViewLoading
                            ) {
                                goodsData()
                            }
                        }
                    }
                    is LoadState -> {
                        if (adapter.data.isNullOrEmpty()) {//列表无数据
                            smartRefreshLayout.showLoadingView(
                                otherView = RecyclerViewOtherState,
                                otherLoadView = RecyclerViewLoading
                            )
                        }
                    }
                    is FinishState -> {
                        smartRefreshLayout.finishRefreshLoad()
                    }
                }
            }
        })

        // Screen-level states that cover the tab request; the error view's retry fetches the tabs
        // again.
        mViewModel.panicTabDataState.observe(this, Observer {
            when (it) {
                is SuccessState -> {//请求成功
                    contentView.showContentView()
                }
                is ErrorState -> {
                    contentView.showLoadingErrorView {
                        initTabData()
                    }
                }
                is LoadState -> {
                    contentView.showLoadingView()
                }
            }
        })
    }

    private val attachViewPopupView by lazy {
        AttachViewPopup(
            context = this,
            data = arrayListOf(
                AttachViewBean("分享", R.mipmap.ic_share_white),
                AttachViewBean("秒杀说明", R.mipmap.ic_shuoming_white)
            )
        ) {
            // Index matches the order of the entries in data: 0 is share, 1 is the rules page.
            when (it) {
                0 -> {
                    // Sharing needs a login; without one the activity finishes, and the login flow
                    // is given this screen's route as its return target.
                    Util.isLogin(
                        returnUrl = "/buyAbroad/PanicBuyingActivity",
                        notLoginFunction = {
                            finish()
                        },
                        alreadyLoggingFunction = {
                            val wxAppletsEntity =
                                ShareWeChatAppletsEntity(
                                    "乐购秒杀,  精选好货轮番秒!",
                                    ShareUtil.assemblyWxAppletsPath("pages/home/seckill/index"),
                                    "乐购最具魔性的限时促销栏目, 百款尖货更新秒, 品牌特卖上新抢。用最优惠价格买到最实惠的好货, 来秒杀就让你省钱!"
                                )
                            ShareUtil.shareWeChatApplets(wxAppletsEntity)
                        }
                    )
                }
                1 -> {
                    // Fetches the rules content by its key, then opens it in a web page titled
                    // with the same label as the menu entry.
                    AgreementUtils.getInstance().getAgreement("1", "seckill_illustration") {
                        RefreshWebViewActivity.start(this, "秒杀说明", it)
                    }
                }
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ff352f)
            .autoDarkModeEnable(true)
            .init()
    }

    /**
     * 重新加载当前场次的第一页商品
     */
    @Subscribe(sticky = true)
    fun refreshData(abroadEvent: AbroadEvent.RefreshData) {
        // Being sticky, it also handles an event posted before registration, and it reloads
        // whatever session goodsSceneId holds at that moment.
        goodsData(1)
    }

    override fun isRegisterEventBus(): Boolean = true
}
