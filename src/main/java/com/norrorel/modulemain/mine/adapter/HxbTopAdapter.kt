/*
 * Shows recharge amount choices, turning the last adapter position into a "more" cell instead of
 * an amount. Each bind also attaches a TextWatcher to the hidden top_more field. That watcher
 * posts typed amounts on the default EventBus through the single shared eventBusHxbTopModel.
 */
package com.norrorel.modulemain.mine.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.EventBusHxbTopModel
import com.norrorel.modulemain.mine.entity.HuxibaoEntity
import org.greenrobot.eventbus.EventBus

class HxbTopAdapter :
    BaseQuickAdapter<HuxibaoEntity.RechargeAmountListBean, BaseViewHolder>(R.layout.item_hxb_top) {

    /**
     * One instance is reused for every post, so a subscriber that keeps a reference sees later
     * amounts overwrite the money field of earlier events.
     */
    val eventBusHxbTopModel = EventBusHxbTopModel()

    override fun convert(helper: BaseViewHolder, item: HuxibaoEntity.RechargeAmountListBean) {
        helper.itemView.apply {
            // Compared with itemCount - 1, so the final data item's amount is never shown: with
            // four amounts, positions 0 to 2 show amounts and position 3 shows txt_more.
            if (helper.adapterPosition == itemCount - 1) {
                findViewById<TextView>(R.id.txt_money).text = ""
                findViewById<TextView>(R.id.txt_tip).visibility = View.GONE
                findViewById<TextView>(R.id.txt_money).visibility = View.GONE
                findViewById<TextView>(R.id.txt_more).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.txt_money).text = item.amount
                findViewById<TextView>(R.id.txt_tip).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txt_money).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txt_more).visibility = View.GONE
            }
            findViewById<EditText>(R.id.top_more).visibility = View.GONE
            findViewById<EditText>(R.id.top_more).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s == null) throw NullPointerException()
                    if (s.toString().isNotEmpty()) {
                        // Text that parses to zero, such as "0" or "00", is cleared instead of
                        // posted. Text that toIntOrNull cannot parse, such as "12.5", is posted
                        // unchanged. Clearing triggers afterTextChanged again with empty text,
                        // which the isNotEmpty check skips.
                        if (s.toString().toIntOrNull() == 0) {
                            findViewById<EditText>(R.id.top_more).setText("")
                        } else {
                            eventBusHxbTopModel.money = s.toString()
                            EventBus.getDefault().post(eventBusHxbTopModel)
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }
    }
}
