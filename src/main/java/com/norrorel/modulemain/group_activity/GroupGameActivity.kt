/*
 * Shows a paged list of group-buy goods loaded through GroupGameViewModel, with a radio group
 * choosing list type 1 or 2 and a grid of sort chips whose entries depend on that type. Every
 * request goes through requestData, which reads the shared mPage, type and searchSort fields, so
 * each listener sets those fields before calling it. Load, success, error and finish states arrive
 * separately on mStateLiveData and drive the loading dialog, the empty and error views and the end
 * of refresh. A header video player is set up from the first response that carries a video URL and
 * follows the activity's pause, resume and destroy.
 */
package com.norrorel.modulemain.group_activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.CommonConstant
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.glideLoad
import com.en.libcommon.bean.RefreshPage
import com.en.libcommon.mvvm.BaseViewBindActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.popup.ShareBottomPopup
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.web.RefreshWebViewActivity
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.norrorel.modulemain.R
import com.norrorel.modulemain.bean.SearchTypeBean
import com.norrorel.modulemain.databinding.ActivityGroupGameBinding
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import org.greenrobot.eventbus.Subscribe

@Route(path = "/main/GroupGameActivity")
class GroupGameActivity : BaseViewBindActivity<ActivityGroupGameBinding>() {

    private val mAdapter: GroupGameAdapter by lazy {
        GroupGameAdapter()
    }

    /**
     * Stays null or empty until a response supplies a URL; once set, later pages, sorts and tab
     * switches leave the player as it is.
     */
    private var videoUrl: String? = null
    private val searchAdapter: GroupGameSearchAdapter by lazy {
        GroupGameSearchAdapter()
    }

    private val mViewModel: GroupGameViewModel by viewModels()

    /**
     * The popup callback gets an option index: 0 shares a WeChat applet card, 1 shows a
     * not-yet-available toast, and any other index does nothing.
     */
    private val sharePopup: ShareBottomPopup by lazy {
        ShareBottomPopup(this) {
            if (it == 0) {
                ShareUtil.shareWeChatApplets(
                    ShareWeChatAppletsEntity(
                        "拼团福利多",
                        ShareUtil.assemblyWxAppletsPath("pages/home/activity/activity"),
                        "",
                        "YOUR_WECHAT_APPLET_ID",
                        "https://image.example/file/icon/210128/activity-cover.png "
                    )
                )
            } else if (it == 1) {
                showToast("暂未开放,敬请期待!")
            }
        }
    }

    override fun viewBind(): ActivityGroupGameBinding {
        return ActivityGroupGameBinding.inflate(layoutInflater)
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * 1 while rb_shop is checked, otherwise 2; sent as the list type and copied into mAdapter.type
     * on each response.
     */
    private var type = 1

    /**
     * One-based page number; set back to 1 by refresh, sort, tab change and RefreshPage events,
     * raised by load-more and lowered again on error.
     */
    private var mPage = 1

    /**
     * The type value of the selected sort chip; 1 is the first, preselected entry in both sort
     * lists.
     */
    private var searchSort = 1

    override fun initView() {
        // Starts on the first tab, matching type = 1 and the shop sort list loaded below.
        mBinding.rg.check(R.id.rb_shop)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(16f),
                1,
                ContextCompat.getColor(
                    this,
                    R.color.color_fafafa
                )
            )
        )
        mBinding.recyclerviewSearchType.layoutManager = GridLayoutManager(this, 4)
        mBinding.recyclerviewSearchType.adapter = searchAdapter
        searchAdapter.setNewData(mShopSearch())
        mBinding.recyclerviewSearchType.addItemDecoration(
            SpacesItemDecoration(ConvertUtils.dp2px(10f), 0, ContextCompat.getColor(
                this,
                R.color.color_ffffff
            ))
        )

        // requestData later casts thumbImageView back to ImageView to load the cover image, so the
        // thumbnail must stay an ImageView.
        val imageView = ImageView(mBinding.videoPlayer.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        mBinding.videoPlayer.thumbImageView = imageView
        mBinding.videoPlayer.titleTextView.visibility = View.GONE
        mBinding.videoPlayer.backButton.visibility = View.GONE
        mBinding.videoPlayer.fullscreenButton.visibility = View.GONE
        mBinding.videoPlayer.setIsTouchWiget(false)
    }


    private fun requestData() {
        mViewModel.activePinkGoods(mPage, type, searchSort)
            .observe(this) {
                mAdapter.type = type
                // Video setup is repeated on each response until a non-empty URL has been stored.
                if (videoUrl.isNullOrEmpty()) {
                    videoUrl = it.sl_video_url
                    mBinding.videoPlayer.setUp(videoUrl, true, "")
                    (mBinding.videoPlayer.thumbImageView as ImageView).glideLoad(it.sl_video_bg)
                }
                // Page 1 replaces the list and shows the empty view when there is nothing. A later
                // page is appended only when it has items, so an empty last page leaves the list
                // unchanged.
                if (mPage == 1) {
                    if (it.list.isNullOrEmpty()) {
                        mAdapter.setNewData(it.list)
                        showLoadingEmptyView(mBinding.refreshLayout)
                    } else {
                        mAdapter.setNewData(it.list)
                    }
                } else {
                    if (!it.list.isNullOrEmpty()) {
                        mAdapter.addData(it.list!!)
                    }
                }
            }
    }

