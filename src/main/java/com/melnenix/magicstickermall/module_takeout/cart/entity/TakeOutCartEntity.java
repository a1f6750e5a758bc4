/*
 * Holds one shop's group in the take-out cart: shop details and totals, that shop's coupon list
 * and goods list, and a selection flag at shop level and another on each item. The contract in
 * this document loads a List of these as the cart screen's data, so each element carries its own
 * shop_id. Apart from the two getIsCheck methods, which read an empty flag as "1", every member is
 * a plain field with a getter and setter, with no validation and no derived values. Amounts and
 * prices are Strings, so any sum or comparison needs the caller to parse them first.
 */
package com.melnenix.magicstickermall.module_takeout.cart.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * Only isShowInfo has an initializer. A new instance therefore has null Strings and lists and zero
 * ints until its setters run.
 */
public class TakeOutCartEntity {

    private String shop_id;
    private String shop_title;
    private String shop_cover_image;
    /**
     * The order threshold and the other money fields below are kept as text, and nothing in this
     * class parses or compares them.
     */
    private String shop_delivery_order_amount;
    private String shop_delivery_time;
    /**
     * shop_close is an int, and this class defines no constants for its values, so callers compare
     * raw numbers.
     */
    private int shop_close;
    private String gross_amount;
    private String packing_amount;
    private String delivery_amount;
    private int is_singkek;
    private String delivery_discount;

    /**
     * is_delivery_discount is a String, while is_new_user and shop_close are ints, so each flag
     * must be tested with its own type, e.g. "1".equals(...) here rather than == 1.
     */
    private String is_delivery_discount;

    public String getIs_delivery_discount() {
        return is_delivery_discount;
    }

    public void setIs_delivery_discount(String is_delivery_discount) {
        this.is_delivery_discount = is_delivery_discount;
    }

    public String getDelivery_discount() {
        return delivery_discount;
    }

    public void setDelivery_discount(String delivery_discount) {
        this.delivery_discount = delivery_discount;
    }

    /**
     * Starts as true, so a new entity reports true from isShowInfo() until setShowInfo(false) is
     * called.
     */
    private boolean isShowInfo = true;

    public boolean isShowInfo() {
        return isShowInfo;
    }

    public void setShowInfo(boolean showInfo) {
        isShowInfo = showInfo;
    }

    private int is_new_user;

    public int getIs_new_user() {
        return is_new_user;
    }

    public void setIs_new_user(int is_new_user) {
        this.is_new_user = is_new_user;
    }

    /**
     * Holds the raw shop-level value as given. The default is applied only when it is read, so the
     * field itself can stay null.
     */
    private String isCheck;

