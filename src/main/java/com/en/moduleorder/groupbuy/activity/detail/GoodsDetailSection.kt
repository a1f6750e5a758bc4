/*
 * Header or plain section entity built from the isHeader flag and header text, keeping the whole
 * GoodsDetailBean in its own field.
 */
package com.en.moduleorder.groupbuy.activity.detail

import com.chad.library.adapter.base.entity.SectionEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity

class GoodsDetailSection(
    val goodsDetail: GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean,
    isHeader: Boolean, header: String?
) : SectionEntity<GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean.DataBean>(
    isHeader,
    header
)
