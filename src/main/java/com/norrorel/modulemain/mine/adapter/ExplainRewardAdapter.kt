/*
 * Renders each Rights2 level as a card with an icon, a title and three name/value pairs of reward
 * fields. The is_cur flag marks the current level: it shows the img_vip badge and picks the
 * bg_vip_yes background, while other levels hide the badge and use bg_vip_no.
 */
package com.norrorel.modulemain.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.Rights2

class ExplainRewardAdapter : BaseQuickAdapter<Rights2, BaseViewHolder>(R.layout.item_explain_reward) {
    override fun convert(helper: BaseViewHolder, item: Rights2) {
        helper.itemView.run {
            findViewById<ImageView>(R.id.img).glideLoad(item.icon)
            findViewById<TextView>(R.id.txt_title).text = item.title
            // Each pair puts a *_name field into txt_title_n and its matching value field into
            // txt_content_n, for n from 1 to 3.
            findViewById<TextView>(R.id.txt_title_1).text = item.self_brk_name
            findViewById<TextView>(R.id.txt_content_1).text = item.self_brk
            findViewById<TextView>(R.id.txt_title_2).text = item.shop_recommend_brk_name
            findViewById<TextView>(R.id.txt_content_2).text = item.shop_recommend_brk
            findViewById<TextView>(R.id.txt_title_3).text = item.max_inviter_brk_name
            findViewById<TextView>(R.id.txt_content_3).text = item.max_inviter_brk

            findViewById<ImageView>(R.id.img_vip).visibility = if(item.is_cur) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.layout).setBackgroundResource(if(item.is_cur) R.mipmap.bg_vip_yes else R.mipmap.bg_vip_no)
        }
    }
}
