/*
 * Binds one goods review per row: the reviewer's avatar and name, the text, the time, up to three
 * square photos, and an optional follow-up review with its own text and photos. Photo ImageViews
 * are built on every bind into containers that are emptied first. Every visibility is set in both
 * branches, so a recycled row keeps nothing from a previous item.
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.CommentListBean
import kotlinx.android.synthetic.main.item_abroad_goods_details_evaluate.view.*

/**
 * 用途：商品评论adapter
 */
class GoodsCommentAdapter: BaseQuickAdapter<CommentListBean, BaseViewHolder>(R.layout.item_abroad_goods_details_evaluate) {

    // Side length of each square photo, computed once per adapter on first use. It is the screen
    // width minus 16dp on each side and 20dp for gaps, divided by three. On a 1080px screen at
    // density 3: (1080 - 96 - 60) / 3 = 308px.
    private val ivWidth by lazy {
        (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(16f) * 2 - ConvertUtils.dp2px(20f)) / 3
    }

    override fun convert(helper: BaseViewHolder?, item: CommentListBean?) {
        if (item == null || helper == null) {
            return
        }
        helper.itemView.apply {
            // Anonymous reviews replace the avatar and nickname with a local placeholder and a
            // fixed label. A null anonymous value is unequal to 1, so the user's own data is
            // shown.
            if (item.anonymous?.toInt() == 1) {
                ivAvatar.glideLoad(R.mipmap.ic_non_user_avatar, radius = ConvertUtils.dp2px(5f))
                tvUserName.text = "匿名用户"
            } else {
                ivAvatar.glideLoad(item.user_avatar, radius = ConvertUtils.dp2px(5f))
                tvUserName.text = item.user_nick_name
            }
            // Null or empty review text is replaced with a fixed placeholder sentence.
            var evaluate = item.comment_content

            if (evaluate.isNullOrEmpty()) {
                evaluate = "该用户啥也没写"
            }
            tvEvaluate.text = evaluate
            tvTime.text = item.comment_time

            // A null image list hides the photo row. A non-null empty list keeps the row visible
            // but cleared, so it shows no photos.
            if (item.comment_image != null) {
                llViewImageView.visibility = View.VISIBLE
                // The row may be recycled, so without clearing, new photos would be appended after
                // the old ones.
                llViewImageView.removeAllViews()
                if (item.comment_image!!.isNotEmpty()) {
                    for (index in item.comment_image!!.indices) {
                        // Only indices 0 to 2 are shown; any further images are skipped.
                        if (index < 3) {
                            val imageView = ImageView(context)
                            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                            imageView.glideLoad(item.comment_image!![index], radius = ConvertUtils.dp2px(5f))
                            // The view is added before its layoutParams are read. addView assigns
                            // LinearLayout's default params, which makes the cast work; before
                            // that, layoutParams is null.
                            llViewImageView.addView(imageView)
                            val layoutParams = imageView.layoutParams as LinearLayout.LayoutParams
                            layoutParams.width = ivWidth
                            layoutParams.height = ivWidth
                            layoutParams.setMargins(0, 0, ConvertUtils.dp2px(10f), 0)
                            imageView.layoutParams = layoutParams
                        }
                    }
                }
            } else {
                llViewImageView.visibility = View.GONE
            }

            // The follow-up block appears only when append_comment exists and has a non-empty
            // comment_time.
            if (item.append_comment != null && !item.append_comment?.comment_time.isNullOrEmpty()) {
                tvAppendTime.visibility = View.VISIBLE
                tvAppendEvaluate.visibility = View.VISIBLE
                llViewAppendImageView.visibility = View.VISIBLE
                // A comment_time_day of "0" gives a same-day label. Another value such as "3"
                // gives "3天后追加评价".
                if (item.append_comment?.comment_time_day == "0") {
                    tvAppendTime.text = "当天追加评价"
                } else {
                    tvAppendTime.text = "${item.append_comment?.comment_time_day}天后追加评价"
                }

                var evaluateAppend = item.append_comment?.comment_content
                if (evaluateAppend.isNullOrEmpty()) {
                    evaluateAppend = "该用户啥也没写"
                }
                tvAppendEvaluate.text = evaluateAppend

                // Follow-up photos follow the same rules as the main photos: the container is
                // cleared first, at most three are shown, and each is ivWidth square.
                if (item.append_comment?.comment_image != null) {
                    llViewAppendImageView.visibility = View.VISIBLE
                    llViewAppendImageView.removeAllViews()
                    if (item.append_comment?.comment_image!!.isNotEmpty()) {
                        for (index in item.append_comment?.comment_image!!.indices) {
                            if (index < 3) {
                                val imageAppendView = ImageView(context)
                                imageAppendView.scaleType = ImageView.ScaleType.CENTER_CROP
                                imageAppendView.glideLoad(item.append_comment?.comment_image!![index], radius = ConvertUtils.dp2px(5f))
                                llViewAppendImageView.addView(imageAppendView)
                                val layoutParams = imageAppendView.layoutParams as LinearLayout.LayoutParams
                                layoutParams.width = ivWidth
                                layoutParams.height = ivWidth
                                layoutParams.setMargins(0, 0, ConvertUtils.dp2px(10f), 0)
                                imageAppendView.layoutParams = layoutParams
                            }
                        }
                    }
                } else {
                    llViewAppendImageView.visibility = View.GONE
                }
            } else {
                tvAppendTime.visibility =  View.GONE
                tvAppendEvaluate.visibility = View.GONE
                llViewAppendImageView.visibility = View.GONE
            }
        }
    }
}
