/*
 * Renders evaluation filter titles as pill labels. The checked title gets an orange background
 * with white text, and every other title gets a gray background with gray text.
 */
package com.norrorel.modulemall.home.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NGoodsEvaluateTitleEntity

class NGoodsEvaluateTitleAdapter(resLayoutId: Int, data: List<NGoodsEvaluateTitleEntity>?) :
    BaseQuickAdapter<NGoodsEvaluateTitleEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: NGoodsEvaluateTitleEntity?) {
        val tvTitle = helper.getView<TextView>(R.id.tv_evaluate_title)
        tvTitle.text = item!!.title
        // Both branches set the background and the text colour, so a recycled pill never keeps the
        // look of its previous state.
        if (item.isCheck) {
            tvTitle.setBackgroundResource(R.drawable.shape_orange_color_r1000)
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
        } else {
            tvTitle.setBackgroundResource(R.drawable.shape_gray_bg_r1000)
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        }
    }
}
