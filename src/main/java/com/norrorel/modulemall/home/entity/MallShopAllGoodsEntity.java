/*
 * Holds one product in a shop's full goods list. It has the same product and sku fields as
 * MallSearchEntity.ShopGoodsListBean, each with a plain getter and setter.
 */
package com.norrorel.modulemall.home.entity;

/**
 *  商铺下的商品列表
 *
 */
public class MallShopAllGoodsEntity {

    /**
     * All values, including price and sale amount, are Strings and start as null, so numeric use
     * needs parsing and a null check.
     */
    private String goods_id;
    private String goods_cover_image;
    private String goods_title;
    private String goods_subtitle;
    private String goods_sale_price;
    private String goods_sale_amount;

    /**
     * These three fields are what set this type apart from MallShopCategoryGoodsEntity.
     */
    private String sku_brokerage;
    private String sku_coupon;
    private String price_tips;

    /**
     * The getter and setter pairs list sku_coupon before sku_brokerage; this makes no difference
     * at runtime.
     */
    public String getSku_coupon() {
        return sku_coupon;
    }

    public void setSku_coupon(String sku_coupon) {
        this.sku_coupon = sku_coupon;
    }

    public String getSku_brokerage() {
        return sku_brokerage;
    }

    public void setSku_brokerage(String sku_brokerage) {
        this.sku_brokerage = sku_brokerage;
    }

    public String getPrice_tips() {
        return price_tips;
    }

    public void setPrice_tips(String price_tips) {
        this.price_tips = price_tips;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_cover_image() {
        return goods_cover_image;
    }

    public void setGoods_cover_image(String goods_cover_image) {
        this.goods_cover_image = goods_cover_image;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_subtitle() {
        return goods_subtitle;
    }

    public void setGoods_subtitle(String goods_subtitle) {
        this.goods_subtitle = goods_subtitle;
    }

    public String getGoods_sale_price() {
        return goods_sale_price;
    }

    public void setGoods_sale_price(String goods_sale_price) {
        this.goods_sale_price = goods_sale_price;
    }

    public String getGoods_sale_amount() {
        return goods_sale_amount;
    }

    public void setGoods_sale_amount(String goods_sale_amount) {
        this.goods_sale_amount = goods_sale_amount;
    }
}
