/*
 * Holds the cart as a list of shops, each with its goods lines, as parsed from the server. Both
 * levels carry their own isCheck string, so a shop and each of its goods can be checked apart. The
 * class does not keep the two levels in step, so code that changes one must update the other.
 * Every value, counts and prices included, is a string and must be parsed before any arithmetic.
 */
package com.norrorel.modulemall.cart.entity;

import java.util.List;

/**
 * One shop of the mall cart (MallShop/cartList) with its goods; isCheck is "1" when checked.
 */
public class MallCartEntity {
    private String shop_id;
    private String shop_title;
    /**
     * This flag is a string, not a boolean. Only "1" means checked, so any other value, null
     * included, reads as unchecked.
     */
    private String isCheck;
    private List<GoodsListBean> goods_list;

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

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One cart line; cart_id identifies the line itself, separate from goods_id of the product it
     * holds.
     */
    public static class GoodsListBean {
        private String cart_id;
        private String goods_id;
        /**
         * The quantity is text, such as "2", and has to be parsed, as sale_price does too, before
         * the two are multiplied.
         */
        private String goods_amount;
        private String goods_title;
        private String goods_cover_image;
        private String sale_price;
        private String sku_title;
        /**
         * goods_status and status are two separate server fields, and nothing here ties one to the
         * other.
         */
        private String goods_status;
        private String status;
        /**
         * This is the line-level check flag and follows the same "1" rule as the shop's flag, set
         * independently of it.
         */
        private String isCheck;
        private String goods_type;
        /**
         * The raw string from the server; any countdown has to parse it first.
         */
        private String seckill_end_time;

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public void setGoods_amount(String goods_amount) {
            this.goods_amount = goods_amount;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getGoods_cover_image() {
            return goods_cover_image;
        }

        public void setGoods_cover_image(String goods_cover_image) {
            this.goods_cover_image = goods_cover_image;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getSku_title() {
            return sku_title;
        }

        public void setSku_title(String sku_title) {
            this.sku_title = sku_title;
        }

        public String getGoods_status() {
            return goods_status;
        }

        public void setGoods_status(String goods_status) {
            this.goods_status = goods_status;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getSeckill_end_time() {
            return seckill_end_time;
        }

        public void setSeckill_end_time(String seckill_end_time) {
            this.seckill_end_time = seckill_end_time;
        }
    }
}
