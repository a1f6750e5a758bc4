/*
 * Binds category product rows with a cover image, title, sale price and a paid-count label built
 * from goods_sale_amount, with no branching.
 */
package com.norrorel.modulenewmall.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NMallHomeCategoryGoodsEntity
import com.xx.baseuilibrary.util.loadImage

class NMallHomeCategoryGoodsAdapter(resLayoutId: Int, mData: List<NMallHomeCategoryGoodsEntity>?) :
    BaseQuickAdapter<NMallHomeCategoryGoodsEntity, BaseViewHolder>(resLayoutId, mData) {

    override fun convert(holder: BaseViewHolder, item: NMallHomeCategoryGoodsEntity?) {
        val ivGoods: ImageView = holder.getView(R.id.iv_goods_cover)

        // item is asserted non-null, so a null entry in the list throws here.
        ivGoods.loadImage(item!!.goods_cover_image)
        holder.setText(R.id.tv_goods_name, item.goods_title)
        holder.setText(
            R.id.tv_goods_price,
            item.goods_sale_price
        )
        // For example, a goods_sale_amount of 30 shows "30人付款".
        holder.setText(R.id.tv_scale, item.goods_sale_amount + "人付款")
    }
}
