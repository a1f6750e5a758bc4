/*
 * Binds VIP level options, showing the price with a ¥ prefix and the level name, and choosing the
 * row background from that name.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.VipEntity

class VipAdapter :BaseQuickAdapter<VipEntity,BaseViewHolder>(R.layout.item_update_vip){
    override fun convert(helper: BaseViewHolder?, item: VipEntity?) {
        // For example, a price of 99 shows as ¥99; a null item throws at the !!.
        helper!!.setText(R.id.tv_money,"¥"+item!!.price)
        helper.setText(R.id.tv_tip,item.name)
        val ll_root=helper.getView<LinearLayout>(R.id.ll_root)
        // Names must match exactly; any other name falls through to the xioagefen background.
        when(item.name){
            "小哥" ->{
                ll_root.setBackgroundResource(R.drawable.xioage)
            }
            "小V哥" ->{
                ll_root.setBackgroundResource(R.drawable.xiaovge)
            }
            "V哥" ->{
                ll_root.setBackgroundResource(R.drawable.vge)
            }
            else -> {
                ll_root.setBackgroundResource(R.drawable.xioagefen)
            }
        }

    }
}
