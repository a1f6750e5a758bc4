/*
 * Binds each comment row: avatar, author name, text, like count, and a like icon that is red when
 * the item's like flag is set and black otherwise. A nested vertical list inside the row shows
 * that comment's replies through CommunityCommentReplyAdapter. Taps on the text, the like icon and
 * the like count go to the adapter's item-child click listener, which the host screen sets.
 */
package com.norrorel.modulemain.community.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.community.entity.CommentListEntity

class CommunityCommentAdapter :
    BaseQuickAdapter<CommentListEntity.DataBean, BaseViewHolder>(R.layout.item_community_comment) {
    override fun convert(helper: BaseViewHolder?, item: CommentListEntity.DataBean?) {
        // A null holder or item returns early, so a recycled row keeps its previous content.
        if (helper == null || item == null) {
            return
        }
        // A new reply adapter is made on each bind, so a recycled row never keeps another
        // comment's replies; setNewData then loads this comment's list into it.
        val communityCommentReplyAdapter=CommunityCommentReplyAdapter()
        helper.itemView.apply {
            findViewById<ImageView>(R.id.img_photo).glideLoad(
                item.author_avatar,
                R.mipmap.ic_default_avatar,
                R.mipmap.ic_default_avatar
            )
            findViewById<TextView>(R.id.txt_user_name).text = item.author_name
            findViewById<TextView>(R.id.txt_content).text = item.content
            findViewById<TextView>(R.id.txt_like_count).text = item.count_like.toString()
            findViewById<ImageView>(R.id.img_like).glideLoad(
                if (item.isIs_like) R.mipmap.ic_praise_red else R.mipmap.ic_praise_black
            )
            findViewById<RecyclerView>(R.id.item_comment_rcy).layoutManager =
                LinearLayoutManager(mContext)
            findViewById<RecyclerView>(R.id.item_comment_rcy).adapter =
                communityCommentReplyAdapter
            communityCommentReplyAdapter.setNewData(item.replies)

        }
        helper.addOnClickListener(R.id.txt_content)
        helper.addOnClickListener(R.id.img_like)
        helper.addOnClickListener(R.id.txt_like_count)
    }
}
