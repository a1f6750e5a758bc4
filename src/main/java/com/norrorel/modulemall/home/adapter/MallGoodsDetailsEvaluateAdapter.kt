/*
 * Renders the comment list on the goods details page. For each comment, convert fills the author
 * row, star score, time and SKU line, comment text, an image grid and the shop reply, and hides
 * the optional parts when they are empty. The nested image adapter draws the grid. Tapping an
 * image opens the full-screen viewer at that position.
 */
package com.norrorel.modulemall.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.StarsView
import com.google.android.flexbox.FlexboxLayoutManager
import com.wanglu.photoviewerlibrary.ImageWatcherActivity
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * description : 商品详情评论列表
 */
class MallGoodsDetailsEvaluateAdapter(
    resLayoutId: Int,
    data: List<MallGoodsDetailsEntity.GoodsCommentBean.GoodsCommentDataBean>?
) : BaseQuickAdapter<MallGoodsDetailsEntity.GoodsCommentBean.GoodsCommentDataBean, BaseViewHolder>(
    resLayoutId,
    data
) {
    override fun convert(
        helper: BaseViewHolder,
        item: MallGoodsDetailsEntity.GoodsCommentBean.GoodsCommentDataBean?
    ) {
        val iv_avatar = helper.getView<ImageView>(R.id.iv_avatar)
        // Only an anonymous value of exactly "1" hides the author: a fixed label and the default
        // avatar replace the nickname and photo. Any other value shows the real name and loads the
        // avatar, with the default image as placeholder and error image.
        if (item!!.anonymous == "1") {
            helper.setText(R.id.tv_user_name, "匿名评价")
            iv_avatar.setImageResource(R.mipmap.ic_default_avatar)
        } else {
            helper.setText(R.id.tv_user_name, item.user_nick_name)
            iv_avatar.loadImage(
                item.user_avatar,
                R.mipmap.ic_default_avatar,
                R.mipmap.ic_default_avatar,
                radius = 2
            )
        }
        val stars = helper.getView<StarsView>(R.id.starBar)
        // The score is converted to Double and then truncated to Int, so a score of 4.8 shows 4
        // stars.
        stars.setStar(item.composite_evaluate_score.toDouble().toInt())
        helper.setText(R.id.tv_evaluate_spec, item.comment_time + "  " + item.goods_sku_title)
        val tv_evaluate = helper.getView<TextView>(R.id.tv_evaluate)
        if (!TextUtils.isEmpty(item.comment_content)) {
            tv_evaluate.visibility = View.VISIBLE
            tv_evaluate.text = item.comment_content
        } else {
            tv_evaluate.visibility = View.GONE
        }
        val rec_image = helper.getView<RecyclerView>(R.id.rec_image)
        // Only visibility depends on the list having entries. A new FlexboxLayoutManager and image
        // adapter are attached on every bind, so a recycled row shows this comment's images.
        if (item.comment_image.isNotEmpty()) {
            rec_image.visibility = View.VISIBLE
        } else {
            rec_image.visibility = View.GONE
        }
        val flexbox = FlexboxLayoutManager(mContext)

        rec_image.layoutManager = flexbox
        val adapter = MallGoodsDetailsEvaluateImageAdapter(
            R.layout.item_mall_goods_details_evaluate_image,
            item.comment_image
        )
        rec_image.adapter = adapter
        // The viewer gets the whole image list plus the tapped index, so it can start on the
        // tapped image.
        adapter.setOnItemClickListener { _, _, position ->
            ImageWatcherActivity.startWatcher(mContext, item.comment_image as ArrayList<String>, position)
        }
        val tv_shop_reply = helper.getView<TextView>(R.id.tv_shop_reply)
        // The reply shows behind a fixed prefix only when reply_content is non-empty.
        if (!TextUtils.isEmpty(item.comment_reply.reply_content)) {
            tv_shop_reply.visibility = View.VISIBLE
            tv_shop_reply.text = "商家回复:  " + item.comment_reply.reply_content
        } else {
            tv_shop_reply.visibility = View.GONE
        }


    }

    class MallGoodsDetailsEvaluateImageAdapter(resLayoutId: Int, data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(
            resLayoutId,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            // Loads each image URL of the comment with corners rounded to radius 5.
            var iv_evaluate_image = helper.getView<ImageView>(R.id.iv_evaluate_image)
            iv_evaluate_image.loadImage(item!!, radius = 5)
        }

    }
}
