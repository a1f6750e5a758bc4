/*
 * Maps a banner's jump_type code to a destination screen and starts it when the banner is tapped.
 * Most codes build an ARouter route and pass jump_id as a string extra. Code 7 instead opens
 * jump_url in RefreshWebViewActivity, and code 10 passes jump_url as a second extra. Code 31
 * passes no data, and code 91 passes jump_id as an int. The key name for jump_id varies from
 * branch to branch (goods_id, goodsId, shop_id, shopId), so each branch must keep its own
 * spelling.
 */
package com.en.libcommon.mvvm.config

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.bean.BannerEntity
import com.en.libcommon.web.RefreshWebViewActivity

class BannerHelperConfig {
    companion object {
        /**
         * 1商品 2团购商品 3返利商品 4订外卖店铺 5商城店铺 6团购店铺 7H5链接 8集采商品 9出国商品 10留学商品
         *           11附近的集采商品 31优惠专区 91附近的社区
         * @param bannerData BannerEntity
         */
        fun handleBannerClick(context: Context, bannerData: BannerEntity) {
            // The code is compared as a string, so "01" or " 1" matches nothing. Any value outside
            // the listed codes falls into the empty else branch and does nothing.
            when (bannerData.jump_type) {
                "1" -> {
                    ARouter.getInstance()
                        .build("/mall/MallGoodsDetailsActivity")
                        .withString("goods_id", bannerData.jump_id)
                        .navigation(context)
                }
                "2" -> {
                    ARouter.getInstance()
                        .build("/group/GroupGoodsDetailsActivity")
                        .withString("goodsId", bannerData.jump_id)
                        .navigation(context)
                }
                "3" -> {
                    ARouter.getInstance()
                        .build("/group/GroupGoodsDetailsActivity")
                        .withString("goodsId", bannerData.jump_id)
                        .navigation(context)
                }
                "4" -> {
                    ARouter.getInstance()
                        .build("/take_out/takeoutShopDetailActivity")
                        .withString("shop_id", bannerData.jump_id)
                        .navigation(context)
                }
                "5" -> {
                    ARouter.getInstance()
                        .build("/mall/MallShopDetailsActivity")
                        .withString("shop_id", bannerData.jump_id)
                        .navigation(context)
                }
                "6" -> {
                    ARouter.getInstance()
                        .build("/group/GroupShopDetailsActivity")
                        .withString("shopId", bannerData.jump_id)
                        .navigation(context)
                }
                "7" -> {
                    RefreshWebViewActivity.start(context,bannerData.jump_url)
                }
                "8" -> {
                    ARouter.getInstance()
                        .build("/market/NGoodsDetailsActivity")
                        .withString("goods_id", bannerData.jump_id)
                        .navigation(context)
                }
                "9" -> {
                    // Codes 9 and 10 share a route; code 10 differs only by adding sceneId taken
                    // from jump_url.
                    ARouter.getInstance()
                        .build("/buyAbroad/AbroadGoodsDetailActivity")
                        .withString("goodsId", bannerData.jump_id)
                        .navigation()
                }
                "10" -> {
                    ARouter.getInstance()
                        .build("/buyAbroad/AbroadGoodsDetailActivity")
                        .withString("goodsId", bannerData.jump_id)
                        .withString("sceneId", bannerData.jump_url)
                        .navigation()
                }
                "11" -> {
                    // Code 11 opens the same route with the same key as code 8.
                    ARouter.getInstance()
                        .build("/market/NGoodsDetailsActivity")
                        .withString("goods_id", bannerData.jump_id)
                        .navigation(context)
                }
                "31" -> {
                    ARouter.getInstance()
                        .build("/group/GroupDisCountZoneActivity")
                        .navigation()
                }
                "91" -> {
                    // jump_id is converted with toInt(), so a non-numeric or empty value throws
                    // NumberFormatException, and nothing in this method catches it.
                    ARouter.getInstance().build("/main/CommunityDetailsActivity")
                        .withInt("id",bannerData.jump_id.toInt())
                        .navigation()
                }
                else -> {}
            }}
    }
}
