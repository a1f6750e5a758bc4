/*
 * Holds one search result entry for a multi-item list, along with the nested goods entries shown
 * under it. Each getter and setter reads or writes a single field, and getItemType is the only
 * method that reads several fields together. getItemType is required by MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, and it turns module_type, search_type and shop_goods_type
 * into a view type number that the adapter uses to pick a layout. The GoodsDataBean list in
 * goods_data carries per-goods prices, limits and images, and it shares no fields with the outer
 * object.
 */
package com.norrorel.modulemain.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Implements MultiItemEntity so that one adapter can hold rows of several view types; each
 * instance's type comes from getItemType, not from its class.
 */
public class MainSearchEntity implements MultiItemEntity {

    private String sku_brokerage;
    private String shop_sale_amount;
    /**
     * Compared as exact text against "1" and "2" inside getItemType, and only when module_type is
     * 3; any other value, including null, skips that branch and ends at type 1.
     */
    private String search_type;
    /**
     * Must hold text that Integer.parseInt accepts; null or text such as "a" makes getItemType
     * throw NumberFormatException instead of falling back to type 1.
     */
    private String module_type;
    private String shop_id;
    private String shop_title;
    private String shop_cover_image;
    private String shop_province;
    private String shop_city;
    private String shop_area;
    private String shop_address;
    private String shop_longitude;
    private String shop_latitude;
    private String shop_distance;
    private String shop_delivery_order_amount;
    private String shop_avg_cost;
    private String shop_delivery_service;
    private String shop_delivery_price;
    private String shop_composite_evaluate_score;
    private String shop_follow_amount;
    private String shop_goods_amount;
    private String shop_month_sale_amount;
    private List<String> shop_tag;
    /**
     * Nested goods entries for this result; nothing here initialises the list, so it is null until
     * setGoods_data is called.
     */
    private List<GoodsDataBean> goods_data;
    /**
     * Read by getItemType only when module_type is 3 and search_type is "1"; there it is first
     * parsed as an integer and then compared as text, so "04" gives type 4, "06" gives type 5, and
     * null throws.
     */
    private String shop_goods_type;
    private String limit_amount;
    private String once_limit;
    private String single_discount;
    private String use_scope;
    private String pink_discount;
    /**
     * The only int field in the outer class, so it reads as 0 when never set, while the String
     * fields read as null.
     */
    private int goods_pink_status;
    private String goods_cover_image;

    public String getSku_brokerage() {
        return sku_brokerage;
    }

    public void setSku_brokerage(String sku_brokerage) {
        this.sku_brokerage = sku_brokerage;
    }

    public String getShop_sale_amount() {
        return shop_sale_amount;
    }

    public void setShop_sale_amount(String shop_sale_amount) {
        this.shop_sale_amount = shop_sale_amount;
    }

    public String getGoods_cover_image() {
        return goods_cover_image;
    }

    public void setGoods_cover_image(String goods_cover_image) {
        this.goods_cover_image = goods_cover_image;
    }

    public String getUse_scope() {
        return use_scope;
    }

    public void setUse_scope(String use_scope) {
        this.use_scope = use_scope;
    }

    public String getPink_discount() {
        return pink_discount;
    }

    public void setPink_discount(String pink_discount) {
        this.pink_discount = pink_discount;
    }

    public int getGoods_pink_status() {
        return goods_pink_status;
    }

    public void setGoods_pink_status(int goods_pink_status) {
        this.goods_pink_status = goods_pink_status;
    }

    public String getLimit_amount() {
        return limit_amount;
    }

    public String getOnce_limit() {
        return once_limit;
    }

    public String getSingle_discount() {
        return single_discount;
    }

    public void setLimit_amount(String limit_amount) {
        this.limit_amount = limit_amount;
    }

    public void setOnce_limit(String once_limit) {
        this.once_limit = once_limit;
    }

    public void setSingle_discount(String single_discount) {
        this.single_discount = single_discount;
    }

