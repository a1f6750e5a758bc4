/*
 * Holds one market goods as a tree of Serializable beans. The top level has prices, counts, images
 * and flags. Below it are the SKU list, the attribute list with its lazily built choice flags, the
 * seckill and pink promotion blocks, the review summary with its review records, and a separate
 * address bean. Every class in the tree implements Serializable, so the whole object goes through
 * Java serialization as one piece, but only if any new nested type implements it too. No
 * serialVersionUID is declared, so adding or removing a field changes the computed one, and older
 * serialized copies will no longer read back.
 */
package com.norrorel.modulenewmall.home.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A market goods (SlGoods/goodsDetail): prices, SKUs and their attributes, promotions, reviews and the detail page.
 */
public class NGoodsDetailsEntity implements Serializable {
    private String id;
    private String goods_name;
    private String image_default;
    /**
     * Three prices sit side by side: sale_price, activity_price and market_price. The bean does
     * not pick one, so any choice among them is made by the caller.
     */
    private String sale_price;
    private String activity_price;
    private String market_price;
    /**
     * sku_coupon and sku_brokerage keep the sku_ prefix on the goods itself, while the SKU beans
     * below carry no coupon or brokerage of their own.
     */
    private String sku_coupon;
    private String sku_brokerage;
    /**
     * express_price is a string like the other prices; it is stored as given and never added to
     * any total here.
     */
    private String express_price;
    /**
     * sale_amount is a string, unlike stock_amount below, so comparing the two requires parsing
     * this one.
     */
    private String sale_amount;
    /**
     * collect_id and collected are both strings; collected is not a boolean, so any test of it
     * compares text.
     */
    private String collect_id;
    private String collected;
    /**
     * spu_property_list_html holds HTML as a raw string; rendering it is left to the caller.
     */
    private String spu_property_list_html;
    /**
     * goods_detail_image is a single string, while img_url_list below holds a list of image URLs.
     */
    private String goods_detail_image;
    /**
     * goods_type and stock_amount are ints, unlike the other scalar fields, so they default to 0
     * when never set; a stock of 0 therefore cannot be told apart from a missing one.
     */
    private int goods_type;
    private int stock_amount;
    /**
     * img_url_list is null, not empty, when never set, so looping over it needs a null check.
     */
    private List<String> img_url_list;
    /**
     * goods_sku_list and attr are separate lists; nothing here links an attribute choice to a SKU,
     * so matching the chosen values to a goods_sku_id is up to the caller.
     */
    private List<GoodsSkuListBean> goods_sku_list;
    private List<AttrBean> attr;
    /**
     * Either promotion block can be null when the goods has none set, and nothing here requires
     * that only one of them is present.
     */
    private PromotionSeckillBean promotion_seckill;
    private PromotionPinkBean promotion_pink;
    private GoodsCommentBean goods_comment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImage_default() {
        return image_default;
    }

