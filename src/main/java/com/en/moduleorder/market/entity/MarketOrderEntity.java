/*
 * Holds one market order's summary data as a serializable object that extends BaseOrderEntity with
 * shop, fee, status, group-buy and refund fields. Every accessor reads or writes its field
 * directly, so the listed status, type and refund codes are documentation only and are not
 * enforced. Any string or int the caller sets is kept unchanged.
 */
package com.en.moduleorder.market.entity;

import com.en.moduleorder.BaseOrderEntity;
import com.en.moduleorder.mall.entity.OrderGoodsEntity;

import java.io.Serializable;
import java.util.List;

public class MarketOrderEntity extends BaseOrderEntity implements Serializable {
    private String id;  //订单ID
    private String shop_id; //店铺ID
    /**
     * This is a String here but an int in MarketOrderDetailEntity, so the two cannot be assigned
     * to each other directly.
     */
    private String custom_uid; //用户ID
    private String order_status;   //订单状态
    private String refund_status;   //退款状态
    private String is_comment; //是否评价
    private String order_type; //订单类型：
    // RUSH_PURCHASE：抢购订单
    // GROUP_PURCHASE：团购订单
    private String total_fee; //订单金额
    private String pay_fee; //支付总金额
    private String status_title; //状态：
    // 待付款：NOT_PAYMENT
    // 已支付：PAYMENT
    // 拼单中：WAIT_GROUP
    // 配送中：DISTRIBUTION
    // 已配送：WAIT_FEEDBACK
    // 待退款：WAIT_FUND
    // 已退款：FUND
    // 已完成：COMPLETE
    private String shop_title; //店铺标题
    private String shop_cover_image;//店铺封面图
    private List<OrderGoodsEntity> goods;//商品
    private String og_num;//商品数量
    /**
     * This stays null until set. Unboxing it to long in that state throws NullPointerException.
     */
    private Long pay_time; //支付时间
    /**
     * A never-set value reads as 0, which is not one of the codes listed for this field.
     */
    private int refund_type; //退款状态：1退款中，2退款成功，3退款失败，4无退款
    private int explicit_refund_status;//精确退款状态 0未处理 1退款中  1001退款中 退货中 1002退款中 待退货退款完成退款未完成 1003退货已完成退款中 1004退款完成 1005退款失败 1006退款失败 商家拒绝退款
    /**
     * The primitive default 0 means an order built without calling setIs_leader reads as "not
     * leader".
     */
    private int is_leader; //是否是拼单团长 0否 1是
    /**
     * Like the other group-buy fields, this is a plain String with no format check.
     */
    private String pink_num;
    private String pink_id; //拼团ID
    //拼单状态：
    //拼单成功 WAIT_PAYMENTS_YES
    //拼单失败 WAIT_PAYMENTS_NO
    //拼单中 WAIT_GROUP
    //（如果是拼团 不为空）
    private String pink_status;
    //创建时间
    private String create_time;

    public String getPink_num() {
        return pink_num;
    }

    public void setPink_num(String pink_num) {
        this.pink_num = pink_num;
    }

    public String getPink_id() {
        return pink_id;
    }

    public void setPink_id(String pink_id) {
        this.pink_id = pink_id;
    }

    /**
     * This can return null when no pay time was set.
     */
    public Long getPay_time() {
        return pay_time;
    }

    public void setPay_time(Long pay_time) {
        this.pay_time = pay_time;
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

    public int getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(int is_leader) {
        this.is_leader = is_leader;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPink_status() {
        return pink_status;
    }

    public void setPink_status(String pink_status) {
        this.pink_status = pink_status;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public List<OrderGoodsEntity> getGoods() {
        return goods;
    }

    /**
     * The list reference is stored without a copy, so changes by the caller remain visible.
     */
    public void setGoods(List<OrderGoodsEntity> goods) {
        this.goods = goods;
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

    public String getOg_num() {
        return og_num;
    }

    public void setOg_num(String og_num) {
        this.og_num = og_num;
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

    /**
     * This takes a String, unlike the int setter of the same name in MarketOrderDetailEntity.
     */
    public void setCustom_uid(String custom_uid) {
        this.custom_uid = custom_uid;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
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

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getStatus_title() {
        return status_title;
    }

    /**
     * Any text is accepted. The status codes listed on the field are not checked.
     */
    public void setStatus_title(String status_title) {
        this.status_title = status_title;
    }
}
