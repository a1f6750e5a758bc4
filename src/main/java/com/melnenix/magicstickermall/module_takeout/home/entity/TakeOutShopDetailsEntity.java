/*
 * Collects a shop page's data in one Serializable object graph: shop information under
 * details.shop_info, goods grouped by category in shop_goods, two derived lists for the menu, and
 * a collect_id. Each ShopGoodsBean holds CategoryGoodsBean items, which implement MultiItemEntity
 * so they can sit in the mixed food_title_and_goods list and report a view type from their sku
 * count. ShopEvaluateBean models one review and is not held by any field of the outer class.
 * Accessors are plain field reads and writes with no copies, so lists handed out are the live
 * lists held here.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.en.libcommon.bean.TakeoutShopBusinessTimeEntity;
import java.io.Serializable;
import java.util.List;

/**
 * 外卖店铺详情: details from shopDetail, the goods by category from getGoodsByCate (flattened into food_titles and food_title_and_goods for the menu), and collect_id from a collect call. Serializable: the shop page hands it to goods details and in-shop search.
 */
public class TakeOutShopDetailsEntity implements Serializable {
    /**
     * No class in this graph declares serialVersionUID, so Java derives one from each class's
     * shape, and adding or removing a field makes older serialized copies fail to read. details is
     * null until set, so reaching shop fields means checking both details and
     * details.getShop_info().
     */
    private DetailsBean details;
    /**
     * One ShopGoodsBean per category, each with its own category_goods. Nothing here keeps
     * food_titles or food_title_and_goods in step with this list, so after changing it, whoever
     * built the derived lists must rebuild them.
     */
    private List<ShopGoodsBean> shop_goods;
    /**
     * The element type FoodTitleEntity is defined elsewhere. Serializing this object succeeds only
     * if the list and its elements are serializable at runtime; otherwise writeObject throws
     * NotSerializableException.
     */
    private List<FoodTitleEntity> food_titles;
    /**
     * Typed as MultiItemEntity so that items of different classes can share one list, each
     * reporting its own getItemType. The list is serialized element by element, so every element
     * placed here must be serializable at runtime.
     */
    private List<MultiItemEntity> food_title_and_goods;
    /**
     * Separate from ShopInfoBean.collect_id. Setting one leaves the other unchanged, so if the two
     * should agree, both must be updated.
     */
    private String collect_id;

    public DetailsBean getDetails() {
        return details;
    }

    /**
     * Replaces the whole shop-info block and leaves shop_goods and the derived lists untouched.
     */
    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    public List<ShopGoodsBean> getShop_goods() {
        return shop_goods;
    }

    public void setShop_goods(List<ShopGoodsBean> shop_goods) {
        this.shop_goods = shop_goods;
    }

    public List<FoodTitleEntity> getFood_titles() {
        return food_titles;
    }

    public void setFood_titles(List<FoodTitleEntity> food_titles) {
        this.food_titles = food_titles;
    }

    public List<MultiItemEntity> getFood_title_and_goods() {
        return food_title_and_goods;
    }

