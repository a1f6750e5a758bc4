/*
 * Holds one shop entry as plain mutable state. Every field is private and reached only through a
 * get/set pair whose name repeats the field name, underscores included. Two nested static types
 * carry the per-shop lists: one for goods entries and one for tags. The outer object holds those
 * lists only by reference. No method checks or converts anything, so values kept as strings
 * (coordinates, scores, amounts, prices) must be parsed by callers. The one getter with logic is
 * getDelivery_price, which returns "0.0" in place of a null or empty value.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one applies. Every int field starts at
 * 0, distance at 0.0, and every String and List at null until a setter runs. Callers therefore
 * cannot tell an unset int from a real 0.
 */
public class TakeOutSelectEntity {

        /**
         * This numeric id is separate from shop_id further down, which is a String. The two have
         * their own accessors and nothing here keeps them equal.
         */
        private int id;
        private int custom_uid;
        private String shop_title;
        private String shop_notice;
        private String shop_cover_image;
        private String shop_bg_image;
        private String shop_service;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * Coordinates are stored as text, not numbers. Any calculation must parse them and cope
         * with null, since neither getter supplies a default.
         */
        private String longitude;
        private String latitude;
        /**
         * The three score fields are Strings with no getter fallback, unlike the int counters
         * below. A missing score therefore reaches callers as null rather than 0.
         */
        private String composite_evaluate_score;
        private String flavor_evaluate_score;
        private String pack_evaluate_score;
        private int month_sale_amount;
        /**
         * Kept as an int, not a boolean, so any int the setter receives is stored as-is, not only
         * 0 and 1.
         */
        private int is_close;
        private String delivery_time;
        private int delivery_estimated_time;
        private String delivery_service;
        /**
         * delivery_order_amount, delivery_price and delivery_discount are all money-like Strings,
         * but only delivery_price gets a default in its getter.
         */
        private String delivery_order_amount;
        private String delivery_price;
        private String delivery_discount;
        private int delivery_satisfaction;
        private int comment_favourable;
        private int comment_medium;
        private int comment_negative;
        private int perperson_consumption;
        private int first_single_reduct;
        private int full_discount;
        private int status;
        /**
         * The only floating-point field. It is not derived from longitude and latitude here; it
         * holds whatever was last set.
         */
        private double distance;
        /**
         * Both lists are null until set and are never created by this class, so callers iterating
         * them must handle null.
         */
        private List<ShopGoodsBean> shop_goods;
        private List<ShopTagsBean> shop_tags;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCustom_uid() {
            return custom_uid;
        }

