/*
 * Shows one row per spec key of a goods item: a title with a colon after it, and a wrapping list
 * of that key's options built from attr_list. Tapping an option toggles its state between "0" and
 * "1" and clears any other "1" in the same row, so each row has at most one selected option. The
 * states live on the entity objects, so they survive rebinding. After redrawing, the row reports
 * its attr_title to the listener, paired with the option's sku_info_id when selected or null when
 * deselected.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity

class TakeOutSpecTitleAdapter(resLayoutId: Int, data: List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusKeyBean>?) :
    BaseQuickAdapter<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusKeyBean, BaseViewHolder>(
        resLayoutId,
        data
    ) {

    /**
     * Read only when an option is clicked, so it can be set at any time; while it is null, clicks
     * still change states but nothing is reported.
     */
    private var onTakeOutSpecSelectListener: OnTakeOutSpecSelectListener? = null

    override fun convert(
        helper: BaseViewHolder,
        item: TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusKeyBean?
    ) {
        // List.indexOf returns the first element equal to item; the click callback later uses this
        // captured index to read the row's attr_title.
        val pos = data.indexOf(item)
        // The row title gets a colon added, so attr_title "Size" is shown as "Size:".
        helper.setText(
            R.id.tv_spec_title, StringBuilder().append(item!!.attr_title).append(":").toString()
        )
        // Each bind creates a new FlexboxLayoutManager and a new inner adapter over
        // item.attr_list, so options wrap across lines and always reflect the current states.
        helper.getView<RecyclerView>(R.id.rec_spec).run {
            this.layoutManager = FlexboxLayoutManager(mContext)
            val takeOutSpecAdapter =
                TakeOutSpecAdapter(R.layout.item_take_out_spec, item.attr_list)
            this.adapter = takeOutSpecAdapter

            // This fires for tv_spec because the inner adapter registers that view as a child
            // click target.
            takeOutSpecAdapter.setOnItemChildClickListener { _, view, position ->
                // State "2" is unavailable; otherwise toggle the clicked spec and clear any other selection
                if (takeOutSpecAdapter.data[position].state != "2") {
                    for (i in takeOutSpecAdapter.data.indices) {
                        if (i == position) {
                            // Example: states ["0","1","2"], tap index 0 → ["1","0","2"]; tap
                            // index 0 again → ["0","0","2"].
                            if (takeOutSpecAdapter.data[position].state == "0") {
                                takeOutSpecAdapter.data[position].state = "1"
                            } else {
                                takeOutSpecAdapter.data[position].state = "0"
                            }
                        } else {
                            // Only "1" is reset, so unavailable "2" options keep their state.
                            if (takeOutSpecAdapter.data[i].state == "1") {
                                takeOutSpecAdapter.data[i].state = "0"
                            }
                        }
                    }
                    // A full refresh is used because a single tap can change two options, the one
                    // tapped and the one previously selected.
                    takeOutSpecAdapter.notifyDataSetChanged()
                    onTakeOutSpecSelectListener?.let {
                        // The state is read after the loop, so it reflects the result of the
                        // toggle.
                        if (takeOutSpecAdapter.data[position].state == "1") {
                            it.onSpecSelect(
                                data[pos].attr_title,
                                takeOutSpecAdapter.data[position].sku_info_id
                            )
                        } else {
                            if (takeOutSpecAdapter.data[position].state == "0") {
                                // A null value tells the listener that this key now has no
                                // selection.
                                it.onSpecSelect(
                                    data[pos].attr_title,
                                    null                                    )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    fun setOnTakeOutSpecSelectListener(listener: OnTakeOutSpecSelectListener?) {
        onTakeOutSpecSelectListener = listener
    }


    /**
     * Styles each option from its state: "0" is a blue outline and clickable, "1" is a filled blue
     * background and clickable, "2" is grey text and not clickable.
     */
    class TakeOutSpecAdapter(resLayoutId: Int, data: List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusKeyBean.AttrListBean>?) :
        BaseQuickAdapter<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusKeyBean.AttrListBean, BaseViewHolder>(resLayoutId, data) {

        override fun convert(
            helper: BaseViewHolder,
            item: TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusKeyBean.AttrListBean?
        ) {
            helper.apply {
                getView<TextView>(R.id.tv_spec).run {
                    this.text = item!!.sku_info_title
                    when (item.state) {
                        "0" -> {
                            this.setBackgroundResource(R.drawable.shape_white_side_blue_bg_r5)
                            this.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    android.R.color.holo_blue_light
                                )
                            )
                            this.isClickable = true
                        }
                        "1" -> {
                            this.setBackgroundResource(R.drawable.shape_blue_side_blue_bg_r5)
                            this.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    android.R.color.holo_blue_light
                                )
                            )
                            this.isClickable = true
                        }
                        "2" -> {
                            this.setBackgroundResource(R.drawable.shape_gray_bg_r5)
                            this.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.color_999999
                                )
                            )
                            // The outer click handler separately ignores options in state "2".
                            this.isClickable = false
                        }
                    }
                }
                // Registering tv_spec as a child click view is what routes taps to the outer
                // adapter's setOnItemChildClickListener.
                addOnClickListener(R.id.tv_spec)
            }
        }
    }

    /**
     * key is the row's attr_title; value is the chosen sku_info_id, or null when that row's
     * selection is cleared.
     */
    interface OnTakeOutSpecSelectListener {
        fun onSpecSelect(key: String, value: String?)
    }
}