    public void setImage_default(String image_default) {
        this.image_default = image_default;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(String activity_price) {
        this.activity_price = activity_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getSku_coupon() {
        return sku_coupon;
    }

    public void setSku_coupon(String sku_coupon) {
        this.sku_coupon = sku_coupon;
    }

    public String getSku_brokerage() {
        return sku_brokerage;
    }

    public void setSku_brokerage(String sku_brokerage) {
        this.sku_brokerage = sku_brokerage;
    }

    public String getExpress_price() {
        return express_price;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
    }

    public String getSale_amount() {
        return sale_amount;
    }

    public void setSale_amount(String sale_amount) {
        this.sale_amount = sale_amount;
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

    public String getSpu_property_list_html() {
        return spu_property_list_html;
    }

    public void setSpu_property_list_html(String spu_property_list_html) {
        this.spu_property_list_html = spu_property_list_html;
    }

    public String getGoods_detail_image() {
        return goods_detail_image;
    }

    public void setGoods_detail_image(String goods_detail_image) {
        this.goods_detail_image = goods_detail_image;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getStock_amount() {
        return stock_amount;
    }

    public void setStock_amount(int stock_amount) {
        this.stock_amount = stock_amount;
    }

    public List<String> getImg_url_list() {
        return img_url_list;
    }

    public void setImg_url_list(List<String> img_url_list) {
        this.img_url_list = img_url_list;
    }

    public List<GoodsSkuListBean> getGoods_sku_list() {
        return goods_sku_list;
    }

    public void setGoods_sku_list(List<GoodsSkuListBean> goods_sku_list) {
        this.goods_sku_list = goods_sku_list;
    }

    public List<AttrBean> getAttr() {
        return attr;
    }

    public void setAttr(List<AttrBean> attr) {
        this.attr = attr;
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
     * One SKU: its own id, the goods it belongs to, its title, and its sale and activity prices as
     * strings, with its stock as an int.
     */
    public static class GoodsSkuListBean implements Serializable {
        private String goods_sku_id;
        /**
         * goods_id points back to the owning goods, so it is expected to equal the outer id,
         * though nothing here checks that.
         */
        private String goods_id;
        private String sku_title;
        private String sku_sale_price;
        private String sku_activity_price;
        /**
         * sku_stock is an int that defaults to 0 when never set, and it is stored independently of
         * the goods-level stock_amount, so the two need not add up.
         */
        private int sku_stock;

        public String getGoods_sku_id() {
            return goods_sku_id;
        }

        public void setGoods_sku_id(String goods_sku_id) {
            this.goods_sku_id = goods_sku_id;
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

        public String getSku_sale_price() {
            return sku_sale_price;
        }

        public void setSku_sale_price(String sku_sale_price) {
            this.sku_sale_price = sku_sale_price;
        }

        public String getSku_activity_price() {
            return sku_activity_price;
        }

        public void setSku_activity_price(String sku_activity_price) {
            this.sku_activity_price = sku_activity_price;
        }

        public int getSku_stock() {
            return sku_stock;
        }

        public void setSku_stock(int sku_stock) {
            this.sku_stock = sku_stock;
        }
    }

    /**
     * One attribute of the goods (name and its values); isCheck holds which value is chosen, one flag a value.
     */
    public static class AttrBean implements Serializable {
        private String name;
        /**
         * val is the list of choosable values; its size fixes how many flags getIsCheck builds.
         */
        private List<String> val;
        /**
         * state is a second list of strings; nothing here checks that it is as long as val.
         */
        private List<String> state;
        /**
         * raw is a single string kept alongside the parsed name and values; nothing here derives
         * it from them.
         */
        private String raw;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getVal() {
            return val;
        }

        public void setVal(List<String> val) {
            this.val = val;
        }

        public List<String> getState() {
            return state;
        }

        public void setState(List<String> state) {
            this.state = state;
        }

        public String getRaw() {
            return raw;
        }

        public void setRaw(String raw) {
            this.raw = raw;
        }

        /**
         * isCheck has no setter and is filled only by getIsCheck, so its contents change only
         * through edits to the list that method returns. Since the field is not transient, a
         * serialized copy keeps the chosen flags.
         */
        private List<Boolean> isCheck;

        /**
         * Builds the flags on the first call and returns the same list on every later call, so a
         * flag set through it sticks. If val is null or empty, the list stays empty. The list is
         * built only once, so setting val afterwards does not resize it.
         */
        public List<Boolean> getIsCheck() {

            // Null means "not built yet" and an empty list counts as built, so an attribute with
            // no values is built once and never rebuilt.
            if (isCheck == null) {

                isCheck = new ArrayList<>();

                // For example, a val of three values gives [false, false, false], and the caller
                // then flips the entry at the chosen index.
                if (val != null) for (int i = 0; i < val.size(); i++) isCheck.add(false);

            }

            return isCheck;

        }
    }

    /**
     * The seckill block: scene id, price, start time, seckill_time, sale amount and sale stock,
     * all strings. seckill_time is kept apart from seckill_start_time, and its format is not fixed
     * here.
     */
    public static class PromotionSeckillBean implements Serializable {
        private String seckill_scene_id;
        private String seckill_price;
        private String seckill_start_time;
        private String seckill_time;
        private String seckill_sale_amount;
        private String seckill_sale_stock;

        public String getSeckill_scene_id() {
            return seckill_scene_id;
        }

        public void setSeckill_scene_id(String seckill_scene_id) {
            this.seckill_scene_id = seckill_scene_id;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public void setSeckill_price(String seckill_price) {
            this.seckill_price = seckill_price;
        }

        public String getSeckill_start_time() {
            return seckill_start_time;
        }

        public void setSeckill_start_time(String seckill_start_time) {
            this.seckill_start_time = seckill_start_time;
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
     * The pink block: a sale amount string and a list of PinkListBean entries.
     */
    public static class PromotionPinkBean implements Serializable {
        private String pink_sale_amount;
        private List<PinkListBean> pink_list;

        public String getPink_sale_amount() {
            return pink_sale_amount;
        }

        public void setPink_sale_amount(String pink_sale_amount) {
            this.pink_sale_amount = pink_sale_amount;
        }

        public List<PinkListBean> getPink_list() {
            return pink_list;
        }

        public void setPink_list(List<PinkListBean> pink_list) {
            this.pink_list = pink_list;
        }

        /**
         * Each entry has a pink_id, an avatar, a nick name and a create_time, all strings.
         */
        public static class PinkListBean implements Serializable {
            /**
             * pink_id is the only key an entry carries; the other three fields are plain values.
             */
            private String pink_id;
            private String avatar;
            private String nick_name;
            private String create_time;

            public String getPink_id() {
                return pink_id;
            }

            public void setPink_id(String pink_id) {
                this.pink_id = pink_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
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
     * Splits reviews into a summary of counts and a list of review records; the counts are
     * strings, and nothing here ties them to the list's size.
     */
    public static class GoodsCommentBean implements Serializable {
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
         * Six review counts: comment_amount, append_amount, image_amount and the evaluate_one,
         * evaluate_two and evaluate_three amounts. They are kept as given and must be parsed
         * before any arithmetic.
         */
        public static class GoodsCommentTypeBean implements Serializable {
            private String comment_amount;
            private String append_amount;
            private String image_amount;
            private String evaluate_one_amount;
            private String evaluate_two_amount;
            private String evaluate_three_amount;

            public String getComment_amount() {
                return comment_amount;
            }

            public void setComment_amount(String comment_amount) {
                this.comment_amount = comment_amount;
            }

            public String getAppend_amount() {
                return append_amount;
            }

            public void setAppend_amount(String append_amount) {
                this.append_amount = append_amount;
            }

            public String getImage_amount() {
                return image_amount;
            }

            public void setImage_amount(String image_amount) {
                this.image_amount = image_amount;
            }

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
        }

        /**
         * One review: the anonymous value, the author's nick name and avatar, a composite score,
         * the time, the SKU title reviewed, the content, an image list and a reply. anonymous is a
         * string, so any test of it compares text.
         */
        public static class GoodsCommentDataBean implements Serializable {
            private String anonymous;
            private String user_nick_name;
            private String user_avatar;
            /**
             * composite_evaluate_score is a string, so showing it as stars or a number requires
             * parsing it.
             */
            private String composite_evaluate_score;
            private String comment_time;
            private String goods_sku_title;
            private String comment_content;
            /**
             * comment_image is a list and comment_reply is a nested object; either stays null when
             * never set, so check both before reading.
             */
            private List<String> comment_image;
            private CommentReplyBean comment_reply;

            public String getAnonymous() {
                return anonymous;
            }

            public void setAnonymous(String anonymous) {
                this.anonymous = anonymous;
            }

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

            public String getComposite_evaluate_score() {
                return composite_evaluate_score;
            }

            public void setComposite_evaluate_score(String composite_evaluate_score) {
                this.composite_evaluate_score = composite_evaluate_score;
            }

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public String getGoods_sku_title() {
                return goods_sku_title;
            }

            public void setGoods_sku_title(String goods_sku_title) {
                this.goods_sku_title = goods_sku_title;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public List<String> getComment_image() {
                return comment_image;
            }

            public void setComment_image(List<String> comment_image) {
                this.comment_image = comment_image;
            }

            public CommentReplyBean getComment_reply() {
                return comment_reply;
            }

            public void setComment_reply(CommentReplyBean comment_reply) {
                this.comment_reply = comment_reply;
            }

            /**
             * Wraps the reply in an object of its own that holds a single reply_content string.
             */
            public static class CommentReplyBean implements Serializable {
                private String reply_content;

                public String getReply_content() {
                    return reply_content;
                }

                public void setReply_content(String reply_content) {
                    this.reply_content = reply_content;
                }
            }
        }
    }

    /**
     * An address with address_id, code, receiver, mobile, province, city, area and street address.
     * Its field names differ from those of NConfirmOrderEntity.UserAddressBean (address_id versus
     * id, receiver versus name), so values have to be copied field by field between the two.
     */
    public static class AddressBean implements Serializable {
        private String address_id;
        private String code;
        private String receiver;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * is_default is a string while selected is an int that defaults to 0, so the two flags are
         * read differently, and nothing here keeps them consistent.
         */
        private String is_default;
        private int selected;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