    /**
     * Stores the passed list itself, so later edits to that list through any other reference also
     * show here.
     */
    public void setFood_title_and_goods(List<MultiItemEntity> food_title_and_goods) {
        this.food_title_and_goods = food_title_and_goods;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    /**
     * A wrapper with a single shop_info field, which adds one null level between the outer object
     * and the shop fields.
     */
    public static class DetailsBean implements Serializable {
        private ShopInfoBean shop_info;

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public void setShop_info(ShopInfoBean shop_info) {
            this.shop_info = shop_info;
        }

        /**
         * Shop information in one flat bean: texts and scores are strings, several counts and
         * flags are ints, and five nested lists are stored by reference.
         */
        public static class ShopInfoBean implements Serializable {
            private String shop_id;
            private String shop_title;
            private String shop_notice;
            private String shop_cover_image;
            private String shop_bg_image;
            private String shop_service;
            private String contact_information;
            private String province;
            private String city;
            private String area;
            private String address;
            /**
             * The four score fields are strings, so a value such as "4.8" must be parsed before it
             * is compared or averaged, and null must be handled.
             */
            private String composite_evaluate_score;
            private String flavor_evaluate_score;
            private String pack_evaluate_score;
            private String delivery_satisfaction;
            private String sale_amount;
            private String delivery_estimated_time;
            private String delivery_order_amount;
            private String delivery_price;
            private String delivery_discount;
            /**
             * is_delivery_discount, is_invite and is_new_user are strings rather than booleans, so
             * checks compare text and must treat null as unset.
             */
            private String is_delivery_discount;
            private String is_invite;
            private String is_new_user;
            /**
             * first_single_reduct and the three comment counts are primitive ints that read as 0
             * when never set, so an absent count looks like zero. For example, if favourable,
             * medium and negative are all 0, the total is 0, so any percentage computed from them
             * must guard against division by zero.
             */
            private int first_single_reduct;
            private int comment_favourable;
            private int comment_medium;
            private int comment_negative;
            /**
             * An int here, while the row beans in the other entities keep shop_isclose as a
             * string, so values copied between them must be converted.
             */
            private int shop_isclose;
            /**
             * shop_collected is a string, and collect_id here is independent of the outer
             * collect_id field.
             */
            private String shop_collected;
            private String collect_id;
            /**
             * A category id held as a string. Comparing it with ShopGoodsBean.goods_category_id is
             * a string comparison, so both sides must use the same formatting, since "07" and "7"
             * differ.
             */
            private String required_goodscate_id;
            /**
             * Opening hours use the shared TakeoutShopBusinessTimeEntity type. This graph can be
             * serialized only if that type and the list holding it are serializable at runtime.
             */
            private List<TakeoutShopBusinessTimeEntity> takeout_shop_business_time;
            /**
             * Coupons, tags, info tags and album images each have their own nested type below, and
             * each implements Serializable so the shop info can be written out in full.
             */
            private List<TakeoutShopCouponsBean> takeout_shop_coupons;
            private List<ShopTagsBean> shop_tags;
            private List<ShopInfoTagsBean> shop_info_tags;
            private List<TakeoutShopAlbumsBean> takeout_shop_albums;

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

            public String getContact_information() {
                return contact_information;
            }

            public void setContact_information(String contact_information) {
                this.contact_information = contact_information;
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

            public String getDelivery_satisfaction() {
                return delivery_satisfaction;
            }

            public void setDelivery_satisfaction(String delivery_satisfaction) {
                this.delivery_satisfaction = delivery_satisfaction;
            }

            public String getSale_amount() {
                return sale_amount;
            }

            public void setSale_amount(String sale_amount) {
                this.sale_amount = sale_amount;
            }

            public String getDelivery_estimated_time() {
                return delivery_estimated_time;
            }

            public void setDelivery_estimated_time(String delivery_estimated_time) {
                this.delivery_estimated_time = delivery_estimated_time;
            }

            public String getDelivery_order_amount() {
                return delivery_order_amount;
            }

            public void setDelivery_order_amount(String delivery_order_amount) {
                this.delivery_order_amount = delivery_order_amount;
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

            public String getIs_delivery_discount() {
                return is_delivery_discount;
            }

            public void setIs_delivery_discount(String is_delivery_discount) {
                this.is_delivery_discount = is_delivery_discount;
            }

            public String getIs_invite() {
                return is_invite;
            }

            public void setIs_invite(String is_invite) {
                this.is_invite = is_invite;
            }

            public String getIs_new_user() {
                return is_new_user;
            }

            public void setIs_new_user(String is_new_user) {
                this.is_new_user = is_new_user;
            }

            public int getFirst_single_reduct() {
                return first_single_reduct;
            }

            public void setFirst_single_reduct(int first_single_reduct) {
                this.first_single_reduct = first_single_reduct;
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

            public int getShop_isclose() {
                return shop_isclose;
            }

            public void setShop_isclose(int shop_isclose) {
                this.shop_isclose = shop_isclose;
            }

            public String getShop_collected() {
                return shop_collected;
            }

            public void setShop_collected(String shop_collected) {
                this.shop_collected = shop_collected;
            }

            public String getCollect_id() {
                return collect_id;
            }

            public void setCollect_id(String collect_id) {
                this.collect_id = collect_id;
            }

            public String getRequired_goodscate_id() {
                return required_goodscate_id;
            }

            public void setRequired_goodscate_id(String required_goodscate_id) {
                this.required_goodscate_id = required_goodscate_id;
            }

            public List<TakeoutShopBusinessTimeEntity> getTakeout_shop_business_time() {
                return takeout_shop_business_time;
            }

            public void setTakeout_shop_business_time(List<TakeoutShopBusinessTimeEntity> takeout_shop_business_time) {
                this.takeout_shop_business_time = takeout_shop_business_time;
            }

            public List<TakeoutShopCouponsBean> getTakeout_shop_coupons() {
                return takeout_shop_coupons;
            }

            public void setTakeout_shop_coupons(List<TakeoutShopCouponsBean> takeout_shop_coupons) {
                this.takeout_shop_coupons = takeout_shop_coupons;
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

            public List<TakeoutShopAlbumsBean> getTakeout_shop_albums() {
                return takeout_shop_albums;
            }

            public void setTakeout_shop_albums(List<TakeoutShopAlbumsBean> takeout_shop_albums) {
                this.takeout_shop_albums = takeout_shop_albums;
            }

            /**
             * A coupon entry made of four strings. Any arithmetic on consume_reach and
             * consume_reduce needs both parsed first, with null and non-numeric text handled.
             */
            public static class TakeoutShopCouponsBean implements Serializable {
                private String coupon_type;
                private String coupon_title;
                private String consume_reach;
                private String consume_reduce;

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
            }

            /**
             * Another ShopTagsBean with the same simple name. Unlike the row tag classes in the
             * other entities, this one is Serializable, so those classes cannot be placed into
             * this graph.
             */
            public static class ShopTagsBean implements Serializable {
                private String tag_title;

                public String getTag_title() {
                    return tag_title;
                }

                public void setTag_title(String tag_title) {
                    this.tag_title = tag_title;
                }
            }

            /**
             * Adds tag_desc to the tag_title and rgbv pair found in TakeOutHomeEntity's
             * ShopInfoTags. rgbv stays unparsed text.
             */
            public static class ShopInfoTagsBean implements Serializable {
                private String tag_title;
                private String tag_desc;
                private String rgbv;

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

                public String getRgbv() {
                    return rgbv;
                }

                public void setRgbv(String rgbv) {
                    this.rgbv = rgbv;
                }
            }

            /**
             * One album image path per entry, with no check on its format.
             */
            public static class TakeoutShopAlbumsBean implements Serializable {
                private String image_path;

                public String getImage_path() {
                    return image_path;
                }

                public void setImage_path(String image_path) {
                    this.image_path = image_path;
                }
            }
        }
    }

    /**
     * One category of goods: its id, its title, an is_required flag held as text, and the goods in
     * it.
     */
    public static class ShopGoodsBean implements Serializable {
        private String goods_category_id;
        private String title;
        private String is_required;
        /**
         * Each CategoryGoodsBean in this list also carries its own goods_category_id, and nothing
         * here forces that id to match this group's id.
         */
        private List<CategoryGoodsBean> category_goods;

        public String getGoods_category_id() {
            return goods_category_id;
        }

        public void setGoods_category_id(String goods_category_id) {
            this.goods_category_id = goods_category_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIs_required() {
            return is_required;
        }

        public void setIs_required(String is_required) {
            this.is_required = is_required;
        }

        public List<CategoryGoodsBean> getCategory_goods() {
            return category_goods;
        }

        public void setCategory_goods(List<CategoryGoodsBean> category_goods) {
            this.category_goods = category_goods;
        }

        /**
         * Implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library so a
         * multi-type adapter can pick a layout per item, and Serializable so the item travels with
         * the shop details.
         */
        public static class CategoryGoodsBean implements MultiItemEntity, Serializable {
            private String goods_id;
            private String goods_category_id;
            private String goods_title;
            private String cover_image;
            private String sale_price;
            private String sale_amount;
            private String like_amount;
            /**
             * goods_type is a separate int that defaults to 0. getItemType ignores it and depends
             * only on goods_skus.
             */
            private int goods_type;
            /**
             * goods_least_num and goods_total_buy_cart_num are strings, so quantity checks must
             * parse them and handle null.
             */
            private String goods_least_num;
            private String goods_total_buy_cart_num;
            private List<GoodsSkusBean> goods_skus;
            /**
             * Shares its name with the string field goods_skus_key in GoodsSkusBean, but here it
             * is a list of attribute groups, so the two must not be confused when mapping or
             * copying.
             */
            private List<GoodsSkusKeyBean> goods_skus_key;
            /** 3 (several specs) when the goods has more than one sku, else 2 (one spec), as the food adapters register them. */
            @Override
            public int getItemType() {
            // Counts the skus on every call: a null list gives 2, an empty list gives 2, one sku
            // gives 2, and two or more give 3. Because the type is computed rather than stored,
            // replacing goods_skus later changes the type an adapter sees on its next lookup.
            return goods_skus != null && goods_skus.size() > 1 ? 3 : 2;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_category_id() {
                return goods_category_id;
            }

            public void setGoods_category_id(String goods_category_id) {
                this.goods_category_id = goods_category_id;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public String getSale_amount() {
                return sale_amount;
            }

            public void setSale_amount(String sale_amount) {
                this.sale_amount = sale_amount;
            }

            public String getLike_amount() {
                return like_amount;
            }

            public void setLike_amount(String like_amount) {
                this.like_amount = like_amount;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public String getGoods_least_num() {
                return goods_least_num;
            }

            public void setGoods_least_num(String goods_least_num) {
                this.goods_least_num = goods_least_num;
            }

            public String getGoods_total_buy_cart_num() {
                return goods_total_buy_cart_num;
            }

            public void setGoods_total_buy_cart_num(String goods_total_buy_cart_num) {
                this.goods_total_buy_cart_num = goods_total_buy_cart_num;
            }

            public List<GoodsSkusBean> getGoods_skus() {
                return goods_skus;
            }

            public void setGoods_skus(List<GoodsSkusBean> goods_skus) {
                this.goods_skus = goods_skus;
            }

            public List<GoodsSkusKeyBean> getGoods_skus_key() {
                return goods_skus_key;
            }

            public void setGoods_skus_key(List<GoodsSkusKeyBean> goods_skus_key) {
                this.goods_skus_key = goods_skus_key;
            }

            /**
             * One sku: ids, title, prices, stock and counts, all held as strings.
             */
            public static class GoodsSkusBean implements Serializable {
                private String goods_id;
                private String goods_sku_id;
                /**
                 * A single string, unlike the list of the same name on CategoryGoodsBean. Nothing
                 * here checks any link between this key and the attr_list entries.
                 */
                private String goods_skus_key;
                private String sku_title;
                /**
                 * Prices, stock, sku_least_num and cart_num are text, so a value such as "12.50"
                 * must be parsed before arithmetic. The class validates nothing, so negative or
                 * non-numeric text is kept as given.
                 */
                private String sku_sale_price;
                private String sku_market_price;
                private String sku_discount_num;
                private String sku_stock;
                private String sku_least_num;
                private String cart_num;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_sku_id() {
                    return goods_sku_id;
                }

                public void setGoods_sku_id(String goods_sku_id) {
                    this.goods_sku_id = goods_sku_id;
                }

                public String getGoods_skus_key() {
                    return goods_skus_key;
                }

                public void setGoods_skus_key(String goods_skus_key) {
                    this.goods_skus_key = goods_skus_key;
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

                public String getSku_market_price() {
                    return sku_market_price;
                }

                public void setSku_market_price(String sku_market_price) {
                    this.sku_market_price = sku_market_price;
                }

                public String getSku_discount_num() {
                    return sku_discount_num;
                }

                public void setSku_discount_num(String sku_discount_num) {
                    this.sku_discount_num = sku_discount_num;
                }

                public String getSku_stock() {
                    return sku_stock;
                }

                public void setSku_stock(String sku_stock) {
                    this.sku_stock = sku_stock;
                }

                public String getSku_least_num() {
                    return sku_least_num;
                }

                public void setSku_least_num(String sku_least_num) {
                    this.sku_least_num = sku_least_num;
                }

                public String getCart_num() {
                    return cart_num;
                }

                public void setCart_num(String cart_num) {
                    this.cart_num = cart_num;
                }
            }

            /**
             * One attribute group: a title and its options in attr_list, stored by reference.
             */
            public static class GoodsSkusKeyBean implements Serializable {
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

                public static class AttrListBean implements Serializable {
                    private String sku_info_id;
                    private String sku_info_title;
                    /**
                     * state is a free string, and no set of allowed values is enforced here.
                     */
                    private String state;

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

                    public String getState() {
                        return state;
                    }

                    public void setState(String state) {
                        this.state = state;
                    }
                }
            }
        }
    }

    /**
     * One review. It is a nested type that no field of the outer class holds.
     */
    public static class ShopEvaluateBean implements Serializable {
        /**
         * A primitive int that is 0 when never set. Nothing links it to customer_info, which may
         * be present or null regardless of this value.
         */
        private int anonymous;
        private CustomerInfoBean customer_info;
        private String composite_evaluate_score;
        private String create_time;
        private String comment_content;
        /**
         * Image entries in the order given. A null list and an empty list both leave nothing to
         * show, so readers must handle both.
         */
        private List<CommentImagesBean> comment_images;
        /**
         * goods_likes, append_comment and comment_reply are single nested objects, each null when
         * absent, so every read needs a null check before reaching comment_content or
         * reply_content.
         */
        private GoodsLikesBean goods_likes;
        private AppendCommentBean append_comment;
        private CommentReplyBean comment_reply;

        public int getAnonymous() {
            return anonymous;
        }

        public void setAnonymous(int anonymous) {
            this.anonymous = anonymous;
        }

        public CustomerInfoBean getCustomer_info() {
            return customer_info;
        }

        public void setCustomer_info(CustomerInfoBean customer_info) {
            this.customer_info = customer_info;
        }

        public String getComposite_evaluate_score() {
            return composite_evaluate_score;
        }

        public void setComposite_evaluate_score(String composite_evaluate_score) {
            this.composite_evaluate_score = composite_evaluate_score;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public List<CommentImagesBean> getComment_images() {
            return comment_images;
        }

        public void setComment_images(List<CommentImagesBean> comment_images) {
            this.comment_images = comment_images;
        }

        public GoodsLikesBean getGoods_likes() {
            return goods_likes;
        }

        public void setGoods_likes(GoodsLikesBean goods_likes) {
            this.goods_likes = goods_likes;
        }

        public AppendCommentBean getAppend_comment() {
            return append_comment;
        }

        public void setAppend_comment(AppendCommentBean append_comment) {
            this.append_comment = append_comment;
        }

        public CommentReplyBean getComment_reply() {
            return comment_reply;
        }

        public void setComment_reply(CommentReplyBean comment_reply) {
            this.comment_reply = comment_reply;
        }

        /**
         * nick_name and avatar are plain strings. Whether to show or hide them based on anonymous
         * is left to the caller.
         */
        public static class CustomerInfoBean implements Serializable {
            private String nick_name;
            private String avatar;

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

        public static class CommentImagesBean implements Serializable {
            private String image_path;

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }
        }

        /**
         * Holds a like string and the liked goods titles. like is text and is not derived from
         * goods_list.
         */
        public static class GoodsLikesBean implements Serializable {
            private String like;
            private List<GoodsListBean> goods_list;

            public String getLike() {
                return like;
            }

            public void setLike(String like) {
                this.like = like;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * Carries only goods_title and no goods id, so entries cannot be matched back to
             * CategoryGoodsBean by id.
             */
            public static class GoodsListBean implements Serializable {
                private String goods_title;

                public String getGoods_title() {
                    return goods_title;
                }

                public void setGoods_title(String goods_title) {
                    this.goods_title = goods_title;
                }
            }
        }

        public static class AppendCommentBean implements Serializable {
            private String comment_content;

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }
        }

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
