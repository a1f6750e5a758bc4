/*
 * Defines three independent row types for search: hot-word entries, sort labels with a selection
 * flag, and matching shops. The outer class has no fields, so it only groups these nested classes
 * under one name, and an instance of it carries no data. All accessors read and write fields
 * directly. Strings and lists stay null until set, and lists are stored by reference, not copied.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import com.en.libcommon.bean.TakeoutShopBusinessTimeEntity;
import java.util.List;

/**
 * 外卖搜索: hot words, sort labels and the shops found.
 */
public class TakeOutSearchEntity {

    /**
     * One hot-word entry holding only search_title, returned exactly as set.
     */
    public static class HotBean {
        private String search_title;

        public String getSearch_title() {
            return search_title;
        }

        public void setSearch_title(String search_title) {
            this.search_title = search_title;
        }
    }

    /**
     * Same fields and accessors as TakeOutHomeEntity.NearbyTagBean, but a separate type, so
     * converting between them means copying label_key, label_title and the flag by hand.
     */
    public static class TagsBean {
        private String label_key;
        private String label_title;
        /**
         * False on a new instance. setCheck changes only this tag, so any rule that one label is
         * selected at a time must be enforced outside this class.
         */
        private boolean isCheck;

        public String getLabel_key() {
            return label_key;
        }

        public void setLabel_key(String label_key) {
            this.label_key = label_key;
        }

        public String getLabel_title() {
            return label_title;
        }

        public void setLabel_title(String label_title) {
            this.label_title = label_title;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }

    /**
     * Matches NearbyBean and CategoryShopBean except that it has no delivery_discount or
     * is_delivery_discount. Code shared across the three types cannot read those two fields from a
     * search row.
     */
    public static class SearchShopBean {
        private String shop_id;
        private String shop_title;
        private String shop_cover_image;
        private String composite_evaluate_score;
        private String sale_amount;
        /**
         * distance, the score, sale_amount and the prices are strings. Sorting rows by them
         * numerically requires parsing, and null or non-numeric entries must be handled first.
         */
        private String distance;
        private String delivery_estimated_time;
        private String delivery_order_amount;
        private String delivery_price;
        private String perperson_consumption;
        private String shop_isclose;
        private String delivery_service_type;
        /**
         * Business-time list of the shared TakeoutShopBusinessTimeEntity type, null when not set.
         */
        private List<TakeoutShopBusinessTimeEntity> takeout_shop_business_time;
        private List<ShopTagsBean> shop_tags;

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

        public String getComposite_evaluate_score() {
            return composite_evaluate_score;
        }

        public void setComposite_evaluate_score(String composite_evaluate_score) {
            this.composite_evaluate_score = composite_evaluate_score;
        }

        public String getSale_amount() {
            return sale_amount;
        }

        public void setSale_amount(String sale_amount) {
            this.sale_amount = sale_amount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDelivery_estimated_time() {
            return delivery_estimated_time;
        }

        public void setDelivery_estimated_time(String delivery_estimated_time) {
            this.delivery_estimated_time = delivery_estimated_time;
        }

        public String getDelivery_order_amount() {
            return delivery_order_amount;
        }

        public void setDelivery_order_amount(String delivery_order_amount) {
            this.delivery_order_amount = delivery_order_amount;
        }

        public String getDelivery_price() {
            return delivery_price;
        }

        public void setDelivery_price(String delivery_price) {
            this.delivery_price = delivery_price;
        }

        public String getPerperson_consumption() {
            return perperson_consumption;
        }

        public void setPerperson_consumption(String perperson_consumption) {
            this.perperson_consumption = perperson_consumption;
        }

        public String getShop_isclose() {
            return shop_isclose;
        }

        public void setShop_isclose(String shop_isclose) {
            this.shop_isclose = shop_isclose;
        }

        public String getDelivery_service_type() {
            return delivery_service_type;
        }

        public void setDelivery_service_type(String delivery_service_type) {
            this.delivery_service_type = delivery_service_type;
        }

        public List<TakeoutShopBusinessTimeEntity> getTakeout_shop_business_time() {
            return takeout_shop_business_time;
        }

        public void setTakeout_shop_business_time(List<TakeoutShopBusinessTimeEntity> takeout_shop_business_time) {
            this.takeout_shop_business_time = takeout_shop_business_time;
        }

        public List<ShopTagsBean> getShop_tags() {
            return shop_tags;
        }

        public void setShop_tags(List<ShopTagsBean> shop_tags) {
            this.shop_tags = shop_tags;
        }

        /**
         * Its own ShopTagsBean, holding just tag_title. It is not interchangeable with the
         * same-named classes nested in the other entities.
         */
        public static class ShopTagsBean {
            private String tag_title;

            public String getTag_title() {
                return tag_title;
            }

            public void setTag_title(String tag_title) {
                this.tag_title = tag_title;
            }
        }
    }
}
