/*
 * Holds a clearance-list response as one cover image string and a list of goods rows. The shape
 * matches the hot list but is a separate class, and its row has goods_sale_amount where the
 * hot-list row has price_tips, so rows of the two lists are not interchangeable types. Accessors
 * store and return references without checks.
 */
package com.norrorel.modulenewmall.home.entity;

import java.util.List;

/**
 * The market clearance list (SlIndex/hotGoodsRank): its cover and goods.
 */
public class NSpecialSaleEntity {
    private String cover_img;
    /**
     * Null until set; the getter returns the very list given to the setter, so edits made through
     * either reference are shared.
     */
    private List<ListBean> list;

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One goods of the clearance list. Every money and count value is text as set, not parsed, so
     * a caller comparing sale_price with market_price must convert both first; values never set
     * are null.
     */
    public static class ListBean {
        private String id;
        private String goods_name;
        private String image_default;
        private String sale_price;
        private String activity_price;
        private String market_price;
        private String activity_discount;
        private String goods_sale_amount;
        private String sku_coupon;
        private String sku_brokerage;
        /**
         * Primitive, so it reads 0 when never set, and an absent value looks the same as a 0.
         */
        private int goods_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getImage_default() {
            return image_default;
        }

        public void setImage_default(String image_default) {
            this.image_default = image_default;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getActivity_price() {
            return activity_price;
        }

        public void setActivity_price(String activity_price) {
            this.activity_price = activity_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getActivity_discount() {
            return activity_discount;
        }

        public void setActivity_discount(String activity_discount) {
            this.activity_discount = activity_discount;
        }

        public String getGoods_sale_amount() {
            return goods_sale_amount;
        }

        public void setGoods_sale_amount(String goods_sale_amount) {
            this.goods_sale_amount = goods_sale_amount;
        }

        public String getSku_coupon() {
            return sku_coupon;
        }

        public void setSku_coupon(String sku_coupon) {
            this.sku_coupon = sku_coupon;
        }

        public String getSku_brokerage() {
            return sku_brokerage;
        }

        public void setSku_brokerage(String sku_brokerage) {
            this.sku_brokerage = sku_brokerage;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }
    }
}
