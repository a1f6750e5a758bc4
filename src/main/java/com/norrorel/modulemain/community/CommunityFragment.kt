/*
 * Shows a community feed with a banner and three tabs (hot, news, video), each with its own list
 * adapter and RecyclerView. The field index picks the tab (1 to 3) and page the 1-based page. Tab
 * clicks, pull-to-refresh and load-more change these fields and call getData. The results reach
 * getDataSuccess, which builds a new adapter for page 1 or appends to the current one. Likes and
 * shares update the row at once and notify the presenter, EventBus events overwrite a row's
 * counts, and scrolling past a measured header shows a sticky tab bar and a back-to-top button.
 */
package com.norrorel.modulemain.community

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.en.libcommon.action.StatusAction
import com.en.libcommon.bean.BannerEntity
import com.en.libcommon.mvvm.config.BannerHelperConfig
import com.en.libcommon.popup.ShareBottomPopup
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.community.activity.CommunityDetailsActivity
import com.norrorel.modulemain.community.activity.CommunitySearchActivity
import com.norrorel.modulemain.community.adapter.CommunityHotVideoAdapter
import com.norrorel.modulemain.community.adapter.ImageAdapter
import com.norrorel.modulemain.community.entity.CommunityListEntity
import com.norrorel.modulemain.community.entity.EventBusSaveCount
import com.norrorel.modulemain.community.mvp.contract.CommunityContract
import com.norrorel.modulemain.community.mvp.presenter.CommunityPresenter
import com.norrorel.modulemain.community.util.DisplayUtil
import com.norrorel.modulemain.community.util.GradationScrollView
import com.norrorel.modulemain.mine.activity.level.LevelActivity
import com.xx.baseuilibrary.mvp.BaseMvpFragment
import com.zhpan.bannerview.BannerViewPager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the contract's view callbacks, the click handling for tabs and header buttons, and
 * the scroll callback that drives the sticky tab bar.
 */
