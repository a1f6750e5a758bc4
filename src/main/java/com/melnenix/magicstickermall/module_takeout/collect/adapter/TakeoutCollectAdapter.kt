/*
 * Binds each collected shop into a row with its image, name, score, sales, delivery summary and a
 * horizontal strip of tags, and in edit mode turns rows into checkable items. Check state lives on
 * each entity's isCheck flag; isEdit only decides whether the check icon shows and what a row tap
 * does. Every change to the checked set, whether a row tap or selectAll, calls the count listener
 * with getSelectedCount. keepUnselectedData then replaces the data with the unchecked rows.
 */
package com.melnenix.magicstickermall.module_takeout.collect.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.collect.entity.TakeoutCollectEntity
import com.melnenix.magicstickermall.module_takeout.home.activity.TakeOutShopDetailsActivity
import com.xx.baseuilibrary.util.loadImage

/**
 * ============================================================
 *
 * ============================================================
 * @ClassName:TakeoutCollectAdapter
 */
class TakeoutCollectAdapter:BaseQuickAdapter<TakeoutCollectEntity, BaseViewHolder>(R.layout.item_collect_takeout_business){
    private var isEdit = false
    /**
     * Because this is lateinit, invoking it before setOnSelectedCountChangeListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSelectedCountChangeListener : (Int)->Unit
    override fun convert(helper: BaseViewHolder?, item: TakeoutCollectEntity?) {
        // The position is looked up by equality at bind time and captured by the click listener
        // below. Each rebind recomputes it after the list changes.
        val pos = data.indexOf(item)
        val ivChoose =helper!!.getView<ImageView>(R.id.iv_choose)
        if (isEdit) {
            ivChoose.visibility = View.VISIBLE
            ivChoose.isSelected = item!!.isCheck
        } else {
            ivChoose.visibility = View.GONE
        }
        val ivImg =helper.getView<ImageView>(R.id.iv_img)
        ivImg.loadImage(item!!.shop_cover_image, radius = 4)
        helper.setText(R.id.tv_name,item.shop_title)
        helper.setText(R.id.tv_score,"${item.shop_composite_evaluate_score}分")
        helper.setText(R.id.tv_sale_count,"销量${item.shop_month_sale_amount}份")
        // Free delivery is shown when the price is null, empty or parses to zero, for example "0"
        // or "0.00". Any other value is printed as the fee.
        if (item.shop_delivery_price.isNullOrEmpty() || item.shop_delivery_price?.toDouble()==0.0){
            helper.setText(R.id.tv_tip,"起送¥${item.shop_delivery_order_amount} 免配送费 人均¥${item.shop_perperson_consumption}")
        }else{
            helper.setText(R.id.tv_tip,"起送¥${item.shop_delivery_order_amount} 配送费${item.shop_delivery_price} 人均¥${item.shop_perperson_consumption}")
        }
        val mRecyclerView =helper.getView<RecyclerView>(R.id.recyclerView)
        // The nested list gets a fresh layout manager and tag adapter on every bind, so a recycled
        // row never keeps another shop's tags.
        mRecyclerView.layoutManager = LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false)
        mRecyclerView.adapter= BlueTextViewAdapter(item.shop_tags)
        helper.getView<LinearLayout>(R.id.ll_root).setOnClickListener {
            if (isEdit) {
                // In edit mode a tap toggles only this row's flag, redraws that row and reports
                // the new checked total.
                data[pos].isCheck = !data[pos].isCheck
                notifyItemChanged(pos)
                mSelectedCountChangeListener.invoke(getSelectedCount())
            } else {
                TakeOutShopDetailsActivity.start(mContext, item.shop_id)
            }
        }
    }

    fun setEdit(edit: Boolean) {
        isEdit = edit
        // A full redraw is needed because every row's check icon visibility depends on isEdit.
        notifyDataSetChanged()
    }

    fun selectAll(select: Boolean) {
        data.forEach {
            it.isCheck = select
        }
        notifyDataSetChanged()
        // Reports after the bulk change, so the count equals the row count when selecting and is 0
        // when clearing.
        mSelectedCountChangeListener.invoke(getSelectedCount())
    }

    //获取选中的item数量
    fun getSelectedCount(): Int {
        return data.filter {
            it.isCheck
        }.toList().size
    }
    //获取未选中的item数量
    fun getUnselectedCount(): Int {
        return data.filter {
            !it.isCheck
        }.toList().size
    }

    /**
     * Returns the unchecked rows' collect_id values joined with commas, for example "3,7". When no
     * row is unchecked it returns the empty string early, so the trailing-comma trim never runs on
     * an empty builder.
     */
    fun getUnselectedIds():String{
        var ids = ""
        if (getUnselectedCount()==0){
            return ids
        }
        val builder = StringBuilder()
        data.filter {
            !it.isCheck
        }.toList().forEach{ it ->
            builder.append(it.collect_id).append(",")
        }
        return builder.toString().substring(0,builder.toString().length-1)
    }
    //保留未选中的数据
    fun keepUnselectedData() {
        // Builds a new list of the unchecked rows and hands it to setNewData, so checked rows
        // disappear from the display without a reload.
        val list = arrayListOf<TakeoutCollectEntity>()
        data.filter {
            !it.isCheck
        }.toList().forEach { it ->
            list.add(it)
        }
        setNewData(list)
    }

    fun setOnSelectedCountChangeListener(action: (Int) -> Unit) {
        mSelectedCountChangeListener = action
    }

    class BlueTextViewAdapter(list: List<TakeoutCollectEntity.ShopTagsBean>?) :
        BaseQuickAdapter<TakeoutCollectEntity.ShopTagsBean, BaseViewHolder>(R.layout.item_take_out_shop_tag, list) {
        /**
         * Each tag item shows only the tag's title text.
         */
        override fun convert(holder: BaseViewHolder?, item: TakeoutCollectEntity.ShopTagsBean?) {
            holder!!.setText(R.id.tv_shop_long_tag, item!!.tag_title)
        }
    }
}
