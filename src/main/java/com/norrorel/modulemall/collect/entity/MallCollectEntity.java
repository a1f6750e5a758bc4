/*
 * Holds one favourite, either a goods or a shop, in one flat class: goods fields are filled for
 * one kind and shop fields for the other. getItemType returns type, and BaseQuickAdapter's
 * multi-type support uses it to pick a row layout, so type has to match a layout the adapter
 * registers. isCheck is a plain boolean that starts false on a new instance.
 */
package com.norrorel.modulemall.collect.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One favourite of the mall (MallIndex/collectList): a goods (type 1) or a shop (type 2).
 */
public class MallCollectEntity implements MultiItemEntity {
    private String collect_id;
    private String goods_id;
    private String goods_title;
    private String goods_cover_image;
    private String goods_sale_price;
    private String price_tips;
    private String sku_coupon;
    private String sku_brokerage;
    private String shop_id;
    private String shop_title;
    private String shop_cover_image;
    /**
     * The shop's goods count, as text.
     */
    private String shop_goods_amount;
    /**
     * The selection flag, exposed through isCheck and setCheck and false until set.
     */
    private boolean isCheck;
    /**
     * Uses 1 for goods and 2 for a shop, per the class comment, and doubles as the adapter's item
     * type.
     */
    private int type;

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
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

    public String getShop_goods_amount() {
        return shop_goods_amount;
    }

    public void setShop_goods_amount(String shop_goods_amount) {
        this.shop_goods_amount = shop_goods_amount;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the raw type with no mapping, so 1 selects whatever layout the adapter registered
     * for 1, and 2 the one for 2.
     */
    @Override

    public int getItemType() {

        return type;

    }
}
