/*
 * Holds one shop coupon. It carries identity and text fields, a consume_reach and consume_reduce
 * pair, a limit, stock counts for surplus, received and used, a use type, effective time and a
 * received flag, each with a plain getter and setter.
 */
package com.norrorel.modulemall.home.entity;

public class MallShopCouponEntity {

    private String coupon_id;
    private String coupon_type;
    private String coupon_title;
    private String coupon_content;
    /**
     * Threshold and reduction are separate Strings, and nothing here checks them against each
     * other. A caller that tests an order against consume_reach has to parse both first.
     */
    private String consume_reach;
    private String consume_reduce;
    private String limit;
    /**
     * The three counts are stored separately and are not kept consistent here. For example,
     * surplus "5", receive "10" and used "3" are accepted exactly as given.
     */
    private String surplus_amount;
    private String receive_amount;
    private String used_amount;
    private String use_type;
    private String effective_time;
    /**
     * This flag is a String, not a boolean, so callers compare its text. It is null until set,
     * like every other field.
     */
    private String received;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public void setCoupon_title(String coupon_title) {
        this.coupon_title = coupon_title;
    }

    public String getCoupon_content() {
        return coupon_content;
    }

    public void setCoupon_content(String coupon_content) {
        this.coupon_content = coupon_content;
    }

    public String getConsume_reach() {
        return consume_reach;
    }

    public void setConsume_reach(String consume_reach) {
        this.consume_reach = consume_reach;
    }

    public String getConsume_reduce() {
        return consume_reduce;
    }

    public void setConsume_reduce(String consume_reduce) {
        this.consume_reduce = consume_reduce;
    }

    /**
     * The getter is named after the field, so a mapper that relies on JavaBean property names sees
     * the property as limit.
     */
    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getSurplus_amount() {
        return surplus_amount;
    }

    public void setSurplus_amount(String surplus_amount) {
        this.surplus_amount = surplus_amount;
    }

    public String getReceive_amount() {
        return receive_amount;
    }

    public void setReceive_amount(String receive_amount) {
        this.receive_amount = receive_amount;
    }

    public String getUsed_amount() {
        return used_amount;
    }

    public void setUsed_amount(String used_amount) {
        this.used_amount = used_amount;
    }

    public String getUse_type() {
        return use_type;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    public String getEffective_time() {
        return effective_time;
    }

    public void setEffective_time(String effective_time) {
        this.effective_time = effective_time;
    }

    public String getReceived() {
        return received;
    }

    public void setReceived(String received) {
        this.received = received;
    }
}
