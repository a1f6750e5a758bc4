/*
 * Two server ids kept as strings with getters and setters.
 */
package com.en.libcommon.bean;

/**
 * Answer to a bank-card (UnionPay agreement) payment step: the order and agreement ids the SMS code is confirmed against.
 */
public class BankCardPayEntity {
    private String orderid;
    private String agreeid;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getAgreeid() {
        return agreeid;
    }

    public void setAgreeid(String agreeid) {
        this.agreeid = agreeid;
    }
}
