/*
 * Binds goods rows with a cover image, price and name, and builds a nested vertical list of
 * sale_price_list entries inside each row.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity

class HuxibaoAdapter : BaseQuickAdapter<HxbGoodsEntity.DataBean, BaseViewHolder>(R.layout.item_hxb_goods) {
    override fun convert(helper: BaseViewHolder?, item: HxbGoodsEntity.DataBean?) {
        if (helper == null) return
        if (item == null) return

        with(helper.itemView){
            findViewById<YLCircleImageView>(R.id.img_goods).glideLoad(item.cover_img)
            findViewById<TextView>(R.id.txt_price111).text = "${item.sale_price}元"
            findViewById<TextView>(R.id.txt_name).text = item.goods_name

            // A new inner adapter and layout manager are made on every bind, replacing whatever
            // the recycled row held before.
            val adapter = HxbGoodsPriceAdapter()
            val rcy = findViewById<RecyclerView>(R.id.rcy)
            rcy.layoutManager = LinearLayoutManager(context)
            rcy.adapter = adapter
            adapter.setNewData(item.sale_price_list)
            // A tap on any price entry goes to this adapter's item click listener with the outer
            // row position plus the inner adapter and tapped view, so that listener must be set
            // before rows are tapped.
            adapter.setOnItemClickListener { adapter, view, i ->
                onItemClickListener.onItemClick(adapter,view,helper.adapterPosition)
            }
        }
    }
}
