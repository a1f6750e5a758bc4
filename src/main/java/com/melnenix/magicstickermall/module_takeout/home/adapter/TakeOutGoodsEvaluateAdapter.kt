/*
 * Binds the like or dislike records left on a takeout goods item, one per row. Each row decides
 * its name and avatar by anonymity, its icon and caption by like_type, then shows the comment text
 * and up to three comment images. Because holders are recycled, every branch sets the visibility
 * of all three image views explicitly. That way no image from a previous record stays visible.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutGoodsDetailsEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * @desc 外卖商品评论列表
 */
class TakeOutGoodsEvaluateAdapter(resLayoutId: Int, data: List<TakeOutGoodsDetailsEntity.GoodsLikesBean>?)
    : BaseQuickAdapter<TakeOutGoodsDetailsEntity.GoodsLikesBean, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: TakeOutGoodsDetailsEntity.GoodsLikesBean?) {
        //头像
        val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
        // A null item throws here.
        item!!.let { data ->
            //是否匿名(1-是)
            if (data.like_comment.anonymous == 1) {
                helper.setText(R.id.tv_username, "匿名评价")
                ivAvatar.setImageResource(R.mipmap.ic_default_avatar)
            } else {
                helper.setText(R.id.tv_username, data.customer_info.nick_name)
                // The default avatar is passed for both fallback arguments, so a missing or failed
                // avatar still shows it.
                ivAvatar.loadImage(data.customer_info.avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, false, 2)
            }
            //是否点赞(0-点赞，其他-踩)
            val ivPraise = helper.getView<ImageView>(R.id.iv_praise)
            // Only 0 counts as a like; every other value is shown as a dislike.
            if (data.like_type == 0) {
                ivPraise.setImageResource(R.drawable.icon_sfcscc)
                helper.setText(R.id.tv_praise, "赞了该商品")
            } else {
                ivPraise.setImageResource(R.drawable.icon_cai)
                helper.setText(R.id.tv_praise, "踩了该商品")
            }
            //评论内容
            helper.setText(R.id.tv_evaluate_content, data.like_comment.comment_content)
            //评论图片 null或空-不展示，最多展示三张
            val llImage = helper.getView<LinearLayout>(R.id.ll_image)
            val ivImage1 = helper.getView<ImageView>(R.id.iv_image1)
            val ivImage2 = helper.getView<ImageView>(R.id.iv_image2)
            val ivImage3 = helper.getView<ImageView>(R.id.iv_image3)
            // Null and empty image lists are handled alike, with all three views hidden.
            if (data.like_comment.comment_images == null) {
                ivImage1.visibility = View.GONE
                ivImage2.visibility = View.GONE
                ivImage3.visibility = View.GONE
            } else {
                if (data.like_comment.comment_images.isEmpty()) {
                    ivImage1.visibility = View.GONE
                    ivImage2.visibility = View.GONE
                    ivImage3.visibility = View.GONE
                } else if (data.like_comment.comment_images.size == 1) {
                    ivImage1.visibility = View.VISIBLE
                    ivImage2.visibility = View.GONE
                    ivImage3.visibility = View.GONE
                    ivImage1.loadImage(data.like_comment.comment_images[0].image_path, 0, 0, false, 5)
                } else if (data.like_comment.comment_images.size == 2) {
                    ivImage1.visibility = View.VISIBLE
                    ivImage2.visibility = View.VISIBLE
                    ivImage3.visibility = View.GONE
                    ivImage1.loadImage(data.like_comment.comment_images[0].image_path, 0, 0, false, 5)
                    ivImage2.loadImage(data.like_comment.comment_images[1].image_path, 0, 0, false, 5)
                } else if (data.like_comment.comment_images.size > 2) {
                    ivImage1.visibility = View.VISIBLE
                    ivImage2.visibility = View.VISIBLE
                    ivImage3.visibility = View.VISIBLE
                    ivImage1.loadImage(data.like_comment.comment_images[0].image_path, 0, 0, false, 5)
                    ivImage2.loadImage(data.like_comment.comment_images[1].image_path, 0, 0, false, 5)
                    ivImage3.loadImage(data.like_comment.comment_images[2].image_path, 0, 0, false, 5)
                }
            }

        }
    }

}
