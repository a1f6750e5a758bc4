/*
 * Binds the review filter title chips and styles each one by its isCheck flag. Checked chips get
 * the f5c400 outline and text colour. Unchecked chips get the 999999 outline and 666666 text.
 */
package com.norrorel.modulegroup.home.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupShopEvaluateTitleEntity

class GroupShopEvaluateTitleAdapter(
    resLayoutId: Int,
    data: List<GroupShopEvaluateTitleEntity>?
) : BaseQuickAdapter<GroupShopEvaluateTitleEntity, BaseViewHolder>(
    resLayoutId, data
) {
    override fun convert(helper: BaseViewHolder, item: GroupShopEvaluateTitleEntity?) {
        with(helper.getView<TextView>(R.id.tv_evaluate_title)) {
            text = item!!.title
            // Both branches set the background and the text colour, so a recycled chip never keeps
            // the previous state. A change in selection appears only after the adapter rebinds the
            // item.
            if (item.isCheck) {
                this.setBackgroundResource(R.drawable.shape_r3_w1_f5c400)
                this.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5c400))
            } else {
                this.setBackgroundResource(R.drawable.shape_r3_w1_999999)
                this.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            }
        }
    }

}
