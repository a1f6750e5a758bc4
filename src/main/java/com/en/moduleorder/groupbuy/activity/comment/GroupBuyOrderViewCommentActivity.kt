/*
 * Shows one submitted group-buy comment in read-only form. The comment id comes from the launching
 * intent, which starter builds, and initData passes it to the presenter. The getCommentSuccess
 * callback then fills the cover, title, star rating, author, date, text and image grid. The grid's
 * adapter is given the imgListSelect list, which is changed in place and then refreshed.
 * onActivityResult can also replace that list with images returned under select_result.
 */
package com.en.moduleorder.groupbuy.activity.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.moduleorder.R
import com.en.moduleorder.groupbuy.entity.GroupBuyCommentEntity
import com.en.moduleorder.groupbuy.mvp.contract.GroupBuyOrderCommentContract
import com.en.moduleorder.groupbuy.mvp.presenter.GroupBuyOrderCommentPresenter
import com.wanglu.photoviewerlibrary.ninepic.GridSelectedAdapter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_groupbuy_order_view_comment.*

/**
 * Describe:拼团订单查看评论
 */
class GroupBuyOrderViewCommentActivity :
    BaseMvpActivity<GroupBuyOrderCommentContract.Model, GroupBuyOrderCommentContract.View, GroupBuyOrderCommentPresenter>(),
    GroupBuyOrderCommentContract.View{

    // Backing list handed to the grid adapter; it stays one instance, so in-place changes appear
    // after notifyDataSetChanged.
    private val imgListSelect = arrayListOf<String>()
    // Set only in initImgSelector, so that must have run before getCommentSuccess or
    // onActivityResult touch it.
    private lateinit var gridSelectedAdapter : GridSelectedAdapter
    // Re-read from the intent on every access; it is null if the activity was started without the
    // commentId extra.
    private val mCommentId
    get() = intent.getStringExtra("commentId")

    override fun createPresenter(): GroupBuyOrderCommentPresenter {
        return GroupBuyOrderCommentPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_groupbuy_order_view_comment
    }

    override fun initView() {
        super.initView()
        tv_tab_title.text = "查看评价"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this,true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(),BarUtils.getStatusBarHeight())
        initImgSelector()
    }

    override fun initData() {
        presenter.getComment(mCommentId)
    }

    override fun initEvent() {
        iv_back.setOnClickListener {finish()}
    }

    override fun getImgs(): ArrayList<String> {
        return imgListSelect
    }

    override fun getCommentSuccess(bean: GroupBuyCommentEntity) {
        // Prefers the goods cover; a null or empty goods cover falls back to the shop cover image.
        iv_img.loadImage(if(bean.goods_cover_image.isNullOrEmpty())bean.shop_cover_image else bean.goods_cover_image, radius = 4)
        tv_shop_name.text = bean.goods_title
        start_bar_describe.setStarMark(bean.shop_evaluate_score.toFloat())
        // An anonymous value of 1 hides identity: the avatar gets an empty URL with the default
        // avatar image, and a fixed label replaces the nickname.
        if (bean.comment_anonymous == 1){
            iv_avatar.loadImage("",R.mipmap.ic_default_avatar,R.mipmap.ic_default_avatar, radius = 4)
            tv_name.text = "匿名评价"
        }else{
            iv_avatar.loadImage(bean.user_avatar,R.mipmap.ic_default_avatar,R.mipmap.ic_default_avatar, radius = 4)
            tv_name.text = bean.user_nick_name
        }
        tv_date.text = bean.comment_time
        tv_comment_content_f.text = bean.comment_content

        // Clearing first keeps repeated loads from stacking images onto earlier ones.
        imgListSelect.clear()
        imgListSelect.addAll(bean.comment_image)
        gridSelectedAdapter.notifyDataSetChanged()
    }

    override fun onSuccess() {
        finish()
    }

    /**
     * 初始化选择图片列表
     */
    private fun initImgSelector() {
        gridSelectedAdapter = GridSelectedAdapter(this, imgListSelect, 3)
        // Three columns, with vertical scrolling turned off so the grid does not scroll on its
        // own.
        recyclerView.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView.hasFixedSize()
        recyclerView.adapter = gridSelectedAdapter
        //不显示 + 号
        gridSelectedAdapter.showSelect = false
        recyclerView.itemAnimator = DefaultItemAnimator()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for the adapter's image-pick request code replaces the grid's
        // images; a missing list leaves the grid empty.
        if (resultCode == Activity.RESULT_OK && null != data && requestCode == GridSelectedAdapter.CHOOSE_IMG_REQUEST_CODE) {
            val list = data.getStringArrayListExtra("select_result")
            imgListSelect.clear()
            if (null != list) {
                imgListSelect.addAll(list)
            }
            gridSelectedAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Puts commentId under the same key that mCommentId reads.
         */
        fun starter(context: Context, commentId: String) {
            context.startActivity(
                Intent(context, GroupBuyOrderViewCommentActivity::class.java)
                    .putExtra("commentId", commentId )

            )
        }
    }
}
