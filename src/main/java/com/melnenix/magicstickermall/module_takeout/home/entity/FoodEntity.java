/*
 * Models one goods item together with its SKU list and SKU key list. It implements MultiItemEntity
 * so that a multi-type list adapter from the BaseRecyclerViewAdapterHelper library can ask each
 * item which view type to use. getItemType derives that type only from the size of goods_skus: one
 * entry or none gives 2, and more than one gives 3. The other members are plain field storage with
 * getters and setters, plus two nested bean classes for SKU keys and SKU rows.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Fields start at their Java defaults (null or 0) until assigned. The only method with logic is
 * getItemType.
 */
public class FoodEntity implements MultiItemEntity{

    private String id;
    /**
     * shop_id is an int while id is a String here. In CloseRecommendShopEntity the outer shop_id
     * is a String, so joining the two needs a conversion.
     */
    private int shop_id;
    private String goods_category_id;
    private int goods_type;
    private String goods_attr_ids;
    private String goods_title;
    private String goods_subtitle;
    private String cover_image;
    private String market_price;
    private String sale_price;
    /**
     * need_packing and packing_price are independent fields. No code here uses the flag to decide
     * whether packing_price applies.
     */
    private int need_packing;
    private String packing_price;
    /**
     * Sale and stock counts are ints here, defaulting to 0, while similar counts on
     * CloseRecommendShopEntity are strings.
     */
    private int month_sale_amount;
    private int sale_amount;
    private int stock_amount;
    private int like_amount;
    private int unlike_amount;
    private int status;
    private int is_deleted;
    /**
     * The element types come from TakeOutShopDetailsEntity's nested beans, not from the same-named
     * classes declared later in this file. getItemType calls size() on this list, so it must be
     * non-null before an adapter asks for the item type.
     */
    private List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusBean> goods_skus;
    private List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusKeyBean> goods_skus_key;

