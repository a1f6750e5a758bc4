/*
 * Holds the detail payload of one group-buy goods item as a Serializable tree of plain getters and
 * setters. The top-level object carries goods, pricing and pickup-shop values, nearly all as
 * Strings, so parsing numbers, flags and times is left to callers. Nested beans carry the
 * group-buy offer with its open groups, the comment summary with its comment list, and the detail
 * categories with their line items. Only three getters substitute defaults: an empty limit amount
 * reads as "0", an empty shop distance reads as "0.00", and a null detail list reads as a fresh
 * empty list. Every other getter returns the stored value, null included.
 */
package com.norrorel.modulegroup.home.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of this object walks every field, so it succeeds only while each field value
 * is serializable. The nested beans declared here all implement Serializable, and list fields need
 * list and element types that do too; a new field of a non-Serializable type makes writing fail
 * with NotSerializableException. No serialVersionUID is declared, so the runtime computes one from
 * the class shape, and adding or removing members changes it.
 */
public class GroupGoodsDetailsEntity implements Serializable {

    /**
     * Returns the stored list as it is, which is null when never set. Unlike getGoods_detail there
     * is no empty-list fallback here, so callers must check for null before iterating.
     */
    public List<String> getGoods_detail_image() {
        return goods_detail_image;
    }

    public void setGoods_detail_image(List<String> goods_detail_image) {
        this.goods_detail_image = goods_detail_image;
    }

    /**
     * 套餐详情图片
     */
    private List<String>  goods_detail_image;

    /** 自取点id */
    private String shop_id;
    /** 自取点名称 */
    private String shop_title;
    /** 自取点封面图 */
    private String shop_cover_image;
    /** 自取点综合评分 */
    private String shop_evaluate_score;
    /** 自取点人均花费 */
    private String shop_avg_cost;
    /** 自取点省 */
    private String shop_province;
    /** 自取点市 */
    private String shop_city;
    /** 自取点区 */
    private String shop_area;
    /** 自取点地址 */
    private String shop_address;
    /** 自取点距离 */
    private String shop_distance;
    /** 是否已被收藏 */
    private String collected;
    /** 商品团购id */
    private String goods_id;
    /** 商团团购类型 */
    private String goods_type;
    /** 拼团状态：0=拼团中 ；1=拼团失败 ；2=拼团成功 ；3=拼团过期 */
    private String goods_pink_status;
    /** 拼团优惠 */
    private String pink_discount;
    /** 单独购买优惠 */
    private String single_discount;

    /**
     * Boxed Integer rather than int, so an unset value stays null. Assigning getIs_vip_admin() to
     * an int, or comparing it with == against a number, unboxes it and throws NullPointerException
     * when it is null.
     */
    private Integer is_vip_admin;

    public void setSku_coupon(String sku_coupon) {
        this.sku_coupon = sku_coupon;
    }
    /**
     * Held and returned as raw text with no default, so getSku_coupon returns null when the value
     * was never set.
     */
    private String sku_coupon;
    public String getSku_coupon() {
        return sku_coupon;
    }


    public void setIs_vip_admin(Integer is_vip_admin) {
        this.is_vip_admin = is_vip_admin;
    }

    public Integer getIs_vip_admin() {
        return is_vip_admin;
    }

    /**
     * Returns the stored brokerage text unchanged, or null when absent; the field itself is
     * declared further down with the other pricing values.
     */
    public String getGoods_brokerage() {
        return goods_brokerage;
    }

    public void setGoods_brokerage(String goods_brokerage) {
        this.goods_brokerage = goods_brokerage;
    }

    /**
     * Both discount getters return the stored String as is, with no fallback, so formatting or
     * parsing the amount is the caller's job.
     */
    public String getPink_discount() {
        return pink_discount;
    }

    public String getSingle_discount() {
        return single_discount;
    }

    public void setPink_discount(String pink_discount) {
        this.pink_discount = pink_discount;
    }

    public void setSingle_discount(String single_discount) {
        this.single_discount = single_discount;
    }

    /**
     * Primitive int, so a value never set reads as 0, which under the field's own legend is the
     * not-food case; an absent value cannot be told apart from an explicit 0.
     */
    public int getIs_delicious_food() {
        return is_delicious_food;
    }

