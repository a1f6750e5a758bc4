/*
 * Holds a confirm-order response: a grand total, the addresses to choose from, and one block per
 * shop with its goods lines, coupons and fees. Each shop block carries its own amounts next to
 * total_pay_fee, all as strings to parse before any arithmetic. The chosen address and the chosen
 * coupon are marked by selected fields inside their lists rather than by a separate pointer, so
 * code that changes a choice must also clear the old mark. Only AllCouponBean is Serializable, so
 * a coupon list can travel in an Intent or Bundle while the other beans cannot.
 */
package com.norrorel.modulemall.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A mall order being confirmed (MallOrder/confirmOrder): the user's addresses and one entry per shop.
 */
public class MallConfirmOrderEntity {
    /**
     * The total across all shops, as the server sent it. Nothing here recomputes it, so it no
     * longer matches if a local choice changes the per-shop amounts.
     */
    private String total_pay_fee;
    /**
     * Can hold several addresses. The one in use is marked by its selected field, not by its
     * position.
     */
    private List<UserAddressBean> user_address;
    /**
     * One entry per shop, in the order the server sent them.
     */
    private List<DataBean> data;

    public String getTotal_pay_fee() {
        return total_pay_fee;
    }

    public void setTotal_pay_fee(String total_pay_fee) {
        this.total_pay_fee = total_pay_fee;
    }

    public List<UserAddressBean> getUser_address() {
        return user_address;
    }

    public void setUser_address(List<UserAddressBean> user_address) {
        this.user_address = user_address;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A delivery address split into province, city, area and street address, so the full address
     * is those four joined.
     */
    public static class UserAddressBean {
        private String id;
        private String receiver;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * is_default and selected are int flags here, while AllCouponBean.selected is a string, so
         * the two cannot be compared or copied directly.
         */
        private int is_default;
        private int selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }

    /**
     * One shop's part of the order, with its own amounts, order number, remark and receipt title
     * next to its coupons and goods lines.
     */
    public static class DataBean {
        private ShopBean shop;
        private String goods_total_price;
        private String delivery_price;
        private String coupon_discount_price;
        /**
         * Each shop block has its own order number, so one confirm holds as many numbers as it has
         * shops.
         */
        private String order_num;
        /**
         * This shop's amount to pay, separate from the top-level total_pay_fee that covers all
         * shops.
         */
        private String pay_fee;
        /**
         * remark and receipt_title are held per shop, so input for one shop must be written to
         * that shop's own DataBean.
         */
        private String remark;
        private String receipt_title;
        /**
         * The coupons listed for this shop, each with its own shop_id, selected and can_use
         * fields.
         */
        private List<AllCouponBean> all_coupon;
        private List<CartBean> cart;

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public String getGoods_total_price() {
            return goods_total_price;
        }

        public void setGoods_total_price(String goods_total_price) {
            this.goods_total_price = goods_total_price;
        }

        public String getDelivery_price() {
            return delivery_price;
        }

        public void setDelivery_price(String delivery_price) {
            this.delivery_price = delivery_price;
        }

        public String getCoupon_discount_price() {
            return coupon_discount_price;
        }

        public void setCoupon_discount_price(String coupon_discount_price) {
            this.coupon_discount_price = coupon_discount_price;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getPay_fee() {
            return pay_fee;
        }

        public void setPay_fee(String pay_fee) {
            this.pay_fee = pay_fee;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReceipt_title() {
            return receipt_title;
        }

        public void setReceipt_title(String receipt_title) {
            this.receipt_title = receipt_title;
        }

        public List<AllCouponBean> getAll_coupon() {
            return all_coupon;
        }

        public void setAll_coupon(List<AllCouponBean> all_coupon) {
            this.all_coupon = all_coupon;
        }

        public List<CartBean> getCart() {
            return cart;
        }

        public void setCart(List<CartBean> cart) {
            this.cart = cart;
        }

        public static class ShopBean {
            private String id;
            private String shop_title;
            /**
             * A string flag, unlike the int flags on addresses, so it must be compared as text.
             */
            private String is_receipt;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShop_title() {
                return shop_title;
            }

            public void setShop_title(String shop_title) {
                this.shop_title = shop_title;
            }

            public String getIs_receipt() {
                return is_receipt;
            }

            public void setIs_receipt(String is_receipt) {
                this.is_receipt = is_receipt;
            }
        }

        /**
         * Serializable lets a coupon list travel in an Intent or Bundle. All its fields are
         * strings and ints, so it needs no custom serialization.
         */
        public static class AllCouponBean implements Serializable {
            private String coupon_id;
            /**
             * Repeats the owning shop's id, so a chosen coupon alone gives both values a
             * MallCouponJsonBean needs.
             */
            private String shop_id;
            private String coupon_title;
            /**
             * The reduction amount, as text.
             */
            private String consume_reduce;
            private String effective_start_time;
            private String effective_end_time;
            /**
             * A string flag here, unlike the int selected flag on addresses.
             */
            private String selected;
            private int coupon_type;
            private int can_use;

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getCoupon_title() {
                return coupon_title;
            }

            public void setCoupon_title(String coupon_title) {
                this.coupon_title = coupon_title;
            }

            public String getConsume_reduce() {
                return consume_reduce;
            }

            public void setConsume_reduce(String consume_reduce) {
                this.consume_reduce = consume_reduce;
            }

            public String getEffective_start_time() {
                return effective_start_time;
            }

            public void setEffective_start_time(String effective_start_time) {
                this.effective_start_time = effective_start_time;
            }

            public String getEffective_end_time() {
                return effective_end_time;
            }

            public void setEffective_end_time(String effective_end_time) {
                this.effective_end_time = effective_end_time;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }

            public int getCoupon_type() {
                return coupon_type;
            }

            public void setCoupon_type(int coupon_type) {
                this.coupon_type = coupon_type;
            }

            public int getCan_use() {
                return can_use;
            }

            public void setCan_use(int can_use) {
                this.can_use = can_use;
            }
        }

        /**
         * One goods line of a shop's order, a narrower view of a cart line that carries no ids.
         */
        public static class CartBean {
            private String cover_image;
            private String goods_title;
            private String sku_title;
            private String sale_price;
            /**
             * The quantity, as text.
             */
            private String goods_amount;
            /**
             * cart_type is an int, while the cart screen's goods_type is a string.
             */
            private int cart_type;

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public String getSku_title() {
                return sku_title;
            }

            public void setSku_title(String sku_title) {
                this.sku_title = sku_title;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public String getGoods_amount() {
                return goods_amount;
            }

            public void setGoods_amount(String goods_amount) {
                this.goods_amount = goods_amount;
            }

            public int getCart_type() {
                return cart_type;
            }

            public void setCart_type(int cart_type) {
                this.cart_type = cart_type;
            }
        }
    }
}
