/*
 * Holds one goods record with string fields for prices, sales, stock and a scene status. It
 * implements MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type adapter of that
 * library can ask each item for its view type. getItemType is the only method with logic: it maps
 * scene_status onto two types, and every other member simply stores or returns a string.
 */
package com.norrorel.modulenewmall.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NSecKillEntity implements MultiItemEntity {
    private String goods_id;
    private String goods_title;
    private String goods_subtitle;
    private String goods_cover_image;
    private String goods_sku_market_price;
    private String goods_sku_sale_price;
    /**
     * The market, sale and seckill price strings are kept side by side, and none is derived from
     * another here.
     */
    private String goods_sku_seckill_price;
    private String goods_sale_amount;
    private String goods_stock_amount;
    private String sku_coupon;
    private String sku_brokerage;

    public String getSku_coupon() {
        return sku_coupon;
    }

    public String getSku_brokerage() {
        return sku_brokerage;
    }

    public void setSku_coupon(String sku_coupon) {
        this.sku_coupon = sku_coupon;
    }

    public void setSku_brokerage(String sku_brokerage) {
        this.sku_brokerage = sku_brokerage;
    }

    /**
     * scene_status is declared after the accessors above, yet it is the only field getItemType
     * reads, so changing its values changes which registered item type each record gets.
     */
    private String scene_status;

    public String getScene_status() {
        return scene_status;
    }

    public void setScene_status(String scene_status) {
        this.scene_status = scene_status;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public String getGoods_sku_market_price() {
        return goods_sku_market_price;
    }

    public void setGoods_sku_market_price(String goods_sku_market_price) {
        this.goods_sku_market_price = goods_sku_market_price;
    }

    public String getGoods_sku_sale_price() {
        return goods_sku_sale_price;
    }

    public void setGoods_sku_sale_price(String goods_sku_sale_price) {
        this.goods_sku_sale_price = goods_sku_sale_price;
    }

    public String getGoods_sku_seckill_price() {
        return goods_sku_seckill_price;
    }

    public void setGoods_sku_seckill_price(String goods_sku_seckill_price) {
        this.goods_sku_seckill_price = goods_sku_seckill_price;
    }

    public String getGoods_sale_amount() {
        return goods_sale_amount;
    }

    public void setGoods_sale_amount(String goods_sale_amount) {
        this.goods_sale_amount = goods_sale_amount;
    }

    public String getGoods_stock_amount() {
        return goods_stock_amount;
    }

    public void setGoods_stock_amount(String goods_stock_amount) {
        this.goods_stock_amount = goods_stock_amount;
    }


    /**
     * Returns 1 only when scene_status is exactly "1", and anything else, including null, "0" or "
     * 1", returns 2. Calling equals on the literal keeps a null status from throwing, and
     * Integer.parseInt on the constant strings just yields 1 and 2.
     */
    @Override
    public int getItemType() {
        if ("1".equals(scene_status))
            return Integer.parseInt("1");
        else return Integer.parseInt("2");
    }
}
