/*
 * Binds each common-problem row to its title.
 */
package com.norrorel.modulemain.mine.adapter

import android.graphics.Color
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.CommonProblemsEntity

class CommonProblemsAdapter : BaseQuickAdapter<CommonProblemsEntity, BaseViewHolder>(R.layout.item_common_problems) {
    override fun convert(helper: BaseViewHolder?, item: CommonProblemsEntity?) {
        helper!!.setText(R.id.tv_title,item!!.title)
        // The root background is reset to white on every bind, so a recycled row shows white
        // whatever colour it had before.
        helper.getView<LinearLayout>(R.id.ll_problem_root)?.setBackgroundColor(Color.WHITE)
    }
}
