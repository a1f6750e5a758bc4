/*
 * Shows a paged home feed in a RecyclerView inside a pull-to-refresh layout. Loads start when the
 * view is first created, on load-more, or when a HomeLoadDataPageEntity arrives over EventBus.
 * Each load observes a fresh LiveData from HomeViewModel: page 1 replaces the list and later pages
 * append to it. The view model's shared state stream rolls the page counter back on errors, ends
 * the refresh animation and posts HomeLoadDataFinishEntity after page 1. A scroll listener sums
 * vertical offset to toggle MainActivity's back-to-top icon, and it pauses Glide while the list
 * moves.
 */
package com.norrorel.modulemain.home

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseFragment
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.showToast
import com.lxj.xpopup.XPopup
import com.wanglu.photoviewerlibrary.glideprogress.GlideApp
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

class HomeChildMallFragment : BaseFragment() {

    private val mViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }
    /**
     * Set when a drag or settle begins, so that the idle state resumes Glide only if this listener
     * paused it.
     */
    private var mIsRvScrolling = false

    //recyclerview累计滚动的距离
    private var rvTotalScrollY = 0

    /**
     * The page counter starts at 1, and page 1 means the list is replaced. Load-more raises it
     * before requesting, and an error lowers it again so the same page is retried.
     */
    private var page = 1

    override fun immersionBarEnabled(): Boolean { return false }

    override fun resourceId() = R.layout.fragment_main_home_child

    override fun isRegisterEventBus(): Boolean { return true }

    @Subscribe
    fun loadData(loadDataPageEntity: HomeLoadDataPageEntity) {
        // The page carried by the event overrides the counter, so any sender can force a reload
        // from page 1.
        page = loadDataPageEntity.page
        // Every call adds a new observer tied to this fragment, passing 2 as the type argument. A
        // null result leaves the list untouched.
        mViewModel.homeIndex(page, 2).observe(this, Observer {
            if (it != null) {
                if (page == 1) {
                    mAdapter.setNewData(it)
                } else {
                    mAdapter.addData(it)
                }
            }
        })
    }

    override fun onLazyAfterView() {
        // The first load uses the current counter, which is 1 unless an earlier event changed it.
        loadData(HomeLoadDataPageEntity(page))
    }

    override fun viewModelListener() {
        mViewModel.mStateLiveData.observe(this, Observer {
            if (it is ErrorState) {
                showToast(it.errorMsg)
                // For example, load-more moves the page from 3 to 4 and the request fails; the
                // page drops back to 3, so the next load-more asks for 4 again. Page 1 is never
                // lowered.
                if (page > 1) {
                    page -= 1
                }
            } else if (it == FinishState) {
                // Ends both the pull-to-refresh and the load-more animations.
                smartRefresh.finishRefreshLoad()
                if (page == 1) {
                    EventBus.getDefault().post(HomeLoadDataFinishEntity())
                }
            }
        })
        // The ignore-recommendation request drives a blocking loading dialog. An error only shows
        // a toast, and only FinishState dismisses the dialog.
        mViewModel.cancelRecommend.observe(this, Observer {
            if (it == LoadState) {
                showLoadingDialog()
            } else if (it is ErrorState) {
                showToast(it.errorMsg)
            } else if( it == FinishState){
                dismissLoadingDialog()
            }
        })
    }

    @Subscribe
    fun scrollToTop(notificationScrollToTop: NotificationScrollToTop) {
        // Clearing the sum lets the icon threshold count again from the top.
        recyclerView.scrollToPosition(0)
        rvTotalScrollY = 0
    }

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(5f),
                ConvertUtils.dp2px(10f)
            )
        )
        recyclerView.adapter = mAdapter
    }

    override fun viewListener() {
        smartRefresh.setOnLoadMoreListener {
            page += 1
            loadData(HomeLoadDataPageEntity(page))
        }

        recyclerView.addOnScrollListener(mRecyclerViewScroller)


        // Receives the ignore type, item id and adapter position. Confirming the popup calls
        // ignoreRecommend with the id first, then removes the row at that position when the
        // LiveData emits any value.
        mAdapter.moreClickListener = { ignoreType, id, position ->
            XPopup.Builder(mContext)
                .asCustom(BaseCenterPopup(mContext, "忽略推荐",
                    "忽略该推荐后将不在显示,确定要忽略该条推荐吗?") {
                        mViewModel.ignoreRecommend(id, ignoreType)
                            .observe(this, Observer {
                                mAdapter.remove(position)
                            })
                    }
                ).show()

        }

    }

    /**
     * Lazy, so initView and viewListener both get this same instance.
     */
    private val mAdapter by lazy { HomeNewAdapter(2) }

    private val mRecyclerViewScroller: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks the distance from the top since the last reset.
                rvTotalScrollY += dy
                // Example: with a list 1200px tall, a total of 1300px shows the icon, and
                // scrolling back to 1200 or less hides it. Checking isShowTopIcon first avoids
                // repeated calls.
                if (rvTotalScrollY <= recyclerView.height){
                    if ((activity as MainActivity).isShowTopIcon){
                        (activity as MainActivity).setHomeIconTop(false)           //隐藏置顶按钮
                    }
                }

                if (rvTotalScrollY > recyclerView.height){
                    if (!(activity as MainActivity).isShowTopIcon){
                        (activity as MainActivity).setHomeIconTop(true)            //显示置顶按钮
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                when (newState) {
                    // Image requests are held while the list moves.
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        mIsRvScrolling = true
                        GlideApp.with(mContext).pauseRequests()
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Resumes only requests that this listener paused.
                        if (mIsRvScrolling) {
                            GlideApp.with(mContext).resumeRequests()
                        }
                        mIsRvScrolling = false
                    }
                }
            }
        }
    }
}
