/*
 * Shows one article, fetched by the id in the launching intent. initData sets up the title bar and
 * buttons, shows loading and asks the presenter for data; the presenter answers through
 * getDataSuccess or error. getDataSuccess stores the entity in the lateinit data field, which the
 * share and copy actions read later, and fills either an image grid or the video player depending
 * on whether video_url is empty. The lifecycle overrides pause, resume and release the player's
 * current instance.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.CommonConstant
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.en.libcommon.imageWatcher
import com.en.libcommon.action.StatusAction
import com.en.libcommon.popup.ShareBottomPopup
import com.en.libcommon.popup.TipCenterPopup
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.ExtraUtil
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChat
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.widget.HintLayout
import com.lxj.xpopup.XPopup
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.HxbImageAdapter
import com.norrorel.modulemain.mine.entity.HxbFindEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbFindDetailsContract
import com.norrorel.modulemain.mine.mvp.presenter.HxbFindDetailsPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

class HxbFindDetailsActivity : BaseMvpActivity<HxbFindDetailsContract.Model, HxbFindDetailsContract.View, HxbFindDetailsContract.Presenter>(), HxbFindDetailsContract.View, StatusAction {
    override fun getActivityLayoutId() = R.layout.activity_hxb_find_details

    private val mAdapter: HxbImageAdapter by lazy { HxbImageAdapter() }
    /**
     * Reads the "id" extra on every call; when the extra is absent it yields 0, and that 0 is
     * passed unchanged to the presenter and the poster screen.
     */
    private fun getId() = intent.getIntExtra("id", 0)

    override fun initEvent() {}

    override fun initData() {

        findViewById<TextView>(R.id.tv_tab_title).text = "文章详情"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.layout_share).singleClick {
            // Until getDataSuccess has assigned data, the tap does nothing, since reading an
            // unassigned lateinit field throws.
            if (::data.isInitialized) showSharePopup()
        }
        findViewById<RelativeLayout>(R.id.layout_poster).singleClick {
            startActivity(Intent(this, HxbFindPosterActivity::class.java).putExtra("id", getId()))
        }

        // The hint layout shows loading until getDataSuccess calls showComplete or error calls
        // showError.
        showLoading()
        presenter.getData(getId())
    }

    private fun showSharePopup() {


        XPopup.Builder(this).asCustom(ShareBottomPopup(this) {
            when (it) {
                0 -> {
                    val text = data.content
                    // Type 0 means the article has a video, and then the cover image is shared;
                    // otherwise the first gallery image is used, falling back to cover_img when
                    // imgs is empty.
                    val type = if (data.video_url.isNullOrEmpty()) 1 else 0
                    val image = if (type != 0) (data.imgs.firstOrNull() ?: data.cover_img) else data.cover_img
                    ShareUtil.shareWeChatApplets(
                        ShareWeChatAppletsEntity(
                            text,
                            "pages/myLeague/articleDetails/articleDetails?id=${data.id}&code=${SpConstant.UserInfo.inviteCode}",
                            "刚刚在乐购商城发现了一个不错的商品, 赶快来看看吧!",
                            "YOUR_MINI_PROGRAM_ID",
                            image
                        )
                    )
                }
                // Index 1 shares a web link to WeChat Moments; the link carries the article id and
                // the stored invite code, and the image follows the same rule as index 0.
                1 -> {
                    val text = data.content
                    val url = "${CommonConstant.webHostUrl()}/#/articleDetails?id=${data.id}&code=${SpConstant.UserInfo.inviteCode}"
                    val image = if (data.video_url.isNullOrEmpty()) (data.imgs.firstOrNull() ?: data.cover_img) else data.cover_img
                    ShareUtil.shareUrlToWxMoments(ShareWeChat(text, "", url, image))
                }
            }
        }).show()
    }

    override fun createPresenter() = HxbFindDetailsPresenter()

    /**
     * Set only in getDataSuccess, so any reader before a successful load must check isInitialized.
     */
    private lateinit var data: HxbFindEntity.DataBean;
    override fun getDataSuccess(data: HxbFindEntity.DataBean) {
        showComplete()

        this.data = data

        if (data.video_url.isNullOrEmpty()) {
            findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).visibility = View.GONE
            // Grid columns come from the image count. One image gives a single full-width column,
            // 2 or 4 give two columns (4 becomes a 2x2 grid), and any other count, including 0 and
            // 3, gives three.
            val spanCount = when (data.imgs.size) {
                2, 4 -> {
                    2
                }
                1 -> {
                    1
                }
                else -> 3
            }

            findViewById<RecyclerView>(R.id.rcy).layoutManager = GridLayoutManager(mContext, spanCount)
            findViewById<RecyclerView>(R.id.rcy).adapter = mAdapter
            // The image viewer gets the adapter's whole list and the tapped position, so it can
            // page through every image starting from the tapped one.
            mAdapter.setOnItemClickListener { _, view, position ->
                (view as ImageView).imageWatcher(mAdapter.data, position)

            }
            mAdapter.setNewData(data.imgs)
        } else {
            //设置图片
            val imageView = ImageView(findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).thumbImageView = imageView
            //隐藏标题和返回键
            findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).titleTextView.visibility = View.GONE
            findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).backButton.visibility = View.GONE


            // Turns off the player's touch gestures in the inline view.
            findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).isTouchWiget = false
            //设置播放URL
            findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).setUp(data.video_url, true, "")
            //设置封面图
            (findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).thumbImageView as ImageView).glideLoad(data.cover_img)
            //设置全屏按钮
            findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).fullscreenButton.visibility = View.VISIBLE
            // Fullscreen opens a separate window player. onPause and onResume go through
            // currentPlayer so that they act on whichever player is active.
            findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).fullscreenButton.setOnClickListener {
                findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).startWindowFullscreen(this, false, true)
            }
            //横竖屏切换
            findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).setAutoFullWithSize(true)
        }

        findViewById<ImageView>(R.id.img_photo).glideLoad(data.author_avatar)
        findViewById<TextView>(R.id.txt_title).text = data.author_name
        findViewById<TextView>(R.id.txt_content).text = data.content
        findViewById<TextView>(R.id.txt_time).text = data.create_time
        // This listener is registered again on each successful load. After content is copied, the
        // callback shows a centered tip popup.
        findViewById<RelativeLayout>(R.id.layout_copy).singleClick {
            ExtraUtil.copy2Clipboard(this, data.content) {
                val tip = TipCenterPopup(this)
                tip.showPopup()
            }

        }
    }

    /**
     * The retry repeats the loading and request steps from initData with the same id.
     */
    override fun error(error: String) {
        showError(error) {
            showLoading()
            presenter.getData(getId())
        }
    }

    override fun getHintLayout(): HintLayout {
        return findViewById(R.id.hint_layout)
    }

    /**
     * Runs even for articles without video, since the player view stays in the layout and is only
     * hidden.
     */
    override fun onPause() {
        super.onPause()
        findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).currentPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).currentPlayer.onVideoResume()
    }

    override fun onDestroy() {
        // Releases the current player before the base class teardown runs.
        findViewById<StandardGSYVideoPlayer>(R.id.hxb_find_details_vp).currentPlayer.release()
        super.onDestroy()
    }

}
