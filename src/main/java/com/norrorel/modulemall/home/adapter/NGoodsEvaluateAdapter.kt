/*
 * Binds one product review per row: reviewer name and avatar, or a fixed anonymous placeholder,
 * then star score, comment time with SKU title, optional text, an image grid and an optional shop
 * reply. Each bind builds a fresh nested image adapter inside a Flexbox layout. Tapping an image
 * opens a viewer over that review's full image list, starting at the tapped position. The nested
 * class loads one image URL per cell.
 */
package com.norrorel.modulemall.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.StarsView
import com.google.android.flexbox.FlexboxLayoutManager
import com.wanglu.photoviewerlibrary.ImageWatcherActivity
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NGoodsEvaluateEntity
import com.xx.baseuilibrary.util.loadImage

class NGoodsEvaluateAdapter(resLayoutId: Int, data: List<NGoodsEvaluateEntity>?) :
    BaseQuickAdapter<NGoodsEvaluateEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: NGoodsEvaluateEntity?) {
        val image = helper.getView<ImageView>(R.id.iv_avatar)
        // An anonymous value of "1" hides both the nick name and the avatar. The !! throws if the
        // list holds a null item.
        if (item!!.anonymous == "1") {
            helper.setText(R.id.tv_user_name, "匿名评价")
            image.setImageResource(R.mipmap.ic_default_avatar)
        } else {
            helper.setText(R.id.tv_user_name, item.user_nick_name)
            image.loadImage(item.user_avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, radius = 2)
        }

        val starsView = helper.getView<StarsView>(R.id.starBar)
        // The score string is parsed as a double and then truncated, so "4.5" gives 4 stars and
        // "3" gives 3. A string that is not numeric throws.
        val star: Int = item.composite_evaluate_score.toDouble().toInt()
        starsView.setStar(star)

        helper.setText(R.id.tv_evaluate_spec, "${item.comment_time}  ${item.goods_sku_title}")
        val tvEvaluate = helper.getView<TextView>(R.id.tv_evaluate)
        if (!TextUtils.isEmpty(item.comment_content)) {
            tvEvaluate.visibility = View.VISIBLE
            tvEvaluate.text = item.comment_content
        } else {
            tvEvaluate.visibility = View.GONE
        }

        val recImage = helper.getView<RecyclerView>(R.id.rec_image)
        // An empty image list hides the grid, but the layout manager and adapter below are still
        // set.
        if (item.comment_image.isNotEmpty()) {
            recImage.visibility = View.VISIBLE
        } else {
            recImage.visibility = View.GONE
        }
        // A new layout manager and adapter are created on every bind, which replaces whatever the
        // recycled view held for an earlier review.
        recImage.layoutManager = FlexboxLayoutManager(mContext)
        val adapter = MallGoodsDetailsEvaluateImageAdapter(R.layout.item_n_goods_details_evaluate_image, item.comment_image)
        recImage.adapter = adapter
        // The position comes from the nested adapter and indexes the same comment_image list, so
        // the viewer opens on the image that was tapped.
        adapter.setOnItemClickListener { adapter, view, position ->
            ImageWatcherActivity.startWatcher(mContext, item.comment_image as ArrayList<String>, position)
        }
        val tvShopReply = helper.getView<TextView>(R.id.tv_shop_reply)
        val replyContent = item.comment_reply
        // An empty or null reply_content hides the reply line. A non-empty one is shown after the
        // fixed "商家回复:" prefix.
        if (!TextUtils.isEmpty(replyContent.reply_content)) {
            tvShopReply.visibility = View.VISIBLE
            tvShopReply.text = "商家回复:  ${replyContent.reply_content}"
        } else {
            tvShopReply.visibility = View.GONE
        }
    }

    /**
     * Renders each image URL as a cell with rounded corners. It is built once per review row in
     * the outer convert.
     */
    class MallGoodsDetailsEvaluateImageAdapter(resLayoutId: Int, data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {

        override fun convert(helper: BaseViewHolder, item: String?) {
            val image = helper.getView<ImageView>(R.id.iv_evaluate_image)
            image.loadImage(item!!, radius = 5)
        }
    }
}
