/*
 * Binds trial goods entries into list rows: loads the cover image with the shared glideLoad
 * extension, shows the goods name, and shows the sale price after a fixed prefix character.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.HxbStateEntity
import kotlinx.android.synthetic.main.item_hxb_goods_exper.view.*

class HxbGoodsExperAdapter : BaseQuickAdapter<HxbStateEntity.TrialGoodsListBean, BaseViewHolder>(R.layout.item_hxb_goods_exper) {
    override fun convert(helper: BaseViewHolder?, item: HxbStateEntity.TrialGoodsListBean?) {
        helper?.apply {
            // A null item skips binding entirely, leaving the row's views untouched.
            item?.let {
                itemView.apply {
                    img.glideLoad(it.cover_img)
                    txt_name.text = it.goods_name
                    txt_price.text = "\uffe5${it.sale_price}"
                }
            }
        }
    }
}
