/*
 * Fills item_home_takeout_img rows from shop goods, showing the cover image with a corner radius
 * of 4, the goods title, and the sale price with a ¥ prefix.
 */
package com.norrorel.modulemain.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.entity.HomeTakeoutShopEntity
import com.xx.baseuilibrary.util.loadImage

class HomeTakeoutImgAdapter(private var list: List<HomeTakeoutShopEntity.ShopGoodsBean>): BaseQuickAdapter<HomeTakeoutShopEntity.ShopGoodsBean, BaseViewHolder>(R.layout.item_home_takeout_img, list) {
    override fun convert(helper: BaseViewHolder?, item: HomeTakeoutShopEntity.ShopGoodsBean?) {
        helper?.getView<ImageView>(R.id.iv_img)?.loadImage(item!!.cover_image, radius = 4)
        // The ¥ sign is added here in code rather than taken from sale_price.
        helper!!.setText(R.id.tv_goods_price, "¥" + item!!.sale_price )
        helper.setText(R.id.tv_goods_name, item.goods_title )
    }

}
