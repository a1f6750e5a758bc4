/*
 * Holds one category response as plain mutable beans. The outer object carries only the recommend
 * block. CategoryShopBean is a separate row type that no field of the outer class refers to, so
 * shop rows travel as their own objects. Every accessor reads or writes its field directly, with
 * no checks, copies or defaults, so unset values stay null and a list from a getter is the same
 * list that was passed to the setter. Ids, prices and amounts are strings, so the caller must
 * parse them before any arithmetic or comparison and must handle null or non-numeric text.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import com.en.libcommon.bean.TakeoutShopBusinessTimeEntity;
import java.util.List;

/**
 * 外卖分类: the category's recommended shop (with up to three goods) and its shop rows.
 */
public class TakeOutCategoryEntity {
    /**
     * Null until setRecommend is called. Code that reads recommend's nested lists must check this
     * field and each list for null, because nothing here fills in defaults.
     */
    private RecommendBean recommend;

    /**
     * Returns the RecommendBean instance held here, not a copy, so changes made through it change
     * this object.
     */
    public RecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    /**
     * Recommended-shop block. Its shop_goods list is stored exactly as given, so any limit on how
     * many goods it holds comes from whatever fills it, not from this class.
     */
    public static class RecommendBean {
        private String shop_id;
        private String shop_title;
        private String shop_cover_image;
        /**
         * delivery_price, delivery_order_amount and perperson_consumption are text. A value such
         * as "5.00" must be parsed before it is compared or summed, and null or empty strings must
         * be guarded against first.
         */
        private String delivery_price;
        private String delivery_order_amount;
        private String perperson_consumption;
        /**
         * Uses the ShopTagsBean nested in RecommendBean, which has tag_type and tag_title. It is a
         * different type from CategoryShopBean.ShopTagsBean, so imports and casts must name the
         * enclosing class to get the right one.
         */
        private List<ShopTagsBean> shop_tags;
        private List<ShopGoodsBean> shop_goods;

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

        public String getDelivery_price() {
            return delivery_price;
        }

        public void setDelivery_price(String delivery_price) {
            this.delivery_price = delivery_price;
        }

        public String getDelivery_order_amount() {
            return delivery_order_amount;
        }

        public void setDelivery_order_amount(String delivery_order_amount) {
            this.delivery_order_amount = delivery_order_amount;
        }

        public String getPerperson_consumption() {
            return perperson_consumption;
        }

        public void setPerperson_consumption(String perperson_consumption) {
            this.perperson_consumption = perperson_consumption;
        }

        public List<ShopTagsBean> getShop_tags() {
            return shop_tags;
        }

        /**
         * Stores the caller's list by reference, so later adds or removes on that list show up
         * through getShop_tags.
         */
        public void setShop_tags(List<ShopTagsBean> shop_tags) {
            this.shop_tags = shop_tags;
        }

        public List<ShopGoodsBean> getShop_goods() {
            return shop_goods;
        }

        public void setShop_goods(List<ShopGoodsBean> shop_goods) {
            this.shop_goods = shop_goods;
        }

        /**
         * tag_type is a primitive int that reads as 0 when never set, so a caller cannot tell a
         * real 0 from an absent value.
         */
        public static class ShopTagsBean {
            private int tag_type;
            private String tag_title;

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
        }

        /**
         * One recommended goods entry. sale_price is text and cover_image is a plain string, both
         * passed on exactly as given.
         */
        public static class ShopGoodsBean {
            private String goods_title;
            private String sale_price;
            private String cover_image;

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

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }
        }
    }

    /**
     * Matches TakeOutHomeEntity.NearbyBean field for field, and matches
     * TakeOutSearchEntity.SearchShopBean except for the two delivery-discount fields. The three
     * are unrelated types, so a list of one cannot be passed where another is expected, and each
     * needs its own mapping.
     */
    public static class CategoryShopBean {
        private String shop_id;
        private String shop_title;
        private String shop_cover_image;
        private String composite_evaluate_score;
        private String sale_amount;
        private String distance;
        private String delivery_estimated_time;
        private String delivery_order_amount;
        private String delivery_price;
        private String delivery_discount;
        private String is_delivery_discount;
        private String perperson_consumption;
        /**
         * shop_isclose is a string here, but TakeOutShopDetailsEntity.ShopInfoBean keeps the same
         * name as an int, so code comparing the two must convert one side.
         */
        private String shop_isclose;
        private String delivery_service_type;
        /**
         * Business-time entries of the shared TakeoutShopBusinessTimeEntity type, kept as whatever
         * list was set, and null when none was.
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

        public String getDelivery_discount() {
            return delivery_discount;
        }

        public void setDelivery_discount(String delivery_discount) {
            this.delivery_discount = delivery_discount;
        }

        public String getIs_delivery_discount() {
            return is_delivery_discount;
        }

        public void setIs_delivery_discount(String is_delivery_discount) {
            this.is_delivery_discount = is_delivery_discount;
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
         * Carries only tag_title, unlike RecommendBean.ShopTagsBean, which also has tag_type. Data
         * moving between the two loses tag_type.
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
