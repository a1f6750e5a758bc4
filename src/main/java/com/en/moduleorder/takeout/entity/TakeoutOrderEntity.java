/*
 * Carries one takeout order's summary as a bean that extends BaseOrderEntity and adds its own
 * fields, each with a getter and setter and no other logic. Amounts and counts are mostly Strings,
 * while status and flag fields are ints. When a source never sets a field, int fields read 0 and
 * String or List fields read null.
 */
package com.en.moduleorder.takeout.entity;

import com.en.moduleorder.BaseOrderEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable directly as well, so every field added here must stay serializable; the
 * coupon field depends on the list instance passed in being serializable.
 */
public class TakeoutOrderEntity extends BaseOrderEntity implements Serializable {
    private String id;
    /**
     * Total kept as a String; nothing here parses it or checks that it is numeric.
     */
    private String total_fee;
    private String goods_title;
    private String cover_image;
    private List<String> coupon;
    private String status_title;
    private String custom_uid;
    /**
     * Codes are stored as raw ints; nothing in this class maps them to meanings, and status_title
     * is a separate field not derived from this one.
     */
    private int order_status;
    private String shop_title;
    private String shop_cover_image;
    private String shop_id;
    /**
     * A String here, whereas TakeoutOrderGoodsEntity holds goods_num as an int, so values moved
     * between the two need conversion.
     */
    private String goods_num;
    /**
     * These int fields default to 0, so an unset value cannot be told apart from an explicit 0.
     */
    private int self_pick;
    private int delivery_service;
    private int refund_status;
    private String create_time;
    private int is_comment;
    private int order_refund_status;

    public int getOrder_refund_status() {
        return order_refund_status;
    }

    public void setOrder_refund_status(int order_refund_status) {
        this.order_refund_status = order_refund_status;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public int getSelf_pick() {
        return self_pick;
    }

    public void setSelf_pick(int self_pick) {
        this.self_pick = self_pick;
    }

    public int getDelivery_service() {
        return delivery_service;
    }

    public void setDelivery_service(int delivery_service) {
        this.delivery_service = delivery_service;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getShop_cover_image() {
        return shop_cover_image;
    }

    public void setShop_cover_image(String shop_cover_image) {
        this.shop_cover_image = shop_cover_image;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getCustom_uid() {
        return custom_uid;
    }

    public void setCustom_uid(String custom_uid) {
        this.custom_uid = custom_uid;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getStatus_title() {
        return status_title;
    }

    public void setStatus_title(String status_title) {
        this.status_title = status_title;
    }

    public List<String> getCoupon() {
        return coupon;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * through getCoupon.
     */
    public void setCoupon(List<String> coupon) {
        this.coupon = coupon;
    }
}
