package com.norrorel.modulegroup.home.entity

import com.en.libcommon.bean.BannerEntity

/**
 * The group-buy home page (GroupIndex/index): banners, the category menu, the pink-group and
 * discount deals, and whether the lottery entry shows.
 */
data class GroupHomeEntity(
    var banner: List<BannerEntity> = ArrayList(),
    var menu: List<MenuBean> = ArrayList(),
    var promotion: List<PromotionBean> = ArrayList(),
    var discount: List<DiscountBean> = ArrayList(),
    var lottery_switch: Boolean = false
) {
    /** A category of the menu grid; list_type 1 opens the tabbed category page. */
    data class MenuBean(
        var title: String = "",
        var cover: String? = null,
        var jump_id: String = "",
        var list_type: Int = 0
    )

    /** A pink-group deal. */
    data class PromotionBean(
        var shop_id: String? = null,
        var goods_id: String? = null,
        var goods_type: Int? = null,
        var goods_title: String? = null,
        var goods_cover_image: String? = null,
        var goods_pink_price: String? = null,
        var pink_discount: String? = null
    )

    /** A discount deal with its distance in km. */
    data class DiscountBean(
        var shop_id: String? = null,
        var goods_id: String? = null,
        var goods_type: Int? = null,
        var goods_title: String? = null,
        var cover_image: String? = null,
        var discount_price: String? = null,
        var discount: String? = null,
        var distance: Double = 0.0
    )
}
