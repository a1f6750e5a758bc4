/*
 * Holds one goods detail record as a tree of plain beans: the root keeps scalar String fields,
 * String lists, and references to nested beans for shop info, two promotion blocks, comments, shop
 * coupons, SKU rows and SKU attribute groups. Each member is a private field with a getter that
 * returns it and a setter that replaces it, so data goes in through setters and comes out through
 * getters, with no required call order and no state beyond the object graph. AttrListBean.getState
 * is the only accessor with logic, and it reports "0" for a null or empty state. Nothing here
 * parses, validates or cross-checks values; they stay exactly as set.
 */
package com.norrorel.modulemall.home.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the graph. Every nested class also implements Serializable because default Java
 * serialization walks each non-null referenced object and throws NotSerializableException on one
 * that is not serializable. No serialVersionUID is declared, so the JVM derives one from the class
 * shape, and changes to fields or methods make earlier serialized forms unreadable.
 */
public class MallGoodsDetailsEntity implements Serializable {

    /**
     * Every scalar field on the root is a String and starts as null. Fields that share a name with
     * a nested bean's field, such as id, shop_id or status, are separate values, and nothing here
     * keeps them in step.
     */
    private String id;
    private String shop_id;
    private String category_id;
    private String goods_category_id;
    private String goods_type;
    private String goods_title;
    private String goods_subtitle;
    private String goods_detail;
    /**
     * The root's price strings are independent of the per-row prices in GoodsSkuListBean, and
     * setting one never updates the other. A value for a selected row comes only from that row's
     * own fields.
     */
    private String market_price;
    private String sale_price;
    /**
     * A pink price is stored in three unlinked places: here, in PromotionPinkBean.pink_price and
     * in each GoodsSkuListBean.sku_pink_price. For example, setting this field to "9.9" leaves the
     * other two at whatever they already held.
     */
    private String pink_price;
    private String express_price;
    private String need_packing;
    /**
     * Same name as GoodsShopInfoBean.month_sale_amount but a separate field; changing either one
     * leaves the other as it was.
     */
    private String month_sale_amount;
    private String sale_amount;
    private String stock_amount;
    private String like_amount;
    private String unlike_amount;
    /**
     * composite_evaluate_score exists on the root, on GoodsShopInfoBean and on each
     * GoodsCommentDataBean. The three are unlinked, and nothing here averages the comment entries
     * into the root value.
     */
    private String composite_evaluate_score;
    private String desc;
    private String unit;
    private String is_top;
    private String status;
    private String system_off;
    /**
     * Null until set. Every getter on the root returns null for a reference that was never
     * assigned, so code that reads nested beans has to check for null first.
     */
    private GoodsShopInfoBean goods_shop_info;
    /**
     * promotion_status is a plain String that nothing here compares with promotion_seckill or
     * promotion_pink. Its value can therefore disagree with which of the two promotion beans, if
     * any, is non-null.
     */
    private String promotion_status;
    private PromotionSeckillBean promotion_seckill;
    private PromotionPinkBean promotion_pink;
    private GoodsCommentBean goods_comment;
    /**
     * collect_id and collected are set and read independently; clearing one does not clear the
     * other.
     */
    private String collect_id;
    private String collected;
    private String sku_brokerage;
    private String goods_brokerage;
    /**
     * Despite the similar name, sku_coupon is a single String and has no link to the
     * goods_shop_coupon list.
     */
    private String sku_coupon;
    /**
     * Declared as the List interface. Java serialization of the root succeeds only if the list
     * implementation actually assigned is Serializable, as ArrayList is.
     */
    private List<String> cover_image;
    private List<String> detail_image;
    /**
     * goods_shop_coupon, goods_sku_list and goods_sku_key are independent lists. For example, the
     * number of rows in goods_sku_list is not checked against the attribute groups in
     * goods_sku_key.
     */
    private List<GoodsShopCouponBean> goods_shop_coupon;
    private List<GoodsSkuListBean> goods_sku_list;
    private List<GoodsSkuKeyBean> goods_sku_key;

    public String getSku_coupon() {
        return sku_coupon;
    }

    /**
     * Like every setter in this file, stores the argument as given, with no null check, trimming
     * or copying.
     */
    public void setSku_coupon(String sku_coupon) {
        this.sku_coupon = sku_coupon;
    }

