/*
 * Public fields with no logic: an advertisement image, a shop's cover and title, its coupon texts,
 * and meal beans whose prices are kept as strings.
 */
package com.norrorel.modulemain.home.entity;

import java.util.List;

/**
 * Group-buy shop advertisement card with three meals; HomeDeserializer builds it when module_type
 * is 6.
 */
public class HomeAdGroupEntity extends BaseHomeEntity {
    public String advert_image;
    public String shop_cover_image;
    public String shop_title;
    public List<String> shop_goods_coupon;
    public List<MealBean> shop_goods_meal;

    public static class MealBean {
        public String goods_id;
        public String goods_title;
        public String goods_cover_image;
        public String goods_sale_price;
        public String goods_market_price;
    }
}
