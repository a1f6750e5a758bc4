/*
 * Holds the full detail of one market order as plain serializable data: fee amounts, receiver
 * address, invoice fields, group-buy data, refund state, a list of OrderGoodsEntity goods lines
 * and a list of MarketOrderLogisticsInfoEntity delivery records. Each getter and setter reads or
 * writes its own field directly, with no checks, conversion or defaults. Values come back exactly
 * as they were set. Fields never share state, so the setters can be called in any order. Unlike
 * MarketOrderEntity, this class does not extend BaseOrderEntity, so it carries only the fields
 * declared here.
 */
package com.en.moduleorder.market.entity;

import com.en.moduleorder.mall.entity.OrderGoodsEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Object fields start as null and int fields start as 0 until a setter runs, so a freshly built
 * detail reads refund_type 0 and pay_time null.
 */
public class MarketOrderDetailEntity implements Serializable {
    private String id;
    /**
     * This is a primitive int, so an unset value reads as 0 rather than null. Callers cannot tell
     * "not set" apart from an actual 0.
     */
    private int order_masterid;
    private String shop_id;
    /**
     * This is an int here, while the same-named field in MarketOrderEntity is a String. Copying
     * between the two classes needs an explicit conversion.
     */
    private int custom_uid;
    private String order_type;
    private String order_bn;
    private String pink_id;
    private String pink_num;
    private String pink_status;
    /**
     * The list reference is stored as given and is not copied. Changes made later through the
     * caller's reference show up here too.
     */
    private List<String> pink_member;
    private String order_title;
    /**
     * All fee amounts are kept as text. Nothing here parses them or checks that goods, delivery
     * and discount fees add up to total_fee or pay_fee.
     */
    private String goods_fee;
    private String delivery_fee;
    private String discount_fee;
    private String total_fee;
    private String pay_fee;
    /**
     * The order status, refund status and status title are separate strings. Setting one never
     * updates the others, so the caller must keep them consistent.
     */
    private String order_status;
    private String refund_status;
    /**
     * This is an int flag with default 0. The class gives no meaning to other values.
     */
    private int deleted;
    private String create_time;
    private int address_id;
    private String is_comment;
    private String receive_time;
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
    private String receipt;
    private String receipt_title;
    private String receipt_tax;
    private String status_title;
    private String shop_title;
    private String shop_cover_image;
    /**
     * This uses the same goods line type as MarketOrderEntity. The list is held by reference and
     * may be null if never set.
     */
    private List<OrderGoodsEntity> goods;
    private String og_num;
    private String contact_information;
    /**
     * Delivery records are held as a list of MarketOrderLogisticsInfoEntity. It stays null until
     * setDelivery_data is called.
     */
    private List<MarketOrderLogisticsInfoEntity> delivery_data;
    private String alias;
    private int refund_type;
    /**
     * The boxed Long can be null, unlike the int fields. For example, an order whose pay time was
     * never set reads null here, not 0.
     */
    private Long pay_time;
    private int explicit_refund_status;
    /**
     * This is kept apart from refund_status. Writing either one leaves the other unchanged.
     */
    private String o_refund_status;
    private String refund_id;
    private String refund_reason;
    private String refund_img;
    private String can_refund;

    public String getPink_id() {
        return pink_id;
    }

    public void setPink_id(String pink_id) {
        this.pink_id = pink_id;
    }

    public String getPink_num() {
        return pink_num;
    }

    public void setPink_num(String pink_num) {
        this.pink_num = pink_num;
    }

    public String getO_refund_status() {
        return o_refund_status;
    }

