/*
 * Binds one row of the community list in the hot layout: cover image, title, author, content,
 * creation time and three counters. The hot badge is shown only when the item's hot flag is set;
 * otherwise it is hidden with GONE, so it takes no space. Only the praise icon and the share count
 * are registered as child click targets, and the host reads those taps from the adapter's
 * item-child click listener.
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

class CommunityHotAdapter :
    BaseQuickAdapter<CommunityListEntity.DataBean, BaseViewHolder>(R.layout.item_community_hot) {
    override fun convert(helper: BaseViewHolder?, item: CommunityListEntity.DataBean?) {
        // A null holder or item returns early.
        if (helper == null || item == null) {
            return
        }
        helper.itemView.apply {
            findViewById<YLCircleImageView>(R.id.news_img).glideLoad(item.cover_img)
            findViewById<TextView>(R.id.news_title).text = item.title
            findViewById<ImageView>(R.id.news_hot).visibility =
                if (item.isIs_hot) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.news_author).text = item.author_name
            findViewById<TextView>(R.id.news_content).text = item.content
            findViewById<TextView>(R.id.news_time).text = item.create_time
            findViewById<ImageView>(R.id.news_praise).glideLoad(
                if (item.isIs_like) R.mipmap.ic_praise_red else R.mipmap.ic_praise_black
            )
            // Each counter is formatted by NumberUtil.forToW and prefixed with two spaces, and
            // praise, comment and share all use this form.
            findViewById<TextView>(R.id.news_praise_count).text =
                "  " + NumberUtil.forToW(item.count_like)
            findViewById<TextView>(R.id.news_comment_count).text =
                "  " + NumberUtil.forToW(item.count_comment)
            findViewById<TextView>(R.id.news_share_count).text =
                "  " + NumberUtil.forToW(item.count_share)
        }
        helper.addOnClickListener(R.id.news_praise)
        helper.addOnClickListener(R.id.news_share_count)
    }
}
