/*
 * Binds a two-level team list in which a member summary row can be expanded into a detail row
 * directly beneath it. Types LEVEL_0 and LEVEL_5 are bound as TeamLevel0Entity summary rows, and
 * types LEVEL_1 and LEVEL_6 as TeamLevel1Entity detail rows. The base adapter's expand and
 * collapse insert and remove the detail row. teamType, fixed at construction, decides whether the
 * avatar preview and the team income details are shown.
 */
package com.norrorel.modulemain.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.coorchice.library.SuperTextView
import com.en.libcommon.imageWatcher
import com.en.libcommon.singleClick
import com.en.libcommon.util.ExtraUtil
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.TeamLevel0Entity
import com.norrorel.modulemain.mine.entity.TeamLevel1Entity
import com.xx.baseuilibrary.util.loadImage

class TeamLevel1Adapter(private val teamType: Int, data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(LEVEL_0, R.layout.item_team_level1)
        addItemType(LEVEL_1, R.layout.item_team_level2)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // The casts below rely on each item's type matching its entity class; a mismatched item
        // throws ClassCastException.
        when (item!!.getItemType()) {
            LEVEL_5, LEVEL_0 -> {
                val entity = item as TeamLevel0Entity
                entity.let {
                    val ivAvatar = helper!!.getView<ImageView>(R.id.iv_avatar)
                    ivAvatar.loadImage(entity.avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, false, 2)
                    helper.setText(R.id.tv_name, entity.nick_name)
                    helper.setText(R.id.tv_level, entity.level_name)
                    // For example, a profit of 12.5 shows the label, a line break, then ¥12.5.
                    helper.setText(R.id.tv_money, "累计收益\n¥${entity.profit}")
                    val tvCount = helper.getView<TextView>(R.id.tv_count)
                    tvCount.setText("邀请人数${entity.count}人")
                    // The invite count also works as the expand control, so it is hidden while the
                    // detail row is open and shown again after collapse.
                    if (entity.isExpanded()) {
                        tvCount.visibility = View.GONE
                    } else {
                        tvCount.visibility = View.VISIBLE
                    }
                    // The position is read when the tap happens, not when the row is bound,
                    // because expanding and collapsing rows shift positions.
                    tvCount.setOnClickListener { expand(helper.getAdapterPosition()) }
                    // For team types 1 and 5, tapping the avatar opens a preview of the same
                    // image, with the default avatar as placeholder and error image.
                    if (teamType == 1 || teamType == 5) {
                        ivAvatar.singleClick {
                            ivAvatar.imageWatcher(entity.avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar)
                        }
                    }
                    Unit
                }
            }
            LEVEL_1, LEVEL_6 -> {
                val entity = item as TeamLevel1Entity
                entity.let {
                    helper!!.setText(R.id.tv_inv_code, "邀请码： ${entity.invite_code}")
                    helper.setText(R.id.tv_register_date, "注册时间：${entity.create_time}")
                    helper.getView<ImageView>(R.id.iv_close).setOnClickListener {
                        // A detail row sits right below its parent, so position minus one is the
                        // summary row to collapse; for example, a detail row at 4 collapses row 3.
                        collapse(helper.adapterPosition - 1)
                    }
                    val tvTeamIncomeTotal = helper.getView<TextView>(R.id.tv_team_income_total)
                    val llViewDetail = helper.getView<LinearLayout>(R.id.ll_view_detail_root)
                    // Both branches set visibility because rows are recycled; without the else
                    // branch, a reused row could keep a section that was shown for another team
                    // type.
                    if (teamType == 1 || teamType == 5) {
                        llViewDetail.visibility = View.VISIBLE
                        tvTeamIncomeTotal.visibility = View.VISIBLE
                        tvTeamIncomeTotal.setText("团队累计收益：¥${entity.team_profit}")
                        helper.setText(R.id.tv_count_2, "邀请人数" + entity.count + "人")
                        val tvLevel2 = helper.getView<TextView>(R.id.tv_level2)
                    } else {
                        llViewDetail.visibility = View.GONE
                        tvTeamIncomeTotal.visibility = View.GONE
                    }
                    // Copies only the raw invite code, without the label prefix, to the clipboard.
                    helper.getView<SuperTextView>(R.id.stv_copy).setOnClickListener {
                        ExtraUtil.copy2Clipboard(mContext, entity.invite_code)
                    }
                    Unit
                }
            }
        }
    }

    companion object {
        const val LEVEL_0 = 0
        const val LEVEL_1 = 1
        const val LEVEL_5 = 5
        const val LEVEL_6 = 6
    }

}
