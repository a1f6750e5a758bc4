/*
 * Shows upgrade packages, each with a nested HxbUpInAdapter list of its goods encoded as
 * "00000||name" strings, where the prefix marks an unchecked line. Tapping a goods line in a
 * package whose isCheck is 1 marks only that line and posts its name as an EventBusHxbTopModel. In
 * other packages the tap posts an EventBusHxbOrderModel with the outer row position. The row
 * background also follows isCheck.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.EventBusHxbOrderModel
import com.norrorel.modulemain.mine.entity.EventBusHxbTopModel
import com.norrorel.modulemain.mine.entity.HxbUpEntity
import org.greenrobot.eventbus.EventBus

class HxbUpAdapter : BaseQuickAdapter<HxbUpEntity.DataBean, BaseViewHolder>(R.layout.item_hxb_up) {
    override fun convert(helper: BaseViewHolder?, item: HxbUpEntity.DataBean?) {
        if (helper == null || item == null) return
        // A new inner adapter is created on every bind, so a nested selection is not kept when the
        // row is rebound.
        val adapter = HxbUpInAdapter()
        helper.itemView.apply {
            findViewById<RecyclerView>(R.id.rcy).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.rcy).adapter = adapter
            adapter.setNewData(item.goods.map { "00000" + "||" + it })
            adapter.setOnItemClickListener { adapter1, _, position ->
                if (item.isCheck == 1) {
                    // The list is rebuilt from item.goods on each tap, so earlier marks are reset:
                    // tapping position 2 of [a,b,c] gives [00000||a, 00000||b, 1||c].
                    val list = item.goods.map { "00000" + "||" + it }.toMutableList()
//                    列表处理判断
                    list[position] = list[position].replace("00000", "1")
                    adapter.setNewData(list)
                    // split("||")[1] recovers the goods text; a goods string that itself contains
                    // "||" would be cut at that point.
                    EventBus.getDefault().post(EventBusHxbTopModel(list[position].split("||")[1]))
                }else{
                    // adapterPosition is read when the click happens, so it gives the row's
                    // current position rather than its position at bind time.
                    EventBus.getDefault().post(EventBusHxbOrderModel(helper.adapterPosition,1,1))
                }
            }

            findViewById<LinearLayout>(R.id.layout_item).setBackgroundResource(
                if (item.isCheck == 1) {
                    R.drawable.shape_5_f5c400_soild_fff7d5
                } else {
                    R.drawable.shape_r5_ffffff
                }
            )
            findViewById<TextView>(R.id.txt_title).text = item.title
            findViewById<TextView>(R.id.txt_price_remake).text = item.join_fee_text
            findViewById<TextView>(R.id.txt_price).text = item.fee
        }
    }
}