        public void setCustom_uid(int custom_uid) {
            this.custom_uid = custom_uid;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public String getShop_notice() {
            return shop_notice;
        }

        public void setShop_notice(String shop_notice) {
            this.shop_notice = shop_notice;
        }

        public String getShop_cover_image() {
            return shop_cover_image;
        }

        public void setShop_cover_image(String shop_cover_image) {
            this.shop_cover_image = shop_cover_image;
        }

        public String getShop_bg_image() {
            return shop_bg_image;
        }

        public void setShop_bg_image(String shop_bg_image) {
            this.shop_bg_image = shop_bg_image;
        }

        public String getShop_service() {
            return shop_service;
        }

        public void setShop_service(String shop_service) {
            this.shop_service = shop_service;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getComposite_evaluate_score() {
            return composite_evaluate_score;
        }

        public void setComposite_evaluate_score(String composite_evaluate_score) {
            this.composite_evaluate_score = composite_evaluate_score;
        }

        public String getFlavor_evaluate_score() {
            return flavor_evaluate_score;
        }

        public void setFlavor_evaluate_score(String flavor_evaluate_score) {
            this.flavor_evaluate_score = flavor_evaluate_score;
        }

        public String getPack_evaluate_score() {
            return pack_evaluate_score;
        }

        public void setPack_evaluate_score(String pack_evaluate_score) {
            this.pack_evaluate_score = pack_evaluate_score;
        }

        public int getMonth_sale_amount() {
            return month_sale_amount;
        }

        public void setMonth_sale_amount(int month_sale_amount) {
            this.month_sale_amount = month_sale_amount;
        }

        public int getIs_close() {
            return is_close;
        }

        public void setIs_close(int is_close) {
            this.is_close = is_close;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public int getDelivery_estimated_time() {
            return delivery_estimated_time;
        }

        public void setDelivery_estimated_time(int delivery_estimated_time) {
            this.delivery_estimated_time = delivery_estimated_time;
        }

        public String getDelivery_service() {
            return delivery_service;
        }

        public void setDelivery_service(String delivery_service) {
            this.delivery_service = delivery_service;
        }

        public String getDelivery_order_amount() {
            return delivery_order_amount;
        }

        public void setDelivery_order_amount(String delivery_order_amount) {
            this.delivery_order_amount = delivery_order_amount;
        }

        /**
         * TextUtils.isEmpty is true for null and for a zero-length string, so both come back as
         * "0.0". For example, a stored "" yields "0.0", while "3.5" is returned unchanged. A
         * string of spaces is not empty and passes through as-is. The setter stores the raw value,
         * so the field itself can still be null.
         */
        public String getDelivery_price() {
            return TextUtils.isEmpty(delivery_price) ? "0.0" : delivery_price;
        }

        public void setDelivery_price(String delivery_price) {
            this.delivery_price = delivery_price;
        }

        public String getDelivery_discount() {
            return delivery_discount;
        }

        public void setDelivery_discount(String delivery_discount) {
            this.delivery_discount = delivery_discount;
        }

        public int getDelivery_satisfaction() {
            return delivery_satisfaction;
        }

        public void setDelivery_satisfaction(int delivery_satisfaction) {
            this.delivery_satisfaction = delivery_satisfaction;
        }

        public int getComment_favourable() {
            return comment_favourable;
        }

        public void setComment_favourable(int comment_favourable) {
            this.comment_favourable = comment_favourable;
        }

        public int getComment_medium() {
            return comment_medium;
        }

        public void setComment_medium(int comment_medium) {
            this.comment_medium = comment_medium;
        }

        public int getComment_negative() {
            return comment_negative;
        }

        public void setComment_negative(int comment_negative) {
            this.comment_negative = comment_negative;
        }

        public int getPerperson_consumption() {
            return perperson_consumption;
        }

        public void setPerperson_consumption(int perperson_consumption) {
            this.perperson_consumption = perperson_consumption;
        }

        public int getFirst_single_reduct() {
            return first_single_reduct;
        }

        public void setFirst_single_reduct(int first_single_reduct) {
            this.first_single_reduct = first_single_reduct;
        }

        public int getFull_discount() {
            return full_discount;
        }

        public void setFull_discount(int full_discount) {
            this.full_discount = full_discount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Declared after the accessors rather than with the other fields, which has no effect in
         * Java. It is a String, unlike the int id above, while the shop_id in ShopGoodsBean is
         * also a String.
         */
        private String shop_id;

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this object too. The same holds for getShop_tags.
         */
        public List<ShopGoodsBean> getShop_goods() {
            return shop_goods;
        }

        public void setShop_goods(List<ShopGoodsBean> shop_goods) {
            this.shop_goods = shop_goods;
        }

        public List<ShopTagsBean> getShop_tags() {
            return shop_tags;
        }

        public void setShop_tags(List<ShopTagsBean> shop_tags) {
            this.shop_tags = shop_tags;
        }

        /**
         * Static nested type, so instances need no enclosing TakeOutSelectEntity and keep no
         * reference back to one. The only link to a shop is its own shop_id value.
         */
        public static class ShopGoodsBean {

            private String shop_id;
            private String cover_image;
            private String goods_title;
            /**
             * Unlike getDelivery_price, the getter for sale_price has no fallback, so a missing
             * price reaches callers as null.
             */
            private String sale_price;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }
        }

        /**
         * Static nested type whose shop_id is an int, while ShopGoodsBean uses a String for the
         * same name. Comparing the two needs a conversion.
         */
        public static class ShopTagsBean {

            private int id;
            private int shop_id;
            private int tag_type;
            private String tag_title;
            /**
             * sort is only stored. Neither this class nor getShop_tags orders the list by it, so
             * any ordering is up to callers.
             */
            private int sort;
            private int status;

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

            public int getTag_type() {
                return tag_type;
            }

            public void setTag_type(int tag_type) {
                this.tag_type = tag_type;
            }

            public String getTag_title() {
                return tag_title;
            }

            public void setTag_title(String tag_title) {
                this.tag_title = tag_title;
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
        }
    }
