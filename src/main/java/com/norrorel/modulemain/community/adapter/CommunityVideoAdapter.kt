/*
 * Binds one row of the community list in the video layout: author, cover image, content, creation
 * time, and the praise, comment and share counters. The hot badge is shown only for items whose
 * hot flag is set and is hidden with GONE otherwise. The praise icon, praise count and share count
 * are registered as child click targets and reach the host through the adapter's item-child click
 * listener.
 */
package com.norrorel.modulemain.community.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.util.NumberUtil
import com.norrorel.modulemain.R
import com.norrorel.modulemain.community.entity.CommunityListEntity

class CommunityVideoAdapter :
    BaseQuickAdapter<CommunityListEntity.DataBean, BaseViewHolder>(R.layout.item_community_video) {

    override fun convert(helper: BaseViewHolder?, item: CommunityListEntity.DataBean?) {
        if (helper == null || item == null) {
            return
        }
        helper.itemView.apply {
            findViewById<TextView>(R.id.video_author).text = item.author_name
            findViewById<ImageView>(R.id.video_hot).visibility =
                if (item.isIs_hot) View.VISIBLE else View.GONE
            findViewById<YLCircleImageView>(R.id.video_content_img).glideLoad(item.cover_img)
            findViewById<TextView>(R.id.video_content).text = item.content
            findViewById<TextView>(R.id.video_time).text = item.create_time
            // The praise icon is red when the like flag is set and black otherwise, and a changed
            // flag shows only after the row is bound again.
            findViewById<ImageView>(R.id.video_praise).glideLoad(
                if (item.isIs_like) R.mipmap.ic_praise_red else R.mipmap.ic_praise_black
            )
            findViewById<TextView>(R.id.video_praise_count).text =
                "  " + NumberUtil.forToW(item.count_like)
            findViewById<TextView>(R.id.video_comment_count).text =
                "  " + NumberUtil.forToW(item.count_comment)
            findViewById<TextView>(R.id.video_share_count).text =
                "  " + NumberUtil.forToW(item.count_share)
        }

        helper.addOnClickListener(R.id.video_praise)
        helper.addOnClickListener(R.id.video_praise_count)
        helper.addOnClickListener(R.id.video_share_count)
    }
}
