/*
 * Holds the detail of a group-buy order as Gson fills it from JSON field names: shop location,
 * appointment data, coupon codes and the package contents. Package contents arrive in two shapes.
 * goods_data.goods_detail groups DataBean lines under category titles, while the top-level
 * goods_detail is a flat list of the same DataBean type. Apart from getAppointment_id, which maps
 * "0" to null, every accessor only reads or writes its field, so callers parse prices, coordinates
 * and times.
 */
package com.en.moduleorder.groupbuy.entity;

import com.en.libcommon.bean.CouponCodeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The nested beans are Serializable too. Java serialization of an instance also writes goods, so
 * CouponCodeEntity elements must be serializable as well.
 */
public class GroupBuyOrderDetailEntity implements Serializable {

    /**
     * Amount fields such as coupon_total and platform_coupon keep the JSON text, with no parsing
     * or rounding here.
     */
    private String coupon_total;
    private String platform_coupon;
    private String appointment_id;
    /**
     * is_pink and pink_status are Strings here but ints in GroupBuyOrderEntity. Gson's String
     * adapter accepts a JSON number, so 1 arrives as "1", and comparisons must use string values.
     */
    private String is_pink;
    /**
     * Int fields read 0 when their key is absent, so 0 and a missing value look the same.
     */
    private int is_appointment;
    private int appointment_type;
    private int appointment_ordering_food;
    /**
     * Coordinates stay as text; callers must parse them, for example with Double.parseDouble, and
     * handle null when the keys are absent.
     */
    private String shop_lat;
    private String shop_lon;
    private String shop_addr;
    private String alias;
    /**
     * Nested object holding booking terms and the categorised package list; null when the payload
     * has no goods_data key.
     */
    private GoodsDataBean goods_data;
    private int order_type;
    private int shop_id;
    private int goods_id;
    private int order_status;
    private int deleted;
    private int goods_num;
    private int is_comment;
    private int id;
    private int custom_uid;
    private String start_time;
    private String end_time;
    private String order_bn;
    private String order_title;
    /**
     * cover_image and shop_cover_image are returned as stored, including null.
     * GroupBuyOrderEntity's getCover_image maps null to "", but this class does not.
     */
    private String cover_image;
    private String pink_status;
    private String market_price;
    private String sale_price;
    private String verify_code;
    /**
     * create_day is a separate field from create_time; nothing derives one from the other.
     */
    private String create_day;
    private String total_fee;
    private String create_time;
    /**
     * Unlike the abroad payload's Long pay_time, this is a String, so whatever time format arrives
     * is kept as received.
     */
    private String pay_time;
    /**
     * deal_time and finish_time, like the other time fields, are plain strings; ordering them as
     * times needs parsing by the caller.
     */
    private String deal_time;
    private String finish_time;
    private String shop_title;
    private String shop_cover_image;
    private String receiver_mobile;
    private String contact_information;
    private String status_title;
    private int comment_goods;

    /**
     * Coupon code entries from the shared library bean, not DataBean lines; the field name matches
     * the JSON key goods.
     */
    private List<CouponCodeEntity> goods;

    /**
     * Flat list of the same DataBean type used inside GoodsDetailBean, with no category titles. It
     * is read from a separate JSON key from goods_data.goods_detail, and nothing here keeps the
     * two in step.
     */
    private List<GoodsDataBean.GoodsDetailBean.DataBean> goods_detail;

    public String getCoupon_total() {
        return coupon_total;
    }

    public void setCoupon_total(String coupon_total) {
        this.coupon_total = coupon_total;
    }

    public String getPlatform_coupon() {
        return platform_coupon;
    }

    public void setPlatform_coupon(String platform_coupon) {
        this.platform_coupon = platform_coupon;
    }

    public int getAppointment_type() {
        return appointment_type;
    }

    public void setAppointment_type(int appointment_type) {
        this.appointment_type = appointment_type;
    }

    public int getAppointment_ordering_food() {
        return appointment_ordering_food;
    }

    public void setAppointment_ordering_food(int appointment_ordering_food) {
        this.appointment_ordering_food = appointment_ordering_food;
    }

    public List<GoodsDataBean.GoodsDetailBean.DataBean> getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(List<GoodsDataBean.GoodsDetailBean.DataBean> goods_detail) {
        this.goods_detail = goods_detail;
    }

    public String getShop_lat() {
        return shop_lat;
    }

    public String getShop_lon() {
        return shop_lon;
    }

    public void setShop_lat(String shop_lat) {
        this.shop_lat = shop_lat;
    }

    public void setShop_lon(String shop_lon) {
        this.shop_lon = shop_lon;
    }

    // "0" means no appointment
    public String getAppointment_id() {
        // Only the exact string "0" is mapped: "15" is returned as "15", and null and "" come back
        // unchanged. The field itself still holds "0", so Gson or Java serialization of the object
        // writes "0" back.
        if ("0".equals(appointment_id)) {
            return null;
        }
        return appointment_id;
    }

