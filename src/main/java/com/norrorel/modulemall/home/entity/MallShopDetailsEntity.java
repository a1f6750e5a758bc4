/*
 * Holds one shop's profile, rating summary, review counts and coupon list as a mutable bean, with
 * a getter and setter for each field and a nested MallShopCouponBean for each coupon entry. No
 * method computes or checks anything: each getter returns the field exactly as last set, and each
 * setter overwrites it without validation. Scores, the follow count and the shop creation time are
 * text, while review counts and the receipt flag are ints, so callers must parse the text fields
 * before doing arithmetic. Fields that are never set keep Java defaults: null for references and 0
 * for ints.
 */
package com.norrorel.modulemall.home.entity;

import java.util.List;

public class MallShopDetailsEntity {


    /**
     * shop_id : 店铺ID
     * shop_title : 店铺名称
     * shop_cover_image : 店铺封面
     * shop_bg_image : 店铺背景
     * shop_province : 所在省份
     * shop_city : 所在县市
     * shop_area : 所在地区
     * shop_address : 店铺地址
     * shop_contacts : 店铺联系人
     * shop_contact_information : 店铺联系方式
     * shop_create_time : 店铺创建时间
     * follow_amount : 店铺关注数量
     * followed : 店铺关注状态
     * composite_evaluate_score : 综合评分
     * describe_evaluate_score : 描述评分
     * service_evaluate_score : 服务评分
     * express_evaluate_score : 物流评分
     * delivery_satisfaction : 好评率
     * comment_favourable : 好评总数量
     * comment_medium : 中评总数量
     * comment_negative : 差评总数量
     * is_receipt : 开启店铺小票
     * business_license_image : 营业执照
     * licence_other_image : 其他证件
     */
    private String collected;
    /**
     * Nothing links this to collected, so either can be set without the other and callers must not
     * assume they agree.
     */
    private String collect_id;
    /**
     * Not listed in the key comment above, but it is handled the same way: a plain string that
     * stays null until set.
     */
    private String shop_alias;
    private String shop_id;
    private String shop_title;
    private String shop_cover_image;
    private String shop_bg_image;
    private String shop_province;
    private String shop_city;
    private String shop_area;
    private String shop_address;
    private String shop_contacts;
    private String shop_contact_information;
    private String shop_create_time;
    /**
     * A count held as text, so ordering it as a string goes wrong: "1200".compareTo("900") is
     * negative because '1' sorts before '9', so parse it to a number before comparing or adding.
     */
    private String follow_amount;
    private String followed;
    /**
     * The four scores are strings; turning "4.8" into a number needs Double.parseDouble or
     * BigDecimal, and Double.parseDouble(null) throws NullPointerException if the field was never
     * set.
     */
    private String composite_evaluate_score;
    private String describe_evaluate_score;
    private String service_evaluate_score;
    private String express_evaluate_score;
    /**
     * Unlike the scores this is an int, so an absent value reads as 0 and cannot be told apart
     * from a real 0.
     */
    private int delivery_satisfaction;
    /**
     * The three review counts are independent ints; a total such as 90 + 6 + 4 = 100 must be
     * summed by the caller, and nothing here keeps them consistent with each other.
     */
    private int comment_favourable;
    private int comment_medium;
    private int comment_negative;
    /**
     * An int defaulting to 0 when never set; this class gives its values no meaning.
     */
    private int is_receipt;
    /**
     * Declared as Object, so it holds whatever instance the setter received; callers need an
     * instanceof check before casting. It is separate from the String shop_create_time.
     */
    private Object create_time;
    private String business_license_image;
    private String licence_other_image;
    /**
     * Null until the setter runs, not an empty list, so iterate only after a null check.
     */
    private List<MallShopCouponBean> mall_shop_coupon;

