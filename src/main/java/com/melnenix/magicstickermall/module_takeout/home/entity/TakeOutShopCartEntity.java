/*
 * Holds one cart line as plain mutable state: top-level ids and a quantity, plus two nested static
 * objects describing the chosen SKU and the goods it belongs to. Data moves only through get/set
 * pairs. Nothing computes totals or keeps the nested objects consistent with the top-level ids.
 * Two getters add defaults, getSku_sale_price and getPacking_price, each returning "0.00" for a
 * null or empty value. Every other String getter may return null, and the nested objects
 * themselves are null until set.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import android.text.TextUtils;

/**
 * No constructor is declared, so fields start at Java defaults: ints at 0, Strings and nested
 * objects at null. A goods_amount of 0 therefore looks the same as an unset quantity.
 */
public class TakeOutShopCartEntity {

        /**
         * cart_id is a String while id is an int. They are independent fields and nothing links
         * their values.
         */
        private String cart_id;
        private int id;
        /**
         * shop_id is an int here and in GoodsInfoBean, but a String in TakeOutSelectEntity and its
         * ShopGoodsBean. Matching a cart line to a shop across those classes needs a conversion.
         */
        private int shop_id;
        private int custom_uid;
        /**
         * goods_id and goods_sku_id are Strings, whereas GoodsSkuBean.goods_id and the ids inside
         * both nested types are ints. Equality checks between them must convert one side, e.g.
         * "12" against 12.
         */
        private String goods_id;
        private String goods_sku_id;
        /**
         * A plain int count with no bounds check, so a setter call with 0 or a negative number is
         * stored unchanged.
         */
        private int goods_amount;
        private int cart_type;
        /**
         * Both nested objects are null until set. A chained call such as
         * getGoods_sku().getSku_sale_price() throws NullPointerException when the SKU object is
         * absent, because the "0.00" fallback covers only the price string, not the object holding
         * it.
         */
        private GoodsSkuBean goods_sku;
        private GoodsInfoBean goods_info;

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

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

        public int getCustom_uid() {
            return custom_uid;
        }

