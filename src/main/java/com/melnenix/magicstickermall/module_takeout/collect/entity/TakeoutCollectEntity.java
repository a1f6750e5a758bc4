/*
 * Describes one collected take-out shop: the collection's own id and module type, shop details,
 * the shop's tag list, and a local selection flag. Every member is a plain field with a getter and
 * setter, with no validation and no derived values. Score, monthly sales, distance, delivery
 * amounts and per-person spend are all Strings, so any formatting or arithmetic is left to
 * callers. Unlike the cart entity's String flag, the selection flag here is a boolean that starts
 * false.
 */
package com.melnenix.magicstickermall.module_takeout.collect.entity;

import java.util.List;

/**
 * @describe :
 * 外卖商家收藏
 */

public class TakeoutCollectEntity {

    /**
     * collect_id is separate from shop_id, and both are Strings. Code that removes a collection
     * entry has to pick the right one of the two.
     */
    private String collect_id;
    private String module_type;
    private String shop_id;
    private String shop_title;
    private String shop_cover_image;
    private String shop_composite_evaluate_score;
    private String shop_month_sale_amount;
    private String shop_distance;
    private String shop_delivery_order_amount;
    private String shop_delivery_price;
    private String shop_perperson_consumption;
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it change
     * this entity.
     */
    private List<ShopTagsBean> shop_tags;
    /**
     * A new entity is unchecked (false). This differs from TakeOutCartEntity, whose String isCheck
     * reads "1" when it was never set.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The boolean accessors are named isCheck and setCheck, not getIsCheck and setIsCheck, so
     * callers of the two entity types use different method names.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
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

    public String getShop_composite_evaluate_score() {
        return shop_composite_evaluate_score;
    }

    public void setShop_composite_evaluate_score(String shop_composite_evaluate_score) {
        this.shop_composite_evaluate_score = shop_composite_evaluate_score;
    }

    public String getShop_month_sale_amount() {
        return shop_month_sale_amount;
    }

    public void setShop_month_sale_amount(String shop_month_sale_amount) {
        this.shop_month_sale_amount = shop_month_sale_amount;
    }

    public String getShop_distance() {
        return shop_distance;
    }

    public void setShop_distance(String shop_distance) {
        this.shop_distance = shop_distance;
    }

    public String getShop_delivery_order_amount() {
        return shop_delivery_order_amount;
    }

    public void setShop_delivery_order_amount(String shop_delivery_order_amount) {
        this.shop_delivery_order_amount = shop_delivery_order_amount;
    }

    public String getShop_delivery_price() {
        return shop_delivery_price;
    }

    public void setShop_delivery_price(String shop_delivery_price) {
        this.shop_delivery_price = shop_delivery_price;
    }

    public String getShop_perperson_consumption() {
        return shop_perperson_consumption;
    }

    public void setShop_perperson_consumption(String shop_perperson_consumption) {
        this.shop_perperson_consumption = shop_perperson_consumption;
    }

    public List<ShopTagsBean> getShop_tags() {
        return shop_tags;
    }

    public void setShop_tags(List<ShopTagsBean> shop_tags) {
        this.shop_tags = shop_tags;
    }

    /**
     * The tag id is an int, but the tag's shop_id is a String like the outer one. tag_type, sort
     * and status are ints, with no constants defined here.
     */
    public static class ShopTagsBean {

        private int id;
        private String shop_id;
        private int tag_type;
        private String tag_title;
        /**
         * sort is only stored. The tag list keeps whatever order setShop_tags received, and
         * nothing in this class sorts by this value.
         */
        private int sort;
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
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
