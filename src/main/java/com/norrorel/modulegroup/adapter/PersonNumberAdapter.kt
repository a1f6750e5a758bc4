/*
 * Shows options as single-choice items, appending the 人 unit unless showPersonUnit is false. Taps
 * on an item's button are reported through the adapter's child click listener. changeCheck moves
 * the checked flag from the last selected index to the new one.
 */
package com.norrorel.modulegroup.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.AppointmentSettingOtherBean
import kotlinx.android.synthetic.main.item_person.view.*

class PersonNumberAdapter(private val showPersonUnit: Boolean = true) :
    BaseQuickAdapter<AppointmentSettingOtherBean, BaseViewHolder>(R.layout.item_person) {
    // Starts at 0, so the first changeCheck unchecks item 0 whatever item was checked before.
    var lastPosition = 0
    fun changeCheck(position: Int) {
        // Selecting the already selected index returns early, so repeated taps cause no refresh.
        if (position == lastPosition) {
            return
        }
        data[position].checked = true
        data[lastPosition].checked = false
        notifyDataSetChanged()
        lastPosition = position
    }

    override fun convert(helper: BaseViewHolder?, item: AppointmentSettingOtherBean?) {
        if (helper != null && item != null) {
            with(helper.itemView) {
                rbText.text = if (showPersonUnit) "${item.text}人" else item.text
                rbText.isChecked = item.checked
                helper.addOnClickListener(R
                    .id.rbText)
            }
        }
    }

}
