/*
 * Plain public fields for one group-buy card; prices and shop_distance stay strings, and
 * goods_cover_image is a list of image strings.
 */
package com.norrorel.modulemain.home.entity;

import java.util.List;

/**
 * Group-buy goods or coupon card; HomeDeserializer builds it when module_type is 3.
 */
public class HomeGroupGoodsEntity extends BaseHomeEntity {
    public String shop_title;
    public String goods_title;
    public String goods_subtitle;
    public String goods_sale_price;
    public String goods_market_price;
    public String shop_distance;
    public List<String> goods_cover_image;
}
