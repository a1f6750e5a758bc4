/*
 * Groups the home screen's sections into one mutable object of six lists, each with its own row
 * type. NearbyBean describes the nearby-shop rows, but no field of the outer class holds it.
 * Accessors read and write fields directly, with no copies or null defaults, so an unset section
 * comes back as null rather than an empty list, and callers must check before iterating. Most
 * numeric-looking values are strings; SelfserviceBean.distance is the one double. NearbyTagBean
 * also carries a boolean isCheck flag alongside its label key and title.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import com.en.libcommon.bean.BannerEntity;
import com.en.libcommon.bean.TakeoutShopBusinessTimeEntity;
import java.util.List;

/**
 * 外卖首页: banner and menu from the slider call, optimize/onsale/selfservice from the recommend call, nearbyTag from the sort labels; NearbyBean is one nearby shop row.
 */
public class TakeOutHomeEntity {
    /**
     * Banner items use the shared BannerEntity type, so their fields are defined in that class,
     * not here.
     */
    private List<BannerEntity> banner;
    /**
     * Each MenuBean row has a title, cover and jump_id, all strings, stored as given.
     */
    private List<MenuBean> menu;
    private List<OptimizeBean> optimize;
    private List<OnsaleBean> onsale;
    private List<SelfserviceBean> selfservice;
    /**
     * The list is kept by reference, so toggling isCheck on an element obtained through
     * getNearbyTag changes the element held here.
     */
    private List<NearbyTagBean> nearbyTag;

    public List<BannerEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerEntity> banner) {
        this.banner = banner;
    }

    public List<MenuBean> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuBean> menu) {
        this.menu = menu;
    }

    public List<OptimizeBean> getOptimize() {
        return optimize;
    }

    public void setOptimize(List<OptimizeBean> optimize) {
        this.optimize = optimize;
    }

    public List<OnsaleBean> getOnsale() {
        return onsale;
    }

    public void setOnsale(List<OnsaleBean> onsale) {
        this.onsale = onsale;
    }

    public List<SelfserviceBean> getSelfservice() {
        return selfservice;
    }

    public void setSelfservice(List<SelfserviceBean> selfservice) {
        this.selfservice = selfservice;
    }

    public List<NearbyTagBean> getNearbyTag() {
        return nearbyTag;
    }

    public void setNearbyTag(List<NearbyTagBean> nearbyTag) {
        this.nearbyTag = nearbyTag;
    }

    /**
     * jump_id is a string with no format check here, so any parsing or lookup based on it happens
     * in the caller.
     */
    public static class MenuBean {
        private String title;
        private String cover;
        private String jump_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getJump_id() {
            return jump_id;
        }

        public void setJump_id(String jump_id) {
            this.jump_id = jump_id;
        }
    }

    /**
     * Holds three strings per shop: id, title and cover image. Unlike SelfserviceBean, it has no
     * distance or price fields.
     */
    public static class OptimizeBean {
        private String shop_id;
        private String shop_title;
        private String shop_cover_image;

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
    }

    /**
     * Activity entries are keyed by activity_id, not by a shop id, so they cannot be looked up in
     * the shop-based lists.
     */
    public static class OnsaleBean {
        private String activity_id;
        private String activity_title;
        private String activity_cover_image;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public String getActivity_cover_image() {
            return activity_cover_image;
        }

        public void setActivity_cover_image(String activity_cover_image) {
            this.activity_cover_image = activity_cover_image;
        }
    }

    public static class SelfserviceBean {
        private String shop_id;
        private String shop_title;
        private String shop_cover_image;
        /**
         * Held as a primitive double, so an absent value reads as 0.0 and cannot be told apart
         * from a real zero. NearbyBean keeps distance as a String, so formatting code shared
         * between the two must convert one side.
         */
        private double distance;
        private String delivery_price;
        /**
         * Tags here are SelfserviceBean.ShopInfoTags, with tag_title and rgbv. This is a different
         * type from NearbyBean.ShopTagsBean, which has only tag_title.
         */
        private List<ShopInfoTags> shop_info_tags;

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

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getDelivery_price() {
            return delivery_price;
        }

        public void setDelivery_price(String delivery_price) {
            this.delivery_price = delivery_price;
        }

        public List<ShopInfoTags> getShop_info_tags() {
            return shop_info_tags;
        }

        public void setShop_info_tags(List<ShopInfoTags> shop_info_tags) {
            this.shop_info_tags = shop_info_tags;
        }

        public static class ShopInfoTags {
            private String tag_title;
            /**
             * rgbv is kept as the raw string it was given, with no format check, so interpreting
             * it and handling a malformed value are left to the caller.
             */
            private String rgbv;

            public String getTag_title() {
                return tag_title;
            }

            public void setTag_title(String tag_title) {
                this.tag_title = tag_title;
            }

            public String getRgbv() {
                return rgbv;
            }

            public void setRgbv(String rgbv) {
                this.rgbv = rgbv;
            }
        }
    }

    /**
     * Pairs a key and title with a selection flag. The flag is not derived from label_key, so two
     * tags with the same key can hold different isCheck states.
     */
    public static class NearbyTagBean {
        private String label_key;
        private String label_title;
        /**
         * A primitive boolean that is false on every new instance until setCheck(true) is called.
         * The getter is isCheck() and the setter is setCheck, so the bean property name is
         * "check", not "isCheck".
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

        /**
         * Sets only this tag's flag and clears no others, so keeping a single selected tag is up
         * to the caller.
         */
        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }

    /**
     * One nearby-shop row. It is a standalone type, held by no field of TakeOutHomeEntity, and
     * matches TakeOutCategoryEntity.CategoryShopBean field for field.
     */
    public static class NearbyBean {
        private String shop_id;
        private String shop_title;
        private String shop_cover_image;
        private String composite_evaluate_score;
        private String sale_amount;
        /**
         * distance is a string here, so sorting rows by distance numerically requires parsing. For
         * example, comparing "10" with "9" as strings puts "10" first.
         */
        private String distance;
        private String delivery_estimated_time;
        private String delivery_order_amount;
        private String delivery_price;
        private String delivery_discount;
        /**
         * is_delivery_discount is a string flag kept next to delivery_discount. Both are text, and
         * nothing here checks one against the other.
         */
        private String is_delivery_discount;
        private String perperson_consumption;
        /**
         * shop_isclose is a string here but an int in TakeOutShopDetailsEntity.ShopInfoBean, so
         * code moving the value between them must convert it.
         */
        private String shop_isclose;
        private String delivery_service_type;
        /**
         * Business-time list of the shared TakeoutShopBusinessTimeEntity type, stored by reference
         * and null when not set.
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
         * Has the same simple name as the other ShopTagsBean classes in this package but is
         * distinct from them, carrying only tag_title. References must be qualified with
         * NearbyBean.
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
