/*
 * Binds a product review row: avatar, nickname, time, text, a star score and a three-column grid
 * of review images, plus an optional follow-up section with its own grid. Every bind creates fresh
 * image adapters, so the nested grids carry no data over between recycled rows. Tapping a
 * thumbnail passes the tapped adapter's data list and the tapped position to the image viewer.
 */
package com.norrorel.modulemain.mine.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.imageWatcher
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.HxbCommentListEntity
import kotlinx.android.synthetic.main.item_hxb_comment.view.*

class HxbCommentAdapter : BaseQuickAdapter<HxbCommentListEntity, BaseViewHolder>(R.layout.item_hxb_comment) {
    override fun convert(helper: BaseViewHolder?, item: HxbCommentListEntity?) {
        if (helper == null || item == null) return
        helper.itemView.apply {
            img.glideLoad(item.user_avatar, error = R.mipmap.ic_default_avatar, radius = 5)
            txt_name.text = item.user_nick_name
            txt_time.text = item.create_time
            txt_content.text = item.comment_content
            txt_score_text.text = item.composite_evaluate_text
            star.setStar(item.composite_evaluate_score.toFloat())
            // The layout manager and adapter are replaced on every bind because the row view is
            // reused for other items.
            rcy.layoutManager = GridLayoutManager(this@HxbCommentAdapter.mContext, 3)
            val adapter = HxbImageAdapter()
            rcy.adapter = adapter
            adapter.setOnItemClickListener { _, view, position ->
                (view as ImageView).imageWatcher(adapter.data, position)
            }
            adapter.setNewData(item.comment_image)

            // A null follow-up content means there is no follow-up. Visibility is set in both
            // branches because a recycled view may still hold the other state from its previous
            // item.
            if (item.append_comment.comment_content == null) {
                layout_append.visibility = View.GONE
            } else {
                layout_append.visibility = View.VISIBLE

                rcy1.layoutManager = GridLayoutManager(this@HxbCommentAdapter.mContext, 3)
                val appendAdapter = HxbImageAdapter()
                rcy1.adapter = appendAdapter
                appendAdapter.setOnItemClickListener { _, view, position ->
                    (view as ImageView).imageWatcher(appendAdapter.data, position)
                }
                appendAdapter.setNewData(item.append_comment.comment_image)
                // The caption is first built from the day count, so "3" gives 用户3天后追评. A count of
                // 0 then overwrites it with the same-day text.
                txt_append.text = "用户${item.append_comment.comment_time_day}天后追评"
                if (item.append_comment.comment_time_day.toInt() == 0) {
                    txt_append.text = "当天追加评价"
                }
                txt_time1.text = item.append_comment.comment_time
                txt_content1.text = item.append_comment.comment_content
            }

        }
    }
}
