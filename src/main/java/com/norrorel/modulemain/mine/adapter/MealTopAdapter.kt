/*
 * Shows recharge options as a list whose last position acts as a custom-amount entry instead of a
 * preset. Preset rows show the recharge coin amount and its bonus. The last row hides the amount
 * and the tip, shows the more label, and uses the fixed no-bonus text. Typed amounts pass through
 * a text watcher on the entry field into one shared event model, which is posted on the default
 * EventBus for subscribers.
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
import com.norrorel.modulemain.mine.entity.MealVipEntity.RechargeSettingListBean
import org.greenrobot.eventbus.EventBus

class MealTopAdapter : BaseQuickAdapter<RechargeSettingListBean, BaseViewHolder>(R.layout.item_hxb_top) {
    /**
     * One instance is reused for every post, so each event carries the same object with only money
     * overwritten, and a subscriber that keeps it will see later values.
     */
    private val eventBusHxbTopModel: EventBusHxbTopModel = EventBusHxbTopModel()

    override fun convert(helper: BaseViewHolder, item: RechargeSettingListBean) {
        helper.itemView.apply {
            // Only the final row matches, e.g. with 5 items, position 4 becomes the custom-amount
            // row.
            if (helper.adapterPosition == itemCount - 1) {
                findViewById<TextView>(R.id.txt_money).text = ""
                findViewById<TextView>(R.id.txt_song).text = "无赠送"
                findViewById<TextView>(R.id.txt_tip).visibility = View.GONE
                findViewById<TextView>(R.id.txt_money).visibility = View.GONE
                findViewById<TextView>(R.id.txt_more).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.txt_money).text = item.recharge_coin
                findViewById<TextView>(R.id.txt_song).text = "送" + item.give_coin
                findViewById<TextView>(R.id.txt_tip).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txt_money).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txt_more).visibility = View.GONE
            }
            // The entry field is set GONE on every bind, whatever the row.
            findViewById<EditText>(R.id.top_more).visibility = View.GONE
            findViewById<EditText>(R.id.top_more).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Empty text posts nothing. A value of zero is cleared, which fires this callback
                // again with empty text. Text that is not a whole number within Int range is
                // not treated as zero.
                override fun afterTextChanged(s: Editable?) {
                    if (s!!.toString().isEmpty()) {
                        return
                    }
                    if (s.toString().toIntOrNull() == 0) {
                        findViewById<EditText>(R.id.top_more).setText("")
                        return
                    }
                    eventBusHxbTopModel.money = s.toString()
                    EventBus.getDefault().post(eventBusHxbTopModel)

                }
            })
        }

    }
}
