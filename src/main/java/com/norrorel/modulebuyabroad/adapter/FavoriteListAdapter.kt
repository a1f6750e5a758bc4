/*
 * Binds FavoriteGoodsBean rows in the favorites list: name, price, cover, a selection checkbox,
 * and coupon and share-earnings labels. Taps on the checkbox reach the adapter's owner as child
 * clicks.
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.FavoriteGoodsBean
import kotlinx.android.synthetic.main.item_favorite_goods.view.*

/**
 * 用途：我的收藏列表
 */
class FavoriteListAdapter :
        BaseQuickAdapter<FavoriteGoodsBean, BaseViewHolder>(R.layout.item_favorite_goods) {
    override fun convert(helper: BaseViewHolder?, item: FavoriteGoodsBean?) {
        if (helper != null && item != null) {
            helper.itemView.apply {
                tvGoodsName.text = item.goods_title
                tvGoodsPrice.text = "￥${item.goods_sale_price}"
                ivGoodImage.glideLoad(item.goods_cover_image, radius = ConvertUtils.dp2px(5f))
                // The checked state is reapplied from isCheck on every bind because row views are
                // reused. A tap must also update isCheck, or the box resets when the row scrolls
                // back into view.
                cbGood.isChecked = item.isCheck
                // A coupon value of "0" hides the coupon label. Any other string, such as "5",
                // shows it as "5元".
                tvGoodsCoupon.visibility = if (item.sku_coupon == "0") View.GONE else View.VISIBLE
                tvGoodsCoupon.setRightText("${item.sku_coupon}元")
                tvGoodsShare.text = "分享赚${item.sku_brokerage}元"
            }
            // Registers cbGood so that its taps go to the item child click listener instead of the
            // row's item click.
            helper.addOnClickListener(R.id.cbGood)
        }
    }
}
