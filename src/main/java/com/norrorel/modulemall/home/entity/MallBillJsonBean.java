/*
 * Pairs a shop id with receipt text. The constructor sets both, and the setters can change them
 * later.
 */
package com.norrorel.modulemall.home.entity;

public class MallBillJsonBean {
    private String shop_id;
    private String receipt;

    /**
     * There is no no-arg constructor, so this type can only be built by passing both values.
     */
    public MallBillJsonBean(String shop_id, String receipt) {
        this.shop_id = shop_id;
        this.receipt = receipt;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }
}