    // Maps module_type, search_type and shop_goods_type to the adapter's view type
    @Override
    public int getItemType() {
        // Each branch calls Integer.parseInt again on the same unchanged module_type, so the
        // result is the same as parsing it once; "1" returns 1 and "2" returns 2.
        if (Integer.parseInt(module_type) == 1) {
            return 1;
        } else if (Integer.parseInt(module_type) == 2) {
            return 2;
        } else if (Integer.parseInt(module_type) == 3) {
            // With module_type "3", a search_type of "2" gives 3 and "1" moves on to
            // shop_goods_type; any other search_type, null included, skips both and reaches the
            // final return of 1.
            if ("2".equals(search_type)) {
                return 3;
            } else if ("1".equals(search_type)) {
                // parseInt runs before the text check that follows, so a null or non-numeric
                // shop_goods_type throws here and never reaches the "6" test.
                if (Integer.parseInt(shop_goods_type) == 4) {
                    return 4;
                } else if ("6".equals(shop_goods_type)) {
                    // The "6" test compares text, not a number: "6" returns 7 here, while "06"
                    // parses to 6 at the first test, fails this text match and returns 5.
                    return 7;
                }else {
                    // Any other numeric shop_goods_type, for example "1" or "5", lands here as
                    // type 5.
                    return 5;
                }
            }
        } else if (Integer.parseInt(module_type) == 6) {
            // Reached for module_type "6", and "8" maps to 8 just below; view types 3, 4, 5 and 7
            // come only from the module_type 3 branch.
            return 6;
        } else if (Integer.parseInt(module_type) == 8) {
            return 8;
        }

        // Reached for any numeric module_type not listed above, such as "5", "0" or "-2", and for
        // module_type 3 when search_type is neither "1" nor "2"; both cases share view type 1.
        return 1;
    }

    public String getShop_month_sale_amount() {
        return shop_month_sale_amount;
    }

    public void setShop_month_sale_amount(String shop_month_sale_amount) {
        this.shop_month_sale_amount = shop_month_sale_amount;
    }

