/*
 * The outer class has no fields and only groups two separate row types: Category, a second-level
 * category's id and title, and Goods, one goods of a category listing. Neither nested class refers
 * to the other, so a goods row carries no category id of its own. Both only store and return what
 * they are given.
 */
package com.norrorel.modulenewmall.home.entity;

/**
 * The market's second-level categories (SlIndex/categoryTwo) and category goods (SlIndex/categoryGoods).
 */
public class NMallHomeSecondEntity {

    /**
     * Static nested, so instances are made without any outer NMallHomeSecondEntity; both fields
     * read null until set.
     */
    public static class Category {
        private String category_id;
        private String category_title;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_title() {
            return category_title;
        }

        public void setCategory_title(String category_title) {
            this.category_title = category_title;
        }
    }

    /**
     * One goods of a category listing. Price, sales amount, coupon and brokerage are Strings kept
     * as set, so number handling and null checks fall to the reader. Unlike the hot-list and
     * clearance rows it has no goods_type, activity price or market price.
     */
    public static class Goods {
        private String id;
        private String goods_name;
        private String image_default;
        private String sale_price;
        private String goods_sale_amount;
        private String sku_coupon;
        private String sku_brokerage;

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
    }
}
