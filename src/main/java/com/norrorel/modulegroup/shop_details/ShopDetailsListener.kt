package com.norrorel.modulegroup.shop_details

/**
 * @describe : 店铺详情监听者
 */
class ShopDetailsListener(val activity: GroupShopDetailsActivity)
