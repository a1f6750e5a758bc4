/*
 * Binds each shop coupon of the goods details to one row, setting only its coupon title in
 * tv_coupon_title. The caller passes in the layout resource.
 */
package com.norrorel.modulemall.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity

/**
 * description  商品详情领取优惠券
 */
class MallGoodsDetailsCouponAdapter(resLayoutId: Int, data: List<MallGoodsDetailsEntity.GoodsShopCouponBean>?) :
    BaseQuickAdapter<MallGoodsDetailsEntity.GoodsShopCouponBean, BaseViewHolder>(
        resLayoutId,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: MallGoodsDetailsEntity.GoodsShopCouponBean?) {
            helper.setText(R.id.tv_coupon_title, item!!.coupon_title)
    }

}
