/*
 * Binds voucher entries into one of two coupon row layouts, picked by each entry's item type. Type
 * 0 rows show the regular sales count, sale price and single discount. Type 1 rows show the
 * group-purchase sales count, price and discount instead. Both row types use the same view ids,
 * the same purchase-limit and usage text, and the same cash-coupon widget.
 */
package com.norrorel.modulegroup.home.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GoodsVoucherListBean

class GroupShopDiscountCouponAdapter(data:MutableList<GoodsVoucherListBean>?) : BaseMultiItemQuickAdapter<GoodsVoucherListBean, BaseViewHolder>(data){
    lateinit var allData: MutableList<GoodsVoucherListBean>
    init {
        // These keys must match the itemType each GoodsVoucherListBean reports, since that value
        // picks the layout and the branch in convert.
        addItemType(0, R.layout.item_group_shop_discount_coupon)
        addItemType(1, R.layout.item_group_shop_discount_ping_coupon)
    }
    override fun convert(helper: BaseViewHolder, item: GoodsVoucherListBean?) {
        when (helper.itemViewType) {
            0 -> {
                helper.setText(R.id.tv_coupon_name, item!!.goods_title)
                helper.setText(R.id.tv_sale, "销量${item.sale_amount}")
                // A use_scope of "1" gives the store-wide wording; any other value, null included,
                // gives the some-goods-only wording.
                helper.setText(R.id.tv_coupon_describe, "限购${item.limit_amount}张、${if (item.use_scope == "1") "全场通用" else "部分商品可用" }、单次可使用${item.once_limit}张")
                helper.setText(R.id.tv_coupon_price, item.sale_price)
                helper.setText(R.id.tv_coupon_flag,"${item.single_discount}折")
                helper.getView<NewCashCouponView>(R.id.ncv_coupon).setMoney(item.sku_coupon,item.sku_brokerage)
            }
           1 -> {
               helper.setText(R.id.tv_coupon_name, item!!.goods_title)
               helper.setText(R.id.tv_sale, "已拼${item.pink_sale_amount}")
               helper.setText(R.id.tv_coupon_describe, "限购${item.limit_amount}张、${if (item.use_scope == "1") "全场通用" else "部分商品可用" }、单次可使用${item.once_limit}张")
               helper.setText(R.id.tv_coupon_price, item.pink_price)
               helper.setText(R.id.tv_coupon_flag,"${item.pink_discount}折")
               helper.getView<NewCashCouponView>(R.id.ncv_coupon).setMoney(item.sku_coupon,item.sku_brokerage)
            }
        }
    }


}
