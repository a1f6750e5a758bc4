/*
 * Models one takeout goods item's details as a tree of mutable beans: the outer class holds the
 * item's own figures, and nested static classes hold its shop data, extra info, tags, likes with
 * their comments, commenters and images, and SKU data. No setter checks its input, and each getter
 * returns its field as stored, except the cart count getter, which turns null or empty text into
 * "0". Prices, scores and some counts are kept as text, so any arithmetic needs parsing by the
 * caller. Unset ints read as 0 and unset objects or lists as null.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import android.text.TextUtils;

import java.util.List;

public class TakeOutGoodsDetailsEntity {

    /**
     * The item id is an int, while the nested info bean keeps its goods_id as a String, so
     * matching the two needs a conversion.
     */
    private int id;
    private int shop_id;
    private int goods_category_id;
    private int goods_type;
    /**
     * Held as one String; this class never splits or parses it.
     */
    private String goods_attr_cateids;
    private String goods_title;
    private String goods_subtitle;
    private String cover_image;
    /**
     * Both prices are text, so comparing or adding them needs parsing first; a null or non-numeric
     * value is stored and returned unchanged.
     */
    private String market_price;
    private String sale_price;
    /**
     * Held as an int with no range check; a value that was never set also reads as 0.
     */
    private int need_packing;
    /**
     * One of three packing_price fields in this class tree, alongside those in GoodsShopBean and
     * GoodsInfoBean; nothing here keeps them in step, so code must choose which one it reads.
     */
    private String packing_price;
    /**
     * These two counts are stored as text, unlike the int sale and stock counts below, so any
     * numeric use needs parsing.
     */
    private String goods_discount_num;
    private String goods_least_num;
    /**
     * Plain int counters; each reads 0 when never set, which looks the same as a real zero.
     */
    private int month_sale_amount;
    private int sale_amount;
    private int stock_amount;
    private int like_amount;
    private int unlike_amount;
    /**
     * The score is kept as text, so a value such as "4.5" stays a String until a caller parses it.
     */
    private String composite_evaluate_score;
    /**
     * Status and deletion markers are bare ints; this class defines no constants for them and
     * never reads them.
     */
    private int status;
    private int is_deleted;
    /**
     * Each nested bean reference is null until set, so callers need to check it before reading its
     * fields.
     */
    private GoodsShopBean goods_shop;
    private GoodsInfoBean goods_info;
    /**
     * The lists are held by reference: setters store the given list and getters return that same
     * list, so a change made through either is seen by this object.
     */
    private List<GoodsTagsBean> goods_tags;
    private List<GoodsLikesBean> goods_likes;
    /**
     * The SKU lists use the nested types of TakeOutShopDetailsEntity rather than the GoodsSkusBean
     * and GoodsSkusKeyBean declared later in this class, so their elements can be passed to code
     * typed against the shop details entity.
     */
    private List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusBean> goods_skus;
    private List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusKeyBean> goods_skus_key;

    /**
     * Returns the stored text with no default, unlike the cart count getter, so a null here stays
     * null.
     */
    public String getGoods_least_num() {
        return goods_least_num;
    }

    public void setGoods_least_num(String goods_least_num) {
        this.goods_least_num = goods_least_num;
    }

    public String getGoods_discount_num() {
        return goods_discount_num;
    }

    public void setGoods_discount_num(String goods_discount_num) {
        this.goods_discount_num = goods_discount_num;
    }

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

    public String getComposite_evaluate_score() {
        return composite_evaluate_score;
    }

    public void setComposite_evaluate_score(String composite_evaluate_score) {
        this.composite_evaluate_score = composite_evaluate_score;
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
     * Returns the held shop bean itself, so setting fields on the result changes this item's shop
     * data.
     */
    public GoodsShopBean getGoods_shop() {
        return goods_shop;
    }

    public void setGoods_shop(GoodsShopBean goods_shop) {
        this.goods_shop = goods_shop;
    }

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    public List<GoodsTagsBean> getGoods_tags() {
        return goods_tags;
    }

    /**
     * Stores the caller's list as is, so later edits to that list show up through getGoods_tags.
     */
    public void setGoods_tags(List<GoodsTagsBean> goods_tags) {
        this.goods_tags = goods_tags;
    }

    public List<GoodsLikesBean> getGoods_likes() {
        return goods_likes;
    }

    public void setGoods_likes(List<GoodsLikesBean> goods_likes) {
        this.goods_likes = goods_likes;
    }

    /**
     * Returns the live list; a caller adding or removing SKUs changes this object.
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
     * Shop data attached to one item: service texts, delivery figures and the shop's own packing
     * price.
     */
    public static class GoodsShopBean {

        private int id;
        private String shop_service;
        private String delivery_service;
        /**
         * The estimated delivery time is an int while the delivery price is text; this class fixes
         * no unit for either.
         */
        private int delivery_estimated_time;
        private String delivery_price;
        /**
         * Separate from the item's and the info bean's packing_price; reading one never consults
         * another.
         */
        private String packing_price;

        public String getPacking_price() {
            return packing_price;
        }

        public void setPacking_price(String packing_price) {
            this.packing_price = packing_price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShop_service() {
            return shop_service;
        }

        public void setShop_service(String shop_service) {
            this.shop_service = shop_service;
        }

        public String getDelivery_service() {
            return delivery_service;
        }

        public void setDelivery_service(String delivery_service) {
            this.delivery_service = delivery_service;
        }

        public int getDelivery_estimated_time() {
            return delivery_estimated_time;
        }

        public void setDelivery_estimated_time(int delivery_estimated_time) {
            this.delivery_estimated_time = delivery_estimated_time;
        }

        public String getDelivery_price() {
            return delivery_price;
        }

        public void setDelivery_price(String delivery_price) {
            this.delivery_price = delivery_price;
        }
    }

    /**
     * Extra item data: texts, media paths, counters, purchase limit figures, sort key and a cart
     * count.
     */
    public static class GoodsInfoBean {

        /**
         * These ids are Strings, unlike the int id fields elsewhere in this tree, so an equality
         * check against them needs a conversion.
         */
        private String goods_id;
        private String goods_no;
        private String desc;
        private String remark;
        private String details;
        /**
         * Video and its image are stored as plain strings; nothing here checks that they are set
         * together.
         */
        private String video;
        private String video_image;
        private int collect_amount;
        private int share_amount;
        private int read_amount;
        private int is_deleted;
        private int limit_amount;
        /**
         * The limit window bounds are ints while the create_time fields elsewhere are Strings, so
         * time values in this tree come in two forms.
         */
        private int limit_start_date;
        private int limit_end_date;
        private int merchant_uid;
        private String packing_price;
        private int sort;
        /**
         * Raw text of the cart count, which can be null or empty when never filled; only the
         * getter below masks that.
         */
        private String goods_total_buy_cart_num;

        /**
         * Uses TextUtils.isEmpty, which is true for null and for zero length: null gives "0", ""
         * gives "0", "3" gives "3"; a blank " " is not empty and is returned as is.
         */
        public String getGoods_total_buy_cart_num() {
            if(!TextUtils.isEmpty(goods_total_buy_cart_num)){
                return goods_total_buy_cart_num;
            }else{
                return "0";
            }
        }

        /**
         * Stores the value unchecked, so the field can hold null or "" while the getter still
         * reports "0".
         */
        public void setGoods_total_buy_cart_num(String goods_total_buy_cart_num) {
            this.goods_total_buy_cart_num = goods_total_buy_cart_num;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_no() {
            return goods_no;
        }

        public void setGoods_no(String goods_no) {
            this.goods_no = goods_no;
        }

        public String getPacking_price() {
            return packing_price;
        }

        public void setPacking_price(String packing_price) {
            this.packing_price = packing_price;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideo_image() {
            return video_image;
        }

        public void setVideo_image(String video_image) {
            this.video_image = video_image;
        }

        public int getCollect_amount() {
            return collect_amount;
        }

        public void setCollect_amount(int collect_amount) {
            this.collect_amount = collect_amount;
        }

        public int getShare_amount() {
            return share_amount;
        }

        public void setShare_amount(int share_amount) {
            this.share_amount = share_amount;
        }

        public int getRead_amount() {
            return read_amount;
        }

        public void setRead_amount(int read_amount) {
            this.read_amount = read_amount;
        }

        public int getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(int is_deleted) {
            this.is_deleted = is_deleted;
        }

        public int getLimit_amount() {
            return limit_amount;
        }

        public void setLimit_amount(int limit_amount) {
            this.limit_amount = limit_amount;
        }

        public int getLimit_start_date() {
            return limit_start_date;
        }

        public void setLimit_start_date(int limit_start_date) {
            this.limit_start_date = limit_start_date;
        }

        public int getLimit_end_date() {
            return limit_end_date;
        }

        public void setLimit_end_date(int limit_end_date) {
            this.limit_end_date = limit_end_date;
        }

        public int getMerchant_uid() {
            return merchant_uid;
        }

        public void setMerchant_uid(int merchant_uid) {
            this.merchant_uid = merchant_uid;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * One display tag on the item, with its own id, the owning goods_id and a sort key.
     */
    public static class GoodsTagsBean {

        private int id;
        private int goods_id;
        private String tag_title;
        /**
         * The sort value is only stored; nothing here orders the tag list by it.
         */
        private int sort;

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
    }

    /**
     * One like record for the item, carrying the comment bean and the customer bean tied to it.
     */
    public static class GoodsLikesBean {

        private int id;
        private int goods_id;
        /**
         * The like type is an int code; nothing in this class maps it to a meaning.
         */
        private int like_type;
        private int order_id;
        /**
         * custom_uid and customer_info's id are separate fields, and nothing here keeps them
         * equal.
         */
        private int custom_uid;
        /**
         * The creation time is text and is never parsed here.
         */
        private String create_time;
        /**
         * Both nested beans are null until set, so a like without a comment or customer reads as
         * null here.
         */
        private LikeCommentBean like_comment;
        private CustomerInfoBean customer_info;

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

        public int getLike_type() {
            return like_type;
        }

        public void setLike_type(int like_type) {
            this.like_type = like_type;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getCustom_uid() {
            return custom_uid;
        }

        public void setCustom_uid(int custom_uid) {
            this.custom_uid = custom_uid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public CustomerInfoBean getCustomer_info() {
            return customer_info;
        }

        public void setCustomer_info(CustomerInfoBean customer_info) {
            this.customer_info = customer_info;
        }

        public LikeCommentBean getLike_comment() {
            return like_comment;
        }

        public void setLike_comment(LikeCommentBean like_comment) {
            this.like_comment = like_comment;
        }

        /**
         * The comment attached to a like: scores kept as text, content, video paths, status
         * markers and its image list.
         */
        public static class LikeCommentBean {

            private int id;
            private int shop_id;
            private int custom_uid;
            private int order_id;
            /**
             * Held as an int; no getter here reads it to change any other value it returns.
             */
            private int anonymous;
            /**
             * Three scores held as text; none of them is derived from the others in this class.
             */
            private String composite_evaluate_score;
            private String flavor_evaluate_score;
            private String pack_evaluate_score;
            private int evaluate_level;
            /**
             * The content type is an int stored beside both the text and the video fields; nothing
             * here clears one kind when the other is set.
             */
            private int comment_content_type;
            private String comment_content;
            private String comment_video_path;
            private String comment_video_image;
            private int status;
            private int is_deleted;
            private String create_time;
            /**
             * The image list is null until set, so an empty list and no list are different states
             * for callers.
             */
            private List<CommentImagesBean> comment_images;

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

            public int getCustom_uid() {
                return custom_uid;
            }

            public void setCustom_uid(int custom_uid) {
                this.custom_uid = custom_uid;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public int getAnonymous() {
                return anonymous;
            }

            public void setAnonymous(int anonymous) {
                this.anonymous = anonymous;
            }

            public String getComposite_evaluate_score() {
                return composite_evaluate_score;
            }

            public void setComposite_evaluate_score(String composite_evaluate_score) {
                this.composite_evaluate_score = composite_evaluate_score;
            }

            public String getFlavor_evaluate_score() {
                return flavor_evaluate_score;
            }

            public void setFlavor_evaluate_score(String flavor_evaluate_score) {
                this.flavor_evaluate_score = flavor_evaluate_score;
            }

            public String getPack_evaluate_score() {
                return pack_evaluate_score;
            }

            public void setPack_evaluate_score(String pack_evaluate_score) {
                this.pack_evaluate_score = pack_evaluate_score;
            }

            public int getEvaluate_level() {
                return evaluate_level;
            }

            public void setEvaluate_level(int evaluate_level) {
                this.evaluate_level = evaluate_level;
            }

            public int getComment_content_type() {
                return comment_content_type;
            }

            public void setComment_content_type(int comment_content_type) {
                this.comment_content_type = comment_content_type;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public String getComment_video_path() {
                return comment_video_path;
            }

            public void setComment_video_path(String comment_video_path) {
                this.comment_video_path = comment_video_path;
            }

            public String getComment_video_image() {
                return comment_video_image;
            }

            public void setComment_video_image(String comment_video_image) {
                this.comment_video_image = comment_video_image;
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

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public List<CommentImagesBean> getComment_images() {
                return comment_images;
            }

            public void setComment_images(List<CommentImagesBean> comment_images) {
                this.comment_images = comment_images;
            }

            /**
             * One comment image: its own id, the comment_id it belongs to, and its path string.
             */
            public static class CommentImagesBean {

                private int id;
                private int comment_id;
                private String image_path;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getComment_id() {
                    return comment_id;
                }

                public void setComment_id(int comment_id) {
                    this.comment_id = comment_id;
                }

                public String getImage_path() {
                    return image_path;
                }

                public void setImage_path(String image_path) {
                    this.image_path = image_path;
                }
            }
        }

        /**
         * A small commenter profile: id, nick name and avatar path, all stored as given.
         */
        public static class CustomerInfoBean {

            private int id;
            private String nick_name;
            private String avatar;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }

    /**
     * One attribute group: a title and its options, each option pairing an sku_info_id with a
     * title; it is a different class from TakeOutShopDetailsEntity's GoodsSkusKeyBean, so
     * instances of the two cannot be assigned to each other.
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
         * The option's int sku_info_id is stored apart from GoodsSkusBean's sku_infoids text, and
         * this class does not relate the two.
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
     * One purchasable SKU with its prices, stock, sales and limit; a different class from the
     * element type of the outer goods_skus list.
     */
    public static class GoodsSkusBean {

        private int id;
        private int goods_id;
        /**
         * Held as a single String; nothing here splits it into the int ids used by AttrListBean.
         */
        private String sku_infoids;
        private String sku_title;
        private String sku_goods_code;
        /**
         * SKU prices and stock are text, unlike the outer int stock_amount, so totals across SKUs
         * need parsing first.
         */
        private String sku_market_price;
        private String sku_sale_price;
        private String sku_stock;
        private String sku_stock_desc;
        private int sku_sales;
        /**
         * The purchase limit is an int and reads 0 when unset; this class does not decide what 0
         * means.
         */
        private int sku_purchase_limit;
        private String sku_desc;
        private int sort;
        private int status;
        private int is_deleted;
        private int merchant_uid;
        /**
         * goods_sku_id is stored apart from id, and nothing here keeps the two equal.
         */
        private int goods_sku_id;
        /**
         * A String here, whereas the outer goods_skus_key field is a list of key beans, so the two
         * cannot be copied into each other directly.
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
