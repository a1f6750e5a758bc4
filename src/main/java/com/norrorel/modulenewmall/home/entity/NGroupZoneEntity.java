/*
 * Holds one goods record with thirteen fields, a getter and setter for each, and no logic beyond
 * storing values. Prices, the discount, coupon and brokerage are strings, while goods_type,
 * goods_sale_amount and pink_people_limit are ints that read 0 rather than null when never set.
 */
package com.norrorel.modulenewmall.home.entity;

public class NGroupZoneEntity {
    private String id;
    /**
     * pink_sale_amount is a string while goods_sale_amount below is an int, so the two counts need
     * different handling before they are compared or summed.
     */
    private String pink_sale_amount;
    private String goods_name;
    private int goods_type;
    private int goods_sale_amount;
    /**
     * sale_price, market_price and activity_price are three separate strings, and no method here
     * picks between them or checks their relative size.
     */
    private String sale_price;
    private String market_price;
    private String activity_price;
    private String image_default;
    /**
     * pink_people_limit is a plain int with no bounds check in its setter, so zero or negative
     * values are stored as given.
     */
    private int pink_people_limit;
    private String activity_discount;
    private String sku_coupon;
    private String sku_brokerage;

    public String getPink_sale_amount() {
        return pink_sale_amount;
    }

    public void setPink_sale_amount(String pink_sale_amount) {
        this.pink_sale_amount = pink_sale_amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getGoods_sale_amount() {
        return goods_sale_amount;
    }

    public void setGoods_sale_amount(int goods_sale_amount) {
        this.goods_sale_amount = goods_sale_amount;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(String activity_price) {
        this.activity_price = activity_price;
    }

    public String getImage_default() {
        return image_default;
    }

    public void setImage_default(String image_default) {
        this.image_default = image_default;
    }

    public int getPink_people_limit() {
        return pink_people_limit;
    }

    public void setPink_people_limit(int pink_people_limit) {
        this.pink_people_limit = pink_people_limit;
    }

    public String getActivity_discount() {
        return activity_discount;
    }

    public void setActivity_discount(String activity_discount) {
        this.activity_discount = activity_discount;
    }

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
}