    /**
     * Returns 2 or 3, and the adapter needs a layout registered for both values. For example, 1
     * SKU gives 2, 4 SKUs give 3, and 0 SKUs give 2. If goods_skus is null, the size() call throws
     * NullPointerException.
     */
    @Override
    public int getItemType() {

        // Exactly one SKU is reported with the same view type as an empty list.
        if (goods_skus.size() == 1){

            return 2;
        }else if (goods_skus.size() > 1){

            // Any count above one selects type 3, so 2 SKUs and 20 SKUs get the same view type.
            return 3;
        }else{

            // Only reached when size() is 0, because a list size is never negative. An item with
            // no SKUs is therefore shown the same way as one with a single SKU.
            return 2;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getGoods_category_id() {
        return goods_category_id;
    }

    public void setGoods_category_id(String goods_category_id) {
        this.goods_category_id = goods_category_id;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_attr_ids() {
        return goods_attr_ids;
    }

    public void setGoods_attr_ids(String goods_attr_ids) {
        this.goods_attr_ids = goods_attr_ids;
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

    public String getPacking_price() {
        return packing_price;
    }

    public void setPacking_price(String packing_price) {
        this.packing_price = packing_price;
    }

    public int getMonth_sale_amount() {
        return month_sale_amount;
    }

    public void setMonth_sale_amount(int month_sale_amount) {
        this.month_sale_amount = month_sale_amount;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    /**
     * Returns the stored reference. Replacing or resizing this list changes what getItemType
     * returns on its next call.
     */
    public List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusBean> getGoods_skus() {
        return goods_skus;
    }

    public void setGoods_skus(List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusBean> goods_skus) {
        this.goods_skus = goods_skus;
    }

    public List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusKeyBean> getGoods_skus_key() {
        return goods_skus_key;
    }

    public void setGoods_skus_key(List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusKeyBean> goods_skus_key) {
        this.goods_skus_key = goods_skus_key;
    }

    /**
     * Pairs an attribute title with its list of options. This is FoodEntity.GoodsSkusKeyBean, a
     * different type from the TakeOutShopDetailsEntity bean used by the goods_skus_key field, so
     * its instances do not fit that list.
     */
    public static class GoodsSkusKeyBean {

        private String attr_title;
        private List<AttrListBean> attr_list;

        public String getAttr_title() {
            return attr_title;
        }

        public void setAttr_title(String attr_title) {
            this.attr_title = attr_title;
        }

        public List<AttrListBean> getAttr_list() {
            return attr_list;
        }

        public void setAttr_list(List<AttrListBean> attr_list) {
            this.attr_list = attr_list;
        }

        /**
         * One option: an int id that reads 0 when unset, and a display title.
         */
        public static class AttrListBean {

            private int sku_info_id;
            private String sku_info_title;

            public int getSku_info_id() {
                return sku_info_id;
            }

            public void setSku_info_id(int sku_info_id) {
                this.sku_info_id = sku_info_id;
            }

            public String getSku_info_title() {
                return sku_info_title;
            }

            public void setSku_info_title(String sku_info_title) {
                this.sku_info_title = sku_info_title;
            }
        }
    }
    /**
     * One SKU row. Like the key bean above, it is a separate type from the
     * TakeOutShopDetailsEntity bean that the goods_skus field holds.
     */
    public static class GoodsSkusBean {

        private int id;
        private int goods_id;
        private String sku_infoids;
        private String sku_title;
        private String sku_goods_code;
        private String sku_market_price;
        private String sku_sale_price;
        /**
         * Stock is text while sku_sales is an int, so comparing stock with sales or a purchase
         * limit needs parsing first.
         */
        private String sku_stock;
        private String sku_stock_desc;
        private int sku_sales;
        /**
         * Defaults to 0 when never assigned; nothing in this class interprets 0 or enforces the
         * limit.
         */
        private int sku_purchase_limit;
        private String sku_desc;
        private int sort;
        private int status;
        private int is_deleted;
        private int merchant_uid;
        private int goods_sku_id;
        /**
         * A single String on each SKU row, separate from the list-typed goods_skus_key field on
         * FoodEntity.
         */
        private String goods_skus_key;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getSku_infoids() {
            return sku_infoids;
        }

        public void setSku_infoids(String sku_infoids) {
            this.sku_infoids = sku_infoids;
        }

        public String getSku_title() {
            return sku_title;
        }

        public void setSku_title(String sku_title) {
            this.sku_title = sku_title;
        }

        public String getSku_goods_code() {
            return sku_goods_code;
        }

        public void setSku_goods_code(String sku_goods_code) {
            this.sku_goods_code = sku_goods_code;
        }

        public String getSku_market_price() {
            return sku_market_price;
        }

        public void setSku_market_price(String sku_market_price) {
            this.sku_market_price = sku_market_price;
        }

        public String getSku_sale_price() {
            return sku_sale_price;
        }

        public void setSku_sale_price(String sku_sale_price) {
            this.sku_sale_price = sku_sale_price;
        }

        public String getSku_stock() {
            return sku_stock;
        }

        public void setSku_stock(String sku_stock) {
            this.sku_stock = sku_stock;
        }

        public String getSku_stock_desc() {
            return sku_stock_desc;
        }

        public void setSku_stock_desc(String sku_stock_desc) {
            this.sku_stock_desc = sku_stock_desc;
        }

        public int getSku_sales() {
            return sku_sales;
        }

        public void setSku_sales(int sku_sales) {
            this.sku_sales = sku_sales;
        }

        public int getSku_purchase_limit() {
            return sku_purchase_limit;
        }

        public void setSku_purchase_limit(int sku_purchase_limit) {
            this.sku_purchase_limit = sku_purchase_limit;
        }

        public String getSku_desc() {
            return sku_desc;
        }

        public void setSku_desc(String sku_desc) {
            this.sku_desc = sku_desc;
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

        public int getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(int is_deleted) {
            this.is_deleted = is_deleted;
        }

        public int getMerchant_uid() {
            return merchant_uid;
        }

        public void setMerchant_uid(int merchant_uid) {
            this.merchant_uid = merchant_uid;
        }

        public int getGoods_sku_id() {
            return goods_sku_id;
        }

        public void setGoods_sku_id(int goods_sku_id) {
            this.goods_sku_id = goods_sku_id;
        }

        public String getGoods_skus_key() {
            return goods_skus_key;
        }

        public void setGoods_skus_key(String goods_skus_key) {
            this.goods_skus_key = goods_skus_key;
        }
    }
}
