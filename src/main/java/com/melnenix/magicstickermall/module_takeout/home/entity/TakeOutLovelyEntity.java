/*
 * Holds one takeout shop record as plain fields, each with a getter that returns the field and a
 * setter that overwrites it, plus three nested bean types for recommended goods, shop tags and
 * shop info tags. It carries the same core shop, address, rating and delivery fields as
 * TakeOutInviteEntity and adds a category, a freeze flag, a maximum delivery distance, a packing
 * price, an order-taking flag and a module type. No method derives or validates anything, so ints
 * read 0 and object fields read null until set. Its nested types share names with those in
 * TakeOutInviteEntity but are separate classes, so lists cannot move between the two entities
 * without converting each element.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import com.en.libcommon.bean.TakeoutShopBusinessTimeEntity;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. A new instance keeps
 * every field at its default until the setters run.
 */
public class TakeOutLovelyEntity {
    /**
     * Sale amount is text, unlike the int month_sale_amount. Parsing and null handling are left to
     * the caller.
     */
    private String sale_amount;
    private String is_delivery_discount;
    private String delivery_service_type;
    /**
     * Business-time list from the shared common library. The same reference is stored and
     * returned, and it is null until set.
     */
    private List<TakeoutShopBusinessTimeEntity> takeout_shop_business_time;
    /**
     * 店铺id
     */
    private int id;
    /**
     * 店铺分类
     */
    private int category_id;
    /**
     * 用户uid
     */
    private int custom_uid;
    /**
     * 商家标题
     */
    private String shop_title;
    /**
     * 商家公告
     */
    private String shop_notice;
    /**
     * 商家缩略图
     */
    private String shop_cover_image;
    /**
     * 商铺背景图
     */
    private String shop_bg_image;
    /**
     * 商家服务，多个服务","分割
     */
    private String shop_service;
    /**
     * 月销售额
     */
    private int month_sale_amount;
    /**
     * 是否打烊 0 否 1 是
     */
    private String shop_isclose;

    /**
     * 配送服务
     */
    private String delivery_service;
    /**
     * 配送满意度 100
     */
    private int delivery_satisfaction;
    /**
     * 好评数
     */
    private int comment_favourable;
    /**
     * 中评数
     */
    private int comment_medium;
    /**
     * 差评数
     */
    private int comment_negative;
    /**
     * 推荐菜
     */
    private List<ShopGoodsBean> shop_goods;
    /**
     * 商家标签
     */
    private List<ShopTagsBean> shop_tags;
    /**
     * 商家信息标签
     */
    private List<ShopInfoTagsBean> shop_info_tags;

    /**
     * 门牌号
     */
    private String door_number;

    /**
     * This field has no note of its own. It is a plain String that sits beside contact_information
     * and is null when absent.
     */
    private String contacts;
    /**
     * 联系方式
     */
    private String contact_information;

    /**
     * 省
     */
    private String province;
    /**
     * 城市
     */
    private String city;
    /**
     * 区
     */
    private String area;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;

    /**
     * 综合评分
     */
    private String composite_evaluate_score;
    /**
     * 口味评分
     */
    private String flavor_evaluate_score;
    /**
     * 包装评分
     */
    private String pack_evaluate_score;

    /**
     * 是否冻结 0 否 1 是
     */
    private int freeze;

    /**
     * String shop id, kept apart from the int id field. Setting one never changes the other.
     */
    private String shop_id;

    /**
     * Distance as a double that starts at 0.0. Nothing here derives it from the coordinates, so it
     * is exactly what a caller set, with no unit fixed by this class.
     */
    private double distance;

    /**
     * 配送时间
     */
    private String delivery_time;
    /**
     * 商家配送最大距离
     */
    private int delivery_max_distance;
    /**
     * 预计发货时间
     */
    private int delivery_estimated_time;
    /**
     * 配送起送金额
     */
    private String delivery_order_amount;

    /**
     * 打包费用
     */
    private String packing_price;
    /**
     * 配送费用
     */
    private String delivery_price;
    /**
     * 配送优惠
     */
    private String delivery_discount;

    /**
     * 人均消费
     */
    private int perperson_consumption;
    /**
     * 首单减免
     */
    private int first_single_reduct;
    /**
     * 满减
     */
    private int full_discount;
    /**
     * 烹饪时间 分钟
     */
    private int cooking_time;


    /**
     * 店铺是否开启接单
     */
    private int is_receipt;

