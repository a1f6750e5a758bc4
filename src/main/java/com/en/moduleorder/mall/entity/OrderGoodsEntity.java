/*
 * Describes one goods line of an order and also carries screen-side state next to the data: a
 * check flag, a maximum choosable count and a change count. All accessors store and return values
 * unchanged except getId, which falls back to goods_id when id is empty. Implementing Serializable
 * lets these lines be serialized as part of MallOrderDetailEntity's goods list.
 */
package com.en.moduleorder.mall.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class OrderGoodsEntity implements Serializable {

    private int order_id;
    private int goods_id;
    private String goods_title;
    private String cover_image;
    /**
     * The class never assigns poster_png and has only a getter for it, so it holds what
     * deserialization or reflection puts there, or null.
     */
    private String poster_png;
    private String sku_title;
    private int goods_num;
    /**
     * A binary double, so sums such as 0.1 + 0.2 come out as 0.30000000000000004; round or format
     * before showing an amount.
     */
    private double sale_price;
    private int is_comment;
    private String id;
    private int is_refund;

    /**
     * isCheck starts false and maxChooseNum starts 0; nothing here keeps goods_num or change_num
     * within maxChooseNum, so callers must enforce that limit themselves.
     */
    private boolean isCheck;
    private int maxChooseNum;

    private int change_num;
    private String sl_order_sn;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSl_order_sn() {
        return sl_order_sn;
    }

    public void setSl_order_sn(String sl_order_sn) {
        this.sl_order_sn = sl_order_sn;
    }

    public int getChange_num() {
        return change_num;
    }

    public void setChange_num(int change_num) {
        this.change_num = change_num;
    }

    /**
     * getCheck and isCheck both read the same flag, so the two accessor names are interchangeable.
     */
    public boolean getCheck() {
        return isCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getMaxChooseNum() {
        return maxChooseNum;
    }

    public void setMaxChooseNum(int maxChooseNum) {
        this.maxChooseNum = maxChooseNum;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so with id null and goods_id 57 this returns
     * "57", while id "a1" returns "a1"; since String.valueOf of an int is never null, this getter
     * never returns null.
     */
    public String getId() {
        if (TextUtils.isEmpty(id)) {
            return String.valueOf(goods_id);
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getPoster_png() {
        return poster_png;
    }

    public String getSku_title() {
        return sku_title;
    }

    public void setSku_title(String sku_title) {
        this.sku_title = sku_title;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }


}
