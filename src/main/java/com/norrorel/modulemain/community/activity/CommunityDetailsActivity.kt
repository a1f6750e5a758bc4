/*
 * Shows one community post, chosen by the "id", "position" and "tag" intent extras. initData sets
 * up the views and starts three presenter requests: the post details, the first comment page and
 * the complaint reasons. The results come back through the View callbacks. getDataSuccess stores
 * the post in `data` and fills either an image banner or a video player, plus the author, goods
 * card and counters. The bottom-bar handlers, the comment-row handlers and the share flow change
 * `data` or the adapter rows locally, then call the presenter. The bottom-bar and share changes
 * also post an EventBusSaveCount carrying the intent's position and tag. The click handlers and
 * the share flow read `data`, which is first set in getDataSuccess.
 */
package com.norrorel.modulemain.community.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.android.library.YLCircleImageView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.imageWatcher
import com.en.libcommon.singleClick
import com.en.libcommon.action.StatusAction
import com.en.libcommon.popup.ShareBottomPopup
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.NumberUtil
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.widget.HintLayout
import com.lxj.xpopup.XPopup
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.community.adapter.CommunityCommentAdapter
import com.norrorel.modulemain.community.adapter.ImageAutiHeightAdapter
import com.norrorel.modulemain.community.entity.CommentListEntity
import com.norrorel.modulemain.community.entity.CommunityDetailsEntity
import com.norrorel.modulemain.community.entity.ComplainEntity
import com.norrorel.modulemain.community.entity.EventBusSaveCount
import com.norrorel.modulemain.community.mvp.contract.CommunityDetailsContract
import com.norrorel.modulemain.community.mvp.presenter.CommunityDetailsPresenter
import com.norrorel.modulemain.popup.CommunityCommentComplainPopup
import com.norrorel.modulemain.popup.CommunityCommentPopup
import com.norrorel.modulemain.popup.CommunityCommentSelectPopup
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import com.zhpan.bannerview.BannerViewPager
import org.greenrobot.eventbus.EventBus

/**
 * ARouter opens this screen by this path; the extras read by the getters below come from that
 * navigation.
 */