    public String getCollected() {
        return collected;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public String getShop_alias() {
        return shop_alias;
    }

    public void setShop_alias(String shop_alias) {
        this.shop_alias = shop_alias;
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

    public String getShop_bg_image() {
        return shop_bg_image;
    }

    public void setShop_bg_image(String shop_bg_image) {
        this.shop_bg_image = shop_bg_image;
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

    public String getShop_contacts() {
        return shop_contacts;
    }

    public void setShop_contacts(String shop_contacts) {
        this.shop_contacts = shop_contacts;
    }

    public String getShop_contact_information() {
        return shop_contact_information;
    }

    public void setShop_contact_information(String shop_contact_information) {
        this.shop_contact_information = shop_contact_information;
    }

    public String getShop_create_time() {
        return shop_create_time;
    }

    public void setShop_create_time(String shop_create_time) {
        this.shop_create_time = shop_create_time;
    }

    public String getFollow_amount() {
        return follow_amount;
    }

    public void setFollow_amount(String follow_amount) {
        this.follow_amount = follow_amount;
    }

    public String getFollowed() {
        return followed;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    public String getComposite_evaluate_score() {
        return composite_evaluate_score;
    }

    public void setComposite_evaluate_score(String composite_evaluate_score) {
        this.composite_evaluate_score = composite_evaluate_score;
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

    public String getExpress_evaluate_score() {
        return express_evaluate_score;
    }

    public void setExpress_evaluate_score(String express_evaluate_score) {
        this.express_evaluate_score = express_evaluate_score;
    }

    public int getDelivery_satisfaction() {
        return delivery_satisfaction;
    }

    public void setDelivery_satisfaction(int delivery_satisfaction) {
        this.delivery_satisfaction = delivery_satisfaction;
    }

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

    public int getIs_receipt() {
        return is_receipt;
    }

    public void setIs_receipt(int is_receipt) {
        this.is_receipt = is_receipt;
    }

    /**
     * Returns the raw Object; the static type gives no hint of the runtime class.
     */
    public Object getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Object create_time) {
        this.create_time = create_time;
    }

    public String getBusiness_license_image() {
        return business_license_image;
    }

    public void setBusiness_license_image(String business_license_image) {
        this.business_license_image = business_license_image;
    }

    public String getLicence_other_image() {
        return licence_other_image;
    }

    public void setLicence_other_image(String licence_other_image) {
        this.licence_other_image = licence_other_image;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entity's state.
     */
    public List<MallShopCouponBean> getMall_shop_coupon() {
        return mall_shop_coupon;
    }

    /**
     * Stores the caller's reference without copying, so later edits to that list show through this
     * getter.
     */
    public void setMall_shop_coupon(List<MallShopCouponBean> mall_shop_coupon) {
        this.mall_shop_coupon = mall_shop_coupon;
    }

    /**
     * Static nested class, so a coupon can be created without an outer entity. It is a distinct
     * type from the nested class of the same name in MallShopImpressionEntity, so their lists are
     * not assignable to each other.
     */
    public static class MallShopCouponBean {
        /**
         * coupon_content : 优惠券内容
         * consume_reach : 使用条件
         * consume_reduce : 抵现金额
         * quantity_unlimited : 无限制发放
         * surplus_amount : 剩余数量
         * used_amount : 已领取数量
         * use_type : 优惠券有效使用方式
         * effective_start_time : 有效开始时间
         * effective_end_time : 有效结束时间
         * status : 优惠券当前状态
         * merchant_uid : 商户用户ID
         * sort : 排序
         */
        private String id;
        /**
         * Independent of the outer shop_id; nothing checks that a coupon's shop matches the shop
         * holding it.
         */
        private String shop_id;
        private String coupon_type;
        private String coupon_title;
        private String coupon_content;
        /**
         * Both thresholds are text, so any comparison against an amount must first parse them,
         * e.g. new BigDecimal("99.5").
         */
        private String consume_reach;
        private String consume_reduce;
        /**
         * A plain int that stays 0 when unset; no values are defined or checked here.
         */
        private int quantity_unlimited;
        /**
         * Remaining and claimed counts are stored separately, and no setter adjusts one when the
         * other changes.
         */
        private int surplus_amount;
        private int used_amount;
        private int use_type;
        /**
         * The validity bounds are ints while create_time and update_time are strings, so comparing
         * them needs a conversion, and values above Integer.MAX_VALUE (2147483647) cannot be held.
         */
        private int effective_start_time;
        private int effective_end_time;
        private int status;
        private int merchant_uid;
        /**
         * An ordering key defaulting to 0; this class applies no ordering and breaks no ties.
         */
        private int sort;
        private String create_time;
        private String update_time;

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

        public int getQuantity_unlimited() {
            return quantity_unlimited;
        }

        public void setQuantity_unlimited(int quantity_unlimited) {
            this.quantity_unlimited = quantity_unlimited;
        }

        public int getSurplus_amount() {
            return surplus_amount;
        }

        public void setSurplus_amount(int surplus_amount) {
            this.surplus_amount = surplus_amount;
        }

        public int getUsed_amount() {
            return used_amount;
        }

        public void setUsed_amount(int used_amount) {
            this.used_amount = used_amount;
        }

        public int getUse_type() {
            return use_type;
        }

        public void setUse_type(int use_type) {
            this.use_type = use_type;
        }

        public int getEffective_start_time() {
            return effective_start_time;
        }

        public void setEffective_start_time(int effective_start_time) {
            this.effective_start_time = effective_start_time;
        }

        public int getEffective_end_time() {
            return effective_end_time;
        }

        public void setEffective_end_time(int effective_end_time) {
            this.effective_end_time = effective_end_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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
    }
}