        public void setCustom_uid(int custom_uid) {
            this.custom_uid = custom_uid;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_sku_id() {
            return goods_sku_id;
        }

        public void setGoods_sku_id(String goods_sku_id) {
            this.goods_sku_id = goods_sku_id;
        }

        public int getGoods_amount() {
            return goods_amount;
        }

        public void setGoods_amount(int goods_amount) {
            this.goods_amount = goods_amount;
        }

        public int getCart_type() {
            return cart_type;
        }

        public void setCart_type(int cart_type) {
            this.cart_type = cart_type;
        }

        /**
         * Returns the stored reference, so changes made through it also change this cart line's
         * SKU.
         */
        public GoodsSkuBean getGoods_sku() {
            return goods_sku;
        }

        public void setGoods_sku(GoodsSkuBean goods_sku) {
            this.goods_sku = goods_sku;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        /**
         * Static nested type: it can be built on its own and keeps no pointer to the cart line
         * that holds it.
         */
        public static class GoodsSkuBean {

            private int id;
            private int goods_id;
            private String sku_infoids;
            private String sku_title;
            private String sku_goods_code;
            private String sku_market_price;
            private String sku_sale_price;
            /**
             * sku_stock and sku_purchase_limit are ints, but sku_least_num and sku_discount_num
             * below are Strings. Comparing quantities between them needs parsing first.
             */
            private int sku_stock;
            private String sku_stock_desc;
            private int sku_sales;
            private int sku_purchase_limit;
            private String sku_desc;
            private int sort;
            private int status;
            private int is_deleted;
            private int merchant_uid;
            /**
             * Neither sku_least_num nor sku_discount_num has a getter default. Each may come back
             * null or empty and must be checked before it is parsed as a number.
             */
            private String sku_least_num;
            private String sku_discount_num;


            public String getSku_least_num() {
                return sku_least_num;
            }

            public void setSku_least_num(String sku_least_num) {
                this.sku_least_num = sku_least_num;
            }

            public String getSku_discount_num() {
                return sku_discount_num;
            }

            public void setSku_discount_num(String sku_discount_num) {
                this.sku_discount_num = sku_discount_num;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getSku_infoids() {
                return sku_infoids;
            }

            public void setSku_infoids(String sku_infoids) {
                this.sku_infoids = sku_infoids;
            }

            public String getSku_title() {
                return sku_title;
            }

            public void setSku_title(String sku_title) {
                this.sku_title = sku_title;
            }

            public String getSku_goods_code() {
                return sku_goods_code;
            }

            public void setSku_goods_code(String sku_goods_code) {
                this.sku_goods_code = sku_goods_code;
            }

            public String getSku_market_price() {
                return sku_market_price;
            }

            public void setSku_market_price(String sku_market_price) {
                this.sku_market_price = sku_market_price;
            }

            /**
             * Returns "0.00" when the field is null or zero-length, as judged by
             * TextUtils.isEmpty, so parsing the result gives 0 instead of failing. A value like
             * "12.50" is returned unchanged, and a whitespace-only value passes through because it
             * is not empty. The default here has two decimals, while
             * TakeOutSelectEntity.getDelivery_price uses "0.0".
             */
            public String getSku_sale_price() {
                return TextUtils.isEmpty(sku_sale_price) ? "0.00" : sku_sale_price;
            }

            public void setSku_sale_price(String sku_sale_price) {
                this.sku_sale_price = sku_sale_price;
            }

            public int getSku_stock() {
                return sku_stock;
            }

            public void setSku_stock(int sku_stock) {
                this.sku_stock = sku_stock;
            }

            public String getSku_stock_desc() {
                return sku_stock_desc;
            }

            public void setSku_stock_desc(String sku_stock_desc) {
                this.sku_stock_desc = sku_stock_desc;
            }

            public int getSku_sales() {
                return sku_sales;
            }

            public void setSku_sales(int sku_sales) {
                this.sku_sales = sku_sales;
            }

            public int getSku_purchase_limit() {
                return sku_purchase_limit;
            }

            public void setSku_purchase_limit(int sku_purchase_limit) {
                this.sku_purchase_limit = sku_purchase_limit;
            }

            public String getSku_desc() {
                return sku_desc;
            }

            public void setSku_desc(String sku_desc) {
                this.sku_desc = sku_desc;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIs_deleted() {
                return is_deleted;
            }

            public void setIs_deleted(int is_deleted) {
                this.is_deleted = is_deleted;
            }

            public int getMerchant_uid() {
                return merchant_uid;
            }

            public void setMerchant_uid(int merchant_uid) {
                this.merchant_uid = merchant_uid;
            }
        }

        /**
         * Static nested type for the goods behind the SKU. It carries its own goods_least_num and
         * goods_discount_num, separate from the SKU-level pair, and this class does not relate the
         * two.
         */
        public static class GoodsInfoBean {

            private int id;
            private int shop_id;
            private int goods_category_id;
            private int goods_type;
            private String goods_attr_cateids;
            private String goods_title;
            private String goods_subtitle;
            private String cover_image;
            private String market_price;
            /**
             * market_price and sale_price have no getter fallback, unlike
             * GoodsSkuBean.getSku_sale_price. This sale_price can therefore be null while the SKU
             * price reads "0.00".
             */
            private String sale_price;
            private int month_sale_amount;
            private int sale_amount;
            private int stock_amount;
            private int like_amount;
            private int unlike_amount;
            private String composite_evaluate_score;
            /**
             * status and is_deleted are ints stored as given. GoodsSkuBean keeps its own fields
             * with the same names, and nothing keeps the two pairs in step.
             */
            private int status;
            private int is_deleted;
            private String goods_discount_num;
            private String goods_least_num;
            /**
             * need_packing is independent of packing_price. getPacking_price returns its value or
             * default whatever need_packing holds, so callers must combine the two themselves.
             */
            private int need_packing;
            private String packing_price;

            public int getNeed_packing() {
                return need_packing;
            }

            public void setNeed_packing(int need_packing) {
                this.need_packing = need_packing;
            }

            /**
             * Falls back to "0.00" for null or an empty string. For example, an unset
             * packing_price yields "0.00", while "1.5" yields "1.5". The field itself keeps
             * whatever raw value the setter stored.
             */
            public String getPacking_price() {
                return TextUtils.isEmpty(packing_price)?"0.00":packing_price;
            }

            public void setPacking_price(String packing_price) {
                this.packing_price = packing_price;
            }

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

            public int getGoods_category_id() {
                return goods_category_id;
            }

            public void setGoods_category_id(int goods_category_id) {
                this.goods_category_id = goods_category_id;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public String getGoods_attr_cateids() {
                return goods_attr_cateids;
            }

            public void setGoods_attr_cateids(String goods_attr_cateids) {
                this.goods_attr_cateids = goods_attr_cateids;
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

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public int getMonth_sale_amount() {
                return month_sale_amount;
            }

            public void setMonth_sale_amount(int month_sale_amount) {
                this.month_sale_amount = month_sale_amount;
            }

            public int getSale_amount() {
                return sale_amount;
            }

            public void setSale_amount(int sale_amount) {
                this.sale_amount = sale_amount;
            }

            public int getStock_amount() {
                return stock_amount;
            }

            public void setStock_amount(int stock_amount) {
                this.stock_amount = stock_amount;
            }

            public int getLike_amount() {
                return like_amount;
            }

            public void setLike_amount(int like_amount) {
                this.like_amount = like_amount;
            }

            public int getUnlike_amount() {
                return unlike_amount;
            }

            public void setUnlike_amount(int unlike_amount) {
                this.unlike_amount = unlike_amount;
            }

            public String getComposite_evaluate_score() {
                return composite_evaluate_score;
            }

            public void setComposite_evaluate_score(String composite_evaluate_score) {
                this.composite_evaluate_score = composite_evaluate_score;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIs_deleted() {
                return is_deleted;
            }

            public void setIs_deleted(int is_deleted) {
                this.is_deleted = is_deleted;
            }
        }
}