    public void setO_refund_status(String o_refund_status) {
        this.o_refund_status = o_refund_status;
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
     * This may return null. Assigning the result to a primitive long unboxes it and throws
     * NullPointerException in that case.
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

    public List<MarketOrderLogisticsInfoEntity> getDelivery_data() {
        return delivery_data;
    }

    /**
     * The reference is stored without copying, so later edits to the passed list are visible
     * through getDelivery_data.
     */
    public void setDelivery_data(List<MarketOrderLogisticsInfoEntity> delivery_data) {
        this.delivery_data = delivery_data;
    }

    public List<String> getPink_member() {
        return pink_member;
    }

    /**
     * The given list is stored as is, and null is accepted.
     */
    public void setPink_member(List<String> pink_member) {
        this.pink_member = pink_member;
    }

    public String getOg_num() {
        return og_num;
    }

    public void setOg_num(String og_num) {
        this.og_num = og_num;
    }

    public List<OrderGoodsEntity> getGoods() {
        return goods;
    }

    /**
     * The reference is stored without copying. The same list object can be shared with whatever
     * built it.
     */
    public void setGoods(List<OrderGoodsEntity> goods) {
        this.goods = goods;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This returns 0 when the setter was never called.
     */
    public int getOrder_masterid() {
        return order_masterid;
    }

    public void setOrder_masterid(int order_masterid) {
        this.order_masterid = order_masterid;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * This returns an int, where MarketOrderEntity.getCustom_uid returns a String.
     */
    public int getCustom_uid() {
        return custom_uid;
    }

    public void setCustom_uid(int custom_uid) {
        this.custom_uid = custom_uid;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_bn() {
        return order_bn;
    }

    public void setOrder_bn(String order_bn) {
        this.order_bn = order_bn;
    }

    public String getOrder_title() {
        return order_title;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public String getGoods_fee() {
        return goods_fee;
    }

    public void setGoods_fee(String goods_fee) {
        this.goods_fee = goods_fee;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getDiscount_fee() {
        return discount_fee;
    }

    public void setDiscount_fee(String discount_fee) {
        this.discount_fee = discount_fee;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    /**
     * The value is taken as is. No format or number check is done.
     */
    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPink_status() {
        return pink_status;
    }

    public void setPink_status(String pink_status) {
        this.pink_status = pink_status;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    /**
     * This returns 0 unless set otherwise.
     */
    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getReceiver_province() {
        return receiver_province;
    }

    public void setReceiver_province(String receiver_province) {
        this.receiver_province = receiver_province;
    }

    public String getReceiver_city() {
        return receiver_city;
    }

    public void setReceiver_city(String receiver_city) {
        this.receiver_city = receiver_city;
    }

    public String getReceiver_area() {
        return receiver_area;
    }

    public void setReceiver_area(String receiver_area) {
        this.receiver_area = receiver_area;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public String getSelf_pick() {
        return self_pick;
    }

    public void setSelf_pick(String self_pick) {
        this.self_pick = self_pick;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public String getDelivery_service() {
        return delivery_service;
    }

    public void setDelivery_service(String delivery_service) {
        this.delivery_service = delivery_service;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The value is kept as a String, so it is neither parsed nor range-checked.
     */
    public String getTableware_num() {
        return tableware_num;
    }

    public void setTableware_num(String tableware_num) {
        this.tableware_num = tableware_num;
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

    public String getContact_information() {
        return contact_information;
    }

    public void setContact_information(String contact_information) {
        this.contact_information = contact_information;
    }

    public String getStatus_title() {
        return status_title;
    }

    public void setStatus_title(String status_title) {
        this.status_title = status_title;
    }

    public String getReceipt() {
        return receipt;
    }

    /**
     * The receipt, receipt_title and receipt_tax fields are set separately. None of them depends
     * on or fills in the others.
     */
    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getReceipt_title() {
        return receipt_title;
    }

    public void setReceipt_title(String receipt_title) {
        this.receipt_title = receipt_title;
    }

    public String getReceipt_tax() {
        return receipt_tax;
    }

    public void setReceipt_tax(String receipt_tax) {
        this.receipt_tax = receipt_tax;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getRefund_img() {
        return refund_img;
    }

    public void setRefund_img(String refund_img) {
        this.refund_img = refund_img;
    }

    public String getCan_refund() {
        return can_refund;
    }

    /**
     * The value is stored as given. No link to refund_status or refund_type is enforced here.
     */
    public void setCan_refund(String can_refund) {
        this.can_refund = can_refund;
    }
}
