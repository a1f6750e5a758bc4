/*
 * Draws the comment-count filter tabs. Each entity's title goes into a pill. The entity's isCheck
 * flag alone chooses between an orange background with white text and a gray background with gray
 * text.
 */
package com.norrorel.modulemall.home.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallGoodsEvaluateTitleEntity

/**
 *  商品详情评论数列表适配器
 */
class MallGoodsEvaluateTitleAdapter  (resLayoutId: Int, data: List<MallGoodsEvaluateTitleEntity>?) :
    BaseQuickAdapter<MallGoodsEvaluateTitleEntity, BaseViewHolder>(
        resLayoutId,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: MallGoodsEvaluateTitleEntity?) {
        val tv_evaluate_title = helper.getView<TextView>(R.id.tv_evaluate_title)
        tv_evaluate_title.text = item!!.title
        // Both branches set the background and the text color, so a recycled view never keeps the
        // look of the tab it showed before.
        if (item.isCheck){
            tv_evaluate_title.setBackgroundResource(R.drawable.shape_orange_color_r1000)
            tv_evaluate_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
        }
        else{
            tv_evaluate_title.setBackgroundResource(R.drawable.shape_gray_bg_r1000)
            tv_evaluate_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        }

    }



}
