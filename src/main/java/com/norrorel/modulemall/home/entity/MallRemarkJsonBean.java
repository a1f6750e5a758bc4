/*
 * Pairs a shop id with that shop's remark text.
 */
package com.norrorel.modulemall.home.entity;

/**
 * One shop's order remark, as the create order call sends it (JSON).
 */
public class MallRemarkJsonBean {
    private String shop_id;
    private String remark;

    /**
     * Because this constructor is declared, Java adds no no-argument one, so building an instance
     * always takes both values, though either may still be null.
     */
    public MallRemarkJsonBean(String shop_id, String remark) {
        this.shop_id = shop_id;
        this.remark = remark;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
