/*
 * Holds the confirm-order response in three parts: a top-level total_pay_fee string, the list of
 * the user's addresses, and a data block with the order's price breakdown, remark and cart lines.
 * All money values are strings, so any sum or check has to parse them, and any part that is never
 * set stays null. Each address bean carries both a selected int that comes with the data and a
 * local check flag the caller can toggle. Nothing here keeps those two flags in step.
 */
package com.norrorel.modulenewmall.home.entity;

import java.util.List;

/**
 * A market order being confirmed (SlOrder/confirmOrder): the user's addresses and the order's goods and fees.
 */
public class NConfirmOrderEntity {
    /**
     * total_pay_fee sits outside data, while data also has its own pay_fee; the bean does not
     * relate the two, so the caller must choose which one to show.
     */
    private String total_pay_fee;
    private List<UserAddressBean> user_address;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class UserAddressBean {
        private String id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * selected is an int kept exactly as received, so its values are whatever the response
         * holds; nothing here maps it to a boolean.
         */
        private int selected;
        /**
         * check is a local flag that starts false and is never filled from selected here, so a
         * caller that wants the received choice shown must copy it across.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        /**
         * getCheck and isCheck both return check, so the flag can be reached by either name, and
         * setCheck is the only way to change it.
         */
        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isCheck() {

            return check;

        }
    }

    /**
     * The order's figures: goods total, delivery and discount prices, order_num, pay fee, the
     * remark and the cart lines. None is derived from another here, so a changed line price does
     * not show in the totals until a new response replaces this object.
     */
    public static class DataBean {
        private String goods_total_price;
        private String delivery_price;
        private String discount_price;
        private String order_num;
        private String pay_fee;
        /**
         * remark is a single string for the whole order data, unlike the per-shop remarks that
         * MallRemarkJsonBean carries.
         */
        private String remark;
        private List<CartBean> cart;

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

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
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

        public List<CartBean> getCart() {
            return cart;
        }

        public void setCart(List<CartBean> cart) {
            this.cart = cart;
        }

        /**
         * One cart line at confirmation: image, name, sku title, both prices, coupon, goods_amount
         * and cart_type, all stored as strings.
         */
        public static class CartBean {
            private String image_default;
            private String goods_name;
            private String sku_title;
            private String sku_sale_price;
            /**
             * A line holds both a sale price and an activity price; which one applies is not
             * decided here.
             */
            private String sku_activity_price;
            private String sku_coupon;
            private String goods_amount;
            /**
             * cart_type is a raw string; any branching on it belongs to callers, and an unexpected
             * value is kept as it is.
             */
            private String cart_type;

            public String getImage_default() {
                return image_default;
            }

            public void setImage_default(String image_default) {
                this.image_default = image_default;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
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

            public String getSku_coupon() {
                return sku_coupon;
            }

            public void setSku_coupon(String sku_coupon) {
                this.sku_coupon = sku_coupon;
            }

            public String getGoods_amount() {
                return goods_amount;
            }

            public void setGoods_amount(String goods_amount) {
                this.goods_amount = goods_amount;
            }

            public String getCart_type() {
                return cart_type;
            }

            public void setCart_type(String cart_type) {
                this.cart_type = cart_type;
            }
        }
    }
}
