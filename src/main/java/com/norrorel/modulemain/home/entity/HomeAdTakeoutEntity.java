/*
 * Holds one advertised takeout shop entry of the home feed, which HomeDeserializer builds for
 * module_type 4 and Gson fills by reflection. Shop fields sit beside a tag list that reuses
 * HomeTakeoutShopEntity.ShopTagsBean and a list of ShopGoodsBean goods items. The accessors only
 * store and return values, and getItemType fixes the view type at 5.
 */
package com.norrorel.modulemain.home.entity;

import java.util.List;

public class HomeAdTakeoutEntity extends BaseHomeEntity
{
    private String advert_image;
    private String shop_id;
    private String shop_title;
    private String shop_cover_image;
    /**
     * Stored as an int, so an omitted key reads as 0; no meaning is assigned to the numbers here.
     */
    private int shop_delivery_service_type;
    /**
     * Prices and per-person spending are Strings in the text form the JSON sends, so any
     * arithmetic must parse them first.
     */
    private String shop_delivery_price;
    private String shop_perperson_consumption;
    private String shop_service;
    /**
     * Elements are parsed as HomeTakeoutShopEntity.ShopTagsBean, so both entity types share one
     * tag shape, and a change to that bean changes this list too.
     */
    private List<HomeTakeoutShopEntity.ShopTagsBean> shop_tags;
    /**
     * Declared List<?>, so Gson fills it with generic values such as maps for JSON objects,
     * strings or doubles, and callers must cast each element.
     */
    private List<?> shop_business_time;
    /**
     * Null when the JSON has no shop_goods key; an empty JSON array gives an empty list.
     */
    private List<ShopGoodsBean> shop_goods;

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

    public int getShop_delivery_service_type() {
        return shop_delivery_service_type;
    }

    public void setShop_delivery_service_type(int shop_delivery_service_type) {
        this.shop_delivery_service_type = shop_delivery_service_type;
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

    public String getShop_service() {
        return shop_service;
    }

    public void setShop_service(String shop_service) {
        this.shop_service = shop_service;
    }

    /**
     * Returns the stored list itself, or null if shop_tags was absent, so changes made through it
     * change this entity.
     */
    public List<HomeTakeoutShopEntity.ShopTagsBean> getShop_tags() {
        return shop_tags;
    }

    public void setShop_tags(List<HomeTakeoutShopEntity.ShopTagsBean> shop_tags) {
        this.shop_tags = shop_tags;
    }

    /**
     * Element types are unknown at compile time, so each caller must check and cast what it reads.
     */
    public List<?> getShop_business_time() {
        return shop_business_time;
    }

    public void setShop_business_time(List<?> shop_business_time) {
        this.shop_business_time = shop_business_time;
    }

    /**
     * May return null, since there is no empty-list fallback like the one in
     * HomeHeadEntity.getBanner_data.
     */
    public List<ShopGoodsBean> getShop_goods() {
        return shop_goods;
    }

    public void setShop_goods(List<ShopGoodsBean> shop_goods) {
        this.shop_goods = shop_goods;
    }

    /**
     * Returns a fixed 5 whatever module_type holds, so the adapter picks the layout by this class.
     */
    @Override
    public int getItemType() {
        return 5;
    }

    /**
     * Static, so Gson can create it without an enclosing HomeAdTakeoutEntity; each instance is one
     * goods item in shop_goods.
     */
    public static class ShopGoodsBean {
        private int id;
        /**
         * An int here while the outer shop_id is a String, so matching a goods item to its shop
         * needs a conversion, for example Integer.parseInt on the outer value.
         */
        private int shop_id;
        private int goods_category_id;
        private int goods_type;
        /**
         * Kept as one String as received; nothing here splits it into separate ids.
         */
        private String goods_attr_cateids;
        private String goods_title;
        private String goods_subtitle;
        private String cover_image;
        /**
         * Both prices are Strings, so working out a discount means parsing first, for example
         * "12.50" minus "9.90" giving 2.60.
         */
        private String market_price;
        private String sale_price;
        /**
         * This and the later is_, status and system_off flags are ints, so they hold JSON numbers;
         * a JSON true or false here would make Gson fail.
         */
        private int need_packing;
        /**
         * The monthly, internal and total sale counts are stored separately as received; nothing
         * in this class keeps them consistent with one another.
         */
        private int month_sale_amount;
        private int internal_sale_amount;
        private int sale_amount;
        private int stock_amount;
        private int like_amount;
        private int unlike_amount;
        /**
         * Stored as text like the shop score, so no rounding or range check happens here.
         */
        private String composite_evaluate_score;
        private String characteristic;
        private String unit;
        private int is_top;
        /**
         * Stored as received; no ordering of shop_goods is applied by this class.
         */
        private int sort;
        private int status;
        private int system_off;
        private String system_off_desc;
        private int is_recycle;
        private int is_deleted;
        /**
         * An int, so a JSON value above Integer.MAX_VALUE (2147483647) cannot be read into it.
         */
        private int shelf_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getGoods_category_id() {
            return goods_category_id;
        }

        public void setGoods_category_id(int goods_category_id) {
            this.goods_category_id = goods_category_id;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public String getGoods_attr_cateids() {
            return goods_attr_cateids;
        }

        public void setGoods_attr_cateids(String goods_attr_cateids) {
            this.goods_attr_cateids = goods_attr_cateids;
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

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public int getNeed_packing() {
            return need_packing;
        }

        public void setNeed_packing(int need_packing) {
            this.need_packing = need_packing;
        }

        public int getMonth_sale_amount() {
            return month_sale_amount;
        }

        public void setMonth_sale_amount(int month_sale_amount) {
            this.month_sale_amount = month_sale_amount;
        }

        public int getInternal_sale_amount() {
            return internal_sale_amount;
        }

        public void setInternal_sale_amount(int internal_sale_amount) {
            this.internal_sale_amount = internal_sale_amount;
        }

        public int getSale_amount() {
            return sale_amount;
        }

        public void setSale_amount(int sale_amount) {
            this.sale_amount = sale_amount;
        }

        public int getStock_amount() {
            return stock_amount;
        }

        public void setStock_amount(int stock_amount) {
            this.stock_amount = stock_amount;
        }

        public int getLike_amount() {
            return like_amount;
        }

        public void setLike_amount(int like_amount) {
            this.like_amount = like_amount;
        }

        public int getUnlike_amount() {
            return unlike_amount;
        }

        public void setUnlike_amount(int unlike_amount) {
            this.unlike_amount = unlike_amount;
        }

        public String getComposite_evaluate_score() {
            return composite_evaluate_score;
        }

        public void setComposite_evaluate_score(String composite_evaluate_score) {
            this.composite_evaluate_score = composite_evaluate_score;
        }

        public String getCharacteristic() {
            return characteristic;
        }

        public void setCharacteristic(String characteristic) {
            this.characteristic = characteristic;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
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

        public int getSystem_off() {
            return system_off;
        }

        public void setSystem_off(int system_off) {
            this.system_off = system_off;
        }

        public String getSystem_off_desc() {
            return system_off_desc;
        }

        public void setSystem_off_desc(String system_off_desc) {
            this.system_off_desc = system_off_desc;
        }

        public int getIs_recycle() {
            return is_recycle;
        }

        public void setIs_recycle(int is_recycle) {
            this.is_recycle = is_recycle;
        }

        public int getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(int is_deleted) {
            this.is_deleted = is_deleted;
        }

        public int getShelf_time() {
            return shelf_time;
        }

        public void setShelf_time(int shelf_time) {
            this.shelf_time = shelf_time;
        }
    }
}
