/*
 * Data holder for a cart grouped by shop. Each NCartEntity carries shop fields, a gross_fee string
 * and a list of GoodsListBean items, and NCartContract.Model.loadData delivers them as a list.
 * Every field is a String, including amounts, prices and flags, so callers parse numbers
 * themselves. Some getters replace null or empty values with defaults; the rest return the raw
 * field, which may be null.
 */
package com.norrorel.modulenewmall.cart.entity;

import android.text.TextUtils;

import java.util.List;

public class NCartEntity {

    private String shop_id;
    private String shop_title;
    private String shop_cover_image;
    private String gross_fee;
    private List<GoodsListBean> goods_list;
    /**
     * Selection flag kept as text; getIsCheck reports "0" while it is unset.
     */
    private String isCheck;


    public String getIsCheck() {
        // TextUtils.isEmpty is true for both null and "", so either case yields "0"; any non-empty
        // text passes through unchanged.
        if(TextUtils.isEmpty(isCheck)){
            return "0";
        }
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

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

    public String getGross_fee() {
        return gross_fee;
    }

    public void setGross_fee(String gross_fee) {
        this.gross_fee = gross_fee;
    }

    /**
     * Returns the stored reference, which stays null until setGoods_list is called or the field is
     * filled from data.
     */
    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One cart line within a shop; cart_id, goods_id, goods_amount and sale_price are all strings.
     */
    public static class GoodsListBean {

        private String cart_id;
        private String goods_id;
        private String goods_amount;
        private String goods_title;
        private String goods_cover_image;
        private String sale_price;
        private String sku_title;
        private String goods_status;
        private String status;
        /**
         * Per-item selection flag, separate from the shop-level one in NCartEntity; nothing in
         * this class keeps the two in step, and getIsCheck defaults it to "0".
         */
        private String isCheck;
        private String goods_type;

        /**
         * 秒杀结束时间
         */
        private String seckill_end_time;

        /**
         * 返佣
         */
        private String sku_brokerage;

        /**
         * These accessors sit above the sku_coupon declaration, which Java permits because field
         * references in methods do not depend on textual order.
         */
        public String getSku_coupon() {
            return sku_coupon;
        }

        public void setSku_coupon(String sku_coupon) {
            this.sku_coupon = sku_coupon;
        }

        /**
         * 优惠券
         */
        private String sku_coupon;

        public String getSku_brokerage() {
            return sku_brokerage;
        }

        public void setSku_brokerage(String sku_brokerage) {
            this.sku_brokerage = sku_brokerage;
        }

        public String getSeckill_end_time() {
            return seckill_end_time;
        }

        public void setSeckill_end_time(String seckill_end_time) {
            this.seckill_end_time = seckill_end_time;
        }

        public String getIsCheck() {
            if(TextUtils.isEmpty(isCheck)){
                return "0";
            }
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
            // A null or empty title becomes "", so callers can set it on a TextView or concatenate
            // without a null check.
            if(TextUtils.isEmpty(goods_title)){
                return "";
            }
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getGoods_cover_image() {
            // Same rule for the cover image: null or empty returns "".
            if(TextUtils.isEmpty(goods_cover_image)){
                return "";
            }
            return goods_cover_image;
        }

        public void setGoods_cover_image(String goods_cover_image) {
            this.goods_cover_image = goods_cover_image;
        }

        public String getSale_price() {
            // A missing price becomes "0.0", so parsing it as a double yields 0.0 instead of
            // failing on null or "".
            if(TextUtils.isEmpty(sale_price)){
                return "0.0";
            }
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        /**
         * Unlike the title, image and price getters, this one and the two status getters return
         * null when the field is unset.
         */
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
    }
}
