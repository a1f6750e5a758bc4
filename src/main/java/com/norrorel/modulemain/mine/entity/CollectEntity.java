/*
 * Holds one favourited entry for a multi-type list. The same class carries a goods group of fields
 * and a shop group of fields, plus collect_id, collect_type and module_type, and getItemType uses
 * two of those to pick the row layout. isCheck is a selection flag that lives only on the object.
 * Every value except isCheck is a String, including prices, coordinates, distances and counts, so
 * callers must parse them before comparing or computing.
 */
package com.norrorel.modulemain.mine.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CollectEntity implements MultiItemEntity {

    public String getPrice_tips() {
        return price_tips;
    }

    public void setPrice_tips(String price_tips) {
        this.price_tips = price_tips;
    }

    /**
     * These three price-related texts play no part in getItemType.
     */
    private String price_tips;
    private String sku_brokerage;
    private String sku_coupon;

    public String getSku_brokerage() {
        return sku_brokerage;
    }

    public void setSku_brokerage(String sku_brokerage) {
        this.sku_brokerage = sku_brokerage;
    }

    public void setSku_coupon(String sku_coupon) {
        this.sku_coupon = sku_coupon;
    }

    public String getSku_coupon() {
        return sku_coupon;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The parameter is named check, but the field is isCheck, so bean-style tools see the property
     * as check, with isCheck() as its getter.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Starts false and changes only through setCheck; none of the type checks read it.
     */
    private boolean isCheck;
    private String collect_id;
    /**
     * getItemType compares collect_type to "2" before it looks at module_type, so this field takes
     * precedence.
     */
    private String collect_type;

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public void setCollect_type(String collect_type) {
        this.collect_type = collect_type;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    /**
     * Compared as text against "2", "3" and "7", so values such as "03" or " 3" don't match and
     * fall through to the default type.
     */
    private String module_type;
    /**
     * The goods fields and the shop fields that follow share this class; which group getItemType's
     * result goes with is decided only by the type fields.
     */
    private String goods_id;
    private String goods_title;
    private String goods_type;
    private String goods_subtitle;
    private String goods_cover_image;
    /**
     * Both prices are Strings that stay null until set; parse them before any comparison, such as
     * checking sale below market.
     */
    private String goods_market_price;
    private String goods_sale_price;
    private String shop_id;
    private String shop_title;
    private String shop_cover_image;
    private String shop_province;
    private String shop_city;
    private String shop_area;
    private String shop_address;
    /**
     * Coordinates and distance are text, so sorting by distance needs numeric parsing first; "10"
     * sorts before "9" as a String.
     */
    private String shop_longitude;
    private String shop_latitude;
    private String shop_distance;
    private String shop_delivery_order_amount;
    private String shop_avg_cost;
    private String shop_delivery_service;
    private String shop_delivery_price;
    private String shop_composite_evaluate_score;
    private String shop_follow_amount;
    private String shop_goods_amount;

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

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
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

    public String getShop_cover_image() {
        return shop_cover_image;
    }

    public void setShop_cover_image(String shop_cover_image) {
        this.shop_cover_image = shop_cover_image;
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

    public String getShop_longitude() {
        return shop_longitude;
    }

    public void setShop_longitude(String shop_longitude) {
        this.shop_longitude = shop_longitude;
    }

    public String getShop_latitude() {
        return shop_latitude;
    }

    public void setShop_latitude(String shop_latitude) {
        this.shop_latitude = shop_latitude;
    }

    public String getShop_distance() {
        return shop_distance;
    }

    public void setShop_distance(String shop_distance) {
        this.shop_distance = shop_distance;
    }

    public String getShop_delivery_order_amount() {
        return shop_delivery_order_amount;
    }

    public void setShop_delivery_order_amount(String shop_delivery_order_amount) {
        this.shop_delivery_order_amount = shop_delivery_order_amount;
    }

    public String getShop_avg_cost() {
        return shop_avg_cost;
    }

    public void setShop_avg_cost(String shop_avg_cost) {
        this.shop_avg_cost = shop_avg_cost;
    }

    public String getShop_delivery_service() {
        return shop_delivery_service;
    }

    public void setShop_delivery_service(String shop_delivery_service) {
        this.shop_delivery_service = shop_delivery_service;
    }

    public String getShop_delivery_price() {
        return shop_delivery_price;
    }

    public void setShop_delivery_price(String shop_delivery_price) {
        this.shop_delivery_price = shop_delivery_price;
    }

    public String getShop_composite_evaluate_score() {
        return shop_composite_evaluate_score;
    }

    public void setShop_composite_evaluate_score(String shop_composite_evaluate_score) {
        this.shop_composite_evaluate_score = shop_composite_evaluate_score;
    }

    public String getShop_follow_amount() {
        return shop_follow_amount;
    }

    public void setShop_follow_amount(String shop_follow_amount) {
        this.shop_follow_amount = shop_follow_amount;
    }

    public String getShop_goods_amount() {
        return shop_goods_amount;
    }

    public void setShop_goods_amount(String shop_goods_amount) {
        this.shop_goods_amount = shop_goods_amount;
    }

    /**
     * TextUtils.equals treats two nulls as equal and a null against "2" as unequal, so null type
     * fields fall through. Examples: collect_type "2" with module_type "7" gives 0, because the
     * first test returns early; collect_type "1" with module_type "3" gives 1; module_type "2"
     * gives 2; null or "5" gives 3.
     */
    @Override
    public int getItemType() {
        // Maps collect_type / module_type to the list adapter's view type
        if (TextUtils.equals(collect_type, "2")) {
            return 0;
        }
        if (TextUtils.equals(module_type, String.valueOf(2))) {
            return 2;
        }
        if (TextUtils.equals(module_type, String.valueOf(3))) {
            // Here the view type differs from module_type: 3 maps to 1, while 2 and 7 map to
            // themselves.
            return 1;
        }
        if (TextUtils.equals(module_type, String.valueOf(7))) {
            return 7;
        }
        // Default view type for every other combination, including null type fields.
        return 3;
    }
}
