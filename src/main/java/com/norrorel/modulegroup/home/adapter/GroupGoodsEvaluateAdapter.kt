/*
 * Binds one goods comment per row: reviewer name and avatar, star score, text, shop reply, a
 * separator, and a three-column grid of comment images. Tapping a picture opens
 * ImageWatcherActivity at that picture. Text, reply and image grid are hidden when empty. Each
 * bind builds a fresh nested image adapter for the row.
 */
package com.norrorel.modulegroup.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.StarsView
import com.wanglu.photoviewerlibrary.ImageWatcherActivity
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * 评论列表
 */
@Deprecated("请使用GroupShopEvaluateAdapter")
class GroupGoodsEvaluateAdapter(resLayoutId: Int, data: List<GroupGoodsDetailsEntity.GoodsCommentBean.GoodsCommentDataBean>?) : BaseQuickAdapter<GroupGoodsDetailsEntity.GoodsCommentBean.GoodsCommentDataBean, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: GroupGoodsDetailsEntity.GoodsCommentBean.GoodsCommentDataBean?) {
        val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
        // Anonymous comments are marked by the string "1" and get a fixed label and the default
        // avatar instead of the user's. A null item fails at !!.
        if (item!!.comment_anonymous == "1") {
            helper.setText(R.id.tv_user_name, "匿名评价")
            ivAvatar.setImageResource(R.mipmap.ic_default_avatar)
        } else {
            helper.setText(R.id.tv_user_name, item.user_nick_name)
            ivAvatar.loadImage(item.user_avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, radius = 2)
        }

        val starsView = helper.getView<StarsView>(R.id.starBar)
        starsView.setIsOnClick(false)
        // The score string is parsed as Double and truncated, so "4.5" fills 4 stars while the
        // label below still shows 4.5分.
        starsView.setStar(item.comment_evaluate_score.toDouble().toInt())

        helper.setText(R.id.tv_grade, item.comment_evaluate_score + "分")
        val tvEvaluate = helper.getView<TextView>(R.id.tv_evaluate)
        if (TextUtils.isEmpty(item.comment_content)) {
            tvEvaluate.visibility = View.GONE
        } else {
            tvEvaluate.text = item.comment_content
            tvEvaluate.visibility = View.VISIBLE
        }

        val tvShopReply = helper.getView<TextView>(R.id.tv_shop_reply)
        if (!TextUtils.isEmpty(item.comment_reply_content)) {
            tvShopReply.text = "商家回复:  " + item.comment_reply_content
            tvShopReply.visibility = View.VISIBLE
        } else {
            tvShopReply.visibility = View.GONE
        }

        val viewLine = helper.getView<View>(R.id.view_line)
        // The separator is hidden only for the last item. indexOf matches by equality, and -1
        // (item not found) leaves the separator visible.
        val index = data.indexOf(item)
        if (index != -1 && index == data.size - 1) {
            viewLine.visibility = View.GONE
        } else {
            viewLine.visibility = View.VISIBLE
        }

        val recImage = helper.getView<RecyclerView>(R.id.rec_image)
        // A new layout manager and image adapter are set on every bind because the recycled row
        // may still show another comment's images.
        recImage.layoutManager = GridLayoutManager(mContext, 3)
        val imageAdapter = GroupGoodsEvaluateImageAdapter(R.layout.item_group_goods_evaluate_image, item.comment_image)
        recImage.adapter = imageAdapter
        imageAdapter.setOnItemClickListener { _, _, position ->
            ImageWatcherActivity.startWatcher(mContext, item.comment_image as ArrayList<String>, position)
        }

        // 没有图片时隐藏图片列表
        if (item.comment_image.isNotEmpty()) {
            recImage.visibility = View.VISIBLE
        } else {
            recImage.visibility = View.GONE
        }
    }

    /**
     * Loads each comment image URL into iv_evaluate_image with radius 5.
     */
    class GroupGoodsEvaluateImageAdapter(resLayoutId: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            val ivAvatar = helper.getView<ImageView>(R.id.iv_evaluate_image)
            ivAvatar.loadImage(item, radius = 5)
        }
    }
}
