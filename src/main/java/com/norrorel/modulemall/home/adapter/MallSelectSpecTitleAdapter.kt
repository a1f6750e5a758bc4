/*
 * Shows a product's spec groups, each as a title plus a flex-wrapped row of options, and reports
 * each choice upward. For every group, convert builds a fresh MallSpecAdapter over that group's
 * attr_list, which paints each option from its state string. A tap rewrites the state strings of
 * that inner list, redraws the row, then calls the listener set through
 * setOnMallSpecSelectListener with the group title and either the tapped option's sku_info_id or
 * null.
 */
package com.norrorel.modulemall.home.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity

/**
 * 规格列表
 */
class MallSelectSpecTitleAdapter(resLayoutId: Int, data: List<MallGoodsDetailsEntity.GoodsSkuKeyBean>?) :
    BaseQuickAdapter<MallGoodsDetailsEntity.GoodsSkuKeyBean, BaseViewHolder>(resLayoutId, data) {

    /**
     * Null until setOnMallSpecSelectListener is called; taps still change states without it, and
     * only the callback is skipped.
     */
    private var onMallSpecSelectListener: OnMallSpecSelectListener? = null

    override fun convert(helper: BaseViewHolder, item: MallGoodsDetailsEntity.GoodsSkuKeyBean?) {
        // Position of this group in the outer list, used later to read its attr_title again when a
        // tap is reported.
        val pos = data.indexOf(item)
        helper.setText(R.id.tv_spec_title, "${item!!.attr_title}:")
        val recSpec = helper.getView<RecyclerView>(R.id.rec_spec)
        // A new layout manager and inner adapter are made on every bind, so what is drawn comes
        // only from the state strings read at bind time.
        recSpec.layoutManager = FlexboxLayoutManager(mContext)
        val mallSpecAdapter = MallSpecAdapter(R.layout.item_mall_spec, item.attr_list)
        recSpec.adapter = mallSpecAdapter
        mallSpecAdapter.setOnItemChildClickListener { _, _, position ->
            val spec = mallSpecAdapter.data[position]
            // Taps on a state "2" option do nothing here, and the inner adapter also makes those
            // views non-clickable.
            if (spec.state != "2") {
                for (i in 0 until mallSpecAdapter.data.size) {
                    if (i == position) {
                        if (mallSpecAdapter.data[i].state == "0") {
                            // Example: states ["0","1","2"], tap index 0: it becomes "1", index 1
                            // is reset to "0" by the else branch below, and index 2 is left alone,
                            // so a group keeps at most one "1".
                            mallSpecAdapter.data[position].state = "1"
                        } else {
                            //如果只有一组数据就不允许取消选中
                            if (this.data.size > 1) {
                                // Tapping an option already at "1" clears it only when the outer
                                // list has more than one group; with a single group it stays "1"
                                // and is reported again.
                                mallSpecAdapter.data[position].state = "0"
                            }
                        }
                    } else {
                        if (mallSpecAdapter.data[i].state == "1") {
                            mallSpecAdapter.data[i].state = "0"
                        }
                    }
                }
                mallSpecAdapter.notifyDataSetChanged()
                // The state is read after the loop, so the callback gets the new value: the
                // sku_info_id for "1", null for "0".
                if (onMallSpecSelectListener != null) {
                    val spec = mallSpecAdapter.data[position]
                    if (spec.state == "1") {
                        onMallSpecSelectListener!!.onSpecSelect(this.data[pos].attr_title, mallSpecAdapter.data[position].sku_info_id)
                    } else if (mallSpecAdapter.data[position].state == "0") {
                        onMallSpecSelectListener!!.onSpecSelect(this.data[pos].attr_title, null)
                    }
                }
            }
        }
    }

    fun setOnMallSpecSelectListener(listener: OnMallSpecSelectListener?) {
        onMallSpecSelectListener = listener
    }

    class MallSpecAdapter(resLayoutId: Int, data: List<MallGoodsDetailsEntity.GoodsSkuKeyBean.AttrListBean>?) :
        BaseQuickAdapter<MallGoodsDetailsEntity.GoodsSkuKeyBean.AttrListBean, BaseViewHolder>(resLayoutId, data) {

        /**
         * Only states "0" and "1" register the child click that the outer adapter listens for; a
         * state outside "0", "1" and "2" changes nothing on the view.
         */
        override fun convert(helper: BaseViewHolder, item: MallGoodsDetailsEntity.GoodsSkuKeyBean.AttrListBean?) {
            val tvSpec = helper.getView<TextView>(R.id.tv_spec)
            tvSpec.text = item!!.sku_info_title
            if (item.state == "0") {
                tvSpec.setBackgroundResource(R.drawable.shape_white_side_blue_bg_r5)
                tvSpec.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_blue_light))
                tvSpec.isClickable = true
                helper.addOnClickListener(R.id.tv_spec)
            } else if (item.state == "1") {
                tvSpec.setBackgroundResource(R.drawable.shape_blue_side_blue_bg_r5)
                tvSpec.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_blue_light))
                tvSpec.isClickable = true
                helper.addOnClickListener(R.id.tv_spec)
            } else if (item.state == "2") {
                tvSpec.setBackgroundResource(R.drawable.shape_gray_bg_r5)
                tvSpec.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tvSpec.isClickable = false
            }
        }
    }


    /**
     * key is the group's attr_title; value is the chosen sku_info_id, or null when that group's
     * choice was cleared.
     */
    interface OnMallSpecSelectListener {
        fun onSpecSelect(key: String, value: String?)
    }
}
