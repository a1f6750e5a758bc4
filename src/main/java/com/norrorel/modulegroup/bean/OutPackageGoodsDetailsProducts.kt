/*
 * Pairs a non-null Float total price with a goods detail that may be null.
 */
package com.norrorel.modulegroup.bean

import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity

data class OutPackageGoodsDetailsProducts (
    var allPrice : Float,
    var goodsDetail : GroupGoodsDetailsEntity.GoodsDetailBean?
)
