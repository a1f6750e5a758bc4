/*
 * Binds a feed post with author avatar, name, text, time and a media grid. The grid shows either
 * the post's images or, for a video post, only the cover image with a play marker. Image taps open
 * the viewer on the grid data. Taps on a video cover start HxbFindDetailsActivity with the post id
 * under "id". The share and poster views are registered as child clicks, so the owning list's
 * child-click listener handles them.
 */
package com.norrorel.modulemain.mine.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.imageWatcher
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.huxibao.HxbFindDetailsActivity
import com.norrorel.modulemain.mine.entity.HxbFindEntity
import kotlinx.android.synthetic.main.item_hxb_find.view.*

class HxbFindAdapter : BaseQuickAdapter<HxbFindEntity.DataBean, BaseViewHolder>(R.layout.item_hxb_find) {
    override fun convert(helper: BaseViewHolder?, item: HxbFindEntity.DataBean?) {
        if (helper == null || item == null) return
        helper.itemView.apply {
            val datas = arrayListOf<String>()
            val size: Int
            // An empty video_url means an image post, and the column count follows the image
            // count. One image gives 1 column; 2 or 4 images give 2 columns, so 4 images form a
            // 2x2 block. Every other count, including 0 and 3, uses 3 columns.
            if (item.video_url.isNullOrEmpty()) {
                img_play.visibility = View.GONE
                size = when {
                    item.imgs.size == 2 -> {
                        2
                    }
                    item.imgs.size == 4 -> {
                        2
                    }
                    item.imgs.size == 1 -> {
                        1
                    }
                    else -> {
                        3
                    }
                }
                datas.addAll(item.imgs)
            } else {
                // A video post puts only its cover in a one-column grid.
                size = 1
                img_play.visibility = View.VISIBLE
                datas.add(item.cover_img)
            }

            rcy.layoutManager = GridLayoutManager(this@HxbFindAdapter.mContext, size)
            val adapter = HxbImageAdapter()
            rcy.adapter = adapter
            // The tap handler checks video_url again at tap time against the item bound here, so
            // one listener serves both image and video posts.
            adapter.setOnItemClickListener { _, view, position ->
                if (item.video_url.isNullOrEmpty()) {
                    /*图片查看器*/
                    (view as ImageView).imageWatcher(adapter.data, position)
                } else {
                    context.startActivity(Intent(context, HxbFindDetailsActivity::class.java)
                            .putExtra("id", item.id))
                }
            }
            adapter.setNewData(datas)

            img_photo.glideLoad(item.author_avatar)
            txt_title.text = item.author_name
            txt_content.text = item.content
            txt_time.text = item.create_time
            helper.addOnClickListener(R.id.txt_share)
            helper.addOnClickListener(R.id.txt_poster)
        }
    }
}
