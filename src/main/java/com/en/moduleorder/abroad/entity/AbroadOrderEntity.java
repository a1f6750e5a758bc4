/*
 * Holds the order payload that OrderedInfoDeserializer parses from "data" when type is 6, with
 * Gson filling each field by its JSON name, plus a list of goods lines. Every method only reads or
 * writes its field, so callers interpret the status codes and amounts.
 */
package com.en.moduleorder.abroad.entity;

import com.en.moduleorder.BaseOrderEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes goods, so every element of that list must be
 * Serializable or writing throws NotSerializableException.
 */
public class AbroadOrderEntity extends BaseOrderEntity implements Serializable {

    private String explicit_refund_status;
    /**
     * Kept as int even though the outer order id is read as a long. A payload id beyond the int
     * range makes Gson fail, and OrderedInfoDeserializer then returns null for the whole order.
     */
    private int id;
    private int custom_uid;
    private int order_status;
    /**
     * total_fee and pay_fee stay as the JSON text, so nothing is rounded here and callers parse
     * them for arithmetic.
     */
    private String total_fee;
    private String create_time;
    private int og_num;
    private String pay_fee;
    /**
     * Boxed Long, so an absent or null pay_time stays null rather than 0; a caller that unboxes it
     * needs a null check first.
     */
    private Long pay_time;
    private String status_title;
    private int is_comment;
    private int refund_status;
    private int order_type;
    /**
     * pid, pink_id, is_leader and pink_status, like every int field here, read 0 when the key is
     * absent, so 0 cannot be told apart from a missing value.
     */
    private int pid;
    private int pink_id;
    private int is_leader;
    private int pink_status;
    private String refund_type;
    private int seckill_scene_id;
    /**
     * Null, not empty, when the payload has no goods key, because Gson only sets fields present in
     * the JSON.
     */
    private List<AbroadOrderGoodsEntity> goods;

    public List<AbroadOrderGoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<AbroadOrderGoodsEntity> goods) {
        this.goods = goods;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getPink_status() {
        return pink_status;
    }

    public void setPink_status(int pink_status) {
        this.pink_status = pink_status;
    }

    public String getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    public String getExplicit_refund_status() {
        return explicit_refund_status;
    }

    public void setExplicit_refund_status(String explicit_refund_status) {
        this.explicit_refund_status = explicit_refund_status;
    }

    public int getOg_num() {
        return og_num;
    }

    public void setOg_num(int og_num) {
        this.og_num = og_num;
    }


    public int getCustom_uid() {
        return custom_uid;
    }

    public void setCustom_uid(int custom_uid) {
        this.custom_uid = custom_uid;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Long getPay_time() {
        return pay_time;
    }

    public void setPay_time(Long pay_time) {
        this.pay_time = pay_time;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getSeckill_scene_id() {
        return seckill_scene_id;
    }

    public void setSeckill_scene_id(int seckill_scene_id) {
        this.seckill_scene_id = seckill_scene_id;
    }

    public int getPink_id() {
        return pink_id;
    }

    public void setPink_id(int pink_id) {
        this.pink_id = pink_id;
    }

    /**
     * The display text comes straight from the payload; nothing here derives it from order_status
     * or refund_status.
     */
    public String getStatus_title() {
        return status_title;
    }

    public void setStatus_title(String status_title) {
        this.status_title = status_title;
    }

    public int getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(int is_leader) {
        this.is_leader = is_leader;
    }

}
