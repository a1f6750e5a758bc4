/*
 * A plain bean for one goods in the market cart's list; it holds the same values as
 * MallLovelyEntity, but under the market's field names id, goods_name, image_default and
 * sale_price.
 */
package com.norrorel.modulenewmall.cart.entity;

/**
 * A goods of the market cart's "you may like" list (SlIndex/getHotGoods).
 */
public class NLovelyEntity {
    /**
     * The key is named plain id, unlike goods_id in MallLovelyEntity, so code that maps between
     * the two beans has to pair the fields by hand.
     */
    private String id;
    private String goods_name;
    private String image_default;
    /**
     * sale_price, goods_sale_amount, sku_coupon and sku_brokerage are strings, so they must be
     * parsed before any arithmetic, and each is null when never set.
     */
    private String sale_price;
    private String goods_sale_amount;
    private String sku_coupon;
    private String sku_brokerage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImage_default() {
        return image_default;
    }

    public void setImage_default(String image_default) {
        this.image_default = image_default;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getGoods_sale_amount() {
        return goods_sale_amount;
    }

    public void setGoods_sale_amount(String goods_sale_amount) {
        this.goods_sale_amount = goods_sale_amount;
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