    /**
     * Stores the raw value, including "0"; the mapping to null happens only on read.
     */
    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }

    public int getIs_appointment() {
        return is_appointment;
    }

    public void setIs_appointment(int is_appointment) {
        this.is_appointment = is_appointment;
    }


    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getShop_addr() {
        return shop_addr;
    }

    public void setShop_addr(String shop_addr) {
        this.shop_addr = shop_addr;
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

    public int getCustom_uid() {
        return custom_uid;
    }

    public void setCustom_uid(int custom_uid) {
        this.custom_uid = custom_uid;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }


    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }


    public String getIs_pink() {
        return is_pink;
    }

    public void setIs_pink(String is_pink) {
        this.is_pink = is_pink;
    }

    public String getPink_status() {
        return pink_status;
    }

    public void setPink_status(String pink_status) {
        this.pink_status = pink_status;
    }


    public String getOrder_bn() {
        return order_bn;
    }

    public void setOrder_bn(String order_bn) {
        this.order_bn = order_bn;
    }

    public String getOrder_title() {
        return order_title;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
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

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }


    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }


    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }


    public String getCreate_day() {
        return create_day;
    }

    public void setCreate_day(String create_day) {
        this.create_day = create_day;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }


    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }


    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }


    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Null when the JSON lacks goods_data, so callers must check before reading
     * goods_data.getGoods_detail().
     */
    public GoodsDataBean getGoods_data() {
        return goods_data;
    }

    public void setGoods_data(GoodsDataBean goods_data) {
        this.goods_data = goods_data;
    }


    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }


    public String getContact_information() {
        return contact_information;
    }

    public void setContact_information(String contact_information) {
        this.contact_information = contact_information;
    }


    public String getShop_cover_image() {
        return shop_cover_image;
    }

    public void setShop_cover_image(String shop_cover_image) {
        this.shop_cover_image = shop_cover_image;
    }

    /**
     * comment_goods is an int flag separate from is_comment; both read 0 when their keys are
     * absent.
     */
    public int getComment_goods() {
        return comment_goods;
    }

    public void setComment_goods(int comment_goods) {
        this.comment_goods = comment_goods;
    }

    public String getStatus_title() {
        return status_title;
    }

    public void setStatus_title(String status_title) {
        this.status_title = status_title;
    }

    public List<CouponCodeEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<CouponCodeEntity> goods) {
        this.goods = goods;
    }

    /**
     * Declared after the accessors but mapped by Gson like any other field. A JSON array of
     * numbers is accepted as strings, while an array of objects makes Gson fail.
     */
    private List<String> pink_member;

    public List<String> getPink_member() {
        return pink_member;
    }

    public void setPink_member(List<String> pink_member) {
        this.pink_member = pink_member;
    }

    /**
     * Static nested class, so Java serialization of it does not pull in an enclosing
     * GroupBuyOrderDetailEntity.
     */
    public static class GoodsDataBean implements Serializable {

        /**
         * Terms such as once_limit, use_scope and available_time are kept as received text; no
         * field here is parsed or validated.
         */
        private String once_limit;
        private String use_scope;
        private String refund_type;
        private String unavailable_time;
        private String available_time;
        private String booking;
        private String desc;
        private List<GoodsDetailBean> goods_detail;
        /**
         * A sale price at this nesting level, independent of the outer sale_price; nothing copies
         * one into the other.
         */
        private String sale_price;

        public String getUse_scope() {
            return use_scope;
        }

        public void setUse_scope(String use_scope) {
            this.use_scope = use_scope;
        }

        public String getOnce_limit() {
            return once_limit;
        }

        public void setOnce_limit(String once_limit) {
            this.once_limit = once_limit;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }


        public String getRefund_type() {
            return refund_type;
        }

        public void setRefund_type(String refund_type) {
            this.refund_type = refund_type;
        }

        public String getUnavailable_time() {
            return unavailable_time;
        }

        public void setUnavailable_time(String unavailable_time) {
            this.unavailable_time = unavailable_time;
        }

        public String getAvailable_time() {
            return available_time;
        }

        public void setAvailable_time(String available_time) {
            this.available_time = available_time;
        }

        public String getBooking() {
            return booking;
        }

        public void setBooking(String booking) {
            this.booking = booking;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<GoodsDetailBean> getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(List<GoodsDetailBean> goods_detail) {
            this.goods_detail = goods_detail;
        }

        /**
         * Groups package lines under category_title. getData returns the JSON list in its original
         * order, or null when the data key is missing.
         */
        public static class GoodsDetailBean implements Serializable {

            private String category_title;
            private List<DataBean> data;

            public String getCategory_title() {
                return category_title;
            }

            public void setCategory_title(String category_title) {
                this.category_title = category_title;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One package line. count is an int, so a count such as "two" makes Gson throw, while
             * num and price are Strings that take any JSON scalar as text.
             */
            public static class DataBean implements Serializable {

                private int count;
                private String specs_name;
                private String num;
                private String unit;
                private String price;
                private String title;

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String getSpecs_name() {
                    return specs_name;
                }

                public void setSpecs_name(String specs_name) {
                    this.specs_name = specs_name;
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

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
