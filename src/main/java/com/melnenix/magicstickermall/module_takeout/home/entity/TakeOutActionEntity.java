/*
 * A plain bean pair: one rule block describing the activity and a list of shop cards under it.
 * Every field is a String or a list that stays null until set. No field carries @SerializedName,
 * so a reflection-based JSON mapper matches keys by these exact names, and renaming one would drop
 * its value. Getters return the stored objects themselves, so changing a returned list changes
 * this bean.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import com.en.libcommon.bean.TakeoutShopBusinessTimeEntity;
import java.util.List;

/**
 * 外卖活动专区: the activity's rule (cover and html content) and its shops.
 */
public class TakeOutActionEntity {
    /**
     * Null when never set, so it needs a check before use.
     */
    private ActionRuleBean actionRule;
    /**
     * Null, not empty, when no shop list is set; the list returned is the stored one.
     */
    private List<ActionShopBean> actionShop;

    public ActionRuleBean getActionRule() {
        return actionRule;
    }

    public void setActionRule(ActionRuleBean actionRule) {
        this.actionRule = actionRule;
    }

    public List<ActionShopBean> getActionShop() {
        return actionShop;
    }

    public void setActionShop(List<ActionShopBean> actionShop) {
        this.actionShop = actionShop;
    }

    /**
     * The activity's id, title, cover image and content, all strings as received.
     */
    public static class ActionRuleBean {
        private String activity_id;
        private String activity_title;
        private String activity_cover_image;
        /**
         * Holds the html body as raw text; nothing here parses or escapes it.
         */
        private String activity_content;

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

        public String getActivity_content() {
            return activity_content;
        }

        public void setActivity_content(String activity_content) {
            this.activity_content = activity_content;
        }
    }

    /**
     * One shop card of the activity, with rating, sales, distance and delivery figures, all
     * strings as sent.
     */
    public static class ActionShopBean {
        private String shop_id;
        private String shop_title;
        private String shop_cover_image;
        /**
         * Numbers such as the score and sale amount stay strings, so they need parsing before
         * arithmetic or comparison.
         */
        private String composite_evaluate_score;
        private String sale_amount;
        /**
         * Distance stays text as sent; no unit is fixed here.
         */
        private String distance;
        private String delivery_estimated_time;
        private String delivery_order_amount;
        private String delivery_price;
        private String perperson_consumption;
        /**
         * A flag kept as a string; its values are not interpreted here.
         */
        private String shop_isclose;
        /**
         * Kept as text like the other fields, with no meaning given to its values here.
         */
        private String delivery_service_type;
        /**
         * Business hours reuse the shared TakeoutShopBusinessTimeEntity from libcommon; null when
         * missing.
         */
        private List<TakeoutShopBusinessTimeEntity> takeout_shop_business_time;
        /**
         * Null when no tag list is set.
         */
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

        /**
         * Returns the stored list itself, so edits made through it change this shop.
         */
        public List<TakeoutShopBusinessTimeEntity> getTakeout_shop_business_time() {
            return takeout_shop_business_time;
        }

        /**
         * Stores the given list by reference rather than copying it.
         */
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
         * A tag holds only its title text.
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
