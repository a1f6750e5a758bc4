/*
 * Binds one flash-sale goods entry into an item_panic_buying row: coupon label, share earnings,
 * title, sale and original prices, sold and remaining counts, a cover with 5 dp rounded corners
 * and a sold-versus-total progress view, then sets the buy button from the scene status. A null
 * holder or item leaves the row untouched.
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.SeckillGoodsBean
import com.xx.baseuilibrary.util.centerLine
import kotlinx.android.synthetic.main.item_panic_buying.view.*

class PanicBuyAdapter : BaseQuickAdapter<SeckillGoodsBean, BaseViewHolder>(R.layout.item_panic_buying) {
    override fun convert(helper: BaseViewHolder?, item: SeckillGoodsBean?) {
        if (helper != null && item != null) {
            helper.itemView.apply {
                // Only a coupon of exactly the string "0" hides the label; any other value shows
                // it with the amount followed by 元 and fills the tips text.
                if (item.sku_coupon == "0") {
                    txt_coupon.visibility = View.GONE
                } else {
                    txt_coupon.visibility = View.VISIBLE
                    txt_coupon.setRightText("${item.sku_coupon}元")
                    txt_tips.text = item.price_tips
                }
                txt_share.text = "分享赚${item.sku_brokerage}元"
                tvTitle.text = item.goods_name
                tvPrice.text = "￥${item.activity_price}"
                tvOldPrice.text = "￥${item.sale_price}"
                tvOldPrice.centerLine()
                // Null counts print as 0, e.g. sold 30 and stock null gives "已抢30件,还剩0件".
                tvBuyNumber.text = "已抢${item.goods_sale_amount ?: 0}件,还剩${item.goods_stock_amount ?: 0}件"
                ivRPhoto.glideLoad(item.image_default, radius = ConvertUtils.dp2px(5f))
                // progress total is stock left plus already sold
                sbpv.updateView((item.goods_sale_amount ?: 0), (item.goods_stock_amount
                        ?: 0) + (item.goods_sale_amount ?: 0))

                // Status 1 hides ivSrc and shows "马上抢", 2 and 3 show it with "未开始" or "已结束"; other
                // values match no branch.
                when (item?.scene_status!!) {
                    1 -> {
                        ivSrc.visibility = View.GONE
                        tvBuy.text = "马上抢"
                    }
                    2 -> {
                        ivSrc.visibility = View.VISIBLE
                        tvBuy.text = "未开始"
                    }
                    3 -> {
                        ivSrc.visibility = View.VISIBLE
                        tvBuy.text = "已结束"
                    }
                }
            }
        }
    }
}
