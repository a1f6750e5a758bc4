/*
 * Shows one order's evaluation and lets the user delete it or add a follow-up. On start the
 * presenter loads the comment by the intent's orderId and calls back getCommentSuccess, which
 * stores mCommentBean and fills the shop and user info, star scores, liked and disliked dish
 * lists, image grid and text. The follow-up and delete dialogs send the stored comment_id to the
 * presenter. onAddSuccess then hides the follow-up button.
 */
package com.en.moduleorder.takeout.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.coorchice.library.SuperTextView
import com.en.libcommon.dialog.DeleteDialog
import com.en.libcommon.widget.StarBar
import com.en.moduleorder.R
import com.en.moduleorder.takeout.adapter.RedTextViewAdapter
import com.en.moduleorder.takeout.entity.AddEvaluateEntity
import com.en.moduleorder.takeout.mvp.contract.LookEvaluateContract
import com.en.moduleorder.takeout.mvp.presenter.LookEvaluatePresenter
import com.en.moduleorder.takeout.widget.EvaluateDialog
import com.wanglu.photoviewerlibrary.ninepic.GridSelectedAdapter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * @Description  查看评价、删除评价和追评
 */
class LookEvaluateActivity : BaseMvpActivity<LookEvaluateContract.Model, LookEvaluateContract.View,
        LookEvaluatePresenter>(), LookEvaluateContract.View {
    override fun createPresenter(): LookEvaluatePresenter = LookEvaluatePresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_look_evaluate

    /**
     * Assigned only in getCommentSuccess. The list helpers read it without a check, so they must
     * run after that call. The dialogs guard with isInitialized instead.
     */
    lateinit var mCommentBean: AddEvaluateEntity

    // 追评弹窗
    private val evaluateDialog: EvaluateDialog by lazy {
        // The dialog's callback value goes to the presenter with comment_id. Before the comment
        // has loaded, submitting does nothing.
        EvaluateDialog(mContext) {
            if (::mCommentBean.isInitialized) presenter.addEvaluated(mCommentBean.comment_id, it)
        }
    }

    // 删除评价弹框
    private val deleteDialog: DeleteDialog by lazy {
        // Same guard as the follow-up dialog: deletion is requested only once a comment has been
        // loaded.
        DeleteDialog(mContext, "确认删除该条评价？", "删除后将无法恢复") {
            if (::mCommentBean.isInitialized) presenter.delete(mCommentBean.comment_id)
        }
    }

    /**
     * The getter reads the intent on every access and yields null if the activity was started
     * without the "orderId" extra. starter always sets it.
     */
    private val mOrderId get() = intent.getStringExtra("orderId")

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text = "我的评价"
        BarUtils.setStatusBarColor(this@LookEvaluateActivity, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this@LookEvaluateActivity, true)
        // Posting waits until layout has measured the view. The spacer then keeps its width and
        // takes the status bar height, filling the area behind the transparent status bar.
        findViewById<View>(R.id.view_status_bar).post {
            findViewById<View>(R.id.view_status_bar).setWidthHeight(findViewById<View>(R.id.view_status_bar).width, BarUtils.getStatusBarHeight())
        }
        // 防点击
        findViewById<StarBar>(R.id.ratingBar_1).setOnClick(false)
        findViewById<StarBar>(R.id.ratingBar_2).setOnClick(false)
        findViewById<StarBar>(R.id.ratingBar_3).setOnClick(false)
    }

    override fun initData() {
        // The result comes back through getCommentSuccess.
        presenter.getComment(mOrderId)
    }

    override fun initEvent() {
        // 关闭页面
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // This button is made visible only in getCommentSuccess, when the comment has no follow-up
        // reply yet.
        findViewById<Button>(R.id.bnt_evaluated_two).setOnClickListener {
            // 去追评
            evaluateDialog.show()
        }

        findViewById<SuperTextView>(R.id.bnt_delete).setOnClickListener {
            deleteDialog.show()
        }
    }

    // 点赞菜品
    private fun getPraiseList(): ArrayList<String> {
        val list = ArrayList<String>()
        // Only like == "1" counts as praise. Every dish title in each matching group is flattened
        // into one list. For example, a group with like "1" holding A and B plus a group with like
        // "0" holding C gives praise [A, B] and cai [C].
        mCommentBean.goods_likes.filter { it.like == "1" }.forEach { l ->
            l.goods_list.forEach {
                list.add(it.goods_title)
            }
        }
        return list
    }

    // 踩菜品
    private fun getCaiList(): ArrayList<String> {
        val list = ArrayList<String>()
        // This is the complement of getPraiseList: any like value other than "1", including empty,
        // lands here.
        mCommentBean.goods_likes.filter { it.like != "1" }.forEach { l ->
            l.goods_list.forEach {
                list.add(it.goods_title)
            }
        }
        return list
    }

    // 评价图片
    private fun getImageList(): ArrayList<String> {
        val list = ArrayList<String>()
        val images = mCommentBean.comment_images
        images.forEach {
            list.add(it.image_path)
        }
        return list
    }

    // 评价九宫格图片
    private val mImageAdapter: GridSelectedAdapter by lazy {
        // The lazy block builds the image list on first access, which happens in
        // getCommentSuccess. Any later call reuses this adapter and its first list.
        GridSelectedAdapter(this, getImageList(), 3).apply {
            setShowSelect(false)
        }
    }

    override fun getCommentSuccess(data: AddEvaluateEntity) {
        // This must come first, because the helpers and the lazy image adapter below read
        // mCommentBean.
        mCommentBean = data

        // 店铺、用户信息
        findViewById<ImageView>(R.id.image_store_head).loadImage(data.shop_info.shop_cover_image)
        findViewById<TextView>(R.id.tv_store_name).text = data.shop_info.shop_title
        findViewById<ImageView>(R.id.image_my_head).loadImage(data.customer_info.avatar)
        findViewById<TextView>(R.id.tv_my_name).text = data.customer_info.nick_name
        // 评价信息
        findViewById<StarBar>(R.id.ratingBar_1).setStarMark(data.composite_evaluate_score.toFloat())
        findViewById<StarBar>(R.id.ratingBar_2).setStarMark(data.flavor_evaluate_score.toFloat())
        findViewById<StarBar>(R.id.ratingBar_3).setStarMark(data.pack_evaluate_score.toFloat())
        // Only "1" shows satisfied; any other value shows not satisfied.
        findViewById<TextView>(R.id.tv_rider_comment).text =
                if (data.evaluate_rider == "1") "配送：满意" else "配送：不满意"
        // 点赞菜品
        val praiseList = getPraiseList()
        // An empty list hides the whole section rather than showing an empty row.
        if (praiseList.size > 0) {
            findViewById<LinearLayout>(R.id.ll_praise).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_zan).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.rv_zan).adapter = RedTextViewAdapter(praiseList)
        } else {
            findViewById<LinearLayout>(R.id.ll_praise).visibility = View.GONE
        }
        // 踩菜品
        val caiList = getCaiList()
        if (caiList.size > 0) {
            findViewById<LinearLayout>(R.id.ll_cai).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_cai).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            // The second argument is set only for the dislike list.
            findViewById<RecyclerView>(R.id.rv_cai).adapter = RedTextViewAdapter(caiList, true)
        } else {
            findViewById<LinearLayout>(R.id.ll_cai).visibility = View.GONE
        }

        // 评价图片
        findViewById<RecyclerView>(R.id.rv_image).layoutManager = object : GridLayoutManager(mContext, 4) {
            // 禁止滑动
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rv_image).hasFixedSize()
        findViewById<RecyclerView>(R.id.rv_image).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rv_image).adapter = mImageAdapter
        // 评价详细
        findViewById<TextView>(R.id.tv_evluate_content).text = "评价内容：" + data.comment_content
        // The follow-up text appears only when both append_comment and its reply object are
        // non-null; otherwise the follow-up button is shown. If reply_content is empty, the store
        // reply view keeps its layout text.
        if (data.append_comment != null
                && data.append_comment.append_comment_reply != null) {
            // 本次评价已经有追评数据 不需要再显示追评入口
            findViewById<TextView>(R.id.tv_evluate_two).text = "我的追评：" + data.append_comment.comment_content
            val append_comment_reply = data.append_comment.append_comment_reply
            if(!TextUtils.isEmpty(append_comment_reply.reply_content)) {
                findViewById<TextView>(R.id.tv_store_reply).text = "商家回复：" + data.append_comment.append_comment_reply.reply_content
            }
        } else {
            // 显示追评按钮
            findViewById<Button>(R.id.bnt_evaluated_two).visibility = View.VISIBLE
        }
    }

    /**
     * This only hides the button; the screen's data is not reloaded here.
     */
    override fun onAddSuccess() {
        // 关闭追评按钮
        findViewById<Button>(R.id.bnt_evaluated_two).visibility = View.GONE
    }

    override fun onDeleteSuccess() {
    }

    companion object {
        /**
         * This puts in the "orderId" extra that mOrderId reads.
         */
        fun starter(context: Context, orderId: String) {
            context.startActivity(Intent(context, LookEvaluateActivity::class.java).putExtra("orderId", orderId))
        }
    }
}
