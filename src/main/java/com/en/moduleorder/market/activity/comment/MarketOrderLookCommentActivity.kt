/*
 * Shows an order comment read-only or lets the user write a follow-up comment with pictures,
 * depending on the isAppendComment launch extra. In view mode, initView asks the presenter for the
 * comment, and getCommentSuccess fills in the user, stars, text, images and any follow-up. The
 * commit button then opens this same activity in append mode for a result. In append mode, a text
 * watcher updates the character counter, and the picker grid fills imgListSelect, which the
 * presenter reads through getImgs. onSuccess returns RESULT_OK so the viewing screen reloads the
 * comment.
 */
package com.en.moduleorder.market.activity.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.moduleorder.R
import com.en.moduleorder.mall.entity.MallOrderCommentEntity
import com.en.moduleorder.market.mvp.contract.MarketOrderCommentContract
import com.en.moduleorder.market.mvp.presenter.MarketOrderCommentPresenter
import com.wanglu.photoviewerlibrary.ninepic.GridSelectedAdapter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_mall_order_look_comment.*

/**
 * 查看评价
 * 追评
 * */
class MarketOrderLookCommentActivity : BaseMvpActivity<MarketOrderCommentContract.Model, MarketOrderCommentContract.View, MarketOrderCommentPresenter>(), MarketOrderCommentContract.View {


    // starter uses startActivity, so its caller gets no result back; the in-screen commit button
    // uses startActivityForResult instead.
    companion object {
        /**
         * Request code for the nested append screen; when it returns RESULT_OK, onActivityResult
         * reloads the comment.
         */
        const val REQUEST_CODE_APPEND_COMMENT_SUCCESSFUL = 2
        fun starter(context: Context, commentId: String, goodsTitle: String, goodsImgUrl: String, isAppendComment: Boolean) {
            context.startActivity(Intent(context, MarketOrderLookCommentActivity::class.java)
                    .putExtra("commentId", commentId)
                    .putExtra("goodsTitle", goodsTitle)
                    .putExtra("goodsImgUrl", goodsImgUrl)
                    .putExtra("isAppendComment", isAppendComment))
        }
    }

    // The presenter reads the picked image paths here; the same list backs the selector grid and
    // is replaced in onActivityResult.
    override fun getImgs(): ArrayList<String> = imgListSelect

    override fun createPresenter(): MarketOrderCommentPresenter = MarketOrderCommentPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_mall_order_look_comment

    override fun initData() {

    }

