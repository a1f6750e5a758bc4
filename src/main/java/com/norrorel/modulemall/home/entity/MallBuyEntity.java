/*
 * Holds only the id of the cart line the server created, kept as a string.
 */
package com.norrorel.modulemall.home.entity;

/**
 * The cart row made by adding to cart or buying now (MallShop/addCart and the pink/seckill variants).
 */
public class MallBuyEntity {
    private String cart_id;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }
}
