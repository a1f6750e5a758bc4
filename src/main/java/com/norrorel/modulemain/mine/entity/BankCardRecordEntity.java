/*
 * Plain data holder for one bank card record: creation time, goods title, order number, total fee,
 * an int type and its display title, each with a getter and setter. Every field but type is a
 * String, so total_fee must be parsed before any arithmetic.
 */
package com.norrorel.modulemain.mine.entity;

public class BankCardRecordEntity {
    private String create_time;
    private String goods_title;
    private String order_bn;
    private String total_fee;
    /**
     * An int, so an unset type reads as 0 and can't be told apart from a real 0; type_title holds
     * its text separately, and nothing here keeps the two in step.
     */
    private int type;
    private String type_title;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrder_bn() {
        return order_bn;
    }

    public void setOrder_bn(String order_bn) {
        this.order_bn = order_bn;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getType_title() {
        return type_title;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }
}
