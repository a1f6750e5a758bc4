/*
 * Renders the comment list from MallGoodsEvaluateEntity items with the same view ids and rules as
 * the goods-details comment list. Each row gets the author or an anonymous label, a truncated star
 * score, a time and SKU line, optional text, an image grid and an optional shop reply. The image
 * grid has its own nested adapter, and tapping an image opens the full-screen viewer.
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
import com.norrorel.modulemall.home.entity.MallGoodsEvaluateEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * description : 商品评论列表
 */
class MallGoodsEvaluateAdapter(resLayoutId: Int, data: List<MallGoodsEvaluateEntity>?) :
    BaseQuickAdapter<MallGoodsEvaluateEntity, BaseViewHolder>(
        resLayoutId,
        data
    ) {
    override fun convert(
        helper: BaseViewHolder,
        item: MallGoodsEvaluateEntity?
    ) {
        val iv_avatar = helper.getView<ImageView>(R.id.iv_avatar)
        // Only the exact string "1" marks a comment anonymous. In that case the fixed label and
        // default avatar replace the nickname and photo.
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
        // Converting to Double and then to Int truncates, so a score of 3.9 shows 3 stars.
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
        // Only visibility depends on the list being non-empty. A fresh FlexboxLayoutManager and
        // image adapter are attached on every bind, so a recycled row shows this comment's images.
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
        // The tapped position and the whole list go to the viewer, so it can start on the image
        // that was tapped.
        adapter.setOnItemClickListener { _, _, position ->
            ImageWatcherActivity.startWatcher(mContext, item.comment_image as ArrayList<String>, position)
        }
        val tv_shop_reply = helper.getView<TextView>(R.id.tv_shop_reply)
        // With an empty reply_content the reply view is GONE and takes no space. Otherwise the
        // reply shows behind a fixed prefix.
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
            var iv_evaluate_image = helper.getView<ImageView>(R.id.iv_evaluate_image)
            // Each grid cell loads its URL with a corner radius of 5.
            iv_evaluate_image.loadImage(item!!, radius = 5)
        }

    }
}
