/*
 * Binds one product review per list row: the reviewer's avatar and name or an anonymous
 * placeholder, the comment text with a fallback, the timestamp, up to three images, and an
 * optional follow-up review block with its own label, text and images. Image cells are created at
 * bind time and sized from one lazily computed square width that both image rows share. Rows are
 * recycled, so every branch sets visibility explicitly and each image container is emptied before
 * it is refilled.
 */
package com.norrorel.modulebuyabroad.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.GoodsDetailsEvaluateBean

class AbroadGoodsDetailsEvaluateAdapter : BaseQuickAdapter<GoodsDetailsEvaluateBean, BaseViewHolder>(R.layout.item_abroad_goods_details_evaluate) {

    // Three images per row, minus the horizontal paddings and the gaps between them
    private val ivWidth by lazy {
        (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(16F) * 2 - ConvertUtils.dp2px(20F)) / 3
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: GoodsDetailsEvaluateBean?) {
        item ?: return
        helper ?: return
        val itemView = helper.itemView
        // Only an anonymous value of exactly 1 swaps in the bundled placeholder avatar and a fixed
        // name; any other value shows the user's own avatar and nickname.
        if (item.anonymous == 1) {
            (itemView.findViewById(R.id.ivAvatar) as ImageView).glideLoad(
                R.mipmap.ic_non_user_avatar,
                radius = ConvertUtils.dp2px(5F)
            )
            (itemView.findViewById(R.id.tvUserName) as TextView).text = "匿名用户"
        } else {
            (itemView.findViewById(R.id.ivAvatar) as ImageView).glideLoad(
                item.user_avatar,
                radius = ConvertUtils.dp2px(5F)
            )
            (itemView.findViewById(R.id.tvUserName) as TextView).text = item.user_nick_name
        }
        // A null or empty comment is replaced by fixed placeholder text, so the text view never
        // shows a blank review.
        val message =
            if (!item.comment_content.isNullOrEmpty()) item.comment_content else "该用户啥也没写"

        (itemView.findViewById(R.id.tvEvaluate) as TextView).text = message

        (itemView.findViewById(R.id.tvTime) as TextView).text = item.comment_time

        // Only a null list hides the image row; an empty list leaves it visible with no children.
        // removeAllViews is needed because a recycled holder may still hold the previous review's
        // images.
        if (item.comment_image != null) {
            (itemView.findViewById(R.id.llViewImageView) as LinearLayout).visibility = View.VISIBLE
            (itemView.findViewById(R.id.llViewImageView) as LinearLayout).removeAllViews()
            for (index in item.comment_image!!.indices) {
                // Only the first three images get a view. With five images, the loop still visits
                // indices 0 to 4, but only 0, 1 and 2 are added.
                if (index < 3) {
                    val imageview = ImageView(itemView.context)
                    imageview.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageview.glideLoad(
                        item.comment_image!![index],
                        radius = ConvertUtils.dp2px(5F)
                    )

                    (itemView.findViewById(R.id.llViewImageView) as LinearLayout).addView(imageview)
                    (imageview.layoutParams as LinearLayout.LayoutParams).apply {
                        // Each cell is a square of ivWidth. For example, a 1080 px screen at
                        // density 3 gives dp2px(16) = 48 and dp2px(20) = 60, so (1080 - 96 - 60) /
                        // 3 = 308 px.
                        width = ivWidth
                        height = ivWidth
                        setMargins(0, 0, ConvertUtils.dp2px(10F), 0)
                        // The params are assigned back to the view after being changed, so the new
                        // size and the 10dp right margin take effect in the layout.
                        imageview.layoutParams = this
                    }
                }
            }
        } else {
            (itemView.findViewById(R.id.llViewImageView) as LinearLayout).visibility = View.GONE
        }
        // The follow-up block shows only when append_comment exists and has a non-empty
        // comment_time; otherwise its time, text and image row are all hidden together.
        if (item.append_comment == null || item.append_comment?.comment_time.isNullOrEmpty()) {
            (itemView.findViewById(R.id.tvAppendTime) as TextView).visibility = View.GONE
            (itemView.findViewById(R.id.tvAppendEvaluate) as TextView).visibility = View.GONE
            (itemView.findViewById(R.id.llViewAppendImageView) as LinearLayout).visibility = View.GONE
        } else {
            (itemView.findViewById(R.id.tvAppendTime) as TextView).visibility = View.VISIBLE
            (itemView.findViewById(R.id.tvAppendEvaluate) as TextView).visibility = View.VISIBLE
            (itemView.findViewById(R.id.llViewAppendImageView) as LinearLayout).visibility =
                View.VISIBLE
            // A day count of the string "0" gets the same-day label. Any other value is joined to
            // the suffix, so "3" becomes "3天后追加评价".
            if (item.append_comment?.comment_time_day == "0") {
                (itemView.findViewById(R.id.tvAppendTime) as TextView).text ="当天追加评价"
            } else {
                (itemView.findViewById(R.id.tvAppendTime) as TextView).text =
                    item.append_comment?.comment_time_day + "天后追加评价"
            }
            (itemView.findViewById(R.id.tvAppendEvaluate) as TextView).text =
                if (item.append_comment?.comment_content?.isNotEmpty() == true) item.append_comment?.comment_content else "该用户啥也没写"
            // Follow-up images follow the same rules as the main ones: null hides the row, the
            // container is cleared first, and at most three square cells are added.
            if (item.append_comment?.comment_image != null) {
                (itemView.findViewById(R.id.llViewAppendImageView) as LinearLayout).visibility =
                    View.VISIBLE
                (itemView.findViewById(R.id.llViewAppendImageView) as LinearLayout).removeAllViews()
                for (index in item.append_comment?.comment_image!!.indices) {
                    if (index < 3) {
                        val imageview = ImageView(itemView.context)
                        imageview.scaleType = ImageView.ScaleType.CENTER_CROP
                        imageview.glideLoad(
                            item.append_comment?.comment_image!![index],
                            radius = ConvertUtils.dp2px(5F)
                        )
                        (itemView.findViewById(R.id.llViewAppendImageView) as LinearLayout).addView(
                            imageview
                        )
                        (imageview.layoutParams as LinearLayout.LayoutParams).apply {
                            width = ivWidth
                            height = ivWidth
                            setMargins(0, 0, ConvertUtils.dp2px(10F), 0)
                            imageview.layoutParams = this
                        }
                    }
                }
            } else {
                (itemView.findViewById(R.id.llViewAppendImageView) as LinearLayout).visibility =
                    View.GONE
            }
        }
    }

}