    // These getters read the launch intent again on every access; a missing string extra yields
    // null.
    private val mCommentId get() = intent.getStringExtra("commentId")
    private val mGoodsTitle get() = intent.getStringExtra("goodsTitle")
    private val mGoodsImgUrl get() = intent.getStringExtra("goodsImgUrl")
    private val isAppendComment get() = intent.getBooleanExtra("isAppendComment", false)
    // Lazy, so the very same instance is added in initEvent and removed in onDestroy.
    private val etWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows length over 100; typing "hello" gives "5/100", and empty or null text
                // gives "0/100". The count is only displayed here, not limited.
                if (TextUtils.isEmpty(s)) {
                    tv_content_count.text = "0/100"
                } else {
                    tv_content_count.text = "${s.toString().length}/100"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }
    }

    override fun initView() {
        super.initView()
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes the spacer to screen width by status-bar height, so content sits below the
        // transparent status bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())


        iv_img.loadImage(mGoodsImgUrl, radius = 4)
        tv_goods.text = mGoodsTitle


        // Commit starts hidden in view mode until getCommentSuccess decides whether a follow-up
        // already exists.
        if (!isAppendComment) {
            tv_tab_title.text = "查看评价"
            btn_commit.visibility = View.GONE

            presenter.getComment(mCommentId)

        } else {
            tv_tab_title.text = "追加评价"
            // gridSelectedAdapter is initialized only here, so the image branch of
            // onActivityResult depends on append mode.
            initImgSelector()

            ll_append_comment.visibility = View.VISIBLE
            btn_commit.visibility = View.VISIBLE
            btn_commit.text = "发表追评"
        }


    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }

        // Attached only in append mode, matching the guarded removal in onDestroy.
        if (isAppendComment) {
            et_content.addTextChangedListener(etWatcher)
        }

        btn_commit.setOnClickListener {
            // Append mode submits the text, with images supplied through getImgs; view mode opens
            // a new append-mode instance with the same extras.
            if (isAppendComment) {
                presenter.appendComment(mCommentId, et_content.text.toString())
            } else {
                startActivityForResult(Intent(this, MarketOrderLookCommentActivity::class.java)
                        .putExtra("commentId", mCommentId)
                        .putExtra("goodsTitle", mGoodsTitle)
                        .putExtra("goodsImgUrl", mGoodsImgUrl)
                        .putExtra("isAppendComment", true), REQUEST_CODE_APPEND_COMMENT_SUCCESSFUL)

            }
        }

    }

    override fun getCommentSuccess(bean: MallOrderCommentEntity) {
        rl_comment_user_info.visibility = View.VISIBLE
        // When anonymous is "1", an empty URL is passed so the default avatar shows and the
        // nickname is replaced.
        if (bean.anonymous == "1") {
            iv_avatar.loadImage("", R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, radius = 4)
            tv_name.text = "匿名评价"
        } else {
            iv_avatar.loadImage(bean.user_avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, radius = 4)
            tv_name.text = bean.user_nick_name
        }

        // Turns off touch input so the stars only display the score.
        start_bar.setOnClick(false)
        start_bar.setStarMark(bean.composite_evaluate_score.toFloat())

        tv_date.text = bean.comment_time

        if (!TextUtils.isEmpty(bean.comment_content)) {
            tv_comment_content_f.visibility = View.VISIBLE
            tv_comment_content_f.text = bean.comment_content
        }

        // Original images go into a read-only three-column grid; the cast assumes the entity list
        // is an ArrayList.
        if (null != bean.comment_image && bean.comment_image.size > 0) {
            recyclerView_f.layoutManager = GridLayoutManager(mContext, 3)
            recyclerView_f.visibility = View.VISIBLE
            recyclerView_f.hasFixedSize()
            recyclerView_f.adapter = getImageAdapter(false, bean.comment_image as ArrayList<String>)
            recyclerView_f.itemAnimator = DefaultItemAnimator()
        }

        // A follow-up with non-empty text is shown and commit hidden, since only one follow-up is
        // offered; otherwise commit shows. For example, a null append_comment leaves commit
        // visible.
        bean.append_comment?.let {
            if (!TextUtils.isEmpty(it.comment_content)) {
                btn_commit.visibility = View.GONE

                view_spec.visibility = View.VISIBLE

                ll_append_comment_root.visibility = View.VISIBLE
                // A comment_time_day of 7 reads "购买7天后追评".
                tv_after_day.text = "购买${bean.append_comment.comment_time_day}天后追评"
                tv_date_s.text = bean.append_comment.comment_time
                tv_comment_content_s.visibility = View.VISIBLE
                tv_comment_content_s.text = bean.append_comment.comment_content
                recyclerView_s.layoutManager = GridLayoutManager(mContext, 3)
                recyclerView_s.visibility = View.VISIBLE
                recyclerView_s.hasFixedSize()
                recyclerView_s.adapter = getImageAdapter(false, bean.append_comment.comment_image as ArrayList<String>)
                recyclerView_s.itemAnimator = DefaultItemAnimator()
            } else {
                btn_commit.visibility = View.VISIBLE
            }

        } ?: kotlin.run {
            btn_commit.visibility = View.VISIBLE
        }

    }

    // Called after the follow-up is saved; the empty Intent matters because the caller's
    // onActivityResult ignores a null data intent.
    override fun onSuccess() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * 追评图片选择
     * **/
    private fun initImgSelector() {
        gridSelectedAdapter = getImageAdapter(true, imgListSelect)
        // Vertical scrolling is disabled so the grid does not scroll by itself inside the page.
        recyclerView.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean = false
        }
        recyclerView.hasFixedSize()
        recyclerView.adapter = gridSelectedAdapter
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    /**
     * 是否能编辑图片
     * **/
    private fun getImageAdapter(showSelect: Boolean, imgUrls: ArrayList<String>): GridSelectedAdapter {
        // showSelect is true only for the append picker, making the grid editable; view mode
        // passes false.
        return GridSelectedAdapter(this, imgUrls, 3).apply {
            setShowSelect(showSelect)
        }
    }

    private val imgListSelect = arrayListOf<String>()
    private lateinit var gridSelectedAdapter: GridSelectedAdapter

    // Handles two results: images chosen from the picker grid, and a finished follow-up from the
    // nested append screen.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == GridSelectedAdapter.CHOOSE_IMG_REQUEST_CODE) {
                val list = data.getStringArrayListExtra("select_result")
                // Replaces the whole selection rather than merging; a null list leaves it empty
                // before the grid is refreshed.
                imgListSelect.clear()
                if (list != null) {
                    imgListSelect.addAll(list)
                }
                gridSelectedAdapter.notifyDataSetChanged()
            } else if (requestCode == REQUEST_CODE_APPEND_COMMENT_SUCCESSFUL) {
                // Reloads so the new follow-up appears and the commit button is hidden.
                presenter.getComment(mCommentId)
            }
        }

    }

    // The watcher is removed before super.onDestroy, again only in append mode where it was added.
    override fun onDestroy() {
        if (isAppendComment) {
            et_content.removeTextChangedListener(etWatcher)
        }
        super.onDestroy()
    }

}
