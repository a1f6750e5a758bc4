/*
 * Holds one shop record as plain mutable state, with a getter and setter per field and three
 * nested bean classes for the shop's goods, tags and info tags. Every scalar field of the outer
 * class is a String, including ones that read as numbers, flags or coordinates, so any parsing,
 * arithmetic or comparison happens in the caller. No constructor or method fills or checks the
 * fields. Each stays at its Java default (null for strings and lists, 0 for ints) until a setter
 * or some outside mapping assigns it. The only getter that changes what it returns is
 * getDelivery_price, which turns an empty or null price into "0.00".
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import android.text.TextUtils;

import com.en.libcommon.bean.TakeoutShopBusinessTimeEntity;

import java.util.List;

/**
 * Field names are kept in snake_case, and the getter and setter names repeat them exactly. Any
 * mapping that binds by field or property name depends on these spellings, so renaming a field
 * changes what such a mapping reads or writes.
 */
public class CloseRecommendShopEntity {

    /**
     * Both id and shop_id are stored here as separate strings; nothing in this class links them or
     * checks that they agree.
     */
    private String id;
    private String module_type;
    private String category_id;
    private String custom_uid;
    private String shop_title;
    private String shop_notice;
    private String shop_cover_image;
    private String shop_bg_image;
    private String shop_service;
    /**
     * Kept as raw text. No method here turns it into a boolean, so callers compare the string
     * themselves, and null means it was never assigned.
     */
    private String shop_isclose;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Longitude and latitude are text, not double, so any distance or map calculation must parse
     * them first and cope with null or malformed values.
     */
    private String longitude;
    private String latitude;
    /**
     * The three scores are strings, so sorting or averaging them needs parsing; for example,
     * comparing "10" with "9" as text puts "10" first.
     */
    private String composite_evaluate_score;
    private String flavor_evaluate_score;
    private String pack_evaluate_score;
    private String month_sale_amount;
    private String delivery_time;
    private String delivery_max_distance;
    private String delivery_estimated_time;
    private String delivery_service;
    private String delivery_order_amount;
    private String packing_price;
    /**
     * Read through getDelivery_price, which substitutes "0.00" for null or empty. The field itself
     * can still hold null, and every other price field here is returned unchanged.
     */
    private String delivery_price;
    private String delivery_discount;
    private String delivery_satisfaction;
    private String comment_favourable;
    private String comment_medium;
    private String comment_negative;
    private String perperson_consumption;
    private String first_single_reduct;
    private String full_discount;
    private String door_number;
    private String contacts;
    private String contact_information;
    private String cooking_time;
    /**
     * Status is a String on the outer record, while the nested tag beans keep their status as int,
     * so the two cannot be compared directly.
     */
    private String status;
    private String is_receipt;
    /**
     * This shop_id is a String, while ShopGoodsBean, ShopTagsBean and ShopInfoTagsBean hold
     * shop_id as int. Matching them needs a conversion, for example "12" against 12.
     */
    private String shop_id;
    private String distance;
    /**
     * Stays null until set. The getter returns this same list reference, so a caller that adds to
     * or removes from the returned list changes this record.
     */
    private List<ShopGoodsBean> shop_goods;
    private List<ShopTagsBean> shop_tags;
    private List<ShopInfoTagsBean> shop_info_tags;
    private String sale_amount;
    private String is_delivery_discount;
    /**
     * Uses a business-time entry type from the shared common library. Like the other lists it is
     * null until assigned and is handed out by reference.
     */
    private List<TakeoutShopBusinessTimeEntity> takeout_shop_business_time;
    private String delivery_service_type;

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

    public String getIs_delivery_discount() {
        return is_delivery_discount;
    }

    public void setIs_delivery_discount(String is_delivery_discount) {
        this.is_delivery_discount = is_delivery_discount;
    }

    public String getSale_amount() {
        return sale_amount;
    }

