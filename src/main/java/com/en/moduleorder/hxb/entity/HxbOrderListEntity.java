/*
 * Holds one page of an order list: paging counters plus a list of DataBean rows, each a flat
 * record of one order's number, title, quantity, fee, status, shop and cover image. Both classes
 * are plain mutable holders whose getters return exactly what the setters stored, with no checks,
 * defaults or derived values. Both implement Serializable, so a page and its rows can go through
 * Java serialization together, as long as every element placed in data is a DataBean.
 */
package com.en.moduleorder.hxb.entity;

import java.io.Serializable;
import java.util.List;

public class HxbOrderListEntity implements Serializable {

    /**
     * Typed Object rather than a number, so callers must check its runtime type before doing
     * arithmetic with it; it stays null until set.
     */
    private Object total;
    /**
     * Primitive int, so a page that never had it set reads 0, which cannot be told apart from an
     * explicit zero.
     */
    private int per_page;
    private int current_page;
    /**
     * Typed Object like total, so the same runtime type check applies before comparing it with
     * current_page.
     */
    private Object last_page;
    /**
     * Starts null rather than empty, so loops over getData need a null check; setData stores the
     * caller's list reference, so later changes to that list show up here.
     */
    private List<DataBean> data;

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public Object getLast_page() {
        return last_page;
    }

    public void setLast_page(Object last_page) {
        this.last_page = last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so rows can be built and serialized without an outer HxbOrderListEntity
     * instance.
     */
    public static class DataBean implements Serializable{

        private int id;
        private String order_bn;
        /**
         * order_status is a numeric code while order_status_text is separate display text; nothing
         * here keeps the two in step, so setting one leaves the other unchanged.
         */
        private int order_status;
        private String order_title;
        private int goods_num;
        /**
         * Kept as a String, so whatever formatting the amount arrives with is preserved; parse it
         * before any arithmetic.
         */
        private String pay_fee;
        private int delivery_type;
        private int shop_id;
        private String cover_img;
        private String property;
        private String spec_text;
        private String order_status_text;
        /**
         * Both default to 0 when never set, so an unset row reads the same as one explicitly set
         * to 0.
         */
        private int is_comment;
        private int refund_status;
        private String shop_title;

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

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getOrder_title() {
            return order_title;
        }

        public void setOrder_title(String order_title) {
            this.order_title = order_title;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getPay_fee() {
            return pay_fee;
        }

        public void setPay_fee(String pay_fee) {
            this.pay_fee = pay_fee;
        }

        public int getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(int delivery_type) {
            this.delivery_type = delivery_type;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getSpec_text() {
            return spec_text;
        }

        public void setSpec_text(String spec_text) {
            this.spec_text = spec_text;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }
    }
}
