/*
 * Carries the values for one goods item: prices and fees as text, counts as int, image URLs, spec
 * rows, per-region delivery settings, a price table keyed by numeric strings and a list of
 * comments, with each group in its own static nested bean. There is no logic beyond get/set pairs,
 * and nothing ties related fields together, so whoever fills the object keeps them consistent.
 * Gson's SerializedName is used where a JSON key cannot be a Java field name; elsewhere the field
 * name itself is the key Gson matches by default, so renaming a field breaks that binding. The
 * nested beans also implement Serializable, which Java serialization of the outer object needs
 * because it holds them in fields and lists.
 */
package com.norrorel.modulemain.mine.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HxbGoodsDetailsEntity implements Serializable {

    /**
     * An int, so an absent id reads as 0 rather than null.
     */
    private int id;
    /**
     * Money values here and below are Strings, not numbers: any arithmetic must parse them first
     * and handle null or non-numeric text, and the text is kept exactly as received, including its
     * decimal places.
     */
    private String sale_price;
    private String goods_name;
    private String market_price;
    private String property;
    /**
     * delivery_fee and delivery_free_fee are text while delivery_free_num is an int;
     * DeliveryCfgBean repeats a fee and free count per region, and no code here keeps this
     * top-level pair in agreement with delivery_cfg.
     */
    private String delivery_fee;
    private String delivery_free_fee;
    private int delivery_free_num;
    private String desc;
    private String goods_detail;
    private String retail_price;
    private String sale_unit;//销售单位
    private String retail_unit;//零售单位
    private SpecBean spec;
    /**
     * Defaults to 0 when never set; nothing here rejects zero or negative values.
     */
    private int min_num;//最小数量
    private String brokerage;//佣金
    private int sort;//排序
    private String retail_price_text;//零售价
    private String sale_price_title;//销售价
    private String service_text;//服务
    /**
     * Null until set, so an empty list and a missing list are different states, and callers
     * iterating it need a null check.
     */
    private List<String> img_url_list;
    private List<DeliveryCfgBean> delivery_cfg;
    /**
     * Stored as received, not computed from comment_list, so it can differ from
     * comment_list.size(); a count of 25 is accepted alongside a list of 3 entries.
     */
    private int comment_amount;
    /**
     * A bean rather than a map, so only the three keys named by its annotations are read; any
     * other numeric key in the same JSON object is dropped by Gson.
     */
    private SalePriceCfgBean sale_price_cfg;

    /**
     * Each inner list is one row of strings; neither the number of rows nor the row length is
     * fixed or checked here.
     */
    private List<List<String>> sale_price_list;//规格选择列表

    /**
     * Holds k/v string pairs and is filled independently of sale_price_list, so the two lists need
     * not share length or order.
     */
    private List<SalePriceList2Bean> sale_price_list2;
    private List<CommentListBean> comment_list;
    // 直推佣金集合
    private List<String> first_brokerage_list;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this entity;
     * the same holds for every list getter in this class.
     */
    public List<SalePriceList2Bean> getSale_price_list2() {
        return sale_price_list2;
    }

    public void setSale_price_list2(List<SalePriceList2Bean> sale_price_list2) {
        this.sale_price_list2 = sale_price_list2;
    }

    public void setFirst_brokerage_list(List<String> first_brokerage_list) {
        this.first_brokerage_list = first_brokerage_list;
    }

    public List<String> getFirst_brokerage_list() {
        return first_brokerage_list;
    }

    public String getDelivery_free_fee() {
        return delivery_free_fee;
    }

    public void setDelivery_free_fee(String delivery_free_fee) {
        this.delivery_free_fee = delivery_free_fee;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public int getDelivery_free_num() {
        return delivery_free_num;
    }

    public void setDelivery_free_num(int delivery_free_num) {
        this.delivery_free_num = delivery_free_num;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public SpecBean getSpec() {
        return spec;
    }

    public void setSpec(SpecBean spec) {
        this.spec = spec;
    }

    public String getSale_unit() {
        return sale_unit;
    }

    public void setSale_unit(String sale_unit) {
        this.sale_unit = sale_unit;
    }

    public String getRetail_unit() {
        return retail_unit;
    }

    public void setRetail_unit(String retail_unit) {
        this.retail_unit = retail_unit;
    }

    public int getMin_num() {
        return min_num;
    }

    public void setMin_num(int min_num) {
        this.min_num = min_num;
    }

    public SalePriceCfgBean getSale_price_cfg() {
        return sale_price_cfg;
    }

    public void setSale_price_cfg(SalePriceCfgBean sale_price_cfg) {
        this.sale_price_cfg = sale_price_cfg;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getService_text() {
        return service_text;
    }

    public void setService_text(String service_text) {
        this.service_text = service_text;
    }

    public String getRetail_price_text() {
        return retail_price_text;
    }

    public void setRetail_price_text(String retail_price_text) {
        this.retail_price_text = retail_price_text;
    }

    public String getSale_price_title() {
        return sale_price_title;
    }

    public void setSale_price_title(String sale_price_title) {
        this.sale_price_title = sale_price_title;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public int getComment_amount() {
        return comment_amount;
    }

    public void setComment_amount(int comment_amount) {
        this.comment_amount = comment_amount;
    }

    public List<String> getImg_url_list() {
        return img_url_list;
    }

    public void setImg_url_list(List<String> img_url_list) {
        this.img_url_list = img_url_list;
    }

    public List<DeliveryCfgBean> getDelivery_cfg() {
        return delivery_cfg;
    }

    public void setDelivery_cfg(List<DeliveryCfgBean> delivery_cfg) {
        this.delivery_cfg = delivery_cfg;
    }

    public List<List<String>> getSale_price_list() {
        return sale_price_list;
    }

    public void setSale_price_list(List<List<String>> sale_price_list) {
        this.sale_price_list = sale_price_list;
    }

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * Static, so instances exist without an enclosing goods object and Gson and Java serialization
     * can create them on their own.
     */
    public static class SpecBean implements Serializable {

        private String name;
        private List<String> keys;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getKeys() {
            return keys;
        }

        public void setKeys(List<String> keys) {
            this.keys = keys;
        }
    }

    /**
     * Binds a JSON object whose keys are numeric strings; such keys cannot be Java identifiers, so
     * each field carries SerializedName with the exact key.
     */
    public static class SalePriceCfgBean implements Serializable {

        /**
         * Only this annotation links the key to the field; Gson ignores the field name here, so
         * the field can be renamed freely while the annotation value must stay as is.
         */
        @SerializedName("1001")
        private String price1001;
        @SerializedName("1002")
        private String price1002;
        @SerializedName("1003")
        private String price1003;

        /**
         * Accessors read and write the annotated fields directly; their names play no part in JSON
         * binding, since Gson works on fields.
         */
        public String get_$1001() {
            return price1001;
        }

        public void set_$1001(String price1001) {
            this.price1001 = price1001;
        }

        public String get_$1002() {
            return price1002;
        }

        public void set_$1002(String price1002) {
            this.price1002 = price1002;
        }

        public String get_$1003() {
            return price1003;
        }

        public void set_$1003(String price1003) {
            this.price1003 = price1003;
        }
    }

    /**
     * One region's delivery rule: fee and region as text, free_num as an int that reads 0 when
     * absent.
     */
    public static class DeliveryCfgBean implements Serializable {

        private String region;
        private int free_num;
        private String fee;

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public int getFree_num() {
            return free_num;
        }

        public void setFree_num(int free_num) {
            this.free_num = free_num;
        }
    }

    /**
     * One comment entry: numeric ids and flags are int and read 0 when absent, while scores and
     * times stay text.
     */
    public static class CommentListBean implements Serializable {

        private int id;
        private int comment_id;
        private String comment_content;
        private String create_time;
        /**
         * An int rather than a boolean, so any integer is accepted; nothing here restricts it to
         * particular values.
         */
        private int anonymous;
        private String composite_evaluate_score;
        private int order_type;
        private int order_goods_id;
        private int custom_uid;
        /**
         * Declared as Object, so whatever JSON value arrives is kept in Gson's generic form and
         * callers must check the runtime type before casting; Java serialization also needs the
         * held value to be Serializable.
         */
        private Object append_one;
        private String user_nick_name;
        private String user_avatar;
        /**
         * create_time and comment_time are separate strings with no parsing or ordering between
         * them.
         */
        private String comment_time;
        /**
         * Null until set, like the other lists, so absent images and an empty image list are
         * distinct states.
         */
        private List<String> comment_image;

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

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getOrder_goods_id() {
            return order_goods_id;
        }

        public void setOrder_goods_id(int order_goods_id) {
            this.order_goods_id = order_goods_id;
        }

        public int getCustom_uid() {
            return custom_uid;
        }

        public void setCustom_uid(int custom_uid) {
            this.custom_uid = custom_uid;
        }

        public Object getAppend_one() {
            return append_one;
        }

        public void setAppend_one(Object append_one) {
            this.append_one = append_one;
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

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public List<String> getComment_image() {
            return comment_image;
        }

        public void setComment_image(List<String> comment_image) {
            this.comment_image = comment_image;
        }
    }
    /**
     * A plain pair of strings with no uniqueness on k, so duplicate k values in sale_price_list2
     * are all kept, in order.
     */
    public static class SalePriceList2Bean implements Serializable {

        private String k;
        private String v;

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }
    }
}
