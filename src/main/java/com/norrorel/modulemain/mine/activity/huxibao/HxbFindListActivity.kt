/*
 * Shows a paged list of articles loaded through the MVP presenter, with pull-to-refresh, load-more
 * and a search field whose text goes into every request. The page field is state shared by all
 * paths. First load, refresh and a search result set it to 1, and load-more increments it.
 * getDataSuccess then reads it to decide whether to replace or append the adapter data. Tapping a
 * row opens a detail screen with a shared-element transition, and the row's buttons open a share
 * popup or a poster screen. Search runs in a separate activity started for a result, and the
 * returned text is written into the search field that getData reads.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.libcommon.CommonConstant
import com.en.libcommon.popup.ShareBottomPopup
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChat
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.HxbFindAdapter
import com.norrorel.modulemain.mine.entity.HxbFindEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbFindListContract
import com.norrorel.modulemain.mine.mvp.presenter.HxbFindListPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

class HxbFindListActivity : BaseMvpActivity<HxbFindListContract.Model, HxbFindListContract.View, HxbFindListContract.Presenter>(), HxbFindListContract.View {

    private val mAdapter by lazy { HxbFindAdapter() }

    /**
     * Page number sent to the presenter; 1 means the list is rebuilt from scratch.
     */
    private var page = 1
    /**
     * Shown while a search reloads the list and hidden once the first page arrives.
     */
    private var viewLoading: LinearLayout? = null

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_find_list
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "文章中心"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes the placeholder view to the full screen width and the status bar height.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        viewLoading = findViewById(R.id.view_loading)

        findViewById<RecyclerView>(R.id.hxb_rcy).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.hxb_rcy).adapter = mAdapter
        // The adapter shows this view whenever its data list is empty.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty_normal, null))
        mAdapter.openLoadAnimation()
        // Pairs the row's image and title views with transition names for the detail activity's
        // animation. position indexes mAdapter.data, and the cast expects a DataBean there.
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val option = ActivityOptions.makeSceneTransitionAnimation(
                this@HxbFindListActivity,
                Pair(view.findViewById<View>(R.id.img_photo), "img_photo"),
                Pair(view.findViewById<View>(R.id.txt_title), "txt_name")
            )
            startActivity(
                Intent(this@HxbFindListActivity, HxbFindDetailsActivity::class.java)
                    .putExtra("id", (mAdapter.data[position] as HxbFindEntity.DataBean).id),
                option.toBundle()
            )
        }
        // Only the share and poster buttons are handled; clicks on other child views do nothing.
        mAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.txt_share) {
                    showSharePopup(mAdapter.data[position] as HxbFindEntity.DataBean)
                } else if (view.id == R.id.txt_poster) {
                    startActivity(
                        Intent(this@HxbFindListActivity, HxbFindPosterActivity::class.java)
                            .putExtra("id", (mAdapter.data[position] as HxbFindEntity.DataBean).id)
                    )
                }
            }

        findViewById<SmartRefreshLayout>(R.id.hxb_srl).setOnRefreshListener {
            // Resetting to 1 makes getDataSuccess replace the list instead of appending.
            page = 1
            getData()
        }
        findViewById<SmartRefreshLayout>(R.id.hxb_srl).setOnLoadMoreListener {
            // Incremented before the request, so getDataSuccess sees a page above 1 and appends.
            // For example, after page 1 has loaded, load-more requests page 2.
            page++
            getData()
        }

        findViewById<TextView>(R.id.txt_search).setOnClickListener {
            // Only resultCode is checked in onActivityResult, not this request code.
            startActivityForResult(
                Intent(this, HxbSearchActivity::class.java),
                1
            )
        }

        getData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no returned Intent, the search text and list stay as they are.
        if (data == null) return
        if (resultCode == 1) {
            findViewById<TextView>(R.id.txt_search).text = data.getStringExtra("content")
            viewLoading?.visibility = View.VISIBLE
            // A new keyword restarts paging from page 1.
            page = 1
            getData()
        }
    }

    /**
     * Callback index 0 shares as a WeChat mini program and 1 shares a link to WeChat Moments; any
     * other index does nothing.
     */
    private fun showSharePopup(data: HxbFindEntity.DataBean) {
        XPopup.Builder(this)
            .asCustom(ShareBottomPopup(this) {
                if (it == 0) {//小程序
                    ShareUtil.shareWeChatApplets(
                        ShareWeChatAppletsEntity(
                            data.content,
                            "pages/myLeague/articleDetails/articleDetails?id=${data.id}&code=${SpConstant.UserInfo.inviteCode}",
                            "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!",
                            "YOUR_WECHAT_MINI_PROGRAM_ID",
                            if (data.video_url.isNullOrEmpty()) {
                                data.imgs[0]
                            } else {
                                data.cover_img
                            }
                        )
                    )
                } else if (it == 1) {//朋友圈
                    val share = ShareWeChat(
                        data.content,
                        "",
                        "${CommonConstant.webHostUrl()}/#/articleDetails?id=${data.id}&code=${SpConstant.UserInfo.inviteCode}",
                        if (data.video_url.isNullOrEmpty()) {
                            data.imgs[0]
                        } else {
                            data.cover_img
                        }
                    )
                    ShareUtil.shareUrlToWxMoments(share)
                }
            }).show()
    }

    private fun getData() {
        // The current text of the search field is sent as the keyword; the third argument is
        // passed as a fixed 0.
        presenter.getData(page, findViewById<TextView>(R.id.txt_search).text.toString(), 0)
    }

    override fun initEvent() {

    }

    override fun createPresenter(): HxbFindListContract.Presenter {
        return HxbFindListPresenter()
    }

    override fun getDataSuccess(data: HxbFindEntity) {
        // Page 1 covers first load, refresh and search, and all three replace the list.
        if (page == 1) {
            viewLoading?.visibility = View.GONE
            mAdapter.setNewData(data.data)
            findViewById<SmartRefreshLayout>(R.id.hxb_srl).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.hxb_srl).setNoMoreData(false)
        } else {
            mAdapter.addData(data.data)
            findViewById<SmartRefreshLayout>(R.id.hxb_srl).finishLoadMore()
        }
        // An empty page stops further load-more. On page 1 this runs after setNoMoreData(false),
        // so an empty first result still ends paging.
        if (data.data.size == 0) {
            findViewById<SmartRefreshLayout>(R.id.hxb_srl).finishLoadMoreWithNoMoreData()
        }
    }
}
