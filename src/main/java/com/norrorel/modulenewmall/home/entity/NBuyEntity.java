/*
 * Holds only the cart_id string the call returns; it stays null if the response lacks it.
 */
package com.norrorel.modulenewmall.home.entity;

/**
 * The cart row made by adding a market goods to the cart or buying it now (SlGoods/addCart and the pink/seckill variants).
 */
public class NBuyEntity {
    private String cart_id;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }
}
