/*
 * Plain public fields for a mall card; prices are kept as strings, while goods_sale_amount is an
 * int.
 */
package com.norrorel.modulemain.home.entity;

import java.util.List;

/**
 * Mall goods card; HomeDeserializer builds it when module_type is 2.
 */
public class HomeMallGoodsEntity extends BaseHomeEntity {
    public String goods_title;
    public String goods_subtitle;
    public String goods_sale_price;
    public String goods_market_price;
    public int goods_sale_amount;
    public List<String> goods_cover_image;
}