    /**
     * 0 酒店 1 外卖 2 到家
     */
    private int module_type;

    public String getSale_amount() {
        return sale_amount;
    }

    public void setSale_amount(String sale_amount) {
        this.sale_amount = sale_amount;
    }

    public String getIs_delivery_discount() {
        return is_delivery_discount;
    }

    public void setIs_delivery_discount(String is_delivery_discount) {
        this.is_delivery_discount = is_delivery_discount;
    }

    public String getDelivery_service_type() {
        return delivery_service_type;
    }

    public void setDelivery_service_type(String delivery_service_type) {
        this.delivery_service_type = delivery_service_type;
    }

    public List<TakeoutShopBusinessTimeEntity> getTakeout_shop_business_time() {
        return takeout_shop_business_time;
    }

    public void setTakeout_shop_business_time(List<TakeoutShopBusinessTimeEntity> takeout_shop_business_time) {
        this.takeout_shop_business_time = takeout_shop_business_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Category id reads 0 when never set, so 0 cannot be told apart from a missing category.
     */
    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getCustom_uid() {
        return custom_uid;
    }

    public void setCustom_uid(int custom_uid) {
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

    /**
     * This class has no int is_close, so the closed state exists only as this String, whose note
     * gives 0 for open and 1 for closed. Writing "1".equals(getShop_isclose()) compares it as text
     * and also treats null as not closed instead of throwing.
     */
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

    /**
     * Scores are Strings and are null when unset. Averaging or comparing them needs parsing first.
     */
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

    public int getMonth_sale_amount() {
        return month_sale_amount;
    }

    public void setMonth_sale_amount(int month_sale_amount) {
        this.month_sale_amount = month_sale_amount;
    }

    public String getDelivery_service() {
        return delivery_service;
    }

    public void setDelivery_service(String delivery_service) {
        this.delivery_service = delivery_service;
    }

    public int getDelivery_satisfaction() {
        return delivery_satisfaction;
    }

    public void setDelivery_satisfaction(int delivery_satisfaction) {
        this.delivery_satisfaction = delivery_satisfaction;
    }

    /**
     * Favourable, medium and negative counts are kept apart. A caller building a total adds all
     * three, for example 3, 0 and 1 give 4, and must guard against a zero total before computing
     * any ratio.
     */
    public int getComment_favourable() {
        return comment_favourable;
    }

    public void setComment_favourable(int comment_favourable) {
        this.comment_favourable = comment_favourable;
    }

    public int getComment_medium() {
        return comment_medium;
    }

    public void setComment_medium(int comment_medium) {
        this.comment_medium = comment_medium;
    }

    public int getComment_negative() {
        return comment_negative;
    }

    public void setComment_negative(int comment_negative) {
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * status is declared after its accessors, which Java allows. It still starts at 0 like the
     * other ints.
     */
    private int status;

    /**
     * The freeze note gives 0 for no and 1 for yes. An unset value also reads 0, so a missing
     * value looks unfrozen.
     */
    public int getFreeze() {
        return freeze;
    }

    public void setFreeze(int freeze) {
        this.freeze = freeze;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    /**
     * An int limit that nothing here compares with the double distance field. The class fixes
     * neither unit, so any within-range check belongs to the caller and must use matching units.
     */
    public int getDelivery_max_distance() {
        return delivery_max_distance;
    }

    public void setDelivery_max_distance(int delivery_max_distance) {
        this.delivery_max_distance = delivery_max_distance;
    }

    public int getDelivery_estimated_time() {
        return delivery_estimated_time;
    }

    public void setDelivery_estimated_time(int delivery_estimated_time) {
        this.delivery_estimated_time = delivery_estimated_time;
    }

    public String getDelivery_order_amount() {
        return delivery_order_amount;
    }

    public void setDelivery_order_amount(String delivery_order_amount) {
        this.delivery_order_amount = delivery_order_amount;
    }

    /**
     * Packing fee is text like delivery_price and the other money fields. A total such as packing
     * plus delivery needs each String parsed first.
     */
    public String getPacking_price() {
        return packing_price;
    }

    public void setPacking_price(String packing_price) {
        this.packing_price = packing_price;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getDelivery_discount() {
        return delivery_discount;
    }

    public void setDelivery_discount(String delivery_discount) {
        this.delivery_discount = delivery_discount;
    }

    public int getPerperson_consumption() {
        return perperson_consumption;
    }

    public void setPerperson_consumption(int perperson_consumption) {
        this.perperson_consumption = perperson_consumption;
    }

    /**
     * First-order and full-amount discounts are ints while delivery_discount is a String, so the
     * discount fields need different handling when combined.
     */
    public int getFirst_single_reduct() {
        return first_single_reduct;
    }

    public void setFirst_single_reduct(int first_single_reduct) {
        this.first_single_reduct = first_single_reduct;
    }

    public int getFull_discount() {
        return full_discount;
    }

    public void setFull_discount(int full_discount) {
        this.full_discount = full_discount;
    }

    public int getCooking_time() {
        return cooking_time;
    }

    public void setCooking_time(int cooking_time) {
        this.cooking_time = cooking_time;
    }

    /**
     * Order-taking flag as an int. Beyond the field note, this class gives it no meaning, and it
     * reads 0 when never set.
     */
    public int getIs_receipt() {
        return is_receipt;
    }

    public void setIs_receipt(int is_receipt) {
        this.is_receipt = is_receipt;
    }

    /**
     * Per the field note, 0, 1 and 2 select hotel, takeout and at-home. Nothing stops other ints,
     * and an unset value reads 0, the hotel value.
     */
    public int getModule_type() {
        return module_type;
    }

    public void setModule_type(int module_type) {
        this.module_type = module_type;
    }

    public List<ShopGoodsBean> getShop_goods() {
        return shop_goods;
    }

    public void setShop_goods(List<ShopGoodsBean> shop_goods) {
        this.shop_goods = shop_goods;
    }

    public List<ShopTagsBean> getShop_tags() {
        return shop_tags;
    }

    public void setShop_tags(List<ShopTagsBean> shop_tags) {
        this.shop_tags = shop_tags;
    }

    /**
     * Returns the stored info-tag list itself, which may be null. Changes made through it affect
     * this entity.
     */
    public List<ShopInfoTagsBean> getShop_info_tags() {
        return shop_info_tags;
    }

    public void setShop_info_tags(List<ShopInfoTagsBean> shop_info_tags) {
        this.shop_info_tags = shop_info_tags;
    }

    /**
     * Tag entry for shop_tags, with the same fields as the tag class in TakeOutInviteEntity. It is
     * still a distinct type, so elements must be copied field by field to move between the two
     * entities.
     */
    public static class ShopTagsBean {
        private int id;
        /**
         * 商铺id
         */
        private int shop_id;
        /**
         * tag_type has no note, and nothing here interprets it. The int is passed through
         * unchanged.
         */
        private int tag_type;
        /**
         * 标签名称
         */
        private String tag_title;
        /**
         * 排序
         */
        private int sort;
        /**
         * 0 禁用 1 启用
         */
        private int status;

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

        /**
         * sort is only stored. No code here orders tags by it, so a caller needing ordered tags
         * must sort the list itself.
         */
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

    /**
     * Recommended-dish entry whose int shop_id differs in type from the outer String shop_id.
     * Matching goods to a shop needs a conversion.
     */
    public static class ShopGoodsBean {
        private int shop_id;
        private String goods_title;
        private String sale_price;
        private String cover_image;

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        /**
         * Sale price is text, so summing prices requires parsing each one. Null is not guarded
         * here.
         */
        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }
    }

    /**
     * Info tag with the same fields as ShopTagsBean plus rgbv and tag_desc. It is a separate type,
     * so a ShopTagsBean cannot stand in for it in shop_info_tags.
     */
    public static class ShopInfoTagsBean {
        private int id;
        /**
         * 商铺id
         */
        private int shop_id;
        /**
         * Kept as a String and passed through unchanged. This class neither parses nor checks it.
         */
        private String rgbv;
        private int tag_type;
        /**
         * 标签名称
         */
        private String tag_title;
        /**
         * Tag description with no note. It is a plain String and is null when never set.
         */
        private String tag_desc;
        /**
         * 排序
         */
        private int sort;
        /**
         * 0 禁用 1 启用
         */
        private int status;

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

        public String getRgbv() {
            return rgbv;
        }

        public void setRgbv(String rgbv) {
            this.rgbv = rgbv;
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

        public String getTag_desc() {
            return tag_desc;
        }

        public void setTag_desc(String tag_desc) {
            this.tag_desc = tag_desc;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * The field note gives 0 for disabled and 1 for enabled. Unset reads 0, so a tag that was
         * never assigned a status looks disabled.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
