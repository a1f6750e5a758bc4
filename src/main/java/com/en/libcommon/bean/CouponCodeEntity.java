/*
 * Serializable holder for one coupon code tied to an ordered goods item, with its status,
 * verification code and comment flag.
 */
package com.en.libcommon.bean;

import java.io.Serializable;

public class CouponCodeEntity implements Serializable {

    private String goods_id;
    private String update_time;
    private int order_goods_id;
    /**
     * status and is_comment are plain ints, so they read 0 until set and a real 0 cannot be told
     * apart from an unset value.
     */
    private int status;
    private String verify_code;
    private int is_comment;

    /**
     * Returns an empty string in place of null, so callers can use the id without a null check;
     * the other getters here return their fields as stored.
     */
    public String getGoods_id() {
        return goods_id == null ? "" : goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(int order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }
}
