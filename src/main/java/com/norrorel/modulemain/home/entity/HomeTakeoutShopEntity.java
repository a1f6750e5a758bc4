/*
 * Plain public fields for one takeout shop card: header figures as strings, business-time entries,
 * a list of info tags and a short list of featured goods with their own price strings.
 */
package com.norrorel.modulemain.home.entity;

import com.en.libcommon.bean.TakeoutShopBusinessTimeEntity;

import java.util.List;

/**
 * Takeout shop card; HomeDeserializer builds it when module_type is 1.
 */
public class HomeTakeoutShopEntity extends BaseHomeEntity {
    public String shop_title;
    public String composite_evaluate_score;
    public String delivery_order_amount;
    public String delivery_price;
    public String distance;
    /**
     * "1" when the shop is closed.
     */
    public String shop_isclose;
    public String shop_service;
    /**
     * This list uses the shared TakeoutShopBusinessTimeEntity type, so its shape is defined
     * outside this module.
     */
    public List<TakeoutShopBusinessTimeEntity> takeout_shop_business_time;
    public List<ShopInfoTagsBean> shop_info_tags;
    public List<ShopGoodsBean> shop_goods;

    public static class ShopInfoTagsBean {
        public String tag_desc;
    }

    public static class ShopTagsBean {
        public String tag_title;
    }

    public static class ShopGoodsBean {
        public String cover_image;
        public String sale_price;
        public String goods_title;
    }
}
