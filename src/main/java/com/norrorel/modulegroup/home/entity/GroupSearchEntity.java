/*
 * Holds one search result: a shop, three lists of goods in different shapes, and two
 * numeric-string codes that getItemType turns into a layout number for a multi-item list adapter.
 * The adapter library calls getItemType through the MultiItemEntity interface, so that method is
 * the only logic here. Everything else is plain accessors that store and return references as
 * given, with no copying, defaults or checks. Nested bean classes describe the shop header and the
 * voucher, package and ordering-food items. Fields left unset stay null, or 0 for primitive ints.
 */
package com.norrorel.modulegroup.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Each instance is one adapter row, and its view type comes only from search_status and
 * search_goods_type. The shop and goods lists are carried along for whichever layout is picked,
 * and nothing here checks that the matching list is present.
 */
public class GroupSearchEntity implements MultiItemEntity {

    /**
     * Kept as text but read as an int by getItemType. Whenever search_status is not 3 it must
     * parse, or getItemType throws NumberFormatException. That includes null, empty, decimals or
     * padded text such as " 2".
     */
    private String search_goods_type;
    /**
     * Parsed first on every getItemType call, so it must always hold an integer string. Null or
     * non-numeric text throws NumberFormatException before the goods type is even looked at.
     */
    private String search_status;
    private ShopBean shop;
    /**
     * The three goods lists stay null until set, so callers must null-check before iterating.
     */
    private List<GoodsVoucherListBean> goods_voucher_list;
    private List<GoodsPackageListBean> goods_package_list;
    /**
     * Items are GoodsOrderListBean, a differently shaped bean from the voucher and package items.
     */
    private List<GoodsOrderListBean> goods_ordering_food_list;

    /**
     * Examples traced through the branches: status "3" with goods type "2" gives 4; status "1"
     * with goods type "2" gives 2; status "0" with goods type "3" gives 3; status "1" with goods
     * type "5" gives 1. When status is 3 the goods type is never parsed, so it may be null in that
     * case only.
     */
    @Override
    public int getItemType() {
        // Status 3 has its own layout; otherwise the layout follows search_goods_type
        if (Integer.parseInt(search_status) == 3) {
            // Checked before the goods type, so a status of 3 wins even when the goods type is 2
            // or 3.
            return 4;
        } else if (Integer.parseInt(search_goods_type) == 2) {
            // Reparses the string on each branch, so a value that fails here fails with the same
            // exception on both checks.
            return 2;
        } else if (Integer.parseInt(search_goods_type) == 3) {
            return 3;
        }
        // Fallback for every other integer, including 1, 0 and negatives, so an unknown goods type
        // silently gets layout 1 rather than an error.
        return 1;
    }

    public String getSearch_status() {
        return search_status;
    }

