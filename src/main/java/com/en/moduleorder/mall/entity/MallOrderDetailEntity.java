/*
 * Holds the full detail of one order: identifiers, fee amounts, status values, receiver address
 * and contact, receipt and refund data, shop info, the goods lines as OrderGoodsEntity objects, a
 * list of pink_member strings and a nested delivery_data object. Every member is a plain field
 * with a getter and setter that store and return values unchanged, with no validation or derived
 * values. Most values are Strings, even ones that look numeric, so callers parse before comparing
 * or computing. Java serialization of an instance walks into goods and delivery_data, so every
 * object reachable from them must also be Serializable or writing throws NotSerializableException.
 */
package com.en.moduleorder.mall.entity;

import java.io.Serializable;
import java.util.List;

public class MallOrderDetailEntity implements Serializable {

    /**
     * id is a String while order_masterid and custom_uid are ints; the mix of types means
     * identifiers cannot be compared without converting one side.
     */
    private String id;
    private int order_masterid;
    private String shop_id;
    private int custom_uid;
    private String order_type;
    private String order_bn;
    private String order_title;
    /**
     * All fee amounts from goods_fee through pay_fee are Strings; no relation between them is
     * computed or checked here, so each must be parsed separately before summing or comparing.
     */
    private String goods_fee;
    private String delivery_fee;
    private String discount_fee;
    private String total_fee;
    private String pay_fee;
    /**
     * A String here, while the list row in HxbOrderListEntity keeps its order status as an int, so
     * code handling both must convert before comparing.
     */
    private String order_status;
    private String pink_status;
    private String refund_status;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int deleted;
    private String create_time;
    private int address_id;
    /**
     * Held as a String here, whereas OrderGoodsEntity and the list row keep is_comment as an int,
     * so flag checks differ by class.
     */
    private String is_comment;
    private String receive_time;
    /**
     * Receiver address is split into province, city, area and street fields; any combined address
     * has to be built by the caller in whatever order it needs.
     */
    private String receiver_province;
    private String receiver_city;
    private String receiver_area;
    private String receiver_address;
    private String receiver_name;
    private String receiver_mobile;
    private String self_pick;
    private String arrival_time;
    private String delivery_service;
    private String remark;
    private String tableware_num;
    private String shop_title;
    private String shop_cover_image;
    private String contact_information;
    private String status_title;
    private String receipt;
    private String receipt_title;
    private String receipt_tax;
    private String refund_id;
    private String refund_reason;
    private String refund_img;
    /**
     * A String rather than a boolean, so checks against it must compare string values instead of
     * testing truth.
     */
    private String can_refund;
    /**
     * Stored by reference; setGoods and getGoods share the same list object with the caller, and
     * it is null when never set.
     */
    private List<OrderGoodsEntity> goods;
    /**
     * og_num is a String and is not derived from goods, so it can differ from the size of that
     * list.
     */
    private String og_num;
    private List<String> pink_member;
    /**
     * Java serialization of this order also writes this nested object, so its class must be
     * Serializable for writing to succeed.
     */
    private MallOrderLogisticsInfoEntity delivery_data;
    private String alias;
    /**
     * Boxed Long, so it can be null when never set; assigning it to a primitive long in that case
     * throws NullPointerException.
     */
    private Long pay_time;
    /**
     * An int kept alongside the String refund_status; the two are independent fields and neither
     * is derived from the other.
     */
    private int explicit_refund_status;
    /**
     * Primitive int that reads 0 when never set.
     */
    private int refund_type;
    private String coupon_total;   //  总的优惠券 抵扣的  钱数

    /**
     * Returns the String as stored, so it must be parsed before being used in any fee arithmetic.
     */
    public String getCoupon_total() {
        return coupon_total;
    }