    override fun initData(savedInstanceState: Bundle?) {
        requestData()
    }

    override fun viewModelListener() {
        mViewModel.mStateLiveData.observe(this) {
            when (it) {
                LoadState -> {
                    // The dialog is shown only when the list is empty.
                    if (mAdapter.data.isNullOrEmpty())
                        showLoadingDialog()
                }
                SuccessState -> {
                    showContentView(mBinding.refreshLayout)
                }
                is ErrorState -> {
                    // Example: load-more raised mPage from 2 to 3; a failure puts it back to 2, so
                    // the next load-more asks for page 3 again.
                    if (mPage > 1) mPage--
                    if (mAdapter.data.isNullOrEmpty())
                        // With nothing on screen the error view's retry calls requestData with the
                        // current fields. Otherwise only a toast is shown and the list is kept.
                        showLoadingErrorView(mBinding.refreshLayout) { requestData() }
                    else {
                        showToast(it.errorMsg)
                    }
                }
                // Ends the refresh or load-more animation and closes any loading dialog.
                FinishState -> {
                    mBinding.refreshLayout.finishRefreshLoad()
                    dismissLoadingDialog()
                }
            }
        }
    }

    override fun viewListener() {

        // Opens the web group page for the tapped row, passing the stored token and that row's
        // goods_id and pink_id.
        mAdapter.setOnItemClickListener { _, _, position ->
            RefreshWebViewActivity.start(
                this,
                CommonConstant.webHostUrl() + "/#/dbxg/group?token=${SpConstant.token}&goods_id=${
                    mAdapter.data[position].goods_id
                }&pink_id=${mAdapter.data[position].pink_id}"
            )
        }

        // A new sort starts over from page 1, marks the tapped chip and uses its type value as
        // searchSort.
        searchAdapter.setOnItemClickListener { _, _, position ->
            mPage = 1
            searchAdapter.changeState(position)
            searchSort = searchAdapter.data[position].type
            requestData()
        }

        // Switching tabs swaps in that tab's sort list and resets searchSort to 1, matching the
        // preselected first chip, then reloads from page 1.
        mBinding.rg.setOnCheckedChangeListener { _, checkedId ->
            type = if (checkedId == R.id.rb_shop) {
                searchAdapter.setNewData(mShopSearch())
                1
            } else {
                searchAdapter.setNewData(mTakeSearch())
                2
            }
            searchSort = 1
            mPage = 1
            requestData()
        }
        mBinding.ivBack.singleClick {
            finish()
        }

        mBinding.tvShuoMing.singleClick {
            // Fetches the rule page stored under "group3_rule" and opens it in a web view with its
            // title.
            AgreementUtils.getInstance().getAgreementUrl("group3_rule") { html, title ->
                RefreshWebViewActivity.start(this, title, html)
            }
        }

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Asks for the next page; the error branch undoes this increment if it fails.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPage++
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                requestData()
            }

        })

        mBinding.tvShare.singleClick {
            XPopup.Builder(this)
                .asCustom(sharePopup).show()

        }
    }

    /**
     * Each entry is label, sort type value and selected flag; only the first starts selected.
     */
    private fun mShopSearch(): ArrayList<SearchTypeBean> {
        return arrayListOf(
            SearchTypeBean("综合排序", 1, true),
            SearchTypeBean("现金券", 2, false),
            SearchTypeBean("分享赚", 3, false)
        )
    }

    /**
     * Same layout as mShopSearch with four entries, filling the grid's four columns.
     */
    private fun mTakeSearch(): ArrayList<SearchTypeBean> {
        return arrayListOf(
            SearchTypeBean("综合排序", 1, true),
            SearchTypeBean("拼团中", 2, false),
            SearchTypeBean("拼团成功", 3, false),
            SearchTypeBean("拼团失败", 4, false)
        )
    }

    /**
     * Receives RefreshPage events, registered because isRegisterEventBus returns true, and reloads
     * from page 1.
     */
    @Subscribe
    @Suppress("unused")
    fun refreshData(refreshPage: RefreshPage) {
        mPage = 1
        requestData()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback while the activity is in the background; onResume resumes it.
        mBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video held by GSYVideoManager, not only this activity's player.
        GSYVideoManager.releaseAllVideos()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Clears the player's callbacks before the activity finishes on back.
        mBinding.videoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }
}
