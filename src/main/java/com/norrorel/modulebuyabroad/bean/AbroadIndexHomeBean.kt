/*
 * Groups banners, ranked goods, hot goods and menu entries, each as a nullable list.
 */
package com.norrorel.modulebuyabroad.bean

import com.en.libcommon.bean.BannerEntity

data class AbroadIndexHomeBean(
    var banner:List<BannerEntity>?,
    var goods_rank:List<GoodsRankData>?,
    var hot_goods:List<HotGoodsData>?,
    var menu:List<Menu>?
)
