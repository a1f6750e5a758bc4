/*
 * Renders a product's attribute groups as a list, each with its own nested list of value chips
 * laid out by FlexboxLayoutManager, and tracks selection through per-value state strings. A
 * value's state is "0" for selectable, "1" for selected and "2" for not selectable.
 * MallSpecAdapter styles each chip from its state. A chip click in the outer convert rewrites that
 * group's state list and redraws the inner list. When the clicked value ends up "1", it reports
 * the group name, value and index to the listener given to setOnMallSpecSelectListener.
 */
package com.norrorel.modulenewmall.home.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity

class NSelectSpecTitleAdapter(resLayoutId: Int, data: List<NGoodsDetailsEntity.AttrBean>?) :
    BaseQuickAdapter<NGoodsDetailsEntity.AttrBean, BaseViewHolder>(resLayoutId, data) {

    private var onMallSpecSelectListener: OnMallSpecSelectListener? = null

    override fun convert(helper: BaseViewHolder, item: NGoodsDetailsEntity.AttrBean?) {
        // Position of this group in the outer data, used at the end to read the group name for the
        // listener.
        val pos = data.indexOf(item)
        helper.setText(R.id.tv_spec_title, "${item!!.name}:")
        val rec_spec = helper.getView<RecyclerView>(R.id.rec_spec)
        rec_spec.layoutManager = FlexboxLayoutManager(mContext)
        // The inner adapter gets item.state, the same list the click handler below writes into as
        // stateList, so notifyDataSetChanged redraws with the new states.
        val mallSpecAdapter =
            MallSpecAdapter(R.layout.item_n_spec, item.`val`, item.state)
        rec_spec.adapter = mallSpecAdapter
        mallSpecAdapter.setOnItemChildClickListener { adapter, view, i ->
            //先选择
            val selectList=  mallSpecAdapter.data
            val stateList = item.state
            // With one attribute group, selection is radio-style: every value not "2" becomes "0"
            // and the clicked one "1", so clicking an already selected value keeps it selected;
            // states [1,0,2] clicked at 1 become [0,1,2].
            if (data.size == 1) {
                //直接选择
                for (j in selectList.indices) {
                    if (stateList[j] != "2") {
                        stateList[j] = "0"
                        if (j == i) {
                            stateList[j] = "1"
                        } else {
                            //也不用去处理
                            LogUtils.d("fuckyou", "这些都是不用选择的")
                        }
                    } else {
                        LogUtils.d("fuckyou", "这些都是不可选的，不处理")
                    }
                }
                mallSpecAdapter.notifyDataSetChanged()
            } else {
                //先选择可选的
                var canChoose = false
                //判断一个属性是否有可选的
                run { selectList.indices.forEach { canChoose = !(stateList[it] == "2") } }
                // With several groups, the clicked value toggles: "0" becomes "1" and "1" becomes
                // "0", while other non-"2" values reset to "0"; [1,0] clicked at 0 becomes [0,0].
                // A group holding one value is set to "1" whatever its state.
                for (j in selectList.indices) {
                    if (selectList.size > 1) {
                        if (stateList[j] != "2") {
                            if (stateList[j] == "0" && j == i) {
                                stateList[j] = "1"
                            } else {
                                stateList[j] = "0"
                            }
                        } else {
                            LogUtils.d("fuckyou", "这个不可选，不要处理")
                        }
                    } else {
                        stateList[j] = "1"
                    }
                }
                mallSpecAdapter.notifyDataSetChanged()
            }
            // Reports only when the clicked value is now selected; a deselect sends nothing.
            if (onMallSpecSelectListener != null) {
                if (stateList[i] == "1"){
                    onMallSpecSelectListener!!.onSpecSelect(data[pos].name, mallSpecAdapter.data[i],i)

                }else if (stateList[i] == "0"){
                }

            }
        }
    }

    /**
     * Appends every selected value across all groups with a leading space; groups [Red:0, Blue:1]
     * and [L:1] give " Blue L".
     */
    private fun getSelectedSkus(): String {
        val targetSelectedSp = StringBuilder()
        mData.forEach { group ->
            group.`val`.forEachIndexed { index, s ->
                if (group.state[index] == "1") {
                    targetSelectedSp.append(" ${s}")
                }

            }
        }
        return targetSelectedSp.toString()
    }

    fun setOnMallSpecSelectListener(listener: OnMallSpecSelectListener?) {
        onMallSpecSelectListener = listener
    }


    interface OnMallSpecSelectListener {
        fun onSpecSelect(key: String?, value: String, position: Int)
    }


    class MallSpecAdapter(
        resLayoutId: Int,
        data: List<String>,
        private val state: List<String>
    ) :
        BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            val it = helper.getView<TextView>(R.id.tv_spec)
            it.text = item
            // State is read by adapter position, so state needs at least as many entries as data;
            // any value other than "0", "1" or "2" applies no styling.
            when (state[helper.adapterPosition]) {
                "0" -> {
                    it.setBackgroundResource(R.drawable.shape_white_side_blue_bg_r5)
                    it.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_blue_light))
                    it.isClickable = true
                    // This registration routes taps on the chip to the outer adapter's
                    // setOnItemChildClickListener; "2" chips skip it.
                    helper.addOnClickListener(R.id.tv_spec)

                }
                "1" -> {
                    it.setBackgroundResource(R.drawable.shape_blue_side_blue_bg_r5)
                    it.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_blue_light))
                    it.isClickable = true
                    helper.addOnClickListener(R.id.tv_spec)

                }
                "2" -> {

                    it.setBackgroundResource(R.drawable.shape_gray_bg_r5)
                    it.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    it.isClickable = false


                }
            }

        }

    }


}
