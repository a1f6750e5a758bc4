/*
 * Shows one review of an ordered goods item. The order data and the review id come from the launch
 * Intent. initData fills the title bar and the goods header from the order data, then getData
 * fetches the review by id and fills the reviewer, star score, text and two three-column image
 * grids: one for the review's own images and one for the appended review's images. When the review
 * has no appended text, a submit row opens HxbCommentAddActivity and closes this screen. Loading,
 * error and retry states go through the StatusAction methods on the hint layout.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.en.libcommon.action.StatusAction
import com.en.libcommon.widget.HintLayout
import com.en.libcommon.widget.StarsView
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.HxbImageAdapter
import com.norrorel.modulemain.mine.entity.HxbCommentDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbOrderDetailsEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

class HxbCommentDetailsActivity : BaseMvpViewActivity(), StatusAction {
    companion object {
        /**
         * Puts the two extras under the same keys that the goodsData and commentId getters read
         * back, so the keys must stay in step.
         */
        fun start(context: Context, goodsData: HxbOrderDetailsEntity, commentId: Int) {
            context.startActivity(
                Intent(context, HxbCommentDetailsActivity::class.java)
                    .putExtra("goodsData", goodsData)
                    .putExtra("commentId", commentId)
            )
        }
    }

    /**
     * Reads the extra from the Intent and casts it again on every access, with no caching, so each
     * use below repeats the lookup.
     */
    val goodsData: HxbOrderDetailsEntity
        get() = intent.getSerializableExtra("goodsData") as HxbOrderDetailsEntity

    /**
     * Falls back to 0 when the Intent carries no commentId extra.
     */
    val commentId: Int
        get() = intent.getIntExtra("commentId", 0)

    /**
     * Holds the images of the main review, shown in rcy1.
     */
    val imgAdapter: HxbImageAdapter by lazy {
        HxbImageAdapter()
    }

    /**
     * Holds the images of the appended review, shown in rcy2. It is only filled when an appended
     * review exists.
     */
    val imgsAdapter: HxbImageAdapter by lazy {
        HxbImageAdapter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_comment_details
    }

    override fun getHintLayout(): HintLayout {
        return findViewById(R.id.hint_layout)
    }

    /**
     * Sets up the views, adapters and goods header before calling getData, so the grids already
     * have adapters when the response arrives.
     */
    override fun initData() {
        val tv_tab_title = findViewById<TextView>(R.id.tv_tab_title)
        tv_tab_title.text = "查看评价"

        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes the spacer view to screen width by status bar height, so the white title bar sits
        // below the transparent, light-mode status bar.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(),BarUtils.getStatusBarHeight())

        val iv_back = findViewById<ImageView>(R.id.iv_back)
        iv_back.singleClick {
            finish()
        }

        val rcy1 = findViewById<RecyclerView>(R.id.rcy1)
        // Lays the images out three per row.
        rcy1.layoutManager = GridLayoutManager(this, 3)

        val rcy2 = findViewById<RecyclerView>(R.id.rcy2)
        rcy2.layoutManager = GridLayoutManager(this, 3)

        rcy1.adapter = imgAdapter

        rcy2.adapter = imgsAdapter

        val img_goods = findViewById<ImageView>(R.id.img_goods)
        img_goods.glideLoad(this.goodsData.goods.cover_img, radius = 5)

        val txt_goods_name = findViewById<TextView>(R.id.txt_goods_name)
        txt_goods_name.text = this.goodsData.goods.goods_title

        val txt_goods_spec = findViewById<TextView>(R.id.txt_goods_spec)
        txt_goods_spec.text = this.goodsData.goods.spec_text

        getData()
    }

    override fun initEvent() {
    }

    /**
     * Requests the review for commentId on an IO thread and handles the result on the main thread.
     * It is called from initData and again from the retry action.
     */
    fun getData() {
        HttpManager.getInstance().createApi(ApiServicer::class.java)
            .hxbCommentDetails(this.commentId)
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<HxbCommentDetailsEntity>() {
                override fun onError(error: String?, code: String?) {
                    // The retry action calls getData again, which sends a new request with the
                    // same commentId.
                    showError(error!!) {
                        getData()
                    }
                }

                override fun onLoadingStart() {
                    showLoading()
                }

                override fun onLoadingFinish() {
                    showComplete()
                }

                // Fills the views from the response. Everything below assumes a non-null entity.
                override fun onCompleted(msg: String?, entity: HxbCommentDetailsEntity?) {
                    val entity = entity!!
                    val img_user_photo = findViewById<ImageView>(R.id.img_user_photo)
                    img_user_photo.glideLoad(entity.user_avatar, error = R.mipmap.ic_default_avatar, radius = 5)
                    val txt_user_name = findViewById<TextView>(R.id.txt_user_name)
                    txt_user_name.text = entity.user_nick_name
                    val txt_user_time = findViewById<TextView>(R.id.txt_user_time)
                    txt_user_time.text = entity.create_time
                    val star = findViewById<StarsView>(R.id.star)
                    // Converts the composite score to a Float for the star view, so an integer
                    // score such as 4 becomes 4.0.
                    star.setStar(entity.composite_evaluate_score.toFloat())

                    val txt_content1 = findViewById<TextView>(R.id.txt_content1)
                    txt_content1.text = entity.comment_content

                    imgAdapter.setNewData(entity.comment_image)

                    // Whether an appended review exists is decided only by a non-null
                    // comment_content on append_comment.
                    if(entity.append_comment.comment_content != null){
                        // A comment_time_day value of 0 sets the same-day label. For any other
                        // value the label keeps whatever text the layout gives it.
                        if(entity.append_comment.comment_time_day.toInt() == 0){
                            val txt_day_add = findViewById<TextView>(R.id.txt_day_add)
                            txt_day_add.text = "当天追加评价"
                        }
                        val txt_time1 = findViewById<TextView>(R.id.txt_time1)
                        txt_time1.text = entity.append_comment.comment_time
                        val txt_content2 = findViewById<TextView>(R.id.txt_content2)
                        txt_content2.text = entity.append_comment.comment_content
                        imgsAdapter.setNewData(entity.append_comment.comment_image)
                    }
                    else{
                        // With no appended review, the label is hidden and the submit row is shown
                        // in its place.
                        val txt_day_add = findViewById<TextView>(R.id.txt_day_add)
                        txt_day_add.visibility = View.GONE

                        val layout_submit = findViewById<LinearLayout>(R.id.layout_submit)
                        layout_submit.visibility = View.VISIBLE

                        val txt_submit = findViewById<TextView>(R.id.txt_submit)
                        txt_submit.singleClick {
                            // Opens the add screen in mode 2 with the same goods data and comment
                            // id. finish() then removes this screen, so going back does not return
                            // to this copy.
                            HxbCommentAddActivity.start(this@HxbCommentDetailsActivity, 2, goodsData, commentId)
                            finish()
                        }
                    }
                }

            })
    }
}
