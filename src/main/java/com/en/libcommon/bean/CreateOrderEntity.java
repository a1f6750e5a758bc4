/*
 * Serializable result of creating an order, holding the order id, shop display data and fee
 * values. The fees are strings, except the boxed Float extra price.
 */
package com.en.libcommon.bean;

import java.io.Serializable;

public class CreateOrderEntity implements Serializable {

    private String id;
    /**
     * Boxed, so an unset price stays null inside the object; only the getter turns that into 0.
     */
    private Float add_eat_price;
    private String shop_cover_image;
    private String shop_title;
    private String total_fee;
    private String pay_fee;
    /**
     * A boxed Long that may be null, so callers unboxing it must check first.
     */
    private Long time_limit;

    public Float getAdd_eat_price() {
        // A null price reads as 0.0f, so unboxing the returned value never throws.
        return add_eat_price==null? Float.valueOf(0.0f):add_eat_price;
    }

    public void setAdd_eat_price(Float add_eat_price) {
        this.add_eat_price = add_eat_price;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_cover_image() {
        return shop_cover_image;
    }

    public void setShop_cover_image(String shop_cover_image) {
        this.shop_cover_image = shop_cover_image;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public Long getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(Long time_limit) {
        this.time_limit = time_limit;
    }
}
