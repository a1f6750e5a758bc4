/*
 * Binds one reply row inside a comment's nested list, setting the avatar, author name and text
 * from the reply item. It registers no click targets, so taps on replies are not reported as
 * item-child clicks.
 */
package com.norrorel.modulemain.community.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.community.entity.CommentListEntity

class CommunityCommentReplyAdapter :
    BaseQuickAdapter<CommentListEntity.DataBean.RepliesBean, BaseViewHolder>(R.layout.item_community_comment_reply) {
    override fun convert(helper: BaseViewHolder?, item: CommentListEntity.DataBean.RepliesBean?) {
        // A null holder or item returns early and leaves the recycled row unchanged.
        if (helper == null || item == null) {
            return
        }
        helper.itemView.apply {
            findViewById<ImageView>(R.id.img_photo).glideLoad(item.author_avatar)
            findViewById<TextView>(R.id.txt_user_name).text = item.author_name
            findViewById<TextView>(R.id.txt_content).text = item.content

        }
    }
}
