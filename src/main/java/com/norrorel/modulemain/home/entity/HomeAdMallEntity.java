/*
 * Holds one advertised shop entry of the home feed, which HomeDeserializer builds when module_type
 * is 5 and Gson fills by reflection. The accessors only store and return values, and getItemType
 * is the only method that does more than that.
 */
package com.norrorel.modulemain.home.entity;

public class HomeAdMallEntity extends BaseHomeEntity
{
    private String shop_id;
    private String advert_image;
    private String shop_title;
    private String shop_cover_image;
    /**
     * Kept as a String, so the score is shown in the form received and is never parsed here.
     */
    private String shop_composite_evaluate_score;
    /**
     * The three int counters read as 0 when the JSON omits them, so 0 can mean either a real zero
     * or a missing key.
     */
    private int shop_follow_amount;
    private int shop_sale_amount;
    private int shop_goods_amount;

    public String getAdvert_image() {
        return advert_image;
    }

    public void setAdvert_image(String advert_image) {
        this.advert_image = advert_image;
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

    public int getShop_follow_amount() {
        return shop_follow_amount;
    }

    public void setShop_follow_amount(int shop_follow_amount) {
        this.shop_follow_amount = shop_follow_amount;
    }

    public int getShop_sale_amount() {
        return shop_sale_amount;
    }

    public void setShop_sale_amount(int shop_sale_amount) {
        this.shop_sale_amount = shop_sale_amount;
    }

    public int getShop_goods_amount() {
        return shop_goods_amount;
    }

    public void setShop_goods_amount(int shop_goods_amount) {
        this.shop_goods_amount = shop_goods_amount;
    }

    /**
     * Returns a fixed 6 whatever module_type holds, so the adapter chooses the layout by this
     * class and not by the JSON value.
     */
    @Override
    public int getItemType() {
        return 6;
    }
}
