/*
 * Binds each review on the goods-detail page: reviewer, star score, time and spec, text, an image
 * grid and the shop's reply. Anonymous reviews replace the nickname and avatar. Empty text, an
 * empty image list or an empty reply hide their views. The image grid uses a nested
 * MallGoodsDetailsEvaluateImageAdapter, and tapping a thumbnail opens ImageWatcherActivity at that
 * position over all of the review's images.
 */
package com.norrorel.modulenewmall.home.adapter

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
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity
import com.xx.baseuilibrary.util.loadImage

class NGoodsDetailsEvaluateAdapter(resLayoutId: Int, data: List<NGoodsDetailsEntity.GoodsCommentBean.GoodsCommentDataBean>?) :
    BaseQuickAdapter<NGoodsDetailsEntity.GoodsCommentBean.GoodsCommentDataBean, BaseViewHolder>(resLayoutId, data) {
    override fun convert(
        helper: BaseViewHolder,
        item: NGoodsDetailsEntity.GoodsCommentBean.GoodsCommentDataBean?
    ) {
        val view = helper.getView<ImageView>(R.id.iv_avatar)
        // Only the string "1" counts as anonymous. Any other value shows the user's nickname and
        // avatar, with the default avatar as placeholder and on error.
        if (item!!.anonymous == "1"){
            helper.setText(R.id.tv_user_name,  "匿名评价")
            view.setImageResource(R.mipmap.ic_default_avatar)
        }else{
            helper.setText(R.id.tv_user_name,  item?.user_nick_name)
            view.loadImage(item?.user_avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, radius = 2)
        }

        val stars = helper.getView<StarsView>(R.id.starBar)
        // The score string is parsed to a double and truncated, so both "4.5" and "4.9" give 4
        // stars.
        stars!!.setStar(item?.composite_evaluate_score!!.toDouble().toInt())

        // Time and SKU title share one line, separated by two spaces.
        helper.setText(R.id.tv_evaluate_spec, item!!.comment_time+"  "+item.goods_sku_title)

        val tv_evaluate = helper.getView<TextView>(R.id.tv_evaluate)

        if (!TextUtils.isEmpty(item.comment_content)){
            tv_evaluate!!.visibility = View.VISIBLE
            tv_evaluate!!.text = item.comment_content
        }else{
            tv_evaluate!!.visibility = View.GONE

        }
        val rec_image = helper.getView<RecyclerView>(R.id.rec_image)

        // The nested list is still bound when empty; only its visibility changes.
        if (!item.comment_image.isEmpty()){
            rec_image!!.visibility = View.VISIBLE
        }else{
            rec_image!!.visibility = View.GONE
        }
        // Flexbox lets thumbnails wrap onto new lines instead of staying in a single row.
        rec_image.layoutManager = FlexboxLayoutManager(mContext)
        val adapter = MallGoodsDetailsEvaluateImageAdapter(
            R.layout.item_n_goods_details_evaluate_image,
            item?.comment_image
        )



        rec_image.adapter = adapter
        // position is the thumbnail's index, which matches its index in comment_image because that
        // list is the nested adapter's data.
        adapter.setOnItemClickListener(OnItemClickListener{adapter, view, position ->
            ImageWatcherActivity.startWatcher(
                mContext, item.comment_image as ArrayList<String>,
                position
            )
        })
        val tv_shop_reply = helper.getView<TextView>(R.id.tv_shop_reply)
        if (!TextUtils.isEmpty(item.comment_reply.reply_content)){
            tv_shop_reply!!.visibility = View.VISIBLE
            tv_shop_reply!!.text = "商家回复:  "+item.comment_reply.reply_content
        }else{
            tv_shop_reply!!.visibility = View.GONE

        }
    }
    class MallGoodsDetailsEvaluateImageAdapter(
        resLayoutId: Int,
        data: MutableList<String>?
    ) :
        BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            val view = helper.getView<ImageView>(R.id.iv_evaluate_image)
            view.loadImage(item!!, radius = 5)
        }

    }
}
