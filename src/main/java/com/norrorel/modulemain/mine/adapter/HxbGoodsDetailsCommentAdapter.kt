/*
 * Binds one comment in the goods-details list: avatar with default fallback and radius 5,
 * nickname, time, text, and a three-column grid of comment images. Taps in the grid open the
 * viewer at the tapped position. Unlike the review row, it has no score and no follow-up section.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.imageWatcher
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.HxbGoodsDetailsEntity
import kotlinx.android.synthetic.main.item_goods_details_comment.view.*

class HxbGoodsDetailsCommentAdapter : BaseQuickAdapter<HxbGoodsDetailsEntity.CommentListBean, BaseViewHolder>(
        R.layout.item_goods_details_comment) {
    override fun convert(helper: BaseViewHolder?, item: HxbGoodsDetailsEntity.CommentListBean?) {
        if (helper == null|| item == null)return
        helper.itemView.apply {
            img_comment.glideLoad(item.user_avatar, error = R.mipmap.ic_default_avatar, radius = 5)
            txt_comment_name.text = item.user_nick_name
            txt_comment_time.text = item.create_time
            txt_comment_content.text = item.comment_content

            // A new layout manager and image adapter are set on each bind, so a recycled row never
            // keeps the previous comment's images.
            rcy.layoutManager = GridLayoutManager(this@HxbGoodsDetailsCommentAdapter.mContext, 3)
            val adapter = HxbImageAdapter()
            rcy.adapter = adapter
            adapter.setOnItemClickListener { _, view, position ->
                (view as ImageView).imageWatcher(adapter.data, position)
            }
           adapter.setNewData(item.comment_image)
        }
    }
}
