/*
 * Holds a shop's title and cover image, and returns an empty string when the image is missing.
 */
package com.norrorel.modulemain.home.entity;

public class StorePaymentShopEntity {

    private String shop_cover_image;
    private String shop_title;

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getShop_cover_image() {
        // A null image becomes "", so callers get a non-null value; the title getter has no such
        // fallback.
        if (shop_cover_image == null) {
            return "";
        }
        return shop_cover_image;
    }

    public void setShop_cover_image(String shop_cover_image) {
        this.shop_cover_image = shop_cover_image;
    }
}
