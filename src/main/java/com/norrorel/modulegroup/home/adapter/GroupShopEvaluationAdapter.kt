/*
 * Binds one shop review per row. A review flagged as anonymous shows a fixed label and the default
 * avatar instead of the reviewer's. The star bar is shown read-only. Empty text hides the comment
 * view. The review's image URLs fill a nested three-column grid driven by the inner image adapter,
 * which sizes each cell to a square from its measured width. Tapping a grid image opens
 * imageWatcher over that review's whole image list at the tapped index.
 */
package com.norrorel.modulegroup.home.adapter

import android.view.View
import android.widget.ImageView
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

class GroupShopEvaluationAdapter : BaseQuickAdapter<GroupEvaluateEntity, BaseViewHolder>(R.layout.item_group_shop_evaluation) {


    override fun convert(helper: BaseViewHolder?, item: GroupEvaluateEntity?) {
        if (helper != null && item != null) {
            helper.itemView.run {
                // Only the exact string "1" counts as anonymous; any other value, null included,
                // shows the reviewer's nickname and avatar.
                if (item.comment_anonymous == "1"){
                    findViewById<TextView>(R.id.tv_user_name).text = "匿名用户"
                    // The 2.5dp corner radius is converted to pixels so corners look the same on
                    // every screen density.
                    findViewById<ImageView>(R.id.iv_avatar).glideLoad(R.mipmap.ic_default_avatar, radius = ConvertUtils.dp2px(2.5f))
                }else {
                    findViewById<TextView>(R.id.tv_user_name).text = item.user_nick_name
                    findViewById<ImageView>(R.id.iv_avatar).glideLoad(item.user_avatar,R.mipmap.ic_default_avatar,R.mipmap.ic_default_avatar, radius = ConvertUtils.dp2px(2.5f))
                }
                findViewById<StarBar>(R.id.starBar).run {
                    // Passing false keeps the bar display-only, so the user cannot change the star
                    // mark shown for the score.
                    setOnClick(false)
                    setStarMark(item.comment_evaluate_score.toFloat())
                }
                //设置评价内容
                if (item.comment_content.isNullOrEmpty() ) {
                    findViewById<TextView>(R.id.tv_evaluate).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_evaluate).text = item.comment_content
                    findViewById<TextView>(R.id.tv_evaluate).visibility = View.VISIBLE
                }
                // A fresh layout manager and adapter are built on every bind, so a recycled row
                // never keeps the previous review's images.
                findViewById<RecyclerView>(R.id.rec_image).run {
                    layoutManager = GridLayoutManager(mContext, 3)
                    val adapter = GroupShopEvaluateImageAdapter(R.layout.item_group_shop_evaluate_image, item.comment_image)
                    // Recycled rows keep decorations already added, so checking the count stops
                    // the 4.5dp spacing from stacking up on each rebind.
                    if (findViewById<RecyclerView>(R.id.rec_image).itemDecorationCount == 0) {
                        findViewById<RecyclerView>(R.id.rec_image).addItemDecoration(
                            SpacesItemDecoration(
                                ConvertUtils.dp2px(4.5f),
                                ConvertUtils.dp2px(4.5f),
                                0
                            )
                        )
                    }
                    // The whole list and the tapped position are passed so the viewer can open on
                    // that image and page through the rest.
                    adapter.setOnItemClickListener { _, imageView, position ->
                        (imageView as ImageView).imageWatcher(item.comment_image, position)
                    }
                    this.adapter = adapter
                    // A review with no images collapses the grid so it leaves no blank gap.
                    if (item.comment_image.isNotEmpty()) {
                        findViewById<RecyclerView>(R.id.rec_image).visibility = View.VISIBLE
                    } else {
                        findViewById<RecyclerView>(R.id.rec_image).visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * Inner class, so it can reach the outer adapter's resources. It draws one square, rounded
     * image cell per URL in a single review's list.
     */
    inner class GroupShopEvaluateImageAdapter(resLayoutId: Int, data:MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {

        /**
         * Zero means no cell width has been measured yet. After the first post it holds that width
         * for every later bind in this adapter instance.
         */
        var wh = 0
        override fun convert(helper: BaseViewHolder, item: String?) {
            helper.itemView.findViewById<ImageView>(R.id.iv_evaluate_image)!!.run {
                if (wh == 0) {
                    // The width is still zero before layout, so measuring is deferred until after
                    // the view has been laid out.
                    post {
                        wh = helper.itemView.findViewById<ImageView>(R.id.iv_evaluate_image).width
                        // Setting height equal to width makes the cell square, for example 110 by
                        // 110 px in a 110 px wide column.
                        layoutParams = layoutParams.apply {
                            width = wh
                            height = wh
                        }
                        glideLoad(item, radius = ConvertUtils.dp2px(2.5f))
                    }
                }else {

                    // After the first measure, the cell's current width is reused for both sides
                    // without waiting for another layout pass.
                    layoutParams = layoutParams.apply {
                        width = helper.itemView.findViewById<ImageView>(R.id.iv_evaluate_image).width
                        height = helper.itemView.findViewById<ImageView>(R.id.iv_evaluate_image).width
                    }
                    glideLoad(item, radius = ConvertUtils.dp2px(2.5f))
                }
            }
        }
    }
}
