/*
 * Holds one collected item for a multi-type list adapter, with shop fields and goods fields side
 * by side. getItemType returns the stored type unchanged, so whoever fills the list sets type to
 * choose the row layout. isCheck is a selection flag that starts false and changes only through
 * setCheck. Serializable lets instances travel as a Bundle or Intent extra.
 */
package com.norrorel.modulegroup.collect.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class GroupCollectEntity implements Serializable,MultiItemEntity {

    /**
     * Every data field is a String, including scores, costs, prices and amounts. Code that does
     * arithmetic or comparisons must parse them first and handle null for any field that was never
     * set.
     */
    private String collect_id;
    private String shop_id;
    private String shop_title;
    private String shop_cover_image;
    private String shop_evaluate_score;
    private String shop_avg_cost;
    private String shop_area;
    private String goods_id;
    private String goods_type;
    private String goods_cover_image;
    private String goods_title;
    private String goods_sale_price;
    private String goods_sale_amount;
    private String goods_status;
    /**
     * The two accessors above sku_coupon and sku_brokerage come before the rest of the class.
     * These are ordinary string fields like the others.
     */
    private String sku_coupon;
    private String sku_brokerage;
    /**
     * Row-layout selector returned by getItemType. It is 0 until setType is called.
     */
    private int type;
    /**
     * Checked state kept with the item. It is false on construction and read back through isCheck.
     */
    private boolean isCheck;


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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The JavaBean property name is check, so setCheck and isCheck form the accessor pair. The
     * backing field keeps its is prefix.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Returns type with no mapping. The multi-item adapter uses this value to pick the row's view
     * type.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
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

    public String getShop_evaluate_score() {
        return shop_evaluate_score;
    }

    public void setShop_evaluate_score(String shop_evaluate_score) {
        this.shop_evaluate_score = shop_evaluate_score;
    }

    public String getShop_avg_cost() {
        return shop_avg_cost;
    }

    public void setShop_avg_cost(String shop_avg_cost) {
        this.shop_avg_cost = shop_avg_cost;
    }

    public String getShop_area() {
        return shop_area;
    }

    public void setShop_area(String shop_area) {
        this.shop_area = shop_area;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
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

    public String getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(String goods_status) {
        this.goods_status = goods_status;
    }
}
