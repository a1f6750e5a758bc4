/*
 * Renders review rows. Each row shows the reviewer or an anonymous placeholder, a star bar with a
 * word label, the time, optional review text, an optional shop reply and a three-column image
 * grid. Every bind builds a fresh GroupShopEvaluateImageAdapter over that review's image list. A
 * tap on an image opens the image viewer on the full list at the tapped position. The nested
 * adapter sizes each image as a square from the image view's measured width.
 */
package com.norrorel.modulegroup.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.imageWatcher
import com.en.libcommon.widget.StarBar
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupEvaluateEntity
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

class GroupShopEvaluateAdapter(
    resLayoutId: Int,
    data: List<GroupEvaluateEntity>?,
    var isShowGoods: Boolean = true
) : BaseQuickAdapter<GroupEvaluateEntity, BaseViewHolder>(
    resLayoutId, data
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: BaseViewHolder?, item: GroupEvaluateEntity?) {
        // Binding runs only when both holder and item are non-null. Inside with(itemView), each
        // findViewById looks up views in this row only.
        if (helper != null && item != null)with(helper.itemView) {
            // A comment_anonymous of "1" hides the reviewer: the fixed anonymous label and the
            // default avatar replace the nick name and avatar URL.
            if (item.comment_anonymous == "1") {
                helper.setText(R.id.tv_user_name, "匿名评价")
                findViewById<ImageView>(R.id.iv_avatar).glideLoad(
                    R.mipmap.ic_default_avatar,
                    radius = ConvertUtils.dp2px(2.5f)
                )
            } else {
                helper.setText(R.id.tv_user_name, item.user_nick_name)
                findViewById<ImageView>(R.id.iv_avatar).glideLoad(
                    item.user_avatar,
                    R.mipmap.ic_default_avatar,
                    R.mipmap.ic_default_avatar,
                    radius = ConvertUtils.dp2px(2.5f)
                )
            }
            findViewById<StarBar>(R.id.starBar).setOnClick(false)
            // One score feeds both the star bar and the word label that starToText builds from it.
            findViewById<StarBar>(R.id.starBar).setStarMark(item.comment_evaluate_score.toFloat())
            findViewById<TextView>(R.id.tvStar).text =
                starToText(item.comment_evaluate_score.toFloat())
            findViewById<TextView>(R.id.tvTime).text = item.comment_time

            // Both branches set visibility because row views are recycled. A review without text
            // must hide a view that an earlier row may have made visible.
            if (item.comment_content.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_evaluate).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_evaluate).text = item.comment_content
                findViewById<TextView>(R.id.tv_evaluate).visibility = View.VISIBLE
            }
            if (item.comment_reply_content.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.llShopReply).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_shop_reply).text = item.comment_reply_content
                findViewById<LinearLayout>(R.id.llShopReply).visibility = View.VISIBLE
            }

            if (item.comment_image.isNullOrEmpty()) {
                findViewById<RecyclerView>(R.id.rec_image).visibility = View.GONE
            } else {
                findViewById<RecyclerView>(R.id.rec_image).visibility = View.VISIBLE
            }

            // A new layout manager and a new image adapter are set on every bind, replacing those
            // left from the row's previous review.
            findViewById<RecyclerView>(R.id.rec_image).layoutManager =
                GridLayoutManager(mContext, 3)
            val adapter = GroupShopEvaluateImageAdapter(
                R.layout.item_group_shop_evaluate_image,
                item.comment_image
            )
            // The listener captures this review's comment_image, so position indexes into that
            // same list when the viewer opens.
            adapter.setOnItemClickListener { _, view, position ->
                (view as ImageView).imageWatcher(item.comment_image, position)
            }
            // The decoration is added only when none exists yet. The nested RecyclerView is
            // recycled with its row, so adding one on every bind would pile up spacing.
            if (findViewById<RecyclerView>(R.id.rec_image).itemDecorationCount == 0) {
                findViewById<RecyclerView>(R.id.rec_image).addItemDecoration(
                    SpacesItemDecoration(
                        ConvertUtils.dp2px(4.5f),
                        ConvertUtils.dp2px(4.5f),
                        0
                    )
                )
            }

            findViewById<RecyclerView>(R.id.rec_image).adapter = adapter
        }
    }

    /**
     * Only exact whole scores from 1 to 5 map to a label, running from worst to best. For example,
     * 4f gives the fourth label, while 4.5f or 0f returns an empty string and leaves tvStar blank.
     */
    private fun starToText(star: Float): String {
        if (star == 1f) {
            return "非常差"
        } else if (star == 2f) {
            return "差"
        } else if (star == 3f) {
            return "一般"
        } else if (star == 4f) {
            return "满意"
        } else if (star == 5f) {
            return "非常满意"
        } else {
            return ""
        }
    }

    class GroupShopEvaluateImageAdapter(resLayoutId: Int, data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {
        /**
         * Holds the width measured after the first bind; 0 means no measurement yet. It belongs to
         * one adapter instance, and each review row gets a new instance.
         */
        private var imageSize = 0
        override fun convert(helper: BaseViewHolder, item: String?) {
            with(helper.itemView) {
                val ivAvatar = findViewById<ImageView>(R.id.iv_evaluate_image)
                // The first bind waits for post so the view has been laid out and reports a real
                // width. For example, a measured width of 300px gives a 300×300 image, and the
                // image loads only after that.
                if (imageSize == 0) {
                    // measure once after layout so every image becomes a square of the cell width
                    ivAvatar.post {
                        imageSize = helper.itemView.findViewById<ImageView>(R.id.iv_evaluate_image).width
                        val params = ivAvatar.layoutParams
                        params.width = imageSize
                        params.height = imageSize
                        ivAvatar.layoutParams = params
                        ivAvatar.glideLoad(item, radius = ConvertUtils.dp2px(2.5f))
                    }
                } else {
                    // Once a width is stored, both dimensions come straight from this row's
                    // current image view width, and the image loads at once.
                    val params = ivAvatar.layoutParams
                    params.width = helper.itemView.findViewById<ImageView>(R.id.iv_evaluate_image).width
                    params.height = helper.itemView.findViewById<ImageView>(R.id.iv_evaluate_image).width
                    ivAvatar.layoutParams = params
                    ivAvatar.glideLoad(item, radius = ConvertUtils.dp2px(2.5f))
                }

            }
        }

    }


}