    public void setCoupon_total(String coupon_total) {
        this.coupon_total = coupon_total;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public int getExplicit_refund_status() {
        return explicit_refund_status;
    }

    public void setExplicit_refund_status(int explicit_refund_status) {
        this.explicit_refund_status = explicit_refund_status;
    }

    /**
     * Returns the boxed value as stored, possibly null; unboxing is left to the caller.
     */
    public Long getPay_time() {
        return pay_time;
    }

    public void setPay_time(Long pay_time) {
        this.pay_time = pay_time;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public MallOrderLogisticsInfoEntity getDelivery_data() {
        return delivery_data;
    }

    public void setDelivery_data(MallOrderLogisticsInfoEntity delivery_data) {
        this.delivery_data = delivery_data;
    }

    /**
     * Returns the stored list reference itself, not a copy, and null when never set.
     */
    public List<String> getPink_member() {
        return pink_member;
    }

    public void setPink_member(List<String> pink_member) {
        this.pink_member = pink_member;
    }

    public String getOg_num() {
        return og_num;
    }

    public void setOg_num(String og_num) {
        this.og_num = og_num;
    }

    /**
     * Returns the live list, so changes made by the caller, such as removing a line, change this
     * order's goods too.
     */
    public List<OrderGoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGoodsEntity> goods) {
        this.goods = goods;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOrder_masterid() {
        return this.order_masterid;
    }

    public void setOrder_masterid(int order_masterid) {
        this.order_masterid = order_masterid;
    }

    public String getShop_id() {
        return this.shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public int getCustom_uid() {
        return this.custom_uid;
    }

    public void setCustom_uid(int custom_uid) {
        this.custom_uid = custom_uid;
    }

    public String getOrder_type() {
        return this.order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_bn() {
        return this.order_bn;
    }

    public void setOrder_bn(String order_bn) {
        this.order_bn = order_bn;
    }

    public String getOrder_title() {
        return this.order_title;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public String getGoods_fee() {
        return this.goods_fee;
    }

    public void setGoods_fee(String goods_fee) {
        this.goods_fee = goods_fee;
    }

    public String getDelivery_fee() {
        return this.delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getDiscount_fee() {
        return this.discount_fee;
    }

    public void setDiscount_fee(String discount_fee) {
        this.discount_fee = discount_fee;
    }

    public String getTotal_fee() {
        return this.total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getPay_fee() {
        return this.pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getOrder_status() {
        return this.order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPink_status() {
        return this.pink_status;
    }

    public void setPink_status(String pink_status) {
        this.pink_status = pink_status;
    }

    public String getRefund_status() {
        return this.refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public int getDeleted() {
        return this.deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getAddress_id() {
        return this.address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getIs_comment() {
        return this.is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getReceive_time() {
        return this.receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getReceiver_province() {
        return this.receiver_province;
    }

    public void setReceiver_province(String receiver_province) {
        this.receiver_province = receiver_province;
    }

    public String getReceiver_city() {
        return this.receiver_city;
    }

    public void setReceiver_city(String receiver_city) {
        this.receiver_city = receiver_city;
    }

    public String getReceiver_area() {
        return this.receiver_area;
    }

    public void setReceiver_area(String receiver_area) {
        this.receiver_area = receiver_area;
    }

    public String getReceiver_address() {
        return this.receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public String getReceiver_name() {
        return this.receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_mobile() {
        return this.receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public String getSelf_pick() {
        return this.self_pick;
    }

    public void setSelf_pick(String self_pick) {
        this.self_pick = self_pick;
    }

    public String getArrival_time() {
        return this.arrival_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public String getDelivery_service() {
        return this.delivery_service;
    }

    public void setDelivery_service(String delivery_service) {
        this.delivery_service = delivery_service;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTableware_num() {
        return this.tableware_num;
    }

    public void setTableware_num(String tableware_num) {
        this.tableware_num = tableware_num;
    }

    public String getShop_title() {
        return this.shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getShop_cover_image() {
        return this.shop_cover_image;
    }

    public void setShop_cover_image(String shop_cover_image) {
        this.shop_cover_image = shop_cover_image;
    }

    public String getContact_information() {
        return this.contact_information;
    }

    public void setContact_information(String contact_information) {
        this.contact_information = contact_information;
    }

    public String getStatus_title() {
        return this.status_title;
    }

    public void setStatus_title(String status_title) {
        this.status_title = status_title;
    }

    public String getReceipt() {
        return this.receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getReceipt_title() {
        return this.receipt_title;
    }

    public void setReceipt_title(String receipt_title) {
        this.receipt_title = receipt_title;
    }

    public String getReceipt_tax() {
        return this.receipt_tax;
    }

    public void setReceipt_tax(String receipt_tax) {
        this.receipt_tax = receipt_tax;
    }

    public String getRefund_id() {
        return this.refund_id;
    }

    public void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }

    public String getRefund_reason() {
        return this.refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getRefund_img() {
        return this.refund_img;
    }

    public void setRefund_img(String refund_img) {
        this.refund_img = refund_img;
    }

    public String getCan_refund() {
        return this.can_refund;
    }

    public void setCan_refund(String can_refund) {
        this.can_refund = can_refund;
    }
}
