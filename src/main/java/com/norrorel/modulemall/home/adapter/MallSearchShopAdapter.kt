/*
 * Shows each search result as a shop card with a cover, name, goods count and enter-shop button,
 * plus a nested three-column grid of that shop's goods. The grid uses MallGoodsCoverAdapter, built
 * again on every bind from the entry's shop_goods_list, so each card lists only its own shop's
 * items. Enter-shop clicks go to the outer adapter's child click listener.
 */
package com.norrorel.modulemall.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallSearchEntity
import com.xx.baseuilibrary.util.loadImage

class MallSearchShopAdapter(resLayoutId: Int, data: List<MallSearchEntity>?) :
    BaseQuickAdapter<MallSearchEntity, BaseViewHolder>(resLayoutId, data)  {
    override fun convert(helper: BaseViewHolder, item: MallSearchEntity?) {
        helper.getView<ImageView>(R.id.iv_shop_cover).loadImage(item!!.shop_cover_image,radius = 5)
        // With shop_goods_amount 12 the text reads 共12件商品; the number is the field's value, not
        // the length of shop_goods_list.
        helper.setText(R.id.tv_goods_num, "共" + item.shop_goods_amount + "件商品")
        helper.setText(R.id.tv_shop_name,item.shop_title)
        helper.addOnClickListener(R.id.tv_enter_shop)

        val recyclerView = helper.getView<RecyclerView>(R.id.rec_goods_cover)
        // The layout manager and the adapter are set again on every bind, because a recycled row
        // still holds the grid of whichever shop it showed before.
        recyclerView.layoutManager = GridLayoutManager(mContext,3)
        val adapter = MallGoodsCoverAdapter(R.layout.item_mall_goods_cover,item.shop_goods_list)
        recyclerView.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->


        }

    }


    /**
     * Binds one cell of the nested goods grid with a rounded cover, the sale price, coupon and
     * brokerage amounts, and a price hint.
     */
    class  MallGoodsCoverAdapter(resLayoutId: Int, data: List<MallSearchEntity.ShopGoodsListBean>?) : BaseQuickAdapter<MallSearchEntity.ShopGoodsListBean, BaseViewHolder>(resLayoutId, data){
        override fun convert(helper: BaseViewHolder, item: MallSearchEntity.ShopGoodsListBean?) {
            helper.getView<ImageView>(R.id.iv_goods_cover).loadImage(
                item!!.goods_cover_image,
                radius = 5
            )
            helper.itemView.findViewById<TextView>(R.id.tv_goods_price).text = item.goods_sale_price
            helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_goods). setMoney(
                item.sku_coupon,item.sku_brokerage
            )
            helper.itemView.findViewById<TextView>(R.id.goods_price_tips).text = item.price_tips

        }

    }
}
