/*
 * Binds the same data as HxbAdapter to item_main_hxb_box, with the price prefixed by "￥". Its
 * events always carry -1 as the position, so subscribers can only match the item by id.
 */
package com.norrorel.modulemain.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.EventBusHxbOrderModel
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity
import kotlinx.android.synthetic.main.item_main_hxb_box.view.*
import org.greenrobot.eventbus.EventBus

class HxbBoxAdapter: BaseQuickAdapter<HxbGoodsEntity.DataBean, BaseViewHolder>(R.layout.item_main_hxb_box) {

    override fun convert(helper: BaseViewHolder?, item: HxbGoodsEntity.DataBean?) {
        if (helper == null || item == null)return
        helper.itemView.apply {
            img_goods.glideLoad(item.cover_img)
            txt_goods_name.text = item.retail_name
            // retail_price goes into the template unchanged, so a null shows as "￥null".
            txt_goods_price.text = "￥${item.retail_price}"
            nbv_count.initNumberValue(0,1000)
            nbv_count.setTextNumber(item.count)
            nbv_count.setAddClick {
                // -1 stands in for the position here, so it cannot be used to find this row.
                EventBus.getDefault().post(EventBusHxbOrderModel(-1, item.id, it))
            }
            nbv_count.setSubClick {
                EventBus.getDefault().post(EventBusHxbOrderModel(-1, item.id, it))
            }
        }
    }
}