    public void setSale_amount(String sale_amount) {
        this.sale_amount = sale_amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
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

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getDelivery_max_distance() {
        return delivery_max_distance;
    }

    public void setDelivery_max_distance(String delivery_max_distance) {
        this.delivery_max_distance = delivery_max_distance;
    }

    public String getDelivery_estimated_time() {
        return delivery_estimated_time;
    }

    public void setDelivery_estimated_time(String delivery_estimated_time) {
        this.delivery_estimated_time = delivery_estimated_time;
    }

    public String getDelivery_service() {
        return delivery_service;
    }

    public void setDelivery_service(String delivery_service) {
        this.delivery_service = delivery_service;
    }

    public String getDelivery_order_amount() {
        return delivery_order_amount;
    }

    public void setDelivery_order_amount(String delivery_order_amount) {
        this.delivery_order_amount = delivery_order_amount;
    }

    public String getPacking_price() {
        return packing_price;
    }

    public void setPacking_price(String packing_price) {
        this.packing_price = packing_price;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so null gives "0.00", "" gives
     * "0.00", and "3.5" comes back as "3.5". A single space has length 1 and is returned as " ".
     * Callers of this getter therefore never see null, but they can still get text that does not
     * parse as a number.
     */
    public String getDelivery_price() {
        return TextUtils.isEmpty(delivery_price)?"0.00":delivery_price;
    }

    /**
     * Stores the value as given, including null or empty. The "0.00" default is applied only when
     * reading, so setting "" and then calling the getter yields "0.00".
     */
    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getDelivery_discount() {
        return delivery_discount;
    }

    public void setDelivery_discount(String delivery_discount) {
        this.delivery_discount = delivery_discount;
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

    public String getPerperson_consumption() {
        return perperson_consumption;
    }

    public void setPerperson_consumption(String perperson_consumption) {
        this.perperson_consumption = perperson_consumption;
    }

    public String getFirst_single_reduct() {
        return first_single_reduct;
    }

    public void setFirst_single_reduct(String first_single_reduct) {
        this.first_single_reduct = first_single_reduct;
    }

    public String getFull_discount() {
        return full_discount;
    }

    public void setFull_discount(String full_discount) {
        this.full_discount = full_discount;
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

    public String getCooking_time() {
        return cooking_time;
    }

    public void setCooking_time(String cooking_time) {
        this.cooking_time = cooking_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_receipt() {
        return is_receipt;
    }

    public void setIs_receipt(String is_receipt) {
        this.is_receipt = is_receipt;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns null when the list was never set; unlike the delivery price there is no empty
     * default, so callers iterating it must check for null first.
     */
    public List<ShopGoodsBean> getShop_goods() {
        return shop_goods;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list also show up here.
     */
    public void setShop_goods(List<ShopGoodsBean> shop_goods) {
        this.shop_goods = shop_goods;
    }

    public List<ShopTagsBean> getShop_tags() {
        return shop_tags;
    }

    public void setShop_tags(List<ShopTagsBean> shop_tags) {
        this.shop_tags = shop_tags;
    }

    public List<ShopInfoTagsBean> getShop_info_tags() {
        return shop_info_tags;
    }

    public void setShop_info_tags(List<ShopInfoTagsBean> shop_info_tags) {
        this.shop_info_tags = shop_info_tags;
    }

    /**
     * One goods entry inside shop_goods. Its shop_id is an int, unlike the outer String shop_id,
     * and sale_price stays unparsed text.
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
     * One entry in shop_tags. Its int fields read 0 when never assigned, so a value of 0 cannot be
     * told apart from a missing one.
     */
    public static class ShopTagsBean {

        private int id;
        private int shop_id;
        private int tag_type;
        private String tag_title;
        /**
         * No code here sorts by this value; shop_tags keeps whatever order the list had when it
         * was set.
         */
        private int sort;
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
     * Carries the same fields as ShopTagsBean plus rgbv and tag_desc. The two are distinct classes
     * with no shared parent, so one cannot be placed in a list of the other.
     */
    public static class ShopInfoTagsBean {

        private int id;
        private int shop_id;
        /**
         * Held as an unparsed string; nothing in this class checks its format or converts it.
         */
        private String rgbv;
        private int tag_type;
        private String tag_title;
        private String tag_desc;
        private int sort;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
