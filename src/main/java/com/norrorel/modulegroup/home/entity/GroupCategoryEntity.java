/*
 * Holds one category listing entry that mixes shop details with goods details for a multi-type
 * list adapter. getItemType works out the row type from goods_type rather than storing it: 2 gives
 * type 2 and anything else gives type 1, so only two view types ever come back. The image and
 * ShopGood lists are held by reference. Every other value, numeric or not, is kept as a string.
 */
package com.norrorel.modulegroup.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GroupCategoryEntity  implements MultiItemEntity {

    /**
     * Sale counts, prices, scores and distance are all strings, so sorting or summing them needs
     * parsing first. A value that was never set stays null.
     */
    private String shop_sale_amount;
    private String goods_id;
    private String goods_type;
    private String shop_id;
    private String shop_title;
    private String shop_notice;
    private String shop_cover_image;
    private String shop_bg_image;
    private String shop_service;
    private String shop_isclose;
    private String shop_province;
    private String shop_city;
    private String shop_area;
    private String shop_address;
    private String shop_evaluate_score;
    private String shop_month_sale_amount;
    /**
     * shop_distance is plain text, and no unit conversion or formatting happens in this class.
     */
    private String shop_distance;
    private String shop_avg_cost;
    private String goods_title;
    private String goods_subtitle;
    private String goods_market_price;
    private String goods_sale_price;
    private String goods_sale_amount;
    /**
     * The three goods_pink fields hold a status, a price and a sale amount. Like the other values
     * they are unchecked strings, and nothing ties them to each other.
     */
    private String goods_pink_status;
    private String goods_pink_price;
    private String goods_pink_sale_amount;
    /**
     * price_tips has its accessors further down, next to shop_sale_amount.
     */
    private String price_tips;

    /**
     * These accessors come before sku_coupon and sku_brokerage are declared. Java lets a method
     * use a field declared later in the class, so the order has no effect.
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

    private String sku_coupon;
    private String sku_brokerage;
    /**
     * goods_image keeps image entries in list order and is null until setGoods_image is called.
     */
    private List<String> goods_image;
    /**
     * ShopGood is used without an import, so it resolves to this same package. The list is null
     * until setShop_goods is called.
     */
    private List<ShopGood> shop_goods;

    public String getPrice_tips() {
        return price_tips;
    }

    public void setPrice_tips(String price_tips) {
        this.price_tips = price_tips;
    }

    public String getShop_sale_amount() {
        return shop_sale_amount;
    }

    public void setShop_sale_amount(String shop_sale_amount) {
        this.shop_sale_amount = shop_sale_amount;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it are seen through
     * this entity.
     */
    public List<ShopGood> getShop_goods() {
        return shop_goods;
    }

    public void setShop_goods(List<ShopGood> shop_goods) {
        this.shop_goods = shop_goods;
    }

    /**
     * The view type is computed on every call, so changing goods_type after construction changes
     * what later calls return.
     */
    @Override
    public int getItemType() {
        // Integer.parseInt accepts only an optional sign and decimal digits. "2" or "02" gives 2,
        // while "1", "3" or "0" give 1. A null, empty or non-numeric goods_type, such as " 2" with
        // a leading space, throws NumberFormatException instead of falling back to 1.
        if(Integer.parseInt(goods_type) == 2)
            return 2;
        else
            return 1;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getShop_notice() {
        return shop_notice;
    }

    public void setShop_notice(String shop_notice) {
        this.shop_notice = shop_notice;
    }

    public String getShop_cover_image() {
        return shop_cover_image;
    }

    public void setShop_cover_image(String shop_cover_image) {
        this.shop_cover_image = shop_cover_image;
    }

    public String getShop_bg_image() {
        return shop_bg_image;
    }

    public void setShop_bg_image(String shop_bg_image) {
        this.shop_bg_image = shop_bg_image;
    }

    public String getShop_service() {
        return shop_service;
    }

    public void setShop_service(String shop_service) {
        this.shop_service = shop_service;
    }

    public String getShop_isclose() {
        return shop_isclose;
    }

    public void setShop_isclose(String shop_isclose) {
        this.shop_isclose = shop_isclose;
    }

    public String getShop_province() {
        return shop_province;
    }

    public void setShop_province(String shop_province) {
        this.shop_province = shop_province;
    }

    public String getShop_city() {
        return shop_city;
    }

    public void setShop_city(String shop_city) {
        this.shop_city = shop_city;
    }

    public String getShop_area() {
        return shop_area;
    }

    public void setShop_area(String shop_area) {
        this.shop_area = shop_area;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getShop_evaluate_score() {
        return shop_evaluate_score;
    }

    public void setShop_evaluate_score(String shop_evaluate_score) {
        this.shop_evaluate_score = shop_evaluate_score;
    }

    public String getShop_month_sale_amount() {
        return shop_month_sale_amount;
    }

    public void setShop_month_sale_amount(String shop_month_sale_amount) {
        this.shop_month_sale_amount = shop_month_sale_amount;
    }

    public String getShop_distance() {
        return shop_distance;
    }

    public void setShop_distance(String shop_distance) {
        this.shop_distance = shop_distance;
    }

    public String getShop_avg_cost() {
        return shop_avg_cost;
    }

    public void setShop_avg_cost(String shop_avg_cost) {
        this.shop_avg_cost = shop_avg_cost;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * This is the string getItemType parses, so any value set here must be a decimal integer for
     * getItemType to return normally.
     */
    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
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

    public String getGoods_market_price() {
        return goods_market_price;
    }

    public void setGoods_market_price(String goods_market_price) {
        this.goods_market_price = goods_market_price;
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

    public String getGoods_pink_status() {
        return goods_pink_status;
    }

    public void setGoods_pink_status(String goods_pink_status) {
        this.goods_pink_status = goods_pink_status;
    }

    public String getGoods_pink_price() {
        return goods_pink_price;
    }

    public void setGoods_pink_price(String goods_pink_price) {
        this.goods_pink_price = goods_pink_price;
    }

    public String getGoods_pink_sale_amount() {
        return goods_pink_sale_amount;
    }

    public void setGoods_pink_sale_amount(String goods_pink_sale_amount) {
        this.goods_pink_sale_amount = goods_pink_sale_amount;
    }

    /**
     * Like getShop_goods, this returns the stored list by reference.
     */
    public List<String> getGoods_image() {
        return goods_image;
    }

    /**
     * Stores the caller's list as given, so later edits to that list show through getGoods_image.
     */
    public void setGoods_image(List<String> goods_image) {
        this.goods_image = goods_image;
    }
}