    public void setSearch_status(String search_status) {
        this.search_status = search_status;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public String getSearch_goods_type() {
        return search_goods_type;
    }

    public void setSearch_goods_type(String search_goods_type) {
        this.search_goods_type = search_goods_type;
    }

    public List<GoodsVoucherListBean> getGoods_voucher_list() {
        return goods_voucher_list;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up through the getter.
     */
    public void setGoods_voucher_list(List<GoodsVoucherListBean> goods_voucher_list) {
        this.goods_voucher_list = goods_voucher_list;
    }

    public List<GoodsPackageListBean> getGoods_package_list() {
        return goods_package_list;
    }

    public List<GoodsOrderListBean> getGoods_ordering_food_list() {
        return goods_ordering_food_list;
    }

    public void setGoods_ordering_food_list(List<GoodsOrderListBean> goods_ordering_food_list) {
        this.goods_ordering_food_list = goods_ordering_food_list;
    }

    public void setGoods_package_list(List<GoodsPackageListBean> goods_package_list) {
        this.goods_package_list = goods_package_list;
    }

    /**
     * Shop header data for a result. Numeric-looking values are mixed: score, average cost and
     * total sales are strings, monthly sales is an int and distance is a double. Code reading them
     * must parse or format each according to its declared type.
     */
    public static class ShopBean {

        private String shop_id;
        private String shop_title;
        private String shop_notice;
        private String shop_cover_image;
        private String shop_bg_image;
        /**
         * Primitive ints default to 0 when never set, so 0 cannot be told apart from a missing
         * value.
         */
        private int shop_service;
        private int shop_isclose;
        private String shop_province;
        private String shop_city;
        private String shop_area;
        private String shop_address;
        private String shop_evaluate_score;
        private int shop_month_sale_amount;
        /**
         * A double, so any rounding or unit formatting for display happens wherever it is read.
         */
        private double shop_distance;
        private String shop_avg_cost;
        /**
         * Held as text, unlike shop_month_sale_amount, so summing or comparing it needs parsing
         * first.
         */
        private String shop_total_sale_amount;

        public String getShop_total_sale_amount() {
            return shop_total_sale_amount;
        }

        public void setShop_total_sale_amount(String shop_total_sale_amount) {
            this.shop_total_sale_amount = shop_total_sale_amount;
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

        public int getShop_service() {
            return shop_service;
        }

        public void setShop_service(int shop_service) {
            this.shop_service = shop_service;
        }

        public int getShop_isclose() {
            return shop_isclose;
        }

        public void setShop_isclose(int shop_isclose) {
            this.shop_isclose = shop_isclose;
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

        public String getShop_evaluate_score() {
            return shop_evaluate_score;
        }

        public void setShop_evaluate_score(String shop_evaluate_score) {
            this.shop_evaluate_score = shop_evaluate_score;
        }

        public int getShop_month_sale_amount() {
            return shop_month_sale_amount;
        }

        public void setShop_month_sale_amount(int shop_month_sale_amount) {
            this.shop_month_sale_amount = shop_month_sale_amount;
        }

        public double getShop_distance() {
            return shop_distance;
        }

        public void setShop_distance(double shop_distance) {
            this.shop_distance = shop_distance;
        }

        public String getShop_avg_cost() {
            return shop_avg_cost;
        }

        public void setShop_avg_cost(String shop_avg_cost) {
            this.shop_avg_cost = shop_avg_cost;
        }
    }

    /**
     * A voucher item. Prices and discounts are strings, counts and codes are primitive ints
     * defaulting to 0, and images come as a list of strings. It shares most fields with
     * GoodsPackageListBean but adds use_scope, limit_amount and once_limit.
     */
    public static class GoodsVoucherListBean {

        /**
         * Primitive int, so an absent id reads as 0 rather than null.
         */
        private int goods_id;
        private int goods_type;
        private String goods_title;
        private String goods_subtitle;
        /**
         * Prices stay as strings here; any arithmetic on them needs parsing by the caller.
         */
        private String goods_market_price;
        private String goods_sale_price;
        private int goods_pink_status;
        private String goods_pink_price;
        private int goods_pink_sale_amount;
        private String goods_detail;
        /**
         * Defaults to 0 when unset, like the other int fields here.
         */
        private int use_scope;

        private String single_discount;
        private String pink_discount;
        /**
         * limit_amount and once_limit are both ints defaulting to 0, so an unset limit and a limit
         * of 0 look the same.
         */
        private int limit_amount;
        private int once_limit;

        private String total_sale_amount;
        private String sku_coupon;
        private String sku_brokerage;


        /**
         * A list of image strings, unlike GoodsOrderListBean where goods_image is a single string.
         */
        private List<String> goods_image;

        public String getSku_brokerage() {
            return sku_brokerage;
        }

        public void setSku_brokerage(String sku_brokerage) {
            this.sku_brokerage = sku_brokerage;
        }

        public String getSku_coupon() {
            return sku_coupon;
        }

        public void setSku_coupon(String sku_coupon) {
            this.sku_coupon = sku_coupon;
        }

        public String getTotal_sale_amount() {
            return total_sale_amount;
        }

        public void setTotal_sale_amount(String total_sale_amount) {
            this.total_sale_amount = total_sale_amount;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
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

        public int getGoods_pink_status() {
            return goods_pink_status;
        }

        public void setGoods_pink_status(int goods_pink_status) {
            this.goods_pink_status = goods_pink_status;
        }

        public String getGoods_pink_price() {
            return goods_pink_price;
        }

        public void setGoods_pink_price(String goods_pink_price) {
            this.goods_pink_price = goods_pink_price;
        }

        public int getGoods_pink_sale_amount() {
            return goods_pink_sale_amount;
        }

        public void setGoods_pink_sale_amount(int goods_pink_sale_amount) {
            this.goods_pink_sale_amount = goods_pink_sale_amount;
        }

        public String getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(String goods_detail) {
            this.goods_detail = goods_detail;
        }

        public String getSingle_discount() {
            return single_discount;
        }

        public void setSingle_discount(String single_discount) {
            this.single_discount = single_discount;
        }

        public String getPink_discount() {
            return pink_discount;
        }

        public void setPink_discount(String pink_discount) {
            this.pink_discount = pink_discount;
        }

        public int getLimit_amount() {
            return limit_amount;
        }

        public void setLimit_amount(int limit_amount) {
            this.limit_amount = limit_amount;
        }

        public int getUse_scope() {
            return use_scope;
        }

        public void setUse_scope(int use_scope) {
            this.use_scope = use_scope;
        }


        public int getOnce_limit() {
            return once_limit;
        }

        public void setOnce_limit(int once_limit) {
            this.once_limit = once_limit;
        }

        /**
         * Returns the stored list reference, which may be null if never set.
         */
        public List<String> getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(List<String> goods_image) {
            this.goods_image = goods_image;
        }
    }

    /**
     * A package item with the same fields as GoodsVoucherListBean minus use_scope, limit_amount
     * and once_limit. Code shared between the two item kinds must not touch those three.
     */
    public static class GoodsPackageListBean {

        /**
         * Primitive int id, reading 0 when absent, as in the voucher bean.
         */
        private int goods_id;
        private int goods_type;
        private String goods_title;
        private String goods_subtitle;
        private String goods_market_price;
        private String goods_sale_price;
        private int goods_pink_status;
        private String goods_pink_price;
        private int goods_pink_sale_amount;
        private String goods_detail;

        private String single_discount;
        private String pink_discount;

        private String total_sale_amount;
        private String sku_coupon;
        private String sku_brokerage;


        /**
         * List of image strings, the same shape as in the voucher bean.
         */
        private List<String> goods_image;

        public String getSku_coupon() {
            return sku_coupon;
        }

        public void setSku_coupon(String sku_coupon) {
            this.sku_coupon = sku_coupon;
        }

        public String getSku_brokerage() {
            return sku_brokerage;
        }

        public void setSku_brokerage(String sku_brokerage) {
            this.sku_brokerage = sku_brokerage;
        }

        public String getTotal_sale_amount() {
            return total_sale_amount;
        }

        public void setTotal_sale_amount(String total_sale_amount) {
            this.total_sale_amount = total_sale_amount;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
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

        public int getGoods_pink_status() {
            return goods_pink_status;
        }

        public void setGoods_pink_status(int goods_pink_status) {
            this.goods_pink_status = goods_pink_status;
        }

        public String getGoods_pink_price() {
            return goods_pink_price;
        }

        public void setGoods_pink_price(String goods_pink_price) {
            this.goods_pink_price = goods_pink_price;
        }

        public int getGoods_pink_sale_amount() {
            return goods_pink_sale_amount;
        }

        public void setGoods_pink_sale_amount(int goods_pink_sale_amount) {
            this.goods_pink_sale_amount = goods_pink_sale_amount;
        }

        public String getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(String goods_detail) {
            this.goods_detail = goods_detail;
        }

        public String getSingle_discount() {
            return single_discount;
        }

        public void setSingle_discount(String single_discount) {
            this.single_discount = single_discount;
        }

        public String getPink_discount() {
            return pink_discount;
        }

        public void setPink_discount(String pink_discount) {
            this.pink_discount = pink_discount;
        }

        /**
         * May return null when no list was set.
         */
        public List<String> getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(List<String> goods_image) {
            this.goods_image = goods_image;
        }

    }

    /**
     * An ordering-food item whose numeric fields are boxed Integer, so unset values are null
     * rather than 0. Assigning one to an int unboxes it and throws NullPointerException when null.
     * Its goods_image is one string, not a list, and it adds market_price.
     */
    public static class GoodsOrderListBean {

        /**
         * Boxed, so a comparison with == between two Integer values compares references; use
         * equals or unbox first.
         */
        private Integer goods_id;
        private Integer goods_type;
        private String goods_title;
        private String goods_subtitle;
        private String goods_market_price;
        private String goods_sale_price;
        private Integer goods_pink_status;
        private String goods_pink_price;
        private Integer goods_pink_sale_amount;
        private String goods_detail;
        /**
         * use_scope, limit_amount and once_limit exist here as in the voucher bean, but as
         * nullable Integers.
         */
        private Integer use_scope;

        private String single_discount;
        private String pink_discount;
        private Integer limit_amount;
        private Integer once_limit;

        private String total_sale_amount;
        private String sku_coupon;
        private String sku_brokerage;


        /**
         * A single string where the other two item beans hold a list of strings.
         */
        private String goods_image;

        /**
         * Sits alongside goods_market_price; the two are separate fields and nothing here keeps
         * them in step.
         */
        private String market_price;

        public String getSku_brokerage() {
            return sku_brokerage;
        }

        public void setSku_brokerage(String sku_brokerage) {
            this.sku_brokerage = sku_brokerage;
        }

        public String getSku_coupon() {
            return sku_coupon;
        }

        public void setSku_coupon(String sku_coupon) {
            this.sku_coupon = sku_coupon;
        }

        public String getTotal_sale_amount() {
            return total_sale_amount;
        }

        public void setTotal_sale_amount(String total_sale_amount) {
            this.total_sale_amount = total_sale_amount;
        }

        /**
         * May return null; unboxing the result without a check throws NullPointerException.
         */
        public Integer getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(Integer goods_id) {
            this.goods_id = goods_id;
        }

        public Integer getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(Integer goods_type) {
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

        /**
         * Nullable, unlike the int version in the voucher and package beans, so branching on it
         * needs a null check.
         */
        public Integer getGoods_pink_status() {
            return goods_pink_status;
        }

        public void setGoods_pink_status(Integer goods_pink_status) {
            this.goods_pink_status = goods_pink_status;
        }

        public String getGoods_pink_price() {
            return goods_pink_price;
        }

        public void setGoods_pink_price(String goods_pink_price) {
            this.goods_pink_price = goods_pink_price;
        }

        public Integer getGoods_pink_sale_amount() {
            return goods_pink_sale_amount;
        }

        public void setGoods_pink_sale_amount(Integer goods_pink_sale_amount) {
            this.goods_pink_sale_amount = goods_pink_sale_amount;
        }

        /**
         * Nullable Integer; a missing limit is null here rather than 0.
         */
        public Integer getLimit_amount() {
            return limit_amount;
        }

        public void setLimit_amount(Integer limit_amount) {
            this.limit_amount = limit_amount;
        }

        public Integer getUse_scope() {
            return use_scope;
        }

        public void setUse_scope(Integer use_scope) {
            this.use_scope = use_scope;
        }

        public String getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(String goods_detail) {
            this.goods_detail = goods_detail;
        }

        public Integer getOnce_limit() {
            return once_limit;
        }

        public void setOnce_limit(Integer once_limit) {
            this.once_limit = once_limit;
        }

        public String getSingle_discount() {
            return single_discount;
        }

        public void setSingle_discount(String single_discount) {
            this.single_discount = single_discount;
        }

        public String getPink_discount() {
            return pink_discount;
        }

        public void setPink_discount(String pink_discount) {
            this.pink_discount = pink_discount;
        }

        /**
         * Returns one string, so code written for the list form in the other beans won't fit.
         */
        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }
    }
}
