/*
 * Holds eighteen values for one order detail, every one a String, each with a plain getter and
 * setter and no logic. Amounts, times and ids are all kept as text, so anything unset reads as
 * null, and any arithmetic or date handling has to parse the text first. Several amounts come with
 * text and remark companions that are stored side by side but never linked.
 */
package com.norrorel.modulemain.mine.entity;

import java.io.Serializable;

/**
 * 订单详情
 */
public class HxbUserOrderDetailsEntity implements Serializable {

    /**
     * delivery_fee and goods_cost are separate strings; no total is computed from them here.
     */
    private String delivery_fee;
    private String goods_cost;
    private String delivery_type_text;
    private String sub_code_name;
    private String avatar;
    private String nick_name;
    /**
     * platform_price, platform_price_text and platform_price_remark are three independent strings;
     * setting the price does not refresh its text or remark.
     */
    private String platform_price;
    private String platform_price_text;
    private String platform_price_remark;
    /**
     * Same triple for the shop side, equally unlinked to each other and to the platform values.
     */
    private String shop_price;
    private String shop_price_text;
    private String shop_price_remark;
    /**
     * Kept apart from nick_name above; the two are separate fields and neither is filled from the
     * other.
     */
    private String user_nick_name;
    /**
     * cur_money and cur_money_text form another value and text pair; setting a value of 12.50 does
     * not produce a matching text.
     */
    private String cur_money;
    private String cur_money_text;
    private String pay_name;
    /**
     * payment_id is text, so ids with leading zeros or letters are kept exactly.
     */
    private String payment_id;
    /**
     * payed_time is an unparsed string; its format is whatever was set.
     */
    private String payed_time;

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getGoods_cost() {
        return goods_cost;
    }

    public void setGoods_cost(String goods_cost) {
        this.goods_cost = goods_cost;
    }

    public String getDelivery_type_text() {
        return delivery_type_text;
    }

    public void setDelivery_type_text(String delivery_type_text) {
        this.delivery_type_text = delivery_type_text;
    }

    public String getSub_code_name() {
        return sub_code_name;
    }

    public void setSub_code_name(String sub_code_name) {
        this.sub_code_name = sub_code_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPlatform_price() {
        return platform_price;
    }

    public void setPlatform_price(String platform_price) {
        this.platform_price = platform_price;
    }

    public String getPlatform_price_text() {
        return platform_price_text;
    }

    public void setPlatform_price_text(String platform_price_text) {
        this.platform_price_text = platform_price_text;
    }

    public String getPlatform_price_remark() {
        return platform_price_remark;
    }

    public void setPlatform_price_remark(String platform_price_remark) {
        this.platform_price_remark = platform_price_remark;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getShop_price_text() {
        return shop_price_text;
    }

    public void setShop_price_text(String shop_price_text) {
        this.shop_price_text = shop_price_text;
    }

    public String getShop_price_remark() {
        return shop_price_remark;
    }

    public void setShop_price_remark(String shop_price_remark) {
        this.shop_price_remark = shop_price_remark;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getCur_money() {
        return cur_money;
    }

    public void setCur_money(String cur_money) {
        this.cur_money = cur_money;
    }

    public String getCur_money_text() {
        return cur_money_text;
    }

    public void setCur_money_text(String cur_money_text) {
        this.cur_money_text = cur_money_text;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getPayed_time() {
        return payed_time;
    }

    public void setPayed_time(String payed_time) {
        this.payed_time = payed_time;
    }
}
