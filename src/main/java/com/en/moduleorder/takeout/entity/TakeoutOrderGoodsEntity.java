/*
 * Holds one line item of an order as six plain fields with getters and setters and no logic; it is
 * Serializable, and every field is a String or an int.
 */
package com.en.moduleorder.takeout.entity;

import java.io.Serializable;

public class TakeoutOrderGoodsEntity implements Serializable {
    private String id;
    private String goods_title;
    private String sku_title;
    private String cover_image;
    /**
     * Quantity is an int that defaults to 0 when unset.
     */
    private int goods_num;
    /**
     * Price is a String, so a line total such as price times goods_num needs the caller to parse
     * it first.
     */
    private String sale_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getSku_title() {
        return sku_title;
    }

    public void setSku_title(String sku_title) {
        this.sku_title = sku_title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }
}
