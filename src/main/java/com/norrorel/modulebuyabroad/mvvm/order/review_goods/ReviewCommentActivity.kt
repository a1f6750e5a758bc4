/*
 * Shows a single finished goods review as read-only, along with any follow-up review. ARouter
 * fills `goods` from the launch intent, and the review is then loaded through ReviewGoodsViewModel
 * and observed as LiveData. The observer fills the main text, the overall star rating, the
 * reviewer block and two photo grids, and switches between the "add follow-up" button and the
 * follow-up section. A refresh event from EventBus runs the same load again, and the follow-up
 * button opens the append screen with the same goods.
 */
package com.norrorel.modulebuyabroad.mvvm.order.review_goods

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.CommentDetailsAdapter
import com.norrorel.modulebuyabroad.adapter.ImageViewAdapter
import com.norrorel.modulebuyabroad.bean.GoodX
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.activity_comment_review.*
import org.greenrobot.eventbus.Subscribe

/**
 * 查看评论详情
 */
@Route(path = "/buyAbroad/ReviewCommentActivity")
class ReviewCommentActivity : BaseActivity() {
    /**
     * Filled by the generated injector from the "goods" intent extra, and null until inject runs.
     * It is kept as a plain field so the injector can assign it directly.
     */
    @JvmField
    var goods: GoodX? = null

    /**
     * Created on first use and scoped to this activity through ViewModelProvider.
     */
    private val mViewModel: ReviewGoodsViewModel by lazy {
        ViewModelProvider(this)
            .get(ReviewGoodsViewModel::class.java)
    }

    override fun layoutResID() = R.layout.activity_comment_review

    override fun initData(savedInstanceState: Bundle?) {
        // Injection has to happen before commentDetails, because that call dereferences goods with
        // !! and would throw while it is still null.
        ARouter.getInstance().inject(this)

        commentDetails()
    }

    /**
     * 评论详情
     */
    private fun commentDetails() {
        // The value of goods' is_comment, as a string, is sent as the comment id for the details
        // request. The block only runs for a non-null result.
        mViewModel.commentDetails(goods!!.is_comment.toString()).observe(this) {
            it?.apply {
                //商品评论详情
                photoAdapter.setNewData(comment_image)
                tvRemark.text = comment_content
                // A missing overall score shows zero stars.
                sbAll.setStarMark(composite_evaluate_score?.toFloat() ?: 0f)
                // Only the value 1 hides the reviewer block. Any other value, including null,
                // fills in the avatar with 5dp corners, the nickname and the time.
                if (anonymous?.toInt() == 1) {//判断是否匿名
                    anonyMous.visibility = View.GONE
                } else {
                    //评论人
                    ivAvatar.glideLoad(user_avatar, radius = ConvertUtils.dp2px(5f))
                    tvName.text = user_nick_name
                    tvTime.text = comment_time
                }
                //判断是否有追加评论
                if (append_comment?.comment_time == null) {
                    tvCommitAppend.visibility = View.VISIBLE
                    groupStar.visibility = View.VISIBLE
                    groupAppend.visibility = View.GONE
                } else {
                    tvCommitAppend.visibility = View.GONE
                    groupStar.visibility = View.GONE
                    groupAppend.visibility = View.VISIBLE
                    //追加评论
                    tvRemarkAppend.text = append_comment?.comment_content
                    // A day count of "0" gives the same-day text. Any other value is put into the
                    // sentence, so "3" shows as 3天后追加评价.
                    if (append_comment?.comment_time_day == "0") {
                        tvAppendCommentDate.text = "当天追加评价"
                    } else {
                        tvAppendCommentDate.text = "${append_comment?.comment_time_day}天后追加评价"
                    }
                    tvAppendCommentTime.text = append_comment?.comment_time
                    photoAppendAdapter.setNewData(append_comment?.comment_image)

                }
            }

        }
    }

    //刷新
    @Subscribe
    public fun refreshData(refreshData: AbroadEvent.RefreshData) {
        // Fetches the details again and sets up a fresh observation, so the views redraw with the
        // newest server data.
        commentDetails()
    }

    override fun initView() {
        //禁止点击
        sbDescription.setOnClick(false)
        sbLogisticsServices.setOnClick(false)
        sbServiceAttitude.setOnClick(false)
        sbAll.setOnClick(false)
        tvTabTitle.text = "查看评价"
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = goodsAdapter
        // The goods list always holds this single item, even when goods is null.
        goodsAdapter.setNewData(arrayListOf(goods))

        //品论相册
        photoRecyclerView.layoutManager = GridLayoutManager(this, 3)
        photoRecyclerView.addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(5f),
                ConvertUtils.dp2px(5f),
                resources.getColor(R.color.color_00000000)
            )
        )
        photoRecyclerView.adapter = photoAdapter

        //追加评论相册
        appendPhotoRecyclerView.layoutManager = GridLayoutManager(this, 3)
        appendPhotoRecyclerView.addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(5f),
                ConvertUtils.dp2px(5f),
                resources.getColor(R.color.color_00000000)
            )
        )
        appendPhotoRecyclerView.adapter = photoAppendAdapter
    }

    override fun viewListener() {
        // Passes the same goods parcelable that this screen received on to the append screen.
        tvCommitAppend.singleClick {
            //跳转追加评论
            ARouter.getInstance()
                .build("/buyAbroad/CommentAppendGoodsActivity")
                .withParcelable("goods", goods)
                .navigation()
        }
        ivBack.singleClick { finish() }
    }

    /**
     * 沉浸式状态栏
     */
    override fun initImmersionBar() {
        // White status and navigation bars; autoDarkModeEnable switches the bar icons to a
        // readable shade against the white.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .navigationBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    /**
     * 注册 EventBus
     */
    override fun isRegisterEventBus() = true

    /**
     * The three adapters are created lazily, on first access from initView or from the observer.
     */
    private val photoAdapter: ImageViewAdapter by lazy {
        ImageViewAdapter()
    }
    private val photoAppendAdapter: ImageViewAdapter by lazy {
        ImageViewAdapter()
    }
    private val goodsAdapter: CommentDetailsAdapter by lazy {
        CommentDetailsAdapter()
    }
}
