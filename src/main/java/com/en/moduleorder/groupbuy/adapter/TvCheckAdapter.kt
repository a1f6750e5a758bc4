/*
 * Binds a list of checkable text rows, toggles each row's check flag on tap while capping how many
 * can be checked at once, and reports the current selection as joined strings. A tap flips the
 * entity's isCheck in place, redraws that row, then calls the optional onItemClick callback. The
 * getters read the same flags through getSelecedItem.
 */
package com.en.moduleorder.groupbuy.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.groupbuy.entity.TvCheckEntity

class TvCheckAdapter(val textBold: Boolean,val maxSelect:Int) :
    BaseQuickAdapter<TvCheckEntity, BaseViewHolder>(R.layout.item_tv_check) {


    override fun convert(helper: BaseViewHolder, item: TvCheckEntity) {
        helper.getView<ImageView>(R.id.iv_check).isSelected = item.isCheck
        val textView = helper.getView<TextView>(R.id.tv_content)
        textView.text = item.content
        if(textBold){
            textView.paint.isFakeBoldText = true
        }
        helper.getView<LinearLayout>(R.id.ll_root).setOnClickListener {
            // The cap only blocks turning a row on, so a checked row can still be unchecked at the
            // limit. With maxSelect 3 and three rows checked, tapping a fourth shows a short toast
            // and leaves it unchecked.
            if(getSelecedItem().size == maxSelect && !item.isCheck){
                ToastUtils.showShort("已达到最大选择数")
                return@setOnClickListener
            }
            item.isCheck = !item.isCheck
            notifyItemChanged(data.indexOf(item))
            // Callers may never assign onItemClick, and this check avoids reading an unset
            // lateinit property.
            if (::onItemClick.isInitialized){
                onItemClick()
            }
        }

    }

    lateinit var onItemClick: () -> Unit
    fun getSelecedItem():List<TvCheckEntity>{
        return data.filter { it.isCheck }
    }

    fun getSelecedItemIds():String{
        val sb = StringBuilder()
        getSelecedItem().forEach {
            sb.append(it.id)
            sb.append(",")
        }
        // Drops the trailing comma, so ids 4 and 7 give "4,7" and no selection gives an empty
        // string.
        if(sb.isNotEmpty()){
            return sb.substring(0,sb.length - 1)
        }
        return sb.toString()
    }

    fun getSelecedItemContents():String{
        val sb = StringBuilder()
        getSelecedItem().forEach {
            sb.append(it.content)
            sb.append("、")
        }
        if(sb.isNotEmpty()){
            return sb.substring(0,sb.length - 1)
        }
        return sb.toString()
    }
}