    public String getSku_brokerage() {
        return sku_brokerage;
    }

    public void setSku_brokerage(String sku_brokerage) {
        this.sku_brokerage = sku_brokerage;
    }

    public String getGoods_brokerage() {
        return goods_brokerage;
    }

    public void setGoods_brokerage(String goods_brokerage) {
        this.goods_brokerage = goods_brokerage;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public String getCollected() {
        return collected;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getGoods_category_id() {
        return goods_category_id;
    }

    public void setGoods_category_id(String goods_category_id) {
        this.goods_category_id = goods_category_id;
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

    public String getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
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

    public String getPink_price() {
        return pink_price;
    }

    public void setPink_price(String pink_price) {
        this.pink_price = pink_price;
    }

    public String getExpress_price() {
        return express_price;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
    }

    public String getNeed_packing() {
        return need_packing;
    }

    public void setNeed_packing(String need_packing) {
        this.need_packing = need_packing;
    }

    public String getMonth_sale_amount() {
        return month_sale_amount;
    }

    public void setMonth_sale_amount(String month_sale_amount) {
        this.month_sale_amount = month_sale_amount;
    }

    public String getSale_amount() {
        return sale_amount;
    }

    public void setSale_amount(String sale_amount) {
        this.sale_amount = sale_amount;
    }

    public String getStock_amount() {
        return stock_amount;
    }

    public void setStock_amount(String stock_amount) {
        this.stock_amount = stock_amount;
    }

    public String getLike_amount() {
        return like_amount;
    }

    public void setLike_amount(String like_amount) {
        this.like_amount = like_amount;
    }

    public String getUnlike_amount() {
        return unlike_amount;
    }

    public void setUnlike_amount(String unlike_amount) {
        this.unlike_amount = unlike_amount;
    }

    public String getComposite_evaluate_score() {
        return composite_evaluate_score;
    }

    public void setComposite_evaluate_score(String composite_evaluate_score) {
        this.composite_evaluate_score = composite_evaluate_score;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSystem_off() {
        return system_off;
    }

    public void setSystem_off(String system_off) {
        this.system_off = system_off;
    }

    /**
     * Returns the same shop bean instance the root holds, so changes made through it are seen by
     * everyone holding this entity.
     */
    public GoodsShopInfoBean getGoods_shop_info() {
        return goods_shop_info;
    }

    public void setGoods_shop_info(GoodsShopInfoBean goods_shop_info) {
        this.goods_shop_info = goods_shop_info;
    }

    public String getPromotion_status() {
        return promotion_status;
    }

    public void setPromotion_status(String promotion_status) {
        this.promotion_status = promotion_status;
    }

    public PromotionSeckillBean getPromotion_seckill() {
        return promotion_seckill;
    }

    public void setPromotion_seckill(PromotionSeckillBean promotion_seckill) {
        this.promotion_seckill = promotion_seckill;
    }

    public PromotionPinkBean getPromotion_pink() {
        return promotion_pink;
    }

    public void setPromotion_pink(PromotionPinkBean promotion_pink) {
        this.promotion_pink = promotion_pink;
    }

    public GoodsCommentBean getGoods_comment() {
        return goods_comment;
    }

    public void setGoods_comment(GoodsCommentBean goods_comment) {
        this.goods_comment = goods_comment;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this entity's contents.
     */
    public List<String> getCover_image() {
        return cover_image;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. Passing null makes getCover_image return null.
     */
    public void setCover_image(List<String> cover_image) {
        this.cover_image = cover_image;
    }

    public List<String> getDetail_image() {
        return detail_image;
    }

    public void setDetail_image(List<String> detail_image) {
        this.detail_image = detail_image;
    }

    /**
     * Returns the live coupon list; a caller that reorders or filters it in place changes what
     * every other reader of this entity sees.
     */
    public List<GoodsShopCouponBean> getGoods_shop_coupon() {
        return goods_shop_coupon;
    }

    public void setGoods_shop_coupon(List<GoodsShopCouponBean> goods_shop_coupon) {
        this.goods_shop_coupon = goods_shop_coupon;
    }

    /**
     * Returns the live SKU row list. Rows carry their own is_deleted and status strings, and no
     * row is filtered out here.
     */
    public List<GoodsSkuListBean> getGoods_sku_list() {
        return goods_sku_list;
    }

    public void setGoods_sku_list(List<GoodsSkuListBean> goods_sku_list) {
        this.goods_sku_list = goods_sku_list;
    }

    /**
     * Returns the live list of attribute groups; each group's AttrListBean entries keep their own
     * state, read through getState.
     */
    public List<GoodsSkuKeyBean> getGoods_sku_key() {
        return goods_sku_key;
    }

    public void setGoods_sku_key(List<GoodsSkuKeyBean> goods_sku_key) {
        this.goods_sku_key = goods_sku_key;
    }

    /**
     * Static nested, so an instance holds no hidden reference to a MallGoodsDetailsEntity and can
     * be built, serialized or passed on by itself.
     */
    public static class GoodsShopInfoBean implements Serializable{

        /**
         * This bean carries both id and shop_id as distinct fields, and neither is tied to the
         * root's shop_id.
         */
        private String id;
        private String shop_id;
        private String category_id;
        private String custom_uid;
        private String shop_title;
        private String shop_alias;
        private String shop_notice;
        private String shop_cover_image;
        private String shop_bg_image;
        private String shop_service;
        private String shop_isclose;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * longitude and latitude are kept as Strings and nothing here parses them, so a caller
         * that needs numbers must convert them and handle null or non-numeric text itself.
         */
        private String longitude;
        private String latitude;
        /**
         * The score fields here and further down are separate Strings with no derived value. For
         * example, composite_evaluate_score is not computed from the flavor, pack, describe,
         * service or logistics scores.
         */
        private String composite_evaluate_score;
        private String flavor_evaluate_score;
        private String pack_evaluate_score;
        private String month_sale_amount;
        private String delivery_site_id;
        private String delivery_satisfaction;
        /**
         * The favourable, medium and negative comment counts are stored as given; nothing checks
         * them against each other or against GoodsCommentTypeBean.
         */
        private String comment_favourable;
        private String comment_medium;
        private String comment_negative;
        private String door_number;
        private String contacts;
        private String contact_information;
        /**
         * status and freeze are separate Strings, and this class attaches no meaning to any
         * particular value of either.
         */
        private String status;
        private String freeze;
        private String backend_remark;
        private String rebate_rate;
        private String module_auth;
        private String apply_success;
        /**
         * create_time stays as whatever String was set; no date parsing or time zone handling
         * happens here.
         */
        private String create_time;
        private String follow_amount;
        private String describe_evaluate_score;
        private String service_evaluate_score;
        private String logistics_evaluate_score;
        private String is_receipt;

        public String getShop_alias() {
            return shop_alias;
        }

        public void setShop_alias(String shop_alias) {
            this.shop_alias = shop_alias;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCustom_uid() {
            return custom_uid;
        }

        public void setCustom_uid(String custom_uid) {
            this.custom_uid = custom_uid;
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

        public String getShop_service() {
            return shop_service;
        }

        public void setShop_service(String shop_service) {
            this.shop_service = shop_service;
        }

        public String getShop_isclose() {
            return shop_isclose;
        }

        public void setShop_isclose(String shop_isclose) {
            this.shop_isclose = shop_isclose;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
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

        public String getMonth_sale_amount() {
            return month_sale_amount;
        }

        public void setMonth_sale_amount(String month_sale_amount) {
            this.month_sale_amount = month_sale_amount;
        }

        public String getDelivery_site_id() {
            return delivery_site_id;
        }

        public void setDelivery_site_id(String delivery_site_id) {
            this.delivery_site_id = delivery_site_id;
        }

        public String getDelivery_satisfaction() {
            return delivery_satisfaction;
        }

        public void setDelivery_satisfaction(String delivery_satisfaction) {
            this.delivery_satisfaction = delivery_satisfaction;
        }

        public String getComment_favourable() {
            return comment_favourable;
        }

        public void setComment_favourable(String comment_favourable) {
            this.comment_favourable = comment_favourable;
        }

        public String getComment_medium() {
            return comment_medium;
        }

        public void setComment_medium(String comment_medium) {
            this.comment_medium = comment_medium;
        }

        public String getComment_negative() {
            return comment_negative;
        }

        public void setComment_negative(String comment_negative) {
            this.comment_negative = comment_negative;
        }

        public String getDoor_number() {
            return door_number;
        }

        public void setDoor_number(String door_number) {
            this.door_number = door_number;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getContact_information() {
            return contact_information;
        }

        public void setContact_information(String contact_information) {
            this.contact_information = contact_information;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFreeze() {
            return freeze;
        }

        public void setFreeze(String freeze) {
            this.freeze = freeze;
        }

        public String getBackend_remark() {
            return backend_remark;
        }

        public void setBackend_remark(String backend_remark) {
            this.backend_remark = backend_remark;
        }

        public String getRebate_rate() {
            return rebate_rate;
        }

        public void setRebate_rate(String rebate_rate) {
            this.rebate_rate = rebate_rate;
        }

        public String getModule_auth() {
            return module_auth;
        }

        public void setModule_auth(String module_auth) {
            this.module_auth = module_auth;
        }

        public String getApply_success() {
            return apply_success;
        }

        public void setApply_success(String apply_success) {
            this.apply_success = apply_success;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getFollow_amount() {
            return follow_amount;
        }

        public void setFollow_amount(String follow_amount) {
            this.follow_amount = follow_amount;
        }

        public String getDescribe_evaluate_score() {
            return describe_evaluate_score;
        }

        public void setDescribe_evaluate_score(String describe_evaluate_score) {
            this.describe_evaluate_score = describe_evaluate_score;
        }

        public String getService_evaluate_score() {
            return service_evaluate_score;
        }

        public void setService_evaluate_score(String service_evaluate_score) {
            this.service_evaluate_score = service_evaluate_score;
        }

        public String getLogistics_evaluate_score() {
            return logistics_evaluate_score;
        }

        public void setLogistics_evaluate_score(String logistics_evaluate_score) {
            this.logistics_evaluate_score = logistics_evaluate_score;
        }

        public String getIs_receipt() {
            return is_receipt;
        }

        public void setIs_receipt(String is_receipt) {
            this.is_receipt = is_receipt;
        }
    }

    /**
     * Another static nested Serializable bean. Its seven fields are Strings held without
     * validation, and nothing here relates seckill_sale_amount, seckill_sale_limit and
     * seckill_sale_stock to each other.
     */
    public static class PromotionSeckillBean implements Serializable{

        /**
         * seckill_price here is separate from GoodsSkuListBean.sku_seckill_price on each row;
         * setting one leaves the other unchanged.
         */
        private String seckill_price;
        private String seckill_scene_id;
        private String seckill_sale_limit;
        private String seckill_sale_amount;
        private String seckill_sale_stock;
        /**
         * The two time strings are independent; seckill_start_time is not derived from
         * seckill_time, nor seckill_time from it.
         */
        private String seckill_start_time;
        private String seckill_time;

        public String getSeckill_start_time() {
            return seckill_start_time;
        }

        public void setSeckill_start_time(String seckill_start_time) {
            this.seckill_start_time = seckill_start_time;
        }

        public String getSeckill_scene_id() {
            return seckill_scene_id;
        }

        public void setSeckill_scene_id(String seckill_scene_id) {
            this.seckill_scene_id = seckill_scene_id;
        }

        public String getSeckill_sale_limit() {
            return seckill_sale_limit;
        }

        public void setSeckill_sale_limit(String seckill_sale_limit) {
            this.seckill_sale_limit = seckill_sale_limit;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public void setSeckill_price(String seckill_price) {
            this.seckill_price = seckill_price;
        }

        public String getSeckill_time() {
            return seckill_time;
        }

        public void setSeckill_time(String seckill_time) {
            this.seckill_time = seckill_time;
        }

        public String getSeckill_sale_amount() {
            return seckill_sale_amount;
        }

        public void setSeckill_sale_amount(String seckill_sale_amount) {
            this.seckill_sale_amount = seckill_sale_amount;
        }

        public String getSeckill_sale_stock() {
            return seckill_sale_stock;
        }

        public void setSeckill_sale_stock(String seckill_sale_stock) {
            this.seckill_sale_stock = seckill_sale_stock;
        }
    }

    /**
     * Static nested Serializable bean that groups three Strings and a list. pink_sale_amount and
     * pink_sale_limit are stored as given, so an amount above the limit is held without complaint.
     */
    public static class PromotionPinkBean implements Serializable{

        private String pink_price;
        private String pink_sale_amount;
        private String pink_sale_limit;
        /**
         * Null until set. An empty list and a null list are different states, and getPink_list
         * returns whichever was stored.
         */
        private List<PinkListBean> pink_list;

        public String getPink_sale_limit() {
            return pink_sale_limit;
        }

        public void setPink_sale_limit(String pink_sale_limit) {
            this.pink_sale_limit = pink_sale_limit;
        }

        public String getPink_sale_amount() {
            return pink_sale_amount;
        }

        public void setPink_sale_amount(String pink_sale_amount) {
            this.pink_sale_amount = pink_sale_amount;
        }

        public String getPink_price() {
            return pink_price;
        }

        public void setPink_price(String pink_price) {
            this.pink_price = pink_price;
        }

        /**
         * Returns the stored list; entries added through it become part of this bean and of any
         * serialized copy made afterwards.
         */
        public List<PinkListBean> getPink_list() {
            return pink_list;
        }

        public void setPink_list(List<PinkListBean> pink_list) {
            this.pink_list = pink_list;
        }

        /**
         * Nested two levels deep, so outside code refers to it as
         * MallGoodsDetailsEntity.PromotionPinkBean.PinkListBean. Because it is static, it needs no
         * enclosing PromotionPinkBean instance.
         */
        public static class PinkListBean implements Serializable{

            private String pink_id;
            /**
             * nick_name and avatar are stored as given; nothing here hides them or puts anything
             * in their place when they are empty.
             */
            private String nick_name;
            private String avatar;
            /**
             * surplus is a String, so the reader has to parse it before doing any count or
             * comparison.
             */
            private String surplus;
            private String create_time;

            public String getPink_id() {
                return pink_id;
            }

            public void setPink_id(String pink_id) {
                this.pink_id = pink_id;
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

            public String getSurplus() {
                return surplus;
            }

            public void setSurplus(String surplus) {
                this.surplus = surplus;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }

    /**
     * Pairs summary counts in goods_comment_type with a list of individual entries in
     * goods_comment_data. The counts are not recomputed from the list, so they can differ from its
     * size.
     */
    public static class GoodsCommentBean implements Serializable{

        private GoodsCommentTypeBean goods_comment_type;
        private List<GoodsCommentDataBean> goods_comment_data;

        public GoodsCommentTypeBean getGoods_comment_type() {
            return goods_comment_type;
        }

        public void setGoods_comment_type(GoodsCommentTypeBean goods_comment_type) {
            this.goods_comment_type = goods_comment_type;
        }

        public List<GoodsCommentDataBean> getGoods_comment_data() {
            return goods_comment_data;
        }

        public void setGoods_comment_data(List<GoodsCommentDataBean> goods_comment_data) {
            this.goods_comment_data = goods_comment_data;
        }

        /**
         * Six count Strings. For example, comment_amount is not checked to equal
         * evaluate_one_amount plus evaluate_two_amount plus evaluate_three_amount.
         */
        public static class GoodsCommentTypeBean implements Serializable{

            private String comment_amount;
            private String append_amount;
            private String image_amount;
            private String evaluate_three_amount;
            private String evaluate_two_amount;
            private String evaluate_one_amount;

            /**
             * Getters here return the raw String, so a count that was never set comes back as null
             * rather than "0".
             */
            public String getEvaluate_one_amount() {
                return evaluate_one_amount;
            }

            public void setEvaluate_one_amount(String evaluate_one_amount) {
                this.evaluate_one_amount = evaluate_one_amount;
            }

            public String getEvaluate_two_amount() {
                return evaluate_two_amount;
            }

            public void setEvaluate_two_amount(String evaluate_two_amount) {
                this.evaluate_two_amount = evaluate_two_amount;
            }

            public String getEvaluate_three_amount() {
                return evaluate_three_amount;
            }

            public void setEvaluate_three_amount(String evaluate_three_amount) {
                this.evaluate_three_amount = evaluate_three_amount;
            }

            public String getImage_amount() {
                return image_amount;
            }

            public void setImage_amount(String image_amount) {
                this.image_amount = image_amount;
            }

            public String getAppend_amount() {
                return append_amount;
            }

            public void setAppend_amount(String append_amount) {
                this.append_amount = append_amount;
            }

            public String getComment_amount() {
                return comment_amount;
            }

            public void setComment_amount(String comment_amount) {
                this.comment_amount = comment_amount;
            }
        }

        /**
         * One entry of the comment list. Its optional reply and append parts are separate beans,
         * and each of them may be null.
         */
        public static class GoodsCommentDataBean implements Serializable{
            private String user_nick_name;
            private String comment_id;
            /**
             * A per-entry score, held in a different field from the root's and the shop bean's
             * score of the same name.
             */
            private String composite_evaluate_score;
            /**
             * goods_sku_title is a plain String, not a reference to a GoodsSkuListBean row, so
             * changing a row's sku_title does not change it.
             */
            private String goods_sku_title;
            private String comment_time;
            /**
             * comment_reply, append_comment and append_reply are independent. For example,
             * append_reply can be non-null while append_comment is null, since nothing here
             * enforces an order between them.
             */
            private CommentReplyBean comment_reply;
            private AppendCommentBean append_comment;
            private AppendReplyBean append_reply;
            private String comment_content;
            /**
             * anonymous is only stored. user_nick_name and user_avatar keep their values whatever
             * it holds, so any masking is left to code outside this bean.
             */
            private String anonymous;
            private String user_avatar;
            /**
             * Image list for this entry, stored by reference like the root's lists and null when
             * never set.
             */
            private List<String> comment_image;

            public String getUser_nick_name() {
                return user_nick_name;
            }

            public void setUser_nick_name(String user_nick_name) {
                this.user_nick_name = user_nick_name;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getAnonymous() {
                return anonymous;
            }

            public void setAnonymous(String anonymous) {
                this.anonymous = anonymous;
            }

            public String getComposite_evaluate_score() {
                return composite_evaluate_score;
            }

            public void setComposite_evaluate_score(String composite_evaluate_score) {
                this.composite_evaluate_score = composite_evaluate_score;
            }

            public String getGoods_sku_title() {
                return goods_sku_title;
            }

            public void setGoods_sku_title(String goods_sku_title) {
                this.goods_sku_title = goods_sku_title;
            }

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public CommentReplyBean getComment_reply() {
                return comment_reply;
            }

            public void setComment_reply(CommentReplyBean comment_reply) {
                this.comment_reply = comment_reply;
            }

            public AppendCommentBean getAppend_comment() {
                return append_comment;
            }

            public void setAppend_comment(AppendCommentBean append_comment) {
                this.append_comment = append_comment;
            }

            public AppendReplyBean getAppend_reply() {
                return append_reply;
            }

            public void setAppend_reply(AppendReplyBean append_reply) {
                this.append_reply = append_reply;
            }

            public List<String> getComment_image() {
                return comment_image;
            }

            public void setComment_image(List<String> comment_image) {
                this.comment_image = comment_image;
            }

            /**
             * Field and accessors spell rely_time as written, so getRely_time and setRely_time are
             * the matching pair. Renaming the field alone also changes its name in the serialized
             * form.
             */
            public static class CommentReplyBean implements Serializable{

                /**
                 * rely_time and reply_content are set independently, so a reply can carry content
                 * with a null time.
                 */
                private String rely_time;
                private String reply_content;

                public String getReply_content() {
                    return reply_content;
                }

                public void setReply_content(String reply_content) {
                    this.reply_content = reply_content;
                }

                public String getRely_time() {
                    return rely_time;
                }

                public void setRely_time(String rely_time) {
                    this.rely_time = rely_time;
                }
            }

            /**
             * Has the same two field names as GoodsCommentDataBean's comment_time and
             * comment_content but is its own type, so reading the appended text goes through
             * getAppend_comment first.
             */
            public static class AppendCommentBean implements Serializable{

                private String comment_time;
                private String comment_content;

                public String getComment_content() {
                    return comment_content;
                }

                public void setComment_content(String comment_content) {
                    this.comment_content = comment_content;
                }

                public String getComment_time() {
                    return comment_time;
                }

                public void setComment_time(String comment_time) {
                    this.comment_time = comment_time;
                }
            }

            /**
             * Field for field the same as CommentReplyBean, yet a distinct class, so an instance
             * of one cannot be used where the other is expected without copying its two fields.
             */
            public static class AppendReplyBean implements Serializable{

                private String rely_time;
                private String reply_content;

                public String getReply_content() {
                    return reply_content;
                }

                public void setReply_content(String reply_content) {
                    this.reply_content = reply_content;
                }

                public String getRely_time() {
                    return rely_time;
                }

                public void setRely_time(String rely_time) {
                    this.rely_time = rely_time;
                }
            }
        }
    }

    /**
     * Static nested Serializable bean for one entry of goods_shop_coupon; all thirteen fields are
     * Strings, and no member is computed.
     */
    public static class GoodsShopCouponBean implements Serializable{

        private String coupon_id;
        private String coupon_type;
        private String coupon_title;
        private String coupon_content;
        /**
         * consume_reach and consume_reduce are kept as text; nothing here compares them or does
         * arithmetic with them.
         */
        private String consume_reach;
        private String consume_reduce;
        private String limit;
        /**
         * surplus_amount, receive_amount and used_amount are separate counts and none is derived
         * from the others. For example, setting used_amount does not lower surplus_amount.
         */
        private String surplus_amount;
        private String receive_amount;
        private String used_amount;
        private String use_type;
        /**
         * effective_time is opaque text here; this class performs no expiry check.
         */
        private String effective_time;
        /**
         * received is stored as given and is not tied to receive_amount.
         */
        private String received;

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }

        public String getCoupon_title() {
            return coupon_title;
        }

        public void setCoupon_title(String coupon_title) {
            this.coupon_title = coupon_title;
        }

        public String getCoupon_content() {
            return coupon_content;
        }

        public void setCoupon_content(String coupon_content) {
            this.coupon_content = coupon_content;
        }

        public String getConsume_reach() {
            return consume_reach;
        }

        public void setConsume_reach(String consume_reach) {
            this.consume_reach = consume_reach;
        }

        public String getConsume_reduce() {
            return consume_reduce;
        }

        public void setConsume_reduce(String consume_reduce) {
            this.consume_reduce = consume_reduce;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public String getSurplus_amount() {
            return surplus_amount;
        }

        public void setSurplus_amount(String surplus_amount) {
            this.surplus_amount = surplus_amount;
        }

        public String getReceive_amount() {
            return receive_amount;
        }

        public void setReceive_amount(String receive_amount) {
            this.receive_amount = receive_amount;
        }

        public String getUsed_amount() {
            return used_amount;
        }

        public void setUsed_amount(String used_amount) {
            this.used_amount = used_amount;
        }

        public String getUse_type() {
            return use_type;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        public String getEffective_time() {
            return effective_time;
        }

        public void setEffective_time(String effective_time) {
            this.effective_time = effective_time;
        }

        public String getReceived() {
            return received;
        }

        public void setReceived(String received) {
            this.received = received;
        }
    }

    /**
     * Static nested Serializable bean for one row of goods_sku_list, with 24 String fields, each
     * having a plain getter and setter.
     */
    public static class GoodsSkuListBean implements Serializable{

        /**
         * Each row has three identifier strings: id, goods_id and goods_sku_id. Nothing here
         * requires goods_id to match the root's id.
         */
        private String id;
        private String goods_id;
        private String sku_title;
        /**
         * goods_skus_key is one String, while the root's goods_sku_key is a list of
         * GoodsSkuKeyBean groups. Nothing here parses this string or links it to those groups.
         */
        private String goods_skus_key;
        /**
         * sku_attr_data is also stored unparsed, whatever format it carries.
         */
        private String sku_attr_data;
        private String sku_goods_code;
        /**
         * The four row prices sit side by side. A price the row lacks comes back as null and does
         * not fall back to the root's prices.
         */
        private String sku_market_price;
        private String sku_sale_price;
        private String sku_pink_price;
        private String sku_seckill_price;
        /**
         * sku_stock and sku_min_stock are independent Strings, so a stock below the minimum is
         * stored without any check.
         */
        private String sku_stock;
        private String sku_min_stock;
        private String sku_stock_desc;
        private String sku_sales;
        /**
         * sku_purchase_limit is only held here and is not enforced by any member of this class.
         */
        private String sku_purchase_limit;
        private String sku_desc;
        private String sort;
        /**
         * status, is_deleted and is_full are plain Strings, and the row stays in goods_sku_list
         * whatever they hold.
         */
        private String status;
        private String is_deleted;
        private String is_full;
        private String merchant_uid;
        /**
         * create_time and update_time are not compared with each other, and no setter updates
         * them.
         */
        private String create_time;
        private String update_time;
        private String goods_sku_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getSku_title() {
            return sku_title;
        }

        public void setSku_title(String sku_title) {
            this.sku_title = sku_title;
        }

        public String getGoods_skus_key() {
            return goods_skus_key;
        }

        public void setGoods_skus_key(String goods_skus_key) {
            this.goods_skus_key = goods_skus_key;
        }

        public String getSku_attr_data() {
            return sku_attr_data;
        }

        public void setSku_attr_data(String sku_attr_data) {
            this.sku_attr_data = sku_attr_data;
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

        public String getSku_pink_price() {
            return sku_pink_price;
        }

        public void setSku_pink_price(String sku_pink_price) {
            this.sku_pink_price = sku_pink_price;
        }

        public String getSku_seckill_price() {
            return sku_seckill_price;
        }

        public void setSku_seckill_price(String sku_seckill_price) {
            this.sku_seckill_price = sku_seckill_price;
        }

        public String getSku_stock() {
            return sku_stock;
        }

        public void setSku_stock(String sku_stock) {
            this.sku_stock = sku_stock;
        }

        public String getSku_min_stock() {
            return sku_min_stock;
        }

        public void setSku_min_stock(String sku_min_stock) {
            this.sku_min_stock = sku_min_stock;
        }

        public String getSku_stock_desc() {
            return sku_stock_desc;
        }

        public void setSku_stock_desc(String sku_stock_desc) {
            this.sku_stock_desc = sku_stock_desc;
        }

        public String getSku_sales() {
            return sku_sales;
        }

        public void setSku_sales(String sku_sales) {
            this.sku_sales = sku_sales;
        }

        public String getSku_purchase_limit() {
            return sku_purchase_limit;
        }

        public void setSku_purchase_limit(String sku_purchase_limit) {
            this.sku_purchase_limit = sku_purchase_limit;
        }

        public String getSku_desc() {
            return sku_desc;
        }

        public void setSku_desc(String sku_desc) {
            this.sku_desc = sku_desc;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }

        public String getIs_full() {
            return is_full;
        }

        public void setIs_full(String is_full) {
            this.is_full = is_full;
        }

        public String getMerchant_uid() {
            return merchant_uid;
        }

        public void setMerchant_uid(String merchant_uid) {
            this.merchant_uid = merchant_uid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getGoods_sku_id() {
            return goods_sku_id;
        }

        public void setGoods_sku_id(String goods_sku_id) {
            this.goods_sku_id = goods_sku_id;
        }
    }

    /**
     * Static nested Serializable bean for one attribute group, holding a title and its options.
     */
    public static class GoodsSkuKeyBean implements Serializable{

        private String attr_title;
        /**
         * Options in this group. Each AttrListBean keeps its own state, and nothing here limits
         * how many options in a group have a state other than "0".
         */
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
         * One option inside a group. sku_info_id and sku_info_title are plain Strings, and state
         * is the only field read through a defaulting getter.
         */
        public static class AttrListBean implements Serializable{

            private String sku_info_id;
            private String sku_info_title;
            /**
             * Holds the raw value from setState, which may be null or empty; only the getter
             * applies the "0" default.
             */
            private String state;

            /**
             * Reports "0" whenever the stored state is null or empty and returns the stored text
             * otherwise, so callers comparing with "0" need no null check. Examples: null gives
             * "0", "" gives "0", "1" gives "1", and " " gives " " because TextUtils.isEmpty does
             * not trim.
             */
            public String getState() {
                if (TextUtils.isEmpty(state)){
                    return "0";
                }
                // Returns the stored value unchanged, including any surrounding spaces or any text
                // other than "0".
                return state;
            }

            /**
             * Stores the value as given. After setState(""), the field holds "" while getState
             * reports "0". Default Java serialization writes the field itself, so a deserialized
             * copy still holds "" and reports "0" again.
             */
            public void setState(String state) {
                this.state = state;
            }

            /**
             * Plain accessors; unlike getState, these return null when the field was never set.
             */
            public String getSku_info_id() {
                return sku_info_id;
            }

            public void setSku_info_id(String sku_info_id) {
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
}
