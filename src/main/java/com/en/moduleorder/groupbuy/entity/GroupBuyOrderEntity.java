/*
 * Holds the order payload that OrderedInfoDeserializer parses from "data" when type is 3, filled
 * by Gson from JSON field names, with the order's coupon codes in goods. Two getters adjust values
 * on read: getAppointment_id maps "0" to null and getCover_image maps null to "". The fields
 * themselves keep the raw values, and every other accessor only reads or writes a field.
 */
package com.en.moduleorder.groupbuy.entity;

import com.en.libcommon.bean.CouponCodeEntity;
import com.en.moduleorder.BaseOrderEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes goods, whose CouponCodeEntity elements must
 * therefore be Serializable.
 */
public class GroupBuyOrderEntity extends BaseOrderEntity implements Serializable {

    /**
     * id and goods_id are Strings, so a JSON number such as 42 arrives as "42"; shop_id and
     * custom_uid are ints and read 0 when absent.
     */
    private String id;
    private int custom_uid;
    private int order_type;
    private int shop_id;
    private String goods_id;                //商品ID
    private int order_status;
    private String total_fee;
    private String order_title;             //订单标题
    private String create_time;
    private int og_num;
    private int is_comment;
    private String verify_code;
    private String shop_title;
    private String shop_cover_image;
    private String end_time;
    private String status_title;
    private String appointment_id;
    private int is_appointment;
    private String cover_image;
    /**
     * is_pink and pink_status are ints here but Strings in GroupBuyOrderDetailEntity. A
     * non-numeric value such as "yes" makes Gson fail, and the deserializer then returns null for
     * the whole order.
     */
    private int is_pink;
    private int pink_status;
    private int is_leader;
    private int appointment_ordering_food;
    private List<CouponCodeEntity> goods;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }


    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }


    // "0" means no appointment
    public String getAppointment_id() {
        // Only the exact string "0" becomes null: "15", "" and null are returned as they are. The
        // field keeps "0", so serializing the object writes "0" back.
        if ("0".equals(appointment_id)) {
            return null;
        }
        return appointment_id;
    }

    public int getIs_appointment() {
        return is_appointment;
    }

    public int getAppointment_ordering_food() {
        return appointment_ordering_food;
    }

    public void setAppointment_ordering_food(int appointment_ordering_food) {
        this.appointment_ordering_food = appointment_ordering_food;
    }

    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }

    public void setIs_appointment(int is_appointment) {
        this.is_appointment = is_appointment;
    }

    public String getCover_image() {
        // A null cover_image, for example when the JSON lacks the key, is returned as "", so
        // callers never get null here.
        if (cover_image == null)
            return "";
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public int getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(int is_leader) {
        this.is_leader = is_leader;
    }

    public int getIs_pink() {
        return is_pink;
    }

    public void setIs_pink(int is_pink) {
        this.is_pink = is_pink;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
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

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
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


    public String getOrder_title() {
        return order_title;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public int getOg_num() {
        return og_num;
    }

    public void setOg_num(int og_num) {
        this.og_num = og_num;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus_title() {
        return status_title;
    }

    public void setStatus_title(String status_title) {
        this.status_title = status_title;
    }

    /**
     * Null rather than empty when the payload has no goods key.
     */
    public List<CouponCodeEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<CouponCodeEntity> goods) {
        this.goods = goods;
    }
}