    /**
     * Returns the stored list object itself, not a copy, so a caller's edits to it change this
     * entity's tags.
     */
    public List<String> getShop_tag() {
        return shop_tag;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes made through that reference
     * show up here.
     */
    public void setShop_tag(List<String> shop_tag) {
        this.shop_tag = shop_tag;
    }

    public String getShop_goods_type() {
        return shop_goods_type;
    }

    public void setShop_goods_type(String shop_goods_type) {
        this.shop_goods_type = shop_goods_type;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public String getModule_type() {
        return module_type;
    }

    /**
     * getItemType parses this field on every call and caches nothing, so a new value changes the
     * type returned on the very next call.
     */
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

    public String getShop_province() {
        return shop_province;
    }

    public void setShop_province(String shop_province) {
        this.shop_province = shop_province;
    }

    public String getShop_city() {
        return shop_city;
    }

    public void setShop_city(String shop_city) {
        this.shop_city = shop_city;
    }

    public String getShop_area() {
        return shop_area;
    }

    public void setShop_area(String shop_area) {
        this.shop_area = shop_area;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getShop_longitude() {
        return shop_longitude;
    }

    public void setShop_longitude(String shop_longitude) {
        this.shop_longitude = shop_longitude;
    }

    public String getShop_latitude() {
        return shop_latitude;
    }

    public void setShop_latitude(String shop_latitude) {
        this.shop_latitude = shop_latitude;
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

    public String getShop_avg_cost() {
        return shop_avg_cost;
    }

    public void setShop_avg_cost(String shop_avg_cost) {
        this.shop_avg_cost = shop_avg_cost;
    }

    public String getShop_delivery_service() {
        return shop_delivery_service;
    }

    public void setShop_delivery_service(String shop_delivery_service) {
        this.shop_delivery_service = shop_delivery_service;
    }

    public String getShop_delivery_price() {
        return shop_delivery_price;
    }

    public void setShop_delivery_price(String shop_delivery_price) {
        this.shop_delivery_price = shop_delivery_price;
    }

    public String getShop_composite_evaluate_score() {
        return shop_composite_evaluate_score;
    }

    public void setShop_composite_evaluate_score(String shop_composite_evaluate_score) {
        this.shop_composite_evaluate_score = shop_composite_evaluate_score;
    }

    public String getShop_follow_amount() {
        return shop_follow_amount;
    }

    public void setShop_follow_amount(String shop_follow_amount) {
        this.shop_follow_amount = shop_follow_amount;
    }

    public String getShop_goods_amount() {
        return shop_goods_amount;
    }

    public void setShop_goods_amount(String shop_goods_amount) {
        this.shop_goods_amount = shop_goods_amount;
    }

    public List<GoodsDataBean> getGoods_data() {
        return goods_data;
    }

    /**
     * Stores the given list object itself, so entries added to it afterwards also appear through
     * getGoods_data.
     */
    public void setGoods_data(List<GoodsDataBean> goods_data) {
        this.goods_data = goods_data;
    }

    /**
     * A static nested class, so an instance needs no enclosing MainSearchEntity. Several fields
     * share names with outer fields (sku_brokerage, pink_discount, use_scope, goods_pink_status,
     * limit_amount, once_limit, single_discount, goods_cover_image), but each copy is stored on
     * its own and setting one never changes the other.
     */
    public static class GoodsDataBean {

        private String sku_coupon;
        private String sku_brokerage;
        private String pink_discount;
        private String use_scope;
        private String goods_sale_amount;
        private String goods_pink_price;
        /**
         * As in the outer class, this int reads as 0 when never set, while the String fields read
         * as null.
         */
        private int goods_pink_status;
        private String goods_id;
        private String goods_type;
        private String goods_title;
        private String goods_subtitle;
        private String goods_cover_image;
        private String goods_market_price;
        private String goods_sale_price;
        /**
         * A list of strings; getGoods_detail_image returns this same object, not a copy.
         */
        private List<String> goods_detail_image;
        private String limit_amount;
        private String once_limit;
        private String single_discount;
        private String goods_detail;
        private String goods_pink_id;
        private String price_tips;

        public String getPrice_tips() {
            return price_tips;
        }

        public void setPrice_tips(String price_tips) {
            this.price_tips = price_tips;
        }

        public String getGoods_pink_id() {
            return goods_pink_id;
        }

        public void setGoods_pink_id(String goods_pink_id) {
            this.goods_pink_id = goods_pink_id;
        }

        public String getSku_coupon() {
            return sku_coupon;
        }

        public String getSku_brokerage() {
            return sku_brokerage;
        }

        public void setSku_coupon(String sku_coupon) {
            this.sku_coupon = sku_coupon;
        }

        public void setSku_brokerage(String sku_brokerage) {
            this.sku_brokerage = sku_brokerage;
        }

        public String getGoods_pink_price() {
            return goods_pink_price;
        }

        public void setGoods_pink_price(String goods_pink_price) {
            this.goods_pink_price = goods_pink_price;
        }

        public String getUse_scope() {
            return use_scope;
        }

        public void setUse_scope(String use_scope) {
            this.use_scope = use_scope;
        }

        public String getPink_discount() {
            return pink_discount;
        }

        public void setPink_discount(String pink_discount) {
            this.pink_discount = pink_discount;
        }

        public int getGoods_pink_status() {
            return goods_pink_status;
        }

        public void setGoods_pink_status(int goods_pink_status) {
            this.goods_pink_status = goods_pink_status;
        }

        public String getLimit_amount() {
            return limit_amount;
        }

        public String getOnce_limit() {
            return once_limit;
        }

        public String getSingle_discount() {
            return single_discount;
        }

        public void setLimit_amount(String limit_amount) {
            this.limit_amount = limit_amount;
        }

        public void setOnce_limit(String once_limit) {
            this.once_limit = once_limit;
        }

        public void setSingle_discount(String single_discount) {
            this.single_discount = single_discount;
        }

        public String getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(String goods_detail) {
            this.goods_detail = goods_detail;
        }

        public String getGoods_sale_amount() {
            return goods_sale_amount;
        }

        public void setGoods_sale_amount(String goods_sale_amount) {
            this.goods_sale_amount = goods_sale_amount;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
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

        public String getGoods_cover_image() {
            return goods_cover_image;
        }

        public void setGoods_cover_image(String goods_cover_image) {
            this.goods_cover_image = goods_cover_image;
        }

        public List<String> getGoods_detail_image() {
            return goods_detail_image;
        }

        public void setGoods_detail_image(List<String> goods_detail_image) {
            this.goods_detail_image = goods_detail_image;
        }

        public String getGoods_market_price() {
            return goods_market_price;
        }

        public void setGoods_market_price(String goods_market_price) {
            this.goods_market_price = goods_market_price;
        }

        public String getGoods_sale_price() {
            return goods_sale_price;
        }

        public void setGoods_sale_price(String goods_sale_price) {
            this.goods_sale_price = goods_sale_price;
        }
    }
}
