/*
 * Fills the guess-you-like list on goods details with each ClassifyGoodsBean's cover, title, price
 * and paid-buyer count.
 */
package com.norrorel.modulebuyabroad.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.ClassifyGoodsBean
import com.xx.baseuilibrary.util.loadImage

/**
 * 用途：商品详情猜你喜欢adapter
 */
class GoodsClassifyAdapter :
        BaseQuickAdapter<ClassifyGoodsBean, BaseViewHolder>(R.layout.item_guess_like_goods) {
    /**
     * The holder is asserted non-null, while a null item passes null values into each view call. A
     * sale amount of 120 shows as "120人付款".
     */
    override fun convert(helper: BaseViewHolder?, item: ClassifyGoodsBean?) {
        helper!!.getView<ImageView>(R.id.iv_goods).loadImage(item?.goods_cover_image)
        helper.setText(R.id.tv_goods_name, item?.goods_title)
        helper.setText(R.id.tv_goods_price, item?.goods_sale_price)
        helper.setText(R.id.tv_goods_pay_total, "${item?.goods_sale_amount}人付款")
    }
}