class CommunityFragment : BaseMvpFragment<CommunityContract.Model, CommunityContract.View, CommunityContract.Presenter>(),
        CommunityContract.View, View.OnClickListener, GradationScrollView.ScrollViewListener, StatusAction {

    /**
     * Selected tab: 1 hot, 2 news, 3 video. Every when over tabs and the styling in tabStyle key
     * on these three values; any other value matches no branch.
     */
    private var index: Int = 1
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh or tab change and
     * incremented on load-more, and getDataSuccess uses page == 1 to tell a fresh list from an
     * appended one.
     */
    private var page = 1
    /**
     * Pixel height of community_layout_gone, read on each global layout pass; onScrollChanged
     * compares the scroll offset against it.
     */
    private var height: Int = 0
    private lateinit var mViewPager: BannerViewPager<String>
    /**
     * Hot tab adapter, replaced with a new instance each time a first page for tab 1 arrives.
     */
    private var communityHotAdapter: CommunityHotVideoAdapter? = null
    /**
     * lateinit and assigned only when a first page for tab 2 arrives; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var communityNewsAdapter: CommunityHotVideoAdapter
    /**
     * lateinit and assigned only when a first page for tab 3 arrives, with the same rule as the
     * news adapter.
     */
    private lateinit var communityVideoAdapter: CommunityHotVideoAdapter

    override fun immersionBarEnabled(): Boolean {
        return true
    }

    /**
     * Sizes the layout's view_status_bar to the status bar and uses dark status bar icons;
     * requireView means this must run after the fragment's view exists.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(requireView().findViewById<View>(R.id.view_status_bar))
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .init()
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_community
    }

    override fun createPresenter(): CommunityContract.Presenter {
        return CommunityPresenter()
    }

    override fun initEvent(view: View?) {

    }

    override fun initData() {

    }

    /**
     * Wires all listeners, sets up the three lists and the refresh layout, and styles the tabs for
     * the initial index. It then shows the loading state and requests the first page and the
     * banner.
     */
    override fun initView(view: View?) {
        // Registers for the events handled by eventState; onDestroy ends the registration.
        EventBus.getDefault().register(this)
        // The !! throws if the view is null or has no banner with this id.
        mViewPager = view?.findViewById<BannerViewPager<String>>(R.id.community_banner)!!
        requireView().findViewById<RelativeLayout>(R.id.community_layout_hot).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.community_layout_news).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.community_layout_video).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.community_tab_txt_hot).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.community_tab_txt_news).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.community_tab_txt_video).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.community_back_top).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.community_search).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_member_pay).setOnClickListener(this)
        // Each list gets its own vertical LinearLayoutManager here, once; adapters are attached
        // later in getDataSuccess.
        requireView().findViewById<RecyclerView>(R.id.community_rcy_hot).layoutManager = LinearLayoutManager(getActivity())
        requireView().findViewById<RecyclerView>(R.id.community_rcy_news).layoutManager = LinearLayoutManager(getActivity())
        requireView().findViewById<RecyclerView>(R.id.community_rcy_video).layoutManager = LinearLayoutManager(getActivity())
        // Load-more asks for the next page of the current tab; since page is then above 1, the
        // result is appended.
        requireView().findViewById<SmartRefreshLayout>(R.id.community_srl).setOnLoadMoreListener {
            page++
            getData()
        }
        // Refresh restarts at page 1, so getDataSuccess replaces the current tab's adapter.
        requireView().findViewById<SmartRefreshLayout>(R.id.community_srl).setOnRefreshListener {
            page = 1
            getData()
        }
        // The header height is only known after layout, so it is read here, and the scroll
        // listener is set only now so comparisons start after a height has been read. The layout
        // listener is never removed, so both steps repeat on every layout pass.
        requireView().findViewById<LinearLayout>(R.id.community_layout_gone).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                height = requireView().findViewById<LinearLayout>(R.id.community_layout_gone).height
                requireView().findViewById<GradationScrollView>(R.id.community_gsv).setScrollViewListener(this@CommunityFragment)
            }
        })
        // Styles the tabs for the default index of 1 before any data arrives.
        tabStyle()
        // Starts at 280dp converted to pixels; the draw listener below replaces it with the
        // measured change in visible height.
        var keyboardHeight = DisplayUtil.dip2px(mContext, 280f)
        var mWindowHeight = 0
        // The first draw records the visible frame height. On later draws, a different height is
        // stored as the drop from that first value; for example, 2000 and then 1300 gives 700
        // pixels.
        activity!!.window.decorView.viewTreeObserver.addOnDrawListener {
            val visibleFrame = Rect();
            activity!!.window.decorView.getWindowVisibleDisplayFrame(visibleFrame);
            if (mWindowHeight == 0) {
                mWindowHeight = visibleFrame.height()
            } else {
                if (mWindowHeight != visibleFrame.height()) {
                    keyboardHeight = mWindowHeight - visibleFrame.height()
                }
            }
        }
        // The loading state is cleared by showComplete in getDataSuccess or replaced by the error
        // view.
        showLoading()
        getData()
        presenter.getBannerList()
    }

    /**
     * Passes page, the tab as 0 to 2 (index - 1), a flag that is 1 only for the hot tab, then 0
     * and an empty string. Example: the news tab on page 3 sends (3, 1, 0, 0, "").
     */
    private fun getData() {
        presenter.getData(page, index - 1, if (index == 1) 1 else 0, 0, "")
    }

    /**
     * Each tab has two triggers: the in-content tab layout and the text in the sticky title bar.
     * Clicking the tab that is already selected returns early, so nothing reloads.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.community_layout_hot, R.id.community_tab_txt_hot -> {
                if (index == 1) return
                index = 1
                tabStyle()
                // A click from the sticky bar scrolls so community_view_line's top sits at the top
                // of the scroll view; a click on the in-content tab scrolls to 0. Page is reset
                // before fetching so the result replaces the list.
                requireView().findViewById<GradationScrollView>(R.id.community_gsv).scrollTo(0, if (v.id == R.id.community_tab_txt_hot) requireView().findViewById<View>(R.id.community_view_line).top else 0)
                page = 1
                getData()
            }
            R.id.community_layout_news, R.id.community_tab_txt_news -> {
                if (index == 2) return
                index = 2
                tabStyle()
                requireView().findViewById<GradationScrollView>(R.id.community_gsv).scrollTo(0, if (v.id == R.id.community_tab_txt_news) requireView().findViewById<View>(R.id.community_view_line).top else 0)
                page = 1
                getData()
            }
            R.id.community_layout_video, R.id.community_tab_txt_video -> {
                if (index == 3) return
                index = 3
                tabStyle()
                requireView().findViewById<GradationScrollView>(R.id.community_gsv).scrollTo(0, if (v.id == R.id.community_tab_txt_video) requireView().findViewById<View>(R.id.community_view_line).top else 0)
                page = 1
                getData()
            }

            R.id.community_back_top -> {
                requireView().findViewById<GradationScrollView>(R.id.community_gsv).smoothScrollTo(0, 0)
            }

            // Search opens with no login check, unlike the member button below.
            R.id.community_search -> startActivity(Intent(mContext, CommunitySearchActivity::class.java))

            // Reads the is_login flag, with false as the default, to choose between the login
            // route and LevelActivity.
            R.id.iv_member_pay -> {
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    ARouter.getInstance().build("/login/loginActivity").navigation()
                } else {
                    startActivity(Intent(mContext, LevelActivity::class.java))
                }

            }

        }
    }

    /**
     * Opens the share flow for one item. Position is its row in the current tab's adapter and is
     * passed on so updateShareCount can bump that row.
     */
    private fun shareDailog(data: CommunityListEntity.DataBean, position: Int) {
        if (!SPUtils.getInstance().getBoolean("is_login"))
            // The also { return } runs after navigation and leaves the function, so a user who is
            // not logged in never sees the popup.
            ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", "/market/NGoodsDetailsActivity").navigation().also { return }
        XPopup.Builder(activity)
                .asCustom(ShareBottomPopup(mContext, false) {
                    when (it) {
                        0 -> {//微信分享
                            // The path puts the item id and the stored invite code in query
                            // parameters; the item's title and cover image become the card's title
                            // and image.
                            ShareUtil.shareWeChatApplets(ShareWeChatAppletsEntity(
                                    data.title,
                                    "pages/academy/details/details?id=${data.id}&code=${SpConstant.UserInfo.inviteCode}",
                                    "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                                    "YOUR_WECHAT_APPLET_ID",
                                    data.cover_img)) { i, _ ->
                                if (i == 0) {
                                    // Only a callback code of 0 counts the share; any other code
                                    // leaves the count unchanged.
                                    updateShareCount(data.id, position)
                                }
                            }
                        }
                        1 -> showToast("暂未开放")
                    }
                }).show()
    }

    /**
     * Applies the selected look for index to both tab sets. The in-content layouts get the checked
     * background and the highlight color, and the sticky bar texts get the highlight color, bold
     * type and a visible indicator; all others revert. Call it after every change to index.
     */
    private fun tabStyle() {
        requireView().findViewById<RelativeLayout>(R.id.community_layout_hot).setBackgroundResource(if (index == 1) R.mipmap.bg_community_check else R.drawable.shape_fafafa)
        requireView().findViewById<RelativeLayout>(R.id.community_layout_news).setBackgroundResource(if (index == 2) R.mipmap.bg_community_check else R.drawable.shape_fafafa)
        requireView().findViewById<RelativeLayout>(R.id.community_layout_video).setBackgroundResource(if (index == 3) R.mipmap.bg_community_check else R.drawable.shape_fafafa)
        requireView().findViewById<TextView>(R.id.community_txt_hot).setTextColor(resources.getColor(if (index == 1) R.color.color_ffa800 else R.color.color_333333))
        requireView().findViewById<TextView>(R.id.community_txt_news).setTextColor(resources.getColor(if (index == 2) R.color.color_ffa800 else R.color.color_333333))
        requireView().findViewById<TextView>(R.id.community_txt_video).setTextColor(resources.getColor(if (index == 3) R.color.color_ffa800 else R.color.color_333333))
        requireView().findViewById<TextView>(R.id.community_tab_txt_hot).setTextColor(resources.getColor(if (index == 1) R.color.color_ffa800 else R.color.color_333333))
        requireView().findViewById<TextView>(R.id.community_tab_txt_news).setTextColor(resources.getColor(if (index == 2) R.color.color_ffa800 else R.color.color_333333))
        requireView().findViewById<TextView>(R.id.community_tab_txt_video).setTextColor(resources.getColor(if (index == 3) R.color.color_ffa800 else R.color.color_333333))
        requireView().findViewById<TextView>(R.id.community_tab_txt_hot).typeface = Typeface.defaultFromStyle(if (index == 1) Typeface.BOLD else Typeface.NORMAL)
        requireView().findViewById<TextView>(R.id.community_tab_txt_news).typeface = Typeface.defaultFromStyle(if (index == 2) Typeface.BOLD else Typeface.NORMAL)
        requireView().findViewById<TextView>(R.id.community_tab_txt_video).typeface = Typeface.defaultFromStyle(if (index == 3) Typeface.BOLD else Typeface.NORMAL)
        // INVISIBLE rather than GONE keeps each indicator's space, so the bar does not shift when
        // the selection moves.
        requireView().findViewById<View>(R.id.community_tab_view_hot).visibility = if (index == 1) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<View>(R.id.community_tab_view_news).visibility = if (index == 2) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<View>(R.id.community_tab_view_video).visibility = if (index == 3) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Shows the back-to-top button, the sticky tab bar and its divider once the scroll offset
     * reaches the header height, and hides them below it. Example: with a height of 600, y of 599
     * hides them and y of 600 shows them.
     */
    override fun onScrollChanged(scrollView: GradationScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
        if (y >= height) {
            requireView().findViewById<ImageView>(R.id.community_back_top).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.community_title_tab).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.community_view_line).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.community_back_top).visibility = View.GONE
            requireView().findViewById<View>(R.id.community_view_line).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.community_title_tab).visibility = View.GONE
        }
    }

    override fun getCommunityLikeSuccess() {

    }

    /**
     * Reports the share to the presenter and bumps count_share locally. Position is taken as a row
     * of the adapter chosen by the current index.
     */
    fun updateShareCount(id: Int, position: Int) {
        presenter.share(id)
        when (index) {
            1 -> {
                // notifyItemChanged redraws just that row instead of the whole list.
                communityHotAdapter!!.data[position].count_share++
                communityHotAdapter?.notifyItemChanged(position)
            }
            2 -> {
                communityNewsAdapter.data[position].count_share++
                communityNewsAdapter.notifyItemChanged(position)
            }
            3 -> {
                communityVideoAdapter.data[position].count_share++
                communityVideoAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * For page 1, it resets the no-more-data state, ends the refresh, builds a fresh adapter for
     * the current tab, shows only that tab's list and attaches item listeners. For later pages, it
     * appends to the existing adapter and ends the load-more.
     */
    override fun getDataSuccess(data: CommunityListEntity) {
        if (page == 1) {
            showComplete()
            // Clears a no-more-data state left by an earlier short page or another tab, so
            // load-more works again on the new list.
            requireView().findViewById<SmartRefreshLayout>(R.id.community_srl).setNoMoreData(false)
            requireView().findViewById<SmartRefreshLayout>(R.id.community_srl).finishRefresh()
            when (index) {
                1 -> {
                    communityHotAdapter = CommunityHotVideoAdapter(data.data)
                    requireView().findViewById<RecyclerView>(R.id.community_rcy_hot).adapter = communityHotAdapter
                    requireView().findViewById<RecyclerView>(R.id.community_rcy_hot).visibility = View.VISIBLE
                    (requireView().findViewById<RecyclerView>(R.id.community_rcy_hot).itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    requireView().findViewById<RecyclerView>(R.id.community_rcy_news).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.community_rcy_video).visibility = View.GONE

                    // Opens the detail screen with the item id, its row position and the current
                    // tab as tag; the tag uses the same 1 to 3 numbering that eventState switches
                    // on.
                    communityHotAdapter?.setOnItemClickListener { adapter, view, position ->
                        startActivity(Intent(mContext, CommunityDetailsActivity::class.java)
                                .putExtra("id", communityHotAdapter!!.data[position].id)
                                .putExtra("position", position)
                                .putExtra("tag", index))
                    }
                    // Liking and sharing need a login; without one, the login route opens and the
                    // row stays unchanged.
                    communityHotAdapter?.setOnItemChildClickListener { adapter, view, position ->
                        if (!SPUtils.getInstance().getBoolean("is_login", false)) ARouter.getInstance().build("/login/loginActivity").navigation()
                        else when (view.id) {
                            R.id.video_praise, R.id.news_praise, R.id.news_praise_count -> {//点赞
                                // Flips the like state first, then adjusts the count to match, and
                                // sends 1 for a new like or 2 for an unlike. Example: an unliked
                                // row with 7 likes becomes liked with 8 and sends 1.
                                communityHotAdapter!!.data[position].isIs_like = !communityHotAdapter!!.data[position].isIs_like
                                if (communityHotAdapter!!.data[position].isIs_like) communityHotAdapter!!.data[position].count_like++
                                else communityHotAdapter!!.data[position].count_like--
                                communityHotAdapter?.notifyItemChanged(position)
                                presenter.like(communityHotAdapter!!.data[position].id,
                                        if (communityHotAdapter!!.data[position].isIs_like) 1 else 2)
                            }
                            // Starts the share flow for this row; the share count rises later only
                            // if sharing reports success.
                            R.id.video_share_count, R.id.news_share_count -> {//分享
                                shareDailog(communityHotAdapter!!.data[position], position)
                            }
                        }
                    }
                }
                2 -> {
                    // The news and video tabs follow the same steps as hot, but they keep the
                    // list's default change animations.
                    communityNewsAdapter = CommunityHotVideoAdapter(data.data)
                    requireView().findViewById<RecyclerView>(R.id.community_rcy_news).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.community_rcy_hot).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.community_rcy_video).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.community_rcy_news).adapter = communityNewsAdapter
                    communityNewsAdapter.setNewData(data.data)
                    communityNewsAdapter.setOnItemClickListener { adapter, view, position ->
                        startActivity(Intent(mContext, CommunityDetailsActivity::class.java)
                                .putExtra("id", communityNewsAdapter.data[position].id)
                                .putExtra("position", position)
                                .putExtra("tag", index))
                    }
                    communityNewsAdapter.setOnItemChildClickListener { adapter, view, position ->
                        if (!SPUtils.getInstance().getBoolean("is_login", false)) ARouter.getInstance().build("/login/loginActivity").navigation()
                        else when (view.id) {
                            // The news list reacts only to the news praise views; the hot list
                            // also reacts to video_praise.
                            R.id.news_praise, R.id.news_praise_count -> {//点赞
                                communityNewsAdapter.data[position].isIs_like = !communityNewsAdapter.data[position].isIs_like
                                if (communityNewsAdapter.data[position].isIs_like) communityNewsAdapter.data[position].count_like++
                                else communityNewsAdapter.data[position].count_like--
                                communityNewsAdapter.notifyItemChanged(position)
                                presenter.like(communityNewsAdapter.data[position].id,
                                        if (communityNewsAdapter.data[position].isIs_like) 1 else 2)
                            }
                            R.id.news_share_count -> {//分享
                                shareDailog(communityNewsAdapter.data[position], position)
                            }
                        }
                    }
                }
                3 -> {
                    communityVideoAdapter = CommunityHotVideoAdapter(data.data)
                    requireView().findViewById<RecyclerView>(R.id.community_rcy_video).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.community_rcy_hot).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.community_rcy_news).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.community_rcy_video).adapter = communityVideoAdapter
                    communityVideoAdapter.setNewData(data.data)
                    communityVideoAdapter.setOnItemClickListener { adapter, view, position ->
                        startActivity(Intent(mContext, CommunityDetailsActivity::class.java)
                                .putExtra("id", communityVideoAdapter.data[position].id)
                                .putExtra("position", position)
                                .putExtra("tag", index))
                    }
                    communityVideoAdapter.setOnItemChildClickListener { adapter, view, position ->
                        if (!SPUtils.getInstance().getBoolean("is_login", false)) ARouter.getInstance().build("/login/loginActivity").navigation()
                        else when (view.id) {
                            R.id.video_praise, R.id.video_praise_count -> {//点赞
                                // Here the request code is chosen from the old state before the
                                // flip (2 if liked, 1 if not), which gives the same codes as the
                                // other tabs. Example: a liked row with 5 likes sends 2, then
                                // shows 4 likes, unliked.
                                presenter.like(communityVideoAdapter.data[position].id,
                                        if (communityVideoAdapter.data[position].isIs_like) 2 else 1)
                                communityVideoAdapter.data[position].count_like = if (communityVideoAdapter.data[position].isIs_like)
                                    communityVideoAdapter.data[position].count_like - 1 else communityVideoAdapter.data[position].count_like + 1
                                communityVideoAdapter.data[position].isIs_like = !communityVideoAdapter.data[position].isIs_like
                                communityVideoAdapter.notifyItemChanged(position)
                            }
                            R.id.video_share_count -> {//分享
                                shareDailog(communityVideoAdapter.data[position], position)
                            }
                        }
                    }
                }
            }
        } else {
            // Later pages are appended to the current tab's adapter; the safe call skips appending
            // when no hot adapter exists yet.
            when (index) {
                1 -> communityHotAdapter?.addData(data.data)
                2 -> communityNewsAdapter.addData(data.data)
                3 -> communityVideoAdapter.addData(data.data)
            }
            showComplete()
            requireView().findViewById<SmartRefreshLayout>(R.id.community_srl).finishLoadMore()
        }
        // This runs after both branches, so a first page or an appended page with fewer than 10
        // items ends loading. Example: a first page of 4 items shows no further load-more.
        if (data.data.size < 10) requireView().findViewById<SmartRefreshLayout>(R.id.community_srl).finishLoadMoreWithNoMoreData()
    }

    /**
     * An empty list hides the banner and returns before any adapter is set up.
     */
    override fun getBannerSuccess(data: List<BannerEntity>) {
        if (data.isEmpty()) {
            mViewPager.visibility = View.GONE
            return
        }

        //如果你想点击每个子View时，设置此监听
        mViewPager.setOnPageClickListener { clickedView, position ->
            BannerHelperConfig.handleBannerClick(mContext, data[position])
        }
        // create builds the pager before refreshData supplies its pages; the fragment's lifecycle
        // is passed to the banner.
        mViewPager.setAdapter(ImageAdapter())
                .setLifecycleRegistry(lifecycle) //设置生命周期
                .create()

        // Covers are collected in data's order, so the position given to the page click listener
        // maps to the same BannerEntity.
        val list = ArrayList<String>()
        data.forEach {
            list.add(it.cover)
        }
        mViewPager.refreshData(list)//刷新数据
    }

    /**
     * Shows the error view; its retry reloads both the current page and the banner.
     */
    override fun error(error: String) {
        showError(error, View.OnClickListener {
            getData()
            presenter.getBannerList()
        })
    }

    /**
     * 修改点赞、评论和分享数的通知
     */
    @Subscribe
    fun eventState(event: EventBusSaveCount) {
        // The tag selects the adapter with the same 1 to 3 numbering as index, and position
        // selects the row. The row's like state and counts are overwritten with the event's
        // values, and the whole list is redrawn, so that tag's adapter must already exist.
        when (event.tag) {
            1 -> {
                communityHotAdapter!!.data[event.position].isIs_like = event.like_state
                communityHotAdapter!!.data[event.position].count_like = event.like_count
                communityHotAdapter!!.data[event.position].count_comment = event.comment_count
                communityHotAdapter!!.data[event.position].count_share = event.share_count
                communityHotAdapter?.notifyDataSetChanged()
            }
            2 -> {
                communityNewsAdapter.data[event.position].isIs_like = event.like_state
                communityNewsAdapter.data[event.position].count_like = event.like_count
                communityNewsAdapter.data[event.position].count_comment = event.comment_count
                communityNewsAdapter.data[event.position].count_share = event.share_count
                communityNewsAdapter.notifyDataSetChanged()
            }
            3 -> {
                communityVideoAdapter.data[event.position].isIs_like = event.like_state
                communityVideoAdapter.data[event.position].count_like = event.like_count
                communityVideoAdapter.data[event.position].count_comment = event.comment_count
                communityVideoAdapter.data[event.position].count_share = event.share_count
                communityVideoAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 页面销毁处理
     */
    override fun onDestroy() {
        super.onDestroy()
        // Ends the EventBus registration made in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The StatusAction loading, complete and error states are drawn in this hint_layout.
     */
    override fun getHintLayout(): HintLayout {
        return requireView().findViewById(R.id.hint_layout)
    }
}
