/*
 * A plain bean for one recommended goods: its own id, title, subtitle, cover and figures, plus the
 * id and title of its shop. Every field is a string and stays null until its setter runs.
 */
package com.norrorel.modulemall.home.entity;

/**
 * A recommended or advertised goods of the mall home (MallIndex/getRecommend, MallIndex/getRecommendAd).
 */
public class MallRecommendEntity {
    private String goods_id;
    /**
     * shop_id, together with shop_title, is the only shop data carried here; there is no nested
     * shop object.
     */
    private String shop_id;
    private String goods_title;
    private String goods_subtitle;
    private String goods_cover_image;
    private String goods_sale_price;
    private String goods_sale_amount;
    private String shop_title;
    /**
     * price_tips is a free-text string held next to the price; nothing here formats or checks it.
     */
    private String price_tips;
    /**
     * sku_coupon and sku_brokerage match the same-named fields of MallLovelyEntity, so code that
     * shows these two values can treat both beans alike once it reads them through their getters.
     */
    private String sku_coupon;
    private String sku_brokerage;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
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

    public String getGoods_cover_image() {
        return goods_cover_image;
    }

    public void setGoods_cover_image(String goods_cover_image) {
        this.goods_cover_image = goods_cover_image;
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

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getPrice_tips() {
        return price_tips;
    }

    public void setPrice_tips(String price_tips) {
        this.price_tips = price_tips;
    }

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
}
