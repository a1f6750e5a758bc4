/*
 * Shows the details of one meal comment. The start method puts the comment id in the Intent, and
 * the activity reads it back each time it needs it. initData styles the title and status bar and
 * sets up a three-column image grid. It then requests the comment through
 * ApiService.mealCommentDetails. On success the observer fills in the avatar, name, time, star
 * score, text, images and ordered goods. On error it shows a retry hint, and the loading states go
 * through StatusAction into hint_layout.
 */
package com.en.moduleorder.meal.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.glideLoad
import com.en.libcommon.imageWatcher
import com.en.libcommon.action.StatusAction
import com.en.libcommon.singleClick
import com.en.libcommon.widget.HintLayout
import com.en.moduleorder.ApiService
import com.en.moduleorder.R
import com.en.moduleorder.meal.adapter.MealImgAdapter
import com.en.moduleorder.meal.entity.MealCommentEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_meal_comment_details.*

/**
 *  查看评价
 */
class MealCommentDetailsActivity : BaseMvpViewActivity(), StatusAction {

    // Lazy, so it is created when initData attaches it to rcy1, before any response calls
    // setNewData on it.
    private val imgAdapter by lazy { MealImgAdapter() }

    override fun getActivityLayoutId(): Int = R.layout.activity_meal_comment_details

    override fun initEvent() {
    }

    override fun initData() {

        tv_tab_title.text = "查看评价"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes the placeholder to the screen width and the status bar height, so the title bar
        // sits below the transparent status bar.
        setWidthHeight(view_status_bar, ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        iv_back.singleClick {
            finish()
        }
        rcy1.layoutManager = GridLayoutManager(this, 3)
        rcy1.adapter = imgAdapter
        // Passes the adapter's whole image list plus the tapped index, so the viewer opens on the
        // tapped image and can move to the others.
        imgAdapter.setOnItemClickListener { _, view, position ->
            val img = view.findViewById<ImageView>(R.id.img)
            img.imageWatcher(imgAdapter.data, position)
        }

        // Runs after the adapter is attached, so the response fills a grid that is already set up.
        getData()
    }

    private fun getData() {
        HttpManager.getInstance().createApi(ApiService::class.java)
            .mealCommentDetails(commentId)
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<MealCommentEntity>() {
                override fun onCompleted(msg: String?, entity: MealCommentEntity?) {
                    img_user_photo.glideLoad(
                        entity!!.user_avatar,
                        error = R.mipmap.ic_default_avatar,
                        radius = 5
                    )
                    txt_user_name.text = entity.user_nick_name
                    txt_user_time.text = entity.create_time

                    // setStar takes a Float, so the composite score is converted first.
                    star.setStar(entity.composite_evaluate_score.toFloat())
                    txt_content1.text = entity.comment_content
                    imgAdapter.setNewData(entity.comment_image)

                    img_goods.glideLoad(entity.order_goods.goods_cover_image, radius = 5)
                    txt_goods_name.text = entity.order_goods.goods_title

                }

                override fun onError(error: String?, code: String?) {
                    // The retry listener repeats the same request with the same commentId.
                    showError(error!!, View.OnClickListener { getData() })
                }

                override fun onLoadingStart() {
                    showLoading()
                }

                override fun onLoadingFinish() {
                    showComplete()
                }
            })
    }

    // StatusAction's showLoading, showError and showComplete all draw into this layout.
    override fun getHintLayout(): HintLayout = hint_layout

    companion object {
        fun start(context: Context, commentId: Int) {
            context.startActivity(
                Intent(
                    context,
                    MealCommentDetailsActivity::class.java
                ).putExtra("commentId", commentId)
            )
        }
    }

    // Read from the Intent on every access; if the extra is absent, the id falls back to 0 and
    // that id is requested.
    private val commentId get() = intent.getIntExtra("commentId", 0)

}