    // Unset means checked
    public String getIsCheck() {
        // TextUtils.isEmpty is true for both null and "", so both read back as "1". Any non-empty
        // value, such as "0", is returned unchanged. As a result, setIsCheck("") does not make the
        // shop read as unchecked.
        if (TextUtils.isEmpty(isCheck))
            return "1";
        else
            return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Both lists stay null until set. Their getters return the stored reference and not a copy, so
     * adding to or removing from a returned list changes this entity.
     */
    private List<ShopCouponListBean> shop_coupon_list;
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

    public String getShop_cover_image() {
        return shop_cover_image;
    }

    public void setShop_cover_image(String shop_cover_image) {
        this.shop_cover_image = shop_cover_image;
    }

    public String getShop_delivery_order_amount() {
        return shop_delivery_order_amount;
    }

    public void setShop_delivery_order_amount(String shop_delivery_order_amount) {
        this.shop_delivery_order_amount = shop_delivery_order_amount;
    }

    public String getShop_delivery_time() {
        return shop_delivery_time;
    }

    public void setShop_delivery_time(String shop_delivery_time) {
        this.shop_delivery_time = shop_delivery_time;
    }

    public int getShop_close() {
        return shop_close;
    }

    public void setShop_close(int shop_close) {
        this.shop_close = shop_close;
    }

    public String getGross_amount() {
        return gross_amount;
    }

    public void setGross_amount(String gross_amount) {
        this.gross_amount = gross_amount;
    }

    public String getPacking_amount() {
        return packing_amount;
    }

    public void setPacking_amount(String packing_amount) {
        this.packing_amount = packing_amount;
    }

    public String getDelivery_amount() {
        return delivery_amount;
    }

    public void setDelivery_amount(String delivery_amount) {
        this.delivery_amount = delivery_amount;
    }

    public int getIs_singkek() {
        return is_singkek;
    }

    public void setIs_singkek(int is_singkek) {
        this.is_singkek = is_singkek;
    }

    public List<ShopCouponListBean> getShop_coupon_list() {
        return shop_coupon_list;
    }

    public void setShop_coupon_list(List<ShopCouponListBean> shop_coupon_list) {
        this.shop_coupon_list = shop_coupon_list;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Coupon ids here are ints, while the outer shop_id is a String. Matching a coupon to its shop
     * needs a conversion, e.g. Integer.parseInt("12") == 12.
     */
    public static class ShopCouponListBean {

        private int id;
        private int shop_id;
        private int coupon_type;
        private String coupon_title;
        private String coupon_content;
        /**
         * consume_reach and consume_reduce are Strings, unlike the int counters below, so they
         * must be parsed before any arithmetic.
         */
        private String consume_reach;
        private String consume_reduce;
        /**
         * quantity_unlimited, surplus_amount and used_amount are independent ints. Nothing here
         * keeps them consistent with each other.
         */
        private int quantity_unlimited;
        private int surplus_amount;
        private int used_amount;
        private int use_type;
        /**
         * The start and end times are held as int, so no value above 2147483647 fits. Nothing here
         * checks that the start comes before the end.
         */
        private int effective_start_time;
        private int effective_end_time;
        private int status;
        private int merchant_uid;
        private int sort;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public String getCoupon_title() {
            return coupon_title;
        }

        public void setCoupon_title(String coupon_title) {
            this.coupon_title = coupon_title;
        }

        public String getCoupon_content() {
            return coupon_content;
        }

        public void setCoupon_content(String coupon_content) {
            this.coupon_content = coupon_content;
        }

        public String getConsume_reach() {
            return consume_reach;
        }

        public void setConsume_reach(String consume_reach) {
            this.consume_reach = consume_reach;
        }

        public String getConsume_reduce() {
            return consume_reduce;
        }

        public void setConsume_reduce(String consume_reduce) {
            this.consume_reduce = consume_reduce;
        }

        public int getQuantity_unlimited() {
            return quantity_unlimited;
        }

        public void setQuantity_unlimited(int quantity_unlimited) {
            this.quantity_unlimited = quantity_unlimited;
        }

        public int getSurplus_amount() {
            return surplus_amount;
        }

        public void setSurplus_amount(int surplus_amount) {
            this.surplus_amount = surplus_amount;
        }

        public int getUsed_amount() {
            return used_amount;
        }

        public void setUsed_amount(int used_amount) {
            this.used_amount = used_amount;
        }

        public int getUse_type() {
            return use_type;
        }

        public void setUse_type(int use_type) {
            this.use_type = use_type;
        }

        public int getEffective_start_time() {
            return effective_start_time;
        }

        public void setEffective_start_time(int effective_start_time) {
            this.effective_start_time = effective_start_time;
        }

        public int getEffective_end_time() {
            return effective_end_time;
        }

        public void setEffective_end_time(int effective_end_time) {
            this.effective_end_time = effective_end_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMerchant_uid() {
            return merchant_uid;
        }

        public void setMerchant_uid(int merchant_uid) {
            this.merchant_uid = merchant_uid;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * One item line in a shop's cart. Its own isCheck is independent of the shop-level flag, and
     * nothing in this class keeps the two in sync.
     */
    public static class GoodsListBean {

        private int cart_id;
        private int goods_id;
        /**
         * goods_amount is an int, while goods_least_num and goods_discount_num are Strings, so
         * comparing the amount with them requires parsing, e.g. 3 >= Integer.parseInt("2").
         */
        private int goods_amount;
        private String sale_price;
        private String goods_title;
        private String cover_image;
        private String sku_title;
        private int goods_type;

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        private String goods_least_num;
        private String goods_discount_num;
        private String market_price;
        /**
         * need_packing and packing_price are stored separately. No packing cost is computed from
         * them here.
         */
        private int need_packing;
        private String isCheck;
        private String packing_price;

        public String getGoods_least_num() {
            return goods_least_num;
        }

        public void setGoods_least_num(String goods_least_num) {
            this.goods_least_num = goods_least_num;
        }

        public String getGoods_discount_num() {
            return goods_discount_num;
        }

        public void setGoods_discount_num(String goods_discount_num) {
            this.goods_discount_num = goods_discount_num;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public int getNeed_packing() {
            return need_packing;
        }

        public void setNeed_packing(int need_packing) {
            this.need_packing = need_packing;
        }

        // Unset means checked
        public String getIsCheck() {
            // This uses the same rule as the shop-level getter: a null or empty value reads as
            // "1", and any non-empty value passes through unchanged.
            if (TextUtils.isEmpty(isCheck))
                return "1";
            else
                return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getPacking_price() {
            return packing_price;
        }

        public void setPacking_price(String packing_price) {
            this.packing_price = packing_price;
        }

        /**
         * cart_id is an int. If these ids feed the contract's deleteCart, which takes a String,
         * they must be turned into text first.
         */
        public int getCart_id() {
            return cart_id;
        }

        public void setCart_id(int cart_id) {
            this.cart_id = cart_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_amount() {
            return goods_amount;
        }

        public void setGoods_amount(int goods_amount) {
            this.goods_amount = goods_amount;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getSku_title() {
            return sku_title;
        }

        public void setSku_title(String sku_title) {
            this.sku_title = sku_title;
        }
    }
}
