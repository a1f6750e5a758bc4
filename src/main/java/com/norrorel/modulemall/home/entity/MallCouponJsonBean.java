/*
 * Pairs a shop with the coupon chosen for it, built through the constructor, with one object per
 * shop going into the JSON of the confirm and create order calls. Shop "12" with coupon "34", for
 * example, becomes one object carrying just those two fields.
 */
package com.norrorel.modulemall.home.entity;

/**
 * One shop's chosen coupon, as the confirm and create order calls send it (JSON).
 */
public class MallCouponJsonBean {
    private String shop_id;
    private String coupon_id;

    public MallCouponJsonBean(String shop_id, String coupon_id) {
        this.shop_id = shop_id;
        this.coupon_id = coupon_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }
}
