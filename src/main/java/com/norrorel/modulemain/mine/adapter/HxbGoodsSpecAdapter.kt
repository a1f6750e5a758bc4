/*
 * Binds spec rows with an editable quantity field and minus and plus buttons, and reports each
 * quantity change through EventBus as an EventBusHxbOrderModel carrying the row's adapter position
 * and the parsed count. Each bind swaps out the previous TextWatcher kept in the field's tag, so
 * one watcher per field is active.
 */
package com.norrorel.modulemain.mine.adapter

import android.text.Editable
import android.text.TextWatcher

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.EventBusHxbOrderModel
import com.norrorel.modulemain.mine.entity.HxbGoodsSpecEntity
import kotlinx.android.synthetic.main.item_hxb_goods_spec.view.*

import org.greenrobot.eventbus.EventBus

class HxbGoodsSpecAdapter : BaseQuickAdapter<HxbGoodsSpecEntity, BaseViewHolder>(R.layout.item_hxb_goods_spec) {
    override fun convert(helper: BaseViewHolder?, item: HxbGoodsSpecEntity?) {
        helper?.apply {
            item?.let {
                itemView.apply {
                    txt_name.text = it.name
                    (edt_number.getTag(R.id.edt_number) as? TextWatcher)?.let { w -> edt_number.removeTextChangedListener(w) }
                    edt_number.setText(it.num)
                    tvSub.setOnClickListener {
                        // Minus stops at zero: an empty or "0" field is left as is, otherwise "3"
                        // becomes "2".
                        if ("${edt_number.text}".isNotEmpty() && "${edt_number.text}" != "0") {
                            edt_number.setText("${("${edt_number.text}").toInt() - 1}")
                        }
                    }
                    tvAdd.setOnClickListener {
                        // Plus treats an empty or "0" field as a fresh start and writes "1";
                        // otherwise "3" becomes "4".
                        if ("${edt_number.text}".isNotEmpty() && "${edt_number.text}" != "0") {
                            edt_number.setText("${("${edt_number.text}").toInt() + 1}")
                        } else {
                            edt_number.setText("1")
                        }
                    }
                    val watcher = object : TextWatcher {
                        override fun afterTextChanged(editable: Editable?) {
                            // An empty field is reported as 0; the third argument is always 0
                            // here.
                            EventBus.getDefault().post(EventBusHxbOrderModel(helper.adapterPosition, if ("${edt_number.text}".isEmpty())
                                0
                            else
                                "${edt_number.text}".toInt(), 0))
                            editable.toString().apply {
                                //两位数且首位为0时，去掉首位的零。
                                if (isNotEmpty() && length == 2 && subSequence(0, 1) == "0") {
                                    // Rewriting the text re-enters this watcher, so "05" posts 5,
                                    // becomes "5", posts 5 again, and the cursor goes after the
                                    // digit.
                                    edt_number.setText("${toInt()}")
                                    edt_number.setSelection(1)
                                }
                            }
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                    }
                    edt_number.setTag(R.id.edt_number, watcher)
                    edt_number.addTextChangedListener(watcher)
                }
            }
        }
    }
}
