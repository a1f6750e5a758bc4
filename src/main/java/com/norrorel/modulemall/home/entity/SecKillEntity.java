/*
 * Represents one goods entry in a flash-sale list, with text fields for titles, the image and
 * several prices. By implementing MultiItemEntity from BaseRecyclerViewAdapterHelper, it lets a
 * list adapter that relies on that interface pick a view type per item. getItemType is the only
 * logic: it turns scene_status into item type 1 or 2. All prices and amounts are Strings returned
 * exactly as set.
 */
package com.norrorel.modulemall.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SecKillEntity implements MultiItemEntity {


    /**
     * goods_title : 商品标题
     * goods_subtitle : 商品子标题
     * goods_cover_image : 封面
     * price_tips : 价格提醒
     */

    private String goods_id;
    private String goods_title;
    private String goods_subtitle;
    private String goods_cover_image;
    /**
     * The market, sale and seckill prices are separate strings; nothing here compares them or
     * keeps one below another.
     */
    private String goods_sku_market_price;
    private String goods_sku_sale_price;
    private String goods_sku_seckill_price;
    private String goods_sale_amount;
    private String goods_stock_amount;
    private String price_tips;
    private String sku_coupon;
    private String sku_brokerage;
    /**
     * Drives getItemType, so changing it after the item is shown can change which view type the
     * adapter reports for it.
     */
    private String scene_status;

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
     * Only the exact string "1" yields type 1; every other value yields 2. For example, "1" gives
     * 1, while "0", "3", " 1" and null all give 2. Integer.valueOf returns an Integer that is
     * auto-unboxed to int here.
     */
    @Override
    public int getItemType() {
        // Calling equals on the literal rather than on scene_status means a null status takes the
        // else branch instead of throwing NullPointerException.
        if ("1".equals(scene_status)) {
            return Integer.valueOf(scene_status);
        } else {
            // The fixed string "2" always parses to 2, so this branch never throws.
            return Integer.valueOf("2");
        }

    }
}
