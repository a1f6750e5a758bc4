/*
 * Lists shops with praise and bad toggles that both drive one type field, then turns the ratings
 * into JSON. Each tap rewrites type and rebinds the row, so the selected state is always redrawn
 * from type; getJson reads the same entities.
 */
package com.en.moduleorder.takeout.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.takeout.entity.EvaluateShopsEntity
import org.json.JSONArray
import org.json.JSONObject

/**
 *@Description: 外卖评论店铺
 */
class EvaluateShopAdapter(list: List<EvaluateShopsEntity>) :
    BaseQuickAdapter<EvaluateShopsEntity, BaseViewHolder>(
        com.en.moduleorder.R.layout.item_evaluate_shops, list
    ) {

    override fun convert(helper: BaseViewHolder?, item: EvaluateShopsEntity?) {
        val pos = data.indexOf(item)
        helper!!.setText(R.id.tv_name,item?.name)
        val tvPraise = helper.getView<TextView>(R.id.tv_praise)
        tvPraise.isSelected = item!!.type == 0
        tvPraise.setOnClickListener {
            // Tapping a selected praise clears the rating to -1, and otherwise sets 0; bad then
            // shows unselected on rebind because it needs type 1.
            item.type = if(tvPraise.isSelected) -1 else 0
            notifyItemChanged(pos)
        }
        val tvBad = helper.getView<TextView>(R.id.tv_bad)
        tvBad.isSelected = item.type == 1
        tvBad.setOnClickListener {
            item.type = if(tvBad.isSelected) -1 else 1
            notifyItemChanged(pos)
        }

    }

    fun getJson():String{
        val array = JSONArray()
        // Entries still at -1 are dropped, so a list with types 0 and -1 yields one object with
        // like_type 0.
        data.filter { it.type != -1 }.forEach {
            val obj = JSONObject()
            obj.put("goods_id",it.id)
            obj.put("like_type",it.type)
            array.put(obj)
        }
        return array.toString()
    }

}
