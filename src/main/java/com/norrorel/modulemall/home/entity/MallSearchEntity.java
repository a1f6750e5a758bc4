/*
 * Holds one shop result from a search together with the goods shown under it. The outer object has
 * the shop fields plus a list of ShopGoodsListBean, and each bean holds one product's fields along
 * with sku and price-tip text.
 */
package com.norrorel.modulemall.home.entity;

import java.util.List;

public class MallSearchEntity {

    private String shop_id;
    private String shop_title;
    private String shop_cover_image;
    /**
     * This count is stored apart from shop_goods_list and is never checked against its size. A
     * shop can report more goods than the list holds, for example "12" with three entries.
     */
    private String shop_goods_amount;
    /**
     * Null until it is set, so callers have to null-check before they iterate. The setter stores
     * the caller's list reference.
     */
    private List<ShopGoodsListBean> shop_goods_list;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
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

    public String getShop_goods_amount() {
        return shop_goods_amount;
    }

    public void setShop_goods_amount(String shop_goods_amount) {
        this.shop_goods_amount = shop_goods_amount;
    }

    public List<ShopGoodsListBean> getShop_goods_list() {
        return shop_goods_list;
    }

    public void setShop_goods_list(List<ShopGoodsListBean> shop_goods_list) {
        this.shop_goods_list = shop_goods_list;
    }

    /**
     * Declared static so it can be instantiated without an outer MallSearchEntity. A
     * reflection-based mapper needs this to build list elements.
     */
    public static class ShopGoodsListBean {

        /**
         * Same goods fields as MallShopAllGoodsEntity, all Strings that start as null.
         */
        private String goods_id;
        private String goods_cover_image;
        private String goods_title;
        private String goods_subtitle;
        private String goods_sale_price;
        private String goods_sale_amount;

        /**
         * Same three sku and price-tip fields as the standalone goods entities.
         */
        private String sku_brokerage;
        private String sku_coupon;
        private String price_tips;

        public String getSku_brokerage() {
            return sku_brokerage;
        }

        public void setSku_brokerage(String sku_brokerage) {
            this.sku_brokerage = sku_brokerage;
        }

        public String getSku_coupon() {
            return sku_coupon;
        }

        public void setSku_coupon(String sku_coupon) {
            this.sku_coupon = sku_coupon;
        }

        public String getPrice_tips() {
            return price_tips;
        }

        public void setPrice_tips(String price_tips) {
            this.price_tips = price_tips;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_cover_image() {
            return goods_cover_image;
        }

        public void setGoods_cover_image(String goods_cover_image) {
            this.goods_cover_image = goods_cover_image;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getGoods_subtitle() {
            return goods_subtitle;
        }

        public void setGoods_subtitle(String goods_subtitle) {
            this.goods_subtitle = goods_subtitle;
        }

        public String getGoods_sale_price() {
            return goods_sale_price;
        }

        public void setGoods_sale_price(String goods_sale_price) {
            this.goods_sale_price = goods_sale_price;
        }

        public String getGoods_sale_amount() {
            return goods_sale_amount;
        }

        public void setGoods_sale_amount(String goods_sale_amount) {
            this.goods_sale_amount = goods_sale_amount;
        }
    }
}