    public void setIs_delicious_food(int is_delicious_food) {
        this.is_delicious_food = is_delicious_food;
    }

    /** 是否时美食团购0否 1是 */
    private int is_delicious_food;
    /** 经度 */
    private String longitude;
    /** 纬度 */
    private String latitude;

    /**
     * Coordinates are kept as Strings. A caller needing numbers must parse them and handle null or
     * empty text, since these getters apply no default.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * 团购数量表述
     */
    private String goods_limit_amount;
    /** 套餐卖点 */
    private String goods_desc;

    /**
     * 团购数量表述，为空时返回 "0"
     */
    public String getGoods_limit_amount() {

        // TextUtils.isEmpty is true for both null and a zero-length string, so null and "" both
        // yield "0", while a string of spaces is not empty and comes back unchanged. The field
        // itself is never rewritten, so the default exists only in what this getter returns.
        if(TextUtils.isEmpty(goods_limit_amount)){


            return "0";
        }
        return goods_limit_amount;
    }

    /**
     * Stores the argument as given, null or empty included; the "0" substitution happens only on
     * read, in getGoods_limit_amount.
     */
    public void setGoods_limit_amount(String goods_limit_amount) {
        this.goods_limit_amount = goods_limit_amount;
    }


    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Sale and market prices are both Strings returned without a default, so comparing them needs
     * a null check and parsing by the caller.
     */
    public String getGoods_sale_price() {
        return goods_sale_price;
    }

    public void setGoods_sale_price(String goods_sale_price) {
        this.goods_sale_price = goods_sale_price;
    }

    public String getGoods_market_price() {
        return goods_market_price;
    }

    public void setGoods_market_price(String goods_market_price) {
        this.goods_market_price = goods_market_price;
    }

    /**
     * Returns null when unset rather than "0". A caller that treats "0" as no limit must also
     * decide how to treat null, and since the value is text, checks must compare strings or parse
     * first.
     */
    public String getGoods_once_limit() {
        return goods_once_limit;
    }

    public void setGoods_once_limit(String goods_once_limit) {
        this.goods_once_limit = goods_once_limit;
    }

    /**
     * 团购售价
     */
    private String goods_sale_price;
    /**
     * 团购原价
     */
    private String goods_market_price;
    /** 限购数量，0=不限 */
    private String goods_once_limit;
    /** 使用范围说明 */
    private String goods_use_scope;
    /** 不可使用时间说明 */
    private String goods_unavailable_time;
    /**
     * 推荐分享佣金
     */
    private String goods_brokerage;


    /**
     * Scope and unavailable-time descriptions are free text returned exactly as stored, or null
     * when absent.
     */
    public String getGoods_use_scope() {
        return goods_use_scope;
    }

    public void setGoods_use_scope(String goods_use_scope) {
        this.goods_use_scope = goods_use_scope;
    }

    public String getGoods_unavailable_time() {
        return goods_unavailable_time;
    }

    public void setGoods_unavailable_time(String goods_unavailable_time) {
        this.goods_unavailable_time = goods_unavailable_time;
    }

    /** 商家联系方式 */
    private String shop_contact_information;

    /**
     * Returns the contact text unchanged; nothing here validates or formats it.
     */
    public String getShop_contact_information() {
        return shop_contact_information;
    }

    public void setShop_contact_information(String shop_contact_information) {
        this.shop_contact_information = shop_contact_information;
    }

    /**
     * 团购失效时间
     */
    private String goods_end_time;
    /**
     * No accessor logic of its own: collect_id is read and written only through getCollect_id and
     * setCollect_id further down, and it stays null until set.
     */
    private String collect_id;


    /**
     * 团购标题
     */
    private String goods_title;
    /**
     * 团购销售数量
     */
    private String goods_sale_amount;
    /**
     * 团购副标题
     */
    private String goods_subtitle;
    /**
     * 团购图片
     */
    private String goods_cover_image;
    /**
     * 团购开始时间
     */
    private String goods_start_time;


    /**
     * The status codes listed on the field are held as a String, so callers must compare against
     * "0", "1", "2" or "3" as text. An unset status returns null, which matches none of them.
     */
    public String getGoods_pink_status() {
        return goods_pink_status;
    }

