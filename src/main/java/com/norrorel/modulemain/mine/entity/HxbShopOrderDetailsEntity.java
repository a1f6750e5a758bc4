/*
 * Holds one shop order's display values: an int id and status, a list of strings, and a set of
 * profit and fee amounts kept as text. The accessors only store and return values; nothing derives
 * one field from another, so the object shows exactly what it was given. With only String, int and
 * List fields it can pass whole through Java serialization, provided the list instance is itself
 * serializable.
 */
package com.norrorel.modulemain.mine.entity;

import java.io.Serializable;
import java.util.List;

public class HxbShopOrderDetailsEntity implements Serializable {

    private int id;
    /**
     * order_bn is text, so leading zeros or letters in it survive unchanged.
     */
    private String order_bn;
    private String reg_name;
    /**
     * The profit values here through total_profit are separate strings; total_profit is not
     * computed from the others, so parts of 10.00 and 5.00 are never checked against a stored
     * total of 15.00.
     */
    private String join_fee_profit;
    private String admin_fee_profit;
    private String self_buy_profit;
    private String invite_profit;
    private String invite_shop_profit;
    private String total_profit;
    private String pay_fee;
    private String create_time;
    private String status_title;

    private String order_title;
    private String wholesale_profit;//批发商
    /**
     * order_status is an int that defaults to 0, while status_title and button_text are
     * independent strings; changing one does not update the others.
     */
    private int order_status;
    private String button_text;//按钮
    /**
     * Null until set, and the getter hands back the stored list, so edits through it change this
     * object.
     */
    private List<String> fee_state;

    public String getWholesale_profit() {
        return wholesale_profit;
    }

    public void setWholesale_profit(String wholesale_profit) {
        this.wholesale_profit = wholesale_profit;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getJoin_fee_profit() {
        return join_fee_profit;
    }

    public void setJoin_fee_profit(String join_fee_profit) {
        this.join_fee_profit = join_fee_profit;
    }

    public String getAdmin_fee_profit() {
        return admin_fee_profit;
    }

    public void setAdmin_fee_profit(String admin_fee_profit) {
        this.admin_fee_profit = admin_fee_profit;
    }

    public String getSelf_buy_profit() {
        return self_buy_profit;
    }

    public void setSelf_buy_profit(String self_buy_profit) {
        this.self_buy_profit = self_buy_profit;
    }

    public String getInvite_profit() {
        return invite_profit;
    }

    public void setInvite_profit(String invite_profit) {
        this.invite_profit = invite_profit;
    }

    public String getInvite_shop_profit() {
        return invite_shop_profit;
    }

    public void setInvite_shop_profit(String invite_shop_profit) {
        this.invite_shop_profit = invite_shop_profit;
    }

    public String getTotal_profit() {
        return total_profit;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReg_name() {
        return reg_name;
    }

    public void setReg_name(String reg_name) {
        this.reg_name = reg_name;
    }

    public String getStatus_title() {
        return status_title;
    }

    public void setStatus_title(String status_title) {
        this.status_title = status_title;
    }

    public List<String> getFee_state() {
        return fee_state;
    }

    public void setFee_state(List<String> fee_state) {
        this.fee_state = fee_state;
    }
}
