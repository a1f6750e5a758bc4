/*
 * Binds each shop review to a recycled list row, showing the reviewer (or an anonymous
 * placeholder), a star rating, the time, the review text and up to three images. It also shows the
 * liked goods in a nested flexbox list, an appended comment and the shop's reply. Each optional
 * part is shown or hidden per row. The nested adapter only writes goods titles into its rows.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.StarsView
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity.ShopEvaluateBean
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity.ShopEvaluateBean.GoodsLikesBean.GoodsListBean
import com.xx.baseuilibrary.util.loadImage

/**
 * 文件描述：外卖店铺评价页面的适配器
 */
class TakeOutShopEvaluateAdapter(resLayoutId: Int, data: List<ShopEvaluateBean>?) :
        BaseQuickAdapter<ShopEvaluateBean, BaseViewHolder>(resLayoutId, data) {
    /**
     * The item must not be null: the !! throws otherwise. Its customer_info, goods_likes,
     * append_comment and comment_reply objects are read without null checks.
     */
    override fun convert(helper: BaseViewHolder, item: ShopEvaluateBean?) {
        val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
        // Only the value 1 counts as anonymous. That case shows a fixed label and the default
        // avatar. Any other value shows the customer's nickname and avatar.
        if (item!!.anonymous == 1) {
            helper.setText(R.id.tv_username, "匿名评价")
            ivAvatar.setImageResource(R.mipmap.ic_default_avatar)
        } else {
            helper.setText(R.id.tv_username, item.customer_info.nick_name)
            ivAvatar.loadImage(item.customer_info.avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, false, 2)
        }
        val svGrade = helper.getView<StarsView>(R.id.sv_grade)
        // The score is converted to a Double and then truncated to an Int, so a score of 4.5 shows
        // 4 stars.
        svGrade.setStar(item.composite_evaluate_score.toDouble().toInt())
        helper.setText(R.id.tv_time, item.create_time)
        helper.setText(R.id.tv_evaluate_content, item.comment_content)
        val llImage = helper.getView<LinearLayout>(R.id.ll_image)
        val ivImage1 = helper.getView<ImageView>(R.id.iv_image1)
        val ivImage2 = helper.getView<ImageView>(R.id.iv_image2)
        val ivImage3 = helper.getView<ImageView>(R.id.iv_image3)
        // Every branch sets all three image views, because rows are recycled. A row that last
        // showed three images, reused for a one-image review, would otherwise keep the stale
        // second and third images. Reviews with more than three images show only the first three.
        if (item.comment_images.isEmpty()) {
            ivImage1.visibility = View.GONE
            ivImage2.visibility = View.GONE
            ivImage3.visibility = View.GONE
        } else if (item.comment_images.size == 1) {
            ivImage1.visibility = View.VISIBLE
            ivImage2.visibility = View.GONE
            ivImage3.visibility = View.GONE
            ivImage1.loadImage(item.comment_images[0].image_path, 0, 0, false, 5)
        } else if (item.comment_images.size == 2) {
            ivImage1.visibility = View.VISIBLE
            ivImage2.visibility = View.VISIBLE
            ivImage3.visibility = View.GONE
            ivImage1.loadImage(item.comment_images[0].image_path, 0, 0, false, 5)
            ivImage2.loadImage(item.comment_images[1].image_path, 0, 0, false, 5)
        } else if (item.comment_images.size > 2) {
            ivImage1.visibility = View.VISIBLE
            ivImage2.visibility = View.VISIBLE
            ivImage3.visibility = View.VISIBLE
            ivImage1.loadImage(item.comment_images[0].image_path, 0, 0, false, 5)
            ivImage2.loadImage(item.comment_images[1].image_path, 0, 0, false, 5)
            ivImage3.loadImage(item.comment_images[2].image_path, 0, 0, false, 5)
        }
        val recPraise = helper.getView<RecyclerView>(R.id.rec_praise)
        // A new layout manager and an empty adapter are attached on every bind. This way the
        // nested list never keeps goods from the review the row showed before.
        recPraise.layoutManager = FlexboxLayoutManager(mContext)
        val evaluatePraiseAdapter = EvaluatePraiseAdapter(R.layout.item_goods_evaluate_praise, null)
        recPraise.adapter = evaluatePraiseAdapter
        val llPraise = helper.getView<LinearLayout>(R.id.ll_praise)
        // The section is shown only when like equals the string "1" and the goods list has
        // entries. Otherwise it is hidden and the new adapter stays empty.
        if (item.goods_likes.like == "1" && item.goods_likes.goods_list.isNotEmpty()) {
            llPraise.visibility = View.VISIBLE
            evaluatePraiseAdapter.setNewData(item.goods_likes.goods_list)
        } else {
            llPraise.visibility = View.GONE
        }
        val tvAddEvaluate = helper.getView<TextView>(R.id.tv_add_evaluate)
        // TextUtils.isEmpty is true for both null and "", so a missing appended text hides the
        // line. The append_comment object itself must still be present.
        if (!TextUtils.isEmpty(item.append_comment.comment_content)) {
            tvAddEvaluate.visibility = View.VISIBLE
            tvAddEvaluate.text = "追加评论:  "+item.append_comment.comment_content
        } else {
            tvAddEvaluate.visibility = View.GONE
        }
        val tvShopEvaluate = helper.getView<TextView>(R.id.tv_shop_evaluate)
        // The shop reply follows the same rule: a null or empty reply_content hides the line.
        if (!TextUtils.isEmpty(item.comment_reply.reply_content)) {
            tvShopEvaluate.visibility = View.VISIBLE
            tvShopEvaluate.text = "商家回复:  "+item.comment_reply.reply_content
        } else {
            tvShopEvaluate.visibility = View.GONE
        }
    }

    /**
     * Fills each liked-goods row with the goods title. The item must not be null.
     */
    class EvaluatePraiseAdapter(resLayoutId: Int, data: List<GoodsListBean>?) : BaseQuickAdapter<GoodsListBean, BaseViewHolder>(resLayoutId, data) {
        override fun convert(helper: BaseViewHolder, item: GoodsListBean?) {
            val tvGoodsName = helper.getView<TextView>(R.id.tv_goods_name)
            tvGoodsName.text = item!!.goods_title
        }

    }
}
