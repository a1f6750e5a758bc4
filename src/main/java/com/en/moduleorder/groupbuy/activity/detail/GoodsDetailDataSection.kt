/*
 * Content-row section entity for the goods-detail list that stores dataBean in its own field; an
 * item that is not a DataBean throws ClassCastException.
 */
package com.en.moduleorder.groupbuy.activity.detail

import com.chad.library.adapter.base.entity.SectionEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity

class GoodsDetailDataSection(val dataBean: GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean.DataBean, item: Any) :
    SectionEntity<GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean.DataBean>(
        item as GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean.DataBean
    )
