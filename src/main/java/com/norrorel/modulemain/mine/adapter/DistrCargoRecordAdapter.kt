/*
 * Binds item_distr_cargo rows with one fixed set of texts in five fields, so every row looks the
 * same whatever Int it holds.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R

class DistrCargoRecordAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_distr_cargo) {
    override fun convert(helper: BaseViewHolder?, item: Int?) {
        // A null holder or item returns before any text is set.
        if (helper == null) return
        if (item == null) return
        helper.setText(R.id.txt_name,"补货设备名称：南城一号货架")
            .setText(R.id.txt_user_name,"补货员姓名：张三")
            .setText(R.id.txt_user_phone,"补货员手机号码：17700000000")
            .setText(R.id.txt_number,"补货数量：12")
            .setText(R.id.txt_time,"时间：2021/09/22 11:24:54")
    }
}