@Route(path = "/main/CommunityDetailsActivity")
class CommunityDetailsActivity : BaseMvpActivity<CommunityDetailsContract.Model, CommunityDetailsContract.View, CommunityDetailsContract.Presenter>(),
        CommunityDetailsContract.View, View.OnClickListener, StatusAction {
    override fun getActivityLayoutId(): Int = R.layout.activity_community_details
    private lateinit var mViewPager: BannerViewPager<String>
    /**
     * Read from the intent on every access and 0 when the extra is absent; this is the post id
     * sent in every presenter call.
     */
    private val id: Int
        get() = intent.getIntExtra("id", 0)
    /**
     * position and tag are used only as the first two values of each EventBusSaveCount posted
     * here.
     */
    private val position: Int
        get() = intent.getIntExtra("position", 0)
    private val tag: Int
        get() = intent.getIntExtra("tag", 0)
    override fun initData() {
        val tabTitle = findViewById<TextView>(R.id.tv_tab_title)
        tabTitle.text = "商学院正文"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        val titleBar = findViewById<LinearLayout>(R.id.ll_title_bar)
        titleBar.setBackgroundColor(Color.WHITE)
        // The status bar is made transparent with light mode on, and view_status_bar is then sized
        // to the status bar height so the title bar sits below it.
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        val statusBar = findViewById<View>(R.id.view_status_bar)
        statusBar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight());
        val layoutManager = LinearLayoutManager(this)
        val community_details_rcy = findViewById<RecyclerView>(R.id.community_details_rcy)
        community_details_rcy.layoutManager = layoutManager
        // First access of the lazy adapter, so the adapter is created here and later handlers
        // reuse the same instance.
        community_details_rcy.adapter = communityCommentAdapter
        val community_details_goods = findViewById<LinearLayout>(R.id.community_details_goods)
        community_details_goods.setOnClickListener(this)

        // Each icon and its text view share one onClick branch, so tapping either has the same
        // effect.
        val community_details_praise = findViewById<ImageView>(R.id.community_details_praise)
        community_details_praise.setOnClickListener(this)
        val txt_like_count = findViewById<TextView>(R.id.txt_like_count)
        txt_like_count.setOnClickListener(this)

        val community_details_comment_img = findViewById<ImageView>(R.id.community_details_comment_img)
        community_details_comment_img.setOnClickListener(this)
        val community_details_comment_txt = findViewById<TextView>(R.id.community_details_comment_txt)
        community_details_comment_txt.setOnClickListener(this)

        val community_details_share = findViewById<ImageView>(R.id.community_details_share)
        community_details_share.setOnClickListener(this)
        val community_details_share_txt = findViewById<TextView>(R.id.community_details_share_txt)
        community_details_share_txt.setOnClickListener(this)
        val community_details_banner = findViewById<BannerViewPager<String>>(R.id.community_details_banner)
        mViewPager = community_details_banner

        // Child clicks inside comment rows; without the stored "is_login" flag (false by default)
        // the user is sent to login and nothing else happens.
        communityCommentAdapter.setOnItemChildClickListener { _, view, position ->
            if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                ARouter.getInstance().build("/login/loginActivity").navigation()
                return@setOnItemChildClickListener
            }
            when(view.id){
                R.id.img_like,R.id.txt_like_count -> {
                    // Optimistic toggle before the request: is_like false with count_like 3
                    // becomes true with 4. The presenter then gets 1 for like or 2 for unlike, and
                    // the whole list is redrawn.
                    communityCommentAdapter.data[position].is_like = !communityCommentAdapter.data[position].is_like
                    if (communityCommentAdapter.data[position].is_like) 	{

                        communityCommentAdapter.data[position].count_like  ++
                    }else{
                        communityCommentAdapter.data[position].count_like  --
                    }
                    communityCommentAdapter.notifyDataSetChanged()
                    presenter.commentLike(communityCommentAdapter.data[position].id,if (communityCommentAdapter.data[position].is_like) 1 else 2)
                }
                // Tapping comment text opens a select popup whose result is 1, 2 or 3; any other
                // value does nothing.
                R.id.txt_content -> {
                    XPopup.Builder(this)
                            .asCustom(CommunityCommentSelectPopup(this,sure = { data ->
                                when(data){
                                    1 ->{
                                        XPopup.Builder(this)
                                                .asCustom(CommunityCommentPopup(this,{

                                                }))
                                                .show()
                                    }
                                    2 ->{
                                        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        // Copies that row's comment content to the clipboard as
                                        // plain text.
                                        val clipData = ClipData.newPlainText("Label", communityCommentAdapter.data[position].content)
                                        cmb.setPrimaryClip(clipData)
                                        ToastUtils.showShort("复制成功")
                                    }
                                    3 ->{
                                        XPopup.Builder(this)
                                                .asCustom(CommunityCommentComplainPopup(this,"${communityCommentAdapter.data[position].author_name}:${communityCommentAdapter.data[position].content}",listComplain,{categoryId,reasonId->
                                                    presenter.submitComplain(communityCommentAdapter.data[position].id,reasonId)
                                                }))
                                                .show()
                                    }
                                }
                            }))
                            .show()
                }
            }
        }
        // page is raised before the request, so getCommentDataSuccess sees page > 1 and appends
        // instead of replacing.
        communityCommentAdapter.setOnLoadMoreListener({
            page++
            presenter.getCommentData(id,page)
        })
        // Loading stays until getDataSuccess calls showComplete or error shows a retry; the
        // comment and complaint requests do not end it.
        showLoading()
        presenter.getCommentData(id,page)
        presenter.getData(id)
        presenter.getComplainList()
    }
    /**
     * Starts at 1, and the first page replaces the adapter's data.
     */
    private var page = 1
    val communityCommentAdapter: CommunityCommentAdapter by lazy {
        CommunityCommentAdapter()
    }
    /**
     * Supplies the HintLayout that StatusAction works with for the loading, complete and error
     * states.
     */
    override fun getHintLayout(): HintLayout {
        return findViewById<HintLayout>(R.id.hint_layout)
    }

    override fun createPresenter(): CommunityDetailsContract.Presenter = CommunityDetailsPresenter()

    override fun getDataSuccess(data: CommunityDetailsEntity) {
        showComplete()
        this.data = data
        // A post without a video_url hides the player and shows data.imgs in the banner, and
        // tapping a page opens the image viewer over those images.
        if (data.video_url.isNullOrEmpty()){
            val community_details_vp = findViewById<StandardGSYVideoPlayer>(R.id.community_details_vp)
            community_details_vp.visibility = View.GONE
            mViewPager.setOnPageClickListener { parent, title ->
                val ivshow = parent.findViewById<ImageView>(R.id.banner_image)
                ivshow.imageWatcher(data.imgs, title)
            }
            // The banner gets its adapter and lifecycle before create(), then refreshData gives it
            // the image list.
            mViewPager.setAdapter(ImageAutiHeightAdapter())
            mViewPager.setLifecycleRegistry(lifecycle)
            mViewPager.create()
            mViewPager.refreshData(data.imgs)
        }else{
            // Video branch: the banner is hidden, and the player gets a center-cropped cover view
            // loaded with cover_img.
            mViewPager.visibility = View.GONE
            val community_details_vp = findViewById<StandardGSYVideoPlayer>(R.id.community_details_vp)
            /*增加封面*/
            val imageView = ImageView(community_details_vp.context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            community_details_vp.setThumbImageView(imageView)
            community_details_vp.titleTextView.visibility = View.GONE
            community_details_vp.backButton.visibility = View.GONE
            // The player's title and back button are hidden and its touch gestures turned off.
            community_details_vp.setIsTouchWiget(false)

            // Passes the video URL with caching on and an empty title.
            community_details_vp.setUp(data.video_url,true,"")
            val thumb=community_details_vp.thumbImageView as ImageView
            thumb.glideLoad(data.cover_img)
            community_details_vp.fullscreenButton.visibility = View.VISIBLE
            community_details_vp.fullscreenButton.setOnClickListener{
                // The fullscreen button opens the player fullscreen in its own window.
                community_details_vp.startWindowFullscreen(this, false, true)
            }
            community_details_vp.setAutoFullWithSize(true)
        }

        val txt_author = findViewById<TextView>(R.id.txt_author)
        txt_author.text = data.author_name

        val isHot = findViewById<ImageView>(R.id.img_hot)
        isHot.visibility = if (data.is_hot)View.VISIBLE else View.GONE

        val txt_title = findViewById<TextView>(R.id.txt_title)
        txt_title.text = data.title
        val txt_content = findViewById<TextView>(R.id.txt_content)
        txt_content.text = data.content
        val txt_time = findViewById<TextView>(R.id.txt_time)
        txt_time.text = data.create_time
        // The goods card is shown only when goods_title is non-null; otherwise both the tip and
        // the card are hidden.
        if (data.goods_info.goods_title == null) {
            val txt_goods_tip = findViewById<TextView>(R.id.txt_goods_tip)
            txt_goods_tip.visibility = View.GONE
            val community_details_goods = findViewById<LinearLayout>(R.id.community_details_goods)
            community_details_goods.visibility = View.GONE
        }else{
            val img_goods = findViewById<YLCircleImageView>(R.id.img_goods)
            img_goods.glideLoad(data.goods_info.goods_cover)
            val txt_goods_name = findViewById<TextView>(R.id.txt_goods_name)
            txt_goods_name.text = data.goods_info.goods_title
            val txt_goods_price = findViewById<TextView>(R.id.txt_goods_price)
            txt_goods_price.text = "￥${data.goods_info.price}"
            val community_details_goods = findViewById<LinearLayout>(R.id.community_details_goods)
            community_details_goods.singleClick {

                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    ARouter.getInstance().build("/login/loginActivity").navigation()
                    return@singleClick
                }
                // module_type picks the details screen: 2, 3, 6 and 7 each go to a different
                // route, and any other value does nothing. The extra key is "goods_id" for 2 and 7
                // and "goodsId" for 3 and 6, always with goods_id as a string.
                when(data.module_type){
                    2 ->
                        ARouter.getInstance().build("/mall/MallGoodsDetailsActivity").withString("goods_id",data.goods_id.toString()).navigation(this)
                    3 -> ARouter.getInstance().build("/group/GroupGoodsDetailsActivity").withString("goodsId",data.goods_id.toString()).navigation(this)
                    6 -> ARouter.getInstance().build("/buyAbroad/AbroadGoodsDetailActivity").withString("goodsId",data.goods_id.toString()).navigation()
                    7 -> ARouter.getInstance().build("/market/NGoodsDetailsActivity").withString("goods_id",data.goods_id.toString()).navigation(this)
                }
            }
        }

        val txt_comment_count = findViewById<TextView>(R.id.txt_comment_count)
        // The header shows the raw comment count, while the bottom counters go through
        // NumberUtil.forToW.
        txt_comment_count.text =  "评论 ${data.count_comment}"
        val community_details_praise = findViewById<ImageView>(R.id.community_details_praise)
        community_details_praise.glideLoad(if (data.is_like) R.mipmap.ic_praise_red else R.mipmap.ic_praise_black)
        val txt_like_count = findViewById<TextView>(R.id.txt_like_count)
        txt_like_count.text = NumberUtil.forToW(data.count_like)
        val community_details_comment_txt = findViewById<TextView>(R.id.community_details_comment_txt)
        community_details_comment_txt.text = NumberUtil.forToW(data.count_comment)
        val community_details_share_txt = findViewById<TextView>(R.id.community_details_share_txt)
        community_details_share_txt.text = NumberUtil.forToW(data.count_share)
    }

    override fun getCommentDataSuccess(data: CommentListEntity) {
        // Page 1 replaces the list; later pages append and close the load-more state. A page with
        // fewer than 10 items, for example 7, marks the end, so no further loads are requested.
        if (page==1){
            communityCommentAdapter.setNewData(data.data)
        }else{
            communityCommentAdapter.addData(data.data)
            communityCommentAdapter.loadMoreComplete()
        }
        if (data.data.size  < 10 ) {
            communityCommentAdapter.loadMoreEnd()
        }
    }
    lateinit var data: CommunityDetailsEntity
    override fun getCommunityCommentSuccess(data: CommentListEntity.DataBean) {
        // The new comment is filled with the current user's stored avatar and nickname and put at
        // the top of the list. page is not changed.
        data.author_avatar = SpConstant.UserInfo.avatar
        data.author_name  = SpConstant.UserInfo.nickName
        communityCommentAdapter.addData(0, data)
    }

    override fun getCommunityLikeSuccess() {

    }

    /**
     * Reasons are appended on each call and never cleared, so the complaint popup shows everything
     * received so far.
     */
    override fun getComplainList(data: List<ComplainEntity>) {
        listComplain.addAll(data)
    }

    override fun onClick(view: View) {
        // Every bottom-bar click first needs the "is_login" flag; without it only the login screen
        // opens.
        if (!SPUtils.getInstance().getBoolean("is_login", false)) {
            ARouter.getInstance().build("/login/loginActivity").navigation()
            return
        }
        when(view.id){
            R.id.community_details_goods -> {

            }
            R.id.community_details_comment_txt,R.id.community_details_comment_img -> {
                XPopup.Builder(this)
                        .asCustom(CommunityCommentPopup(this,{
                            // Empty input shows a toast and leaves the popup callback early, so no
                            // request is sent and no count changes.
                            if (it.isEmpty()) {
                                showToast("请输入评论")
                                return@CommunityCommentPopup
                            }
                                // After the request, count_comment is raised locally and both
                                // comment counters are refreshed from it.
                                presenter.comment(id, it)
                                data.count_comment++
                            findViewById<TextView>(R.id.community_details_comment_txt).text = NumberUtil.forToW(data.count_comment)
                            findViewById<TextView>(R.id.txt_comment_count).text = "评论 ${data.count_comment}"
                            // Posts the current like state and counts with position and tag from
                            // the intent. The like count is taken from data.
                            EventBus.getDefault().post(EventBusSaveCount(position,tag,data.is_like,data.count_like,data.count_comment,data.count_share))
                        })).show()
            }
            R.id.community_details_praise,R.id.txt_like_count -> {
                // Toggles the post like: is_like false with count_like 10 becomes true with 11.
                // The icon switches, the event is posted, and then presenter.like gets 1 for like
                // or 2 for unlike.
                data.is_like = !data.is_like
                data.count_like =  if (data.is_like) data.count_like+1 else data.count_like-1
                val txt_like_count = findViewById<TextView>(R.id.txt_like_count)
                txt_like_count.text = "${NumberUtil.forToW(data.count_like)}"
                findViewById<ImageView>(R.id.community_details_praise).glideLoad(if(data.is_like) R.mipmap.ic_praise_red else R.mipmap.ic_praise_black)
                EventBus.getDefault().post(EventBusSaveCount(position,tag,data.is_like,data.count_like,data.count_comment,data.count_share))
                presenter.like(id, if (data.is_like) 1 else 2)
            }
            // Both share views open the same share dialog.
            R.id.community_details_share, R.id.community_details_share_txt -> shareDailog()
        }
    }
    /**
     * Complaint reasons shared between getComplainList and the comment complaint popup.
     */
    val listComplain = ArrayList<ComplainEntity>()
    override fun onPause() {
        super.onPause()
        // The player is paused and resumed with the activity even in image-only posts, where it is
        // hidden.
        findViewById<StandardGSYVideoPlayer>(R.id.community_details_vp).onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<StandardGSYVideoPlayer>(R.id.community_details_vp).onVideoResume()
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        // Clears the player's callbacks after the back press has been handled.
        findViewById<StandardGSYVideoPlayer>(R.id.community_details_vp).setVideoAllCallBack(null)
    }
    private fun shareDailog() {
        // Without login, the user goes to the login screen with a returnUrl extra, and no dialog
        // opens.
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", "/market/NGoodsDetailsActivity").navigation()
            return
        }

        XPopup.Builder(this)
                .asCustom(ShareBottomPopup(mContext, false, action = {
                    when (it) {
                        // Option 0 shares the post as a WeChat mini-program card whose path holds
                        // the post id and the user's invite code. updateShareCount runs whenever
                        // the result callback fires, whatever success it reports.
                        0 -> {
                            val title = data.title
                            val path = "pages/academy/details/details?id=${data.id}&code=${SpConstant.UserInfo.inviteCode}"
                            val desc = "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!"
                            val iconUrl = data.cover_img
                            val shareEntity = ShareWeChatAppletsEntity(title, path, desc, "YOUR_MINI_PROGRAM_ID", iconUrl)
                            ShareUtil.shareWeChatApplets(shareEntity, shareResult = { shareType, success ->
                                updateShareCount()
                            })
                        }
                        // Option 1 only shows a toast; other values do nothing.
                        1 -> showToast("暂未开放")

                    }
                }))
                .show()
    }

    /**
     * Asks the presenter to record the share for data.id, then raises count_share locally,
     * refreshes its counter and posts the event.
     */
    fun updateShareCount() {
        presenter.share(data.id)
        // Counted locally right after the request. Like the click handlers, this post takes
        // count_like from data.
        data.count_share++
        findViewById<TextView>(R.id.community_details_share_txt).text = NumberUtil.forToW(data.count_share)
        EventBus.getDefault().post(EventBusSaveCount(position,tag,data.is_like,data.count_like,data.count_comment,data.count_share))
    }

    override fun initEvent() {

    }
    /**
     * The retry button reloads only the post details, not the comments or complaint reasons.
     */
    override fun error(message: String) {
        showError(message, View.OnClickListener {
            showLoading()
            presenter.getData(id)
        })
    }

}
