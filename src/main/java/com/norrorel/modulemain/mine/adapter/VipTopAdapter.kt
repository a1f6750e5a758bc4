/*
 * Lists recharge options, each showing the recharge amount and the bonus coins, and relabels the
 * last row as a custom amount with no bonus. Text typed into a row's vip_top_more field is posted
 * on the default EventBus. Every post goes through one model instance shared by all rows.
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
import com.norrorel.modulemain.mine.entity.EventBusVipTopModel
import com.norrorel.modulemain.mine.entity.ShopRechargeList
import org.greenrobot.eventbus.EventBus

class VipTopAdapter:BaseQuickAdapter<ShopRechargeList,BaseViewHolder>(R.layout.item_vip_top) {
    /**
     * The same instance is reused for every post, so subscribers receive the same object, with
     * money overwritten on each change.
     */
    val eventBusVipTopModel=EventBusVipTopModel()
    override fun convert(helper: BaseViewHolder, item: ShopRechargeList) {
        helper.itemView.apply {
            findViewById<TextView>(R.id.vip_top_top).text="充值"+item.recharge_coin
            findViewById<TextView>(R.id.vip_top_give).text="赠送"+item.give_coin
            findViewById<TextView>(R.id.vip_top_top).visibility= View.VISIBLE
            findViewById<TextView>(R.id.vip_top_give).visibility= View.VISIBLE
            // The check uses the current item count, so whichever option is last gets the custom
            // labels; for example, with 4 options that is position 3.
            if(helper.adapterPosition==(itemCount-1)){
                findViewById<TextView>(R.id.vip_top_top).text="其他金额"
                findViewById<TextView>(R.id.vip_top_give).text="不赠送"
                findViewById<EditText>(R.id.vip_top_more).visibility=View.GONE
            }else
                findViewById<EditText>(R.id.vip_top_more).visibility=View.GONE

            findViewById<EditText>(R.id.vip_top_more).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Empty text is ignored. A value of 0 clears the field, which calls back here with
                // empty text and stops. Any other value must parse as an Int and is posted; typing
                // 100 sets money to "100".
                override fun afterTextChanged(s: Editable?) {
                    if(s!!.length!=0){
                        if(s.toString().toInt()==0){
                            findViewById<EditText>(R.id.vip_top_more).setText("")
                        }else{
                            eventBusVipTopModel.money=s.toString()
                            EventBus.getDefault().post(eventBusVipTopModel)
                        }
                    }

                }
            })
        }

    }
}
