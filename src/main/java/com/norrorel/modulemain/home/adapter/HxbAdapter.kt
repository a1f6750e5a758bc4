/*
 * Binds each HxbGoodsEntity.DataBean to an item_hxb_goods_box row with image, name, price and a
 * count widget. Add and subtract clicks do not change the item; each posts an
 * EventBusHxbOrderModel to the default EventBus, so a subscriber handles the change.
 */
package com.norrorel.modulemain.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.EventBusHxbOrderModel
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity
import kotlinx.android.synthetic.main.item_hxb_goods_box.view.*
import org.greenrobot.eventbus.EventBus

class HxbAdapter : BaseQuickAdapter<HxbGoodsEntity.DataBean, BaseViewHolder>(R.layout.item_hxb_goods_box) {
    override fun convert(helper: BaseViewHolder?, item: HxbGoodsEntity.DataBean?) {
        // A null holder or item leaves the row unbound.
        if (helper == null || item == null) return
        helper.itemView.apply {
            img_goods.glideLoad(item.cover_img)
            txt_name.text = item.retail_name
            txt_price.text = item.retail_price
            nbv_count.initNumberValue(0, 1000)
            // The item's own count is set on each bind, so a recycled row does not keep a previous
            // item's number.
            nbv_count.setTextNumber(item.count)
            nbv_count.setAddClick {
                // adapterPosition is read when the click fires rather than at bind time, so it
                // tracks later moves and can be RecyclerView.NO_POSITION if the row is detached.
                EventBus.getDefault().post(EventBusHxbOrderModel(helper.adapterPosition, item.id, it))
            }
            nbv_count.setSubClick {
                EventBus.getDefault().post(EventBusHxbOrderModel(helper.adapterPosition, item.id, it))
            }
        }
    }

}
