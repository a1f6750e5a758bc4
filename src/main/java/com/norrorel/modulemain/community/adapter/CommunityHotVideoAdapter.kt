/*
 * Binds a mixed community list in which each row picks its layout from the item's type: 1 uses the
 * hot article layout, 2 the video layout and 3 layout_zj. BaseMultiItemQuickAdapter takes the type
 * from the item, and convert branches on the holder's view type to fill the matching views.
 * Branches 1 and 2 repeat the binding done by CommunityHotAdapter and CommunityVideoAdapter,
 * except that type 1 also makes the praise count clickable. All clicks go to one item-child click
 * listener.
 */
package com.norrorel.modulemain.community.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.util.NumberUtil
import com.norrorel.modulemain.R
import com.norrorel.modulemain.community.entity.CommunityListEntity

class CommunityHotVideoAdapter(data: List<CommunityListEntity.DataBean>) :
    BaseMultiItemQuickAdapter<CommunityListEntity.DataBean, BaseViewHolder>(data) {
    init {
        // Type numbers must match the item type each item returns, and a type not registered here
        // has no layout to inflate.
        addItemType(1, R.layout.item_community_hot)
        addItemType(2, R.layout.item_community_video)
        addItemType(3, R.layout.layout_zj)

    }

    override fun convert(helper: BaseViewHolder?, item: CommunityListEntity.DataBean?) {
        if (helper == null || item == null) {
            return
        }
        // itemViewType is the registered type number for this row, so the 1 and 2 here must stay
        // in step with addItemType in init.
        when (helper.itemViewType) {
            1 -> {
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
                    // Counts pass through NumberUtil.forToW and get two leading spaces, the same
                    // format the single-layout adapters use.
                    findViewById<TextView>(R.id.news_praise_count).text =
                        "  " + NumberUtil.forToW(item.count_like)
                    findViewById<TextView>(R.id.news_comment_count).text =
                        "  " + NumberUtil.forToW(item.count_comment)
                    findViewById<TextView>(R.id.news_share_count).text =
                        "  " + NumberUtil.forToW(item.count_share)
                }
                // Type 1 registers the praise icon, the praise count and the share count as click
                // targets.
                helper.addOnClickListener(R.id.news_praise)
                helper.addOnClickListener(R.id.news_praise_count)
                helper.addOnClickListener(R.id.news_share_count)

            }
            2 -> {
                helper.itemView.apply {
                    findViewById<TextView>(R.id.video_author).text = item.author_name
                    findViewById<ImageView>(R.id.video_hot).visibility =
                        if (item.isIs_hot) View.VISIBLE else View.GONE
                    findViewById<YLCircleImageView>(R.id.video_content_img).glideLoad(
                        item.cover_img
                    )
                    findViewById<TextView>(R.id.video_content).text = item.content
                    findViewById<TextView>(R.id.video_time).text = item.create_time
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

                // Video rows register the video_ ids, so a listener shared with type 1 rows can
                // tell the two apart by view id.
                helper.addOnClickListener(R.id.video_praise)
                helper.addOnClickListener(R.id.video_praise_count)
                helper.addOnClickListener(R.id.video_share_count)

            }

        }


    }

}
