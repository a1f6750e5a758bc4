/*
 * Shows a two-column staggered feed for a home tab, loading pages through HomeViewModel.homeIndex
 * with type 1 and letting the user ignore an entry. A page load can start from the first lazy view
 * setup, from load-more, or from a HomeLoadDataPageEntity posted on EventBus. Page 1 replaces the
 * adapter data and later pages append. The shared field page is rolled back on ErrorState, and a
 * finished first page is announced with HomeLoadDataFinishEntity. A scroll listener sums the
 * vertical offset to toggle the host MainActivity's back-to-top icon, and pauses Glide while the
 * list moves.
 */
package com.norrorel.modulemain.home

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseFragment
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.showToast
import com.lxj.xpopup.XPopup
import com.norrorel.modulemain.MainActivity
import com.norrorel.modulemain.R
import com.norrorel.modulemain.bean.HomeLoadDataFinishEntity
import com.norrorel.modulemain.bean.HomeLoadDataPageEntity
import com.norrorel.modulemain.bean.NotificationScrollToTop
import com.norrorel.modulemain.home.adapter.HomeNewAdapter
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.fragment_main_home_child.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeChildLikeFragment : BaseFragment() {

    private val mViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    /**
     * Current page, starting at 1. Load-more raises it before requesting, and ErrorState lowers it
     * again (never below 1).
     */
    private var page: Int = 1

    // RecyclerView瀑布流使用
    val spanCount = 2
    /**
     * Sum of every dy from onScrolled. Only scrollToTop resets it to 0.
     */
    var rvTotalScrollY = 0 // 上次滑动时RV的位置
    var mIsRvScrolling = false // RV是否在滑动--用于Glide加载优化
    private val mRecyclerViewScroller by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                rvTotalScrollY += dy
                // The isShowTopIcon checks make setHomeIconTop run only when visibility must
                // change. For example, with height 1800 and the offset going 1700 to 1900, the
                // icon is shown once. The host activity must be MainActivity or the cast throws.
                if (rvTotalScrollY <= recyclerView.height && (activity as MainActivity).isShowTopIcon) {
                    // 在recyclerView没有滑动到一个屏幕高度的距离前,需要置顶按钮不可见
                    (activity as MainActivity).setHomeIconTop(false)
                } else if (rvTotalScrollY > recyclerView.height && !(activity as MainActivity).isShowTopIcon) {
                    // 在recyclerView滑动到一个屏幕高度的距离后需要,需要置顶按钮可见
                    (activity as MainActivity).setHomeIconTop(true)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Sized by spanCount (2), which must match the span count set in initView.
                val firstVisibleItems = IntArray(spanCount)
                val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                (layoutManager as StaggeredGridLayoutManager).findFirstCompletelyVisibleItemPositions(
                    firstVisibleItems
                )
                // 停止滚动且位置1的item完全可见时,重新摆放item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisibleItems[0] == 1 || firstVisibleItems[1] == 1) {
                        (recyclerView.layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()
                    }
                }
                // Glide的加载与暂停优化
                when (newState) {
                    // Glide is paused while dragging or flinging, and mIsRvScrolling records that
                    // so idle resumes requests only after a pause.
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        mIsRvScrolling = true
                        Glide.with(mContext).pauseRequests()
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (mIsRvScrolling) {
                            Glide.with(mContext).resumeRequests()
                        }
                        mIsRvScrolling = false
                    }
                }
            }
        }
    }

    override fun resourceId(): Int {
        return R.layout.fragment_main_home_child
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    private val mAdapter by lazy { HomeNewAdapter(1) }

    @Subscribe
    fun loadData(loadDataPageEntity: HomeLoadDataPageEntity) {
        page = loadDataPageEntity.page
        // Each call observes a new LiveData. page is read when the result arrives, so a later load
        // can change which branch runs. A null result leaves the list unchanged.
        mViewModel.homeIndex(page, 1).observe(this) {
            it?.let {
                if (page == 1) {
                    mAdapter.setNewData(it)
                } else {
                    mAdapter.addData(it)
                }
            }
        }
    }

    override fun onLazyAfterView() {
        // First load uses the current page, 1 on a fresh fragment.
        loadData(HomeLoadDataPageEntity(page))
    }

    override fun viewModelListener() {

        mViewModel.mStateLiveData.observe(this) {
            when (it) {
                is ErrorState -> {
                    // If page 3 fails, page returns to 2, so the next load-more requests 3 again.
                    if (page > 1) {
                        page--
                    }
                    showToast(it.errorMsg)
                }
                is FinishState -> {
                    // Closes both refresh and load-more indicators after any request ends.
                    smartRefresh.finishRefreshLoad()
                    if (page == 1) {
                        EventBus.getDefault().post(HomeLoadDataFinishEntity())
                    }
                }
            }
        }

        mViewModel.cancelRecommend.observe(this) {
            when (it) {
                is LoadState -> {
                    // The dialog opened here is closed only by FinishState.
                    showLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
                is FinishState -> {
                    dismissLoadingDialog()
                }
            }
        }
    }


    @Subscribe
    fun scrollToTop(notificationScrollToTop: NotificationScrollToTop) {
        // Jumps without animation. Resetting the offset makes the next onScrolled measure from 0,
        // which hides the top icon.
        recyclerView.scrollToPosition(0)
        rvTotalScrollY = 0
    }

    override fun initView() {
        // Two spans, matching spanCount and the two indices checked in onScrollStateChanged.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(5f), ConvertUtils.dp2px(10f)))
        recyclerView.adapter = mAdapter
    }

    override fun viewListener() {
        smartRefresh.setOnLoadMoreListener {
            // Raised before the request so loadData asks for the next page. ErrorState undoes
            // this.
            page++
            loadData(HomeLoadDataPageEntity(page))
        }
        recyclerView.addOnScrollListener(mRecyclerViewScroller)
        // ignoreType and id are sent to ignoreRecommend, and i is the adapter position removed
        // once the returned LiveData emits, whatever value it carries.
        mAdapter.moreClickListener = { ignoreType, id, i ->
            XPopup.Builder(mContext).asCustom(BaseCenterPopup(mContext,
                "忽略推荐",
                "忽略该推荐后将不在显示,确定要忽略该条推荐吗?",
                confirmButtonClick = {
                    // 点击确定回调
                    mViewModel.ignoreRecommend(id, ignoreType).observe(this) {
                        mAdapter.remove(i)
                    }
                })).show()
        }
    }

}
