/*
 * Shows an order's goods grouped by shipment. Each group is one logistics entity. Its header
 * carries the delivery status, the receiver name and address, and a link to the logistics screen,
 * and its children are the goods in that shipment. Child rows also show a refund label whose
 * clicks go to the refundGoodsClick callback, which the owner must assign before those clicks have
 * any effect.
 */
package com.en.moduleorder.market.adapter

import android.content.Context
import android.view.View
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.en.libcommon.adapter.BaseGroupRecyclerAdapter
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.en.moduleorder.R
import com.en.moduleorder.market.activity.MarketViewLogisticsActivity2
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.market.entity.MarketOrderLogisticsInfoEntity
import kotlinx.android.synthetic.main.item_mall_order_detail_goods.view.*
import kotlinx.android.synthetic.main.view_new_logistics_info.view.*

class MarketOrderDetailGoodsAdapter(private val context: Context,receiverName:String,receiverAddress:String) : BaseGroupRecyclerAdapter<MarketOrderLogisticsInfoEntity>(context) {
    private val receiverName = receiverName
    private val receiverAddress = receiverAddress

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.view_new_logistics_info
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_mall_order_detail_goods
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val entity: MarketOrderLogisticsInfoEntity = data[groupPosition]
        entity.apply {
            // The link appears only when status is 1, but its click listener is attached in both
            // cases.
            if (entity.status == 1){
                holder.itemView.tv_review_logistics.visibility = View.VISIBLE
            } else {
                holder.itemView.tv_review_logistics.visibility = View.GONE
            }
            holder.itemView.tv_express_name.text = entity.deliveryStatus
            holder.itemView.tv_express_info.text = receiverName
            holder.itemView.tv_express_date.text = receiverAddress
            holder.itemView.tv_review_logistics.singleClick {
                // The logistics screen takes a detail entity, so a new one is built that holds
                // only this shipment in delivery_data.
                MarketViewLogisticsActivity2.starter(mContext, MarketOrderDetailEntity().apply { delivery_data = listOf(entity) })

            }
        }
    }

    override fun onBindChildViewHolder(
        holder: BaseViewHolder,
        groupPosition: Int,
        childPosition: Int
    ) {
        val entity = data[groupPosition].goods[childPosition]
        entity.apply {
            holder.itemView.iv_img.glideLoad(entity!!.cover_image, radius = 4)

            holder.itemView.tv_title.text = entity.goods_title

            holder.itemView.tv_size.text = entity.sku_title

            // A goods_num of 2 gives "x2". Below, sale_price is placed after the yuan sign exactly
            // as it is, with no formatting.
            holder.itemView.tv_sum.text = "x" + entity.goods_num

            holder.itemView.tv_price.text = "¥" + (entity.sale_price)

            // A null or empty title hides the refund label. The click listener below is still
            // attached either way.
            if (entity.title.isNullOrEmpty()){
                holder.itemView.stv_refund.visibility = View.GONE
            } else {
                holder.itemView.stv_refund.text = entity.title
                holder.itemView.stv_refund.visibility = View.VISIBLE
            }

            holder.itemView.stv_refund.singleClick {
                // Reading an unassigned lateinit property would throw, so this check makes the
                // click do nothing until the callback is set.
                if (::refundGoodsClick.isInitialized) {
                    refundGoodsClick.invoke(entity.id, entity.refund_status)
                }
            }
        }
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Each group has as many child rows as its goods list has entries.
        return data[groupPosition].goods.size
    }

    lateinit var refundGoodsClick: ((id: String,status:Int) -> Unit)
}
