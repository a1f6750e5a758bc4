/*
 * Holds a goods coupon summary made of one integer and three strings. It is serialisable so it can
 * be carried in a Bundle or Intent.
 */
package com.norrorel.modulegroup.home.entity;

import java.io.Serializable;

public class GoodsCOuponEntity implements Serializable {

    /**
     * shop_coupon is the only int field. The description, message and total_fee are strings, so
     * total_fee must be parsed before any arithmetic and may be null if never set.
     */
    private int shop_coupon;
    private String shop_coupon_desc;
    private String shop_coupon_message;
    private String total_fee;

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public int getShop_coupon() {
        return shop_coupon;
    }

    public void setShop_coupon(int shop_coupon) {
        this.shop_coupon = shop_coupon;
    }

    public String getShop_coupon_desc() {
        return shop_coupon_desc;
    }

    public void setShop_coupon_desc(String shop_coupon_desc) {
        this.shop_coupon_desc = shop_coupon_desc;
    }

    public String getShop_coupon_message() {
        return shop_coupon_message;
    }

    public void setShop_coupon_message(String shop_coupon_message) {
        this.shop_coupon_message = shop_coupon_message;
    }
}