    public void setGoods_pink_status(String goods_pink_status) {
        this.goods_pink_status = goods_pink_status;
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

    public String getShop_evaluate_score() {
        return shop_evaluate_score;
    }

    public void setShop_evaluate_score(String shop_evaluate_score) {
        this.shop_evaluate_score = shop_evaluate_score;
    }

    public String getShop_avg_cost() {
        return shop_avg_cost;
    }

    public void setShop_avg_cost(String shop_avg_cost) {
        this.shop_avg_cost = shop_avg_cost;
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

    /**
     * Returns the stored distance unless it is null or zero-length, in which case the two-decimal
     * text "0.00" is returned; for example, null gives "0.00" and "1.25" gives "1.25". As in
     * getGoods_limit_amount the field is not changed, and this fallback text differs from the "0"
     * used there.
     */
    public String getShop_distance() {

        if(!TextUtils.isEmpty(shop_distance)){
            return shop_distance;
        }
        return "0.00";
    }

    public void setShop_distance(String shop_distance) {
        this.shop_distance = shop_distance;
    }

    /**
     * A String flag with no default, so it is null when the payload omitted it.
     */
    public String getCollected() {
        return collected;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    /**
     * 团购可用时间
     */
    private String goods_available_time;
    /**
     * 团购是否需要预定
     */
    private String goods_booking;
    /**
     * 拼团商品信息
     */
    private GoodsPinkBean goods_pink;
    /**
     * 商品评价
     */
    private GoodsCommentBean goods_comment;
    /**
     * 商品详情信息
     */
    private List<GoodsDetailBean> goods_detail;

    /**
     * 套餐卖点
     */
    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    /**
     * Returns the type as stored text; no value is checked against a known set here.
     */
    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_sale_amount() {
        return goods_sale_amount;
    }

    public void setGoods_sale_amount(String goods_sale_amount) {
        this.goods_sale_amount = goods_sale_amount;
    }

    public String getGoods_subtitle() {
        return goods_subtitle;
    }

    public void setGoods_subtitle(String goods_subtitle) {
        this.goods_subtitle = goods_subtitle;
    }

    public String getGoods_cover_image() {
        return goods_cover_image;
    }

    public void setGoods_cover_image(String goods_cover_image) {
        this.goods_cover_image = goods_cover_image;
    }

    public String getGoods_start_time() {
        return goods_start_time;
    }

    public void setGoods_start_time(String goods_start_time) {
        this.goods_start_time = goods_start_time;
    }

    /**
     * Start and end times are kept as unparsed Strings, so any time comparison depends on the
     * caller parsing them in the format they arrived in.
     */
    public String getGoods_end_time() {
        return goods_end_time;
    }

    public void setGoods_end_time(String goods_end_time) {
        this.goods_end_time = goods_end_time;
    }
    /**
     * These accessors appear before the field declaration; Java allows this because the order of
     * members inside a class does not limit their use by methods.
     */
    public String getGoods_refund_type() {
        return goods_refund_type;
    }

    public void setGoods_refund_type(String goods_refund_type) {
        this.goods_refund_type = goods_refund_type;
    }

    private String goods_refund_type;



    public String getGoods_available_time() {
        return goods_available_time;
    }

    public void setGoods_available_time(String goods_available_time) {
        this.goods_available_time = goods_available_time;
    }

    /**
     * Booking is text with no default and is not reduced to a boolean here.
     */
    public String getGoods_booking() {
        return goods_booking;
    }

    public void setGoods_booking(String goods_booking) {
        this.goods_booking = goods_booking;
    }

    /**
     * Returns null when no group-buy offer was supplied, so callers should check before reading
     * its price or pink_list.
     */
    public GoodsPinkBean getGoods_pink() {
        return goods_pink;
    }

    public void setGoods_pink(GoodsPinkBean goods_pink) {
        this.goods_pink = goods_pink;
    }

    /**
     * May return null; the comment summary and the comment list are reachable only through this
     * nested object.
     */
    public GoodsCommentBean getGoods_comment() {
        return goods_comment;
    }

    public void setGoods_comment(GoodsCommentBean goods_comment) {
        this.goods_comment = goods_comment;
    }

    /**
     * When the field is null, a new empty ArrayList is returned on every call and not stored back,
     * so items added to it are lost and two calls yield different objects. When the field is set,
     * the stored list itself is returned, and changes to it persist.
     */
    public List<GoodsDetailBean> getGoods_detail() {

        if(goods_detail==null){
            return new ArrayList<>();
        }
        return goods_detail;
    }

    public void setGoods_detail(List<GoodsDetailBean> goods_detail) {
        this.goods_detail = goods_detail;
    }

    /**
     * Group-buy offer block holding the group size setting, the pink_sale_amount setting, the
     * group price and the list of open groups. Each is read and written only through plain
     * accessors with no defaults.
     */
    public static class GoodsPinkBean implements Serializable {

        public String getPink_sale_limit() {
            return pink_sale_limit;
        }

        public void setPink_sale_limit(String pink_sale_limit) {
            this.pink_sale_limit = pink_sale_limit;
        }

        /** 拼团人数设置 */
        private String pink_sale_limit;

        public String getPink_sale_amount() {
            return pink_sale_amount;
        }

        public void setPink_sale_amount(String pink_sale_amount) {
            this.pink_sale_amount = pink_sale_amount;
        }

        /** 拼团设置 */
        private String pink_sale_amount;

        public String getPink_price() {
            return pink_price;
        }

        public void setPink_price(String pink_price) {
            this.pink_price = pink_price;
        }

        /** 拼团价格 */
        private String pink_price;

        /**
         * Left null when no groups are listed; getPink_list does not substitute an empty list,
         * unlike the outer getGoods_detail.
         */
        private List<PinkListBean> pink_list;

        public List<PinkListBean> getPink_list() {
            return pink_list;
        }

        public void setPink_list(List<PinkListBean> pink_list) {
            this.pink_list = pink_list;
        }

        /**
         * One open group under the offer, holding its id, the starter's nickname and avatar,
         * surplus, the creation time and whether the current user started it. Every member here is
         * a plain field with matching accessors, and surplus is raw text that is neither parsed
         * nor defaulted.
         */
        public static class PinkListBean implements Serializable {
            /**拼团id*/
            private String pink_id;
            private String nick_name;
            private String avatar;
            private String surplus;
            private String create_time;
            /** 是否是我发起的拼团：0=否 1=是 */
            private int is_i_started_it;

            /**
             * Primitive int, so an absent value reads as 0, which the field legend treats as not
             * started by the current user.
             */
            public int getIs_i_started_it() {
                return is_i_started_it;
            }

            public void setIs_i_started_it(int is_i_started_it) {
                this.is_i_started_it = is_i_started_it;
            }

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
     * Comment block of the goods, pairing a summary of counts with the list of comments. The
     * element type GroupEvaluateEntity is referenced without an import, so it lives in this same
     * package, and serializing this bean with a non-empty list also requires that type to be
     * Serializable.
     */
    public static class GoodsCommentBean implements Serializable {

        private GoodsCommentTypeBean goods_comment_type;
        private List<GroupEvaluateEntity> goods_comment_data;

        public GoodsCommentTypeBean getGoods_comment_type() {
            return goods_comment_type;
        }

        public void setGoods_comment_type(GoodsCommentTypeBean goods_comment_type) {
            this.goods_comment_type = goods_comment_type;
        }

        /**
         * Returns null when no list was set; there is no empty-list fallback.
         */
        public List<GroupEvaluateEntity> getGoods_comment_data() {
            return goods_comment_data;
        }

        public void setGoods_comment_data(List<GroupEvaluateEntity> goods_comment_data) {
            this.goods_comment_data = goods_comment_data;
        }


        /**
         * Comment counts kept as Strings: comment_amount for the total, the good, medium and bad
         * tiers, plus image_amount and append_amount. None is parsed or defaulted, so a missing
         * count reads as null rather than "0".
         */
        public static class GoodsCommentTypeBean implements Serializable {
            private String comment_amount;
            /**
             * 好评
             */
            private String evaluate_one_amount;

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

            /**
             * 中评
             */
            private String evaluate_two_amount;
            /**
             * 差评
             */
            private String evaluate_three_amount;
            /**
             * These extra counts sit alongside the rating tiers and, like them, are plain text
             * returned as stored.
             */
            private String image_amount;
            private String append_amount;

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
         * One comment entry, holding the id, anonymity flag, score, content, time, a reply string,
         * the user's nickname and avatar, the goods title, a reply object and a list of image
         * strings. The anonymity flag is text, so it is compared as "0" or "1", not as a number.
         */
        public static class GoodsCommentDataBean implements Serializable {
            private String comment_id;
            /**
             * 0 不匿名 1匿名
             */
            private String comment_anonymous;
            /**
             * 用户评分
             */
            private String comment_evaluate_score;
            /**
             * 评论内容
             */
            private String comment_content;
            /**
             * 评论时间
             */
            private String comment_time;

            public String getComment_reply_content() {
                return comment_reply_content;
            }

            public void setComment_reply_content(String comment_reply_content) {
                this.comment_reply_content = comment_reply_content;
            }

            /**
             * A reply can be carried in two places, this plain string and the CommentReplyBean in
             * comment_reply. Nothing here keeps the two in step, so a caller reads whichever the
             * payload filled.
             */
            private String comment_reply_content;
            private String user_nick_name;
            private String user_avatar;
            private String goods_title;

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

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            private CommentReplyBean comment_reply;
            /**
             * Null when absent, because getComment_image returns the stored list directly with no
             * fallback.
             */
            private List<String> comment_image;

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public String getComment_anonymous() {
                return comment_anonymous;
            }

            public void setComment_anonymous(String comment_anonymous) {
                this.comment_anonymous = comment_anonymous;
            }

            public String getComment_evaluate_score() {
                return comment_evaluate_score;
            }

            public void setComment_evaluate_score(String comment_evaluate_score) {
                this.comment_evaluate_score = comment_evaluate_score;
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

            public List<String> getComment_image() {
                return comment_image;
            }

            public void setComment_image(List<String> comment_image) {
                this.comment_image = comment_image;
            }

            /**
             * Merchant reply with its content and time, both Strings; the time is held in
             * rely_time and read through getRely_time.
             */
            public static class CommentReplyBean implements Serializable {
                /**
                 * reply_content : 商家回复内容
                 * rely_time : 商家回复时间
                 */

                private String reply_content;
                private String rely_time;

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
     * One detail category, made of a title, its line items in data and a selection marker xCheckY.
     * The field initializer sets xCheckY to -1 for every new instance, so a fresh category starts
     * unselected under the legend; marking it selected means setting 0 through setxCheckY.
     */
    public static class GoodsDetailBean implements Serializable {

        /**  xCheckY
         * 0表示 已选中
         * -1 表示未选中
         */
        private int xCheckY=-1;

        /**
         * Returns -1 until setxCheckY is called, because of the field initializer; the legend
         * defines only 0 and -1.
         */
        public int getxCheckY() {
            return xCheckY;
        }

        public void setxCheckY(int xCheckY) {
            this.xCheckY = xCheckY;
        }

        private String category_title;
        private List<DataBean> data;

        public String getCategory_title() {
            return category_title;
        }

        public void setCategory_title(String category_title) {
            this.category_title = category_title;
        }

        /**
         * Returns null when the category has no item list; there is no empty-list fallback as in
         * the outer getGoods_detail.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One line item in a category, with a count, a title, a num, a unit and a price. count is
         * a primitive int and num is text, so they are separate values, and neither is derived
         * from the other here.
         */
        public static class DataBean implements Serializable {

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Primitive int, so it reads 0 until set.
             */
            private int count;

            /**
             * title : 组内商品名称
             * num : 组内商品数量
             * unit : 组内商品单位
             * price : 组内商品价格
             */

            private String title;
            private String num;
            private String unit;
            /**
             * Boxed Float, so an absent price stays null. Arithmetic such as getPrice() *
             * getCount() unboxes it and throws NullPointerException when no price was set.
             */
            private Float price;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public Float getPrice() {
                return price;
            }

            public void setPrice(Float price) {
                this.price = price;
            }
        }
    }
}
