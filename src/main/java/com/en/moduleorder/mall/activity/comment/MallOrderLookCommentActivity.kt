/*
 * Shows one order comment in one of two modes, chosen by the "isAppendComment" intent extra. In
 * view mode it asks the presenter for the comment and renders the first review, its images and any
 * follow-up. In append mode it shows a text editor with a character counter and an image-picker
 * grid, and sends a follow-up through the presenter. From view mode, the commit button opens a
 * second instance in append mode for a result, and a RESULT_OK from it triggers a fresh fetch so
 * the new follow-up appears.
 */
package com.en.moduleorder.mall.activity.comment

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
import com.en.moduleorder.mall.mvp.contract.MallOrderCommentContract
import com.en.moduleorder.mall.mvp.presenter.MallOrderCommentPresenter
import com.wanglu.photoviewerlibrary.ninepic.GridSelectedAdapter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_mall_order_look_comment.*

class MallOrderLookCommentActivity : BaseMvpActivity<MallOrderCommentContract.Model,MallOrderCommentContract.View,MallOrderCommentPresenter>(),MallOrderCommentContract.View   {

    // Assigned only by initImgSelector, which runs only in append mode.
    private lateinit var gridSelectedAdapter: GridSelectedAdapter
    // A lazy single instance, so the watcher removed in onDestroy is the same object that
    // initEvent added. The counter shows the text length over 100: "hello" gives "5/100", and null
    // or empty text gives "0/100".
    private val etWatcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    tv_content_count.text = "0/100"
                } else {
                    tv_content_count.text = "${s.toString().length}/100"
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
    }

    //图片选择的控件时需要一个这个
    private val imgListSelect = ArrayList<String>()
    // Returns the live list rather than a copy, so it always reflects the latest picker result
    // written in onActivityResult.
    override fun getImgs(): ArrayList<String> {
        return imgListSelect
    }


    override fun createPresenter(): MallOrderCommentPresenter {
       return MallOrderCommentPresenter()
    }
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_mall_order_look_comment
    }

    // The status-bar placeholder view is sized to the screen width by the status bar height, so
    // content sits below the transparent status bar. View mode requests the comment from the
    // presenter. Append mode instead reveals the editor, the image grid and the commit button.
    override fun initView() {
        super.initView()
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        view_status_bar.setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        iv_img.loadImage(mGoodsImgUrl, radius = 4)
        tv_goods.text = mGoodsTitle
        if (!isAppendComment()) {
            tv_tab_title.text =  "查看评价"
           presenter.getComment(mCommentId)
        } else {
            tv_tab_title.text =  "追加评价"
            initImgSelector()
            ll_append_comment.visibility = View.VISIBLE
            btn_commit.visibility = View.VISIBLE
            btn_commit.text = "发表追评"
        }
    }

    companion object{
        const val REQUEST_CODE_APPEND_COMMENT_SUCCESSFUL = 2
        /**
         * The extra keys here must match the ones the getters below read. This uses startActivity,
         * so the caller receives no result, unlike the launch in initEvent.
         */
        fun starter(context: Context,commentId:String,goodsTitle: String,goodsImgUrl: String,isAppendComment: Boolean){
            val starter = Intent(context, MallOrderLookCommentActivity::class.java)
                .putExtra("commentId",commentId)
                .putExtra("goodsTitle",goodsTitle)
                .putExtra("goodsImgUrl",goodsImgUrl)
                .putExtra("isAppendComment",isAppendComment)
            context.startActivity(starter)
        }
    }

    // Each getter re-reads the intent on every access and yields null if the extra was not
    // supplied.
    private val mCommentId
        get() = intent.getStringExtra("commentId")
    private val mGoodsTitle
        get() = intent.getStringExtra("goodsTitle")

    private val mGoodsImgUrl
        get() = intent.getStringExtra("goodsImgUrl")
    private fun isAppendComment():Boolean{
        return intent.getBooleanExtra("isAppendComment",false)
    }

    // The text watcher is attached only in append mode, mirroring the conditional removal in
    // onDestroy.
    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
        if(isAppendComment()){
            et_content.addTextChangedListener(etWatcher)
        }
        // In append mode the button submits the typed text for this comment id. In view mode it
        // opens an append-mode copy of this screen instead.
        btn_commit.setOnClickListener {
            if(isAppendComment()){
                presenter.appendComment(mCommentId,et_content.text.toString())
            }else {
                // Passes the same comment and goods extras with isAppendComment forced to true.
                // The request code lets onActivityResult refetch the comment after a successful
                // follow-up.
                startActivityForResult(
                    Intent(this,MallOrderLookCommentActivity::class.java)
                        .putExtra("commentId",mCommentId)
                        .putExtra("goodsTitle",mGoodsTitle)
                        .putExtra("goodsImgUrl",mGoodsImgUrl)
                        .putExtra("isAppendComment",true),
                    REQUEST_CODE_APPEND_COMMENT_SUCCESSFUL
                )
            }
        }
    }

    // Fills the user row, rating, date, first review and images. Then it either shows the
    // follow-up section or re-enables the commit button.
    override fun getCommentSuccess(bean: MallOrderCommentEntity) {
        rl_comment_user_info.visibility = View.VISIBLE
        // An anonymous comment ("1") loads an empty URL so the default avatar is shown, and the
        // nickname is replaced by a fixed label.
        if(bean.anonymous == "1"){
            iv_avatar.loadImage(
                "",
                R.mipmap.ic_default_avatar,
                R.mipmap.ic_default_avatar,
                radius = 4
            )
            tv_name.text = "匿名评价"
        }else{
            iv_avatar.loadImage(
                bean.user_avatar,
                R.mipmap.ic_default_avatar,
                R.mipmap.ic_default_avatar,
                radius = 4
            )
            tv_name.text = bean.user_nick_name
        }
        // Disables taps so the star bar only displays the composite score.
        start_bar.setOnClick(false)
        start_bar.setStarMark(bean.composite_evaluate_score.toFloat())
        tv_date.text = bean.comment_time
        //首次评价
        if(!bean.comment_content.isNullOrEmpty()){
            tv_comment_content_f.visibility = View.VISIBLE
            tv_comment_content_f.text = bean.comment_content
        }
        // The first-review images go in a three-column grid with selection turned off, and only
        // when the list is non-empty.
        if(bean.comment_image != null && bean.comment_image.size > 0){
            recyclerView_f.layoutManager = GridLayoutManager(mContext, 3)
            recyclerView_f.visibility = View.VISIBLE
            recyclerView_f.hasFixedSize()
            recyclerView_f.adapter = getImageAdapter(false,bean.comment_image as ArrayList<String>)
            recyclerView_f.itemAnimator = DefaultItemAnimator()
        }
        //追评

        val appendComment = bean.append_comment
        // A follow-up counts only when its content is non-empty. In that case the commit button is
        // hidden and the method returns early, so no second follow-up can be started. Otherwise,
        // control falls through and the button is shown.
        if(appendComment != null && !appendComment.comment_content.isNullOrEmpty()){
            view_spec.visibility = View.VISIBLE
            ll_append_comment_root.visibility= View.VISIBLE
            // For example, a comment_time_day of 7 yields "购买7天后追评".
            tv_after_day.text = "购买${appendComment.comment_time_day}天后追评"
            tv_date_s.text = appendComment.comment_time
            tv_comment_content_s.visibility = View.VISIBLE
            tv_comment_content_s.text = appendComment.comment_content

            recyclerView_s.layoutManager = GridLayoutManager(mContext, 3)
            recyclerView_s.visibility = View.VISIBLE
            recyclerView_s.hasFixedSize()
            recyclerView_s.adapter = getImageAdapter(false,appendComment.comment_image as ArrayList<String>)
            recyclerView_s.itemAnimator = DefaultItemAnimator()
            btn_commit.visibility = View.GONE
            return
        }
        btn_commit.visibility = View.VISIBLE

    }

    // Reports RESULT_OK so the view-mode screen that launched this one refetches the comment, then
    // closes.
    override fun onSuccess() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    // The picker grid is backed by imgListSelect itself, so refilling that list and notifying the
    // adapter updates the grid in place. Vertical scrolling is disabled so the grid does not
    // scroll on its own.
    private fun initImgSelector() {
        gridSelectedAdapter = getImageAdapter(true,imgListSelect)
        recyclerView.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView.hasFixedSize()
        recyclerView.adapter = gridSelectedAdapter
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    // Three columns, with showSelect deciding whether the grid offers image picking or only
    // displays images.
    private fun getImageAdapter(showSelect :Boolean,imgUrls:ArrayList<String>):GridSelectedAdapter{
        return GridSelectedAdapter(this, imgUrls, 3).apply {
            this.setShowSelect(showSelect)
        }
    }

    // Both branches act only on RESULT_OK with non-null data.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && data != null){
            if(requestCode == GridSelectedAdapter.CHOOSE_IMG_REQUEST_CODE){
                val stringArrayListExtra = data.getStringArrayListExtra("select_result")
                // The list is cleared before adding, so a picker result replaces the selection
                // rather than extending it. A missing extra leaves the list empty.
                imgListSelect.clear()
                stringArrayListExtra?.let {
                    imgListSelect.addAll(it)
                }
                gridSelectedAdapter.notifyDataSetChanged()

            }else if(requestCode == REQUEST_CODE_APPEND_COMMENT_SUCCESSFUL){
                presenter.getComment(mCommentId)
            }
        }
    }

    // Removed before super.onDestroy, and only in append mode, where it was added.
    override fun onDestroy() {
        if(isAppendComment()){
            et_content.removeTextChangedListener(etWatcher)
        }
        super.onDestroy()
    }

    override fun initData() {

    }
}
