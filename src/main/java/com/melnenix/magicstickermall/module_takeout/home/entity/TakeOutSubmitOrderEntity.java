/*
 * Carries the data for one takeout order confirmation: the shop, the user's candidate addresses,
 * the cart lines, coupon groups and the order-level money fields, all as mutable beans with plain
 * getters and setters. No method computes, validates or converts anything, so totals, defaults and
 * selections are whatever the caller sets. Nested beans are static classes, so each can be built
 * and filled on its own and attached through the outer setters in any order. Every accessor keeps
 * the snake_case field name, so renaming a field also renames its getter and setter.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 外卖确认订单: the shop, the user's addresses, the cart lines, the coupons and the fees.
 */
public class TakeOutSubmitOrderEntity {
    /**
     * Stays null until setShop is called, so callers reading getShop().getShop_title() on a fresh
     * entity get a NullPointerException.
     */
    private ShopBean shop;
    /**
     * Holds every candidate address, not just the chosen one; which entry is in use is carried
     * only by each bean's selected and can_select ints.
     */
    private List<UserAddressBean> user_address;
    /**
     * Each element is one cart line; the entity stores no total count or sum, so callers derive
     * those from the lines themselves.
     */
    private List<CartBean> cart;
    /**
     * Groups coupons by coupon_type; each group holds its own coupon list.
     */
    private List<CouponsBean> coupons;
    /**
     * Money fields are kept as Strings and never parsed here, so formatting such as "3.50" is
     * preserved, and any arithmetic needs explicit parsing by the caller, with null possible when
     * unset.
     */
    private String delivery_price;
    private String system_derate_delivery_fee;
    private String packing_price;
    private String discount_price;
    private String bear_price;
    /**
     * Stored as given, not recomputed from the other fee fields, so it can disagree with them if
     * they are set separately.
     */
    private String pay_fee;

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through this reference change the
     * entity's addresses.
     */
    public List<UserAddressBean> getUser_address() {
        return user_address;
    }

    public void setUser_address(List<UserAddressBean> user_address) {
        this.user_address = user_address;
    }

    public List<CartBean> getCart() {
        return cart;
    }

    /**
     * Keeps the caller's list reference; later edits to that list show up here, and passing null
     * makes getCart return null.
     */
    public void setCart(List<CartBean> cart) {
        this.cart = cart;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getSystem_derate_delivery_fee() {
        return system_derate_delivery_fee;
    }

    public void setSystem_derate_delivery_fee(String system_derate_delivery_fee) {
        this.system_derate_delivery_fee = system_derate_delivery_fee;
    }

    public String getPacking_price() {
        return packing_price;
    }

    public void setPacking_price(String packing_price) {
        this.packing_price = packing_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getBear_price() {
        return bear_price;
    }

    public void setBear_price(String bear_price) {
        this.bear_price = bear_price;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    /**
     * Shop details shown on the confirmation; the String coordinates are held as text, so they
     * need parsing before any distance math.
     */
    public static class ShopBean {
        private String shop_title;
        private String shop_cover_image;
        /**
         * An int with no declared meanings; an unset value reads as 0, which is indistinguishable
         * from an explicit 0.
         */
        private int shop_service;
        private String address;
        private String latitude;
        private String longitude;
        /**
         * Both time fields are ints with no unit enforced here; a new ShopBean reports 0 for each
         * until set.
         */
        private int cooking_time;
        private int delivery_estimated_time;
        private String delivery_service_name;
        /**
         * Integer flag rather than boolean; any value other than the ones callers test for passes
         * through unchanged.
         */
        private int is_receipt;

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

        public int getShop_service() {
            return shop_service;
        }

        public void setShop_service(int shop_service) {
            this.shop_service = shop_service;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getCooking_time() {
            return cooking_time;
        }

        public void setCooking_time(int cooking_time) {
            this.cooking_time = cooking_time;
        }

        public int getDelivery_estimated_time() {
            return delivery_estimated_time;
        }

        public void setDelivery_estimated_time(int delivery_estimated_time) {
            this.delivery_estimated_time = delivery_estimated_time;
        }

        public String getDelivery_service_name() {
            return delivery_service_name;
        }

        public void setDelivery_service_name(String delivery_service_name) {
            this.delivery_service_name = delivery_service_name;
        }

        public int getIs_receipt() {
            return is_receipt;
        }

        public void setIs_receipt(int is_receipt) {
            this.is_receipt = is_receipt;
        }
    }

    /**
     * One saved delivery address; id is a String, so comparisons between addresses should use
     * equals, not ==.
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
         * The three flags are independent ints; nothing here stops several addresses from having
         * selected set at once or a selected address having can_select 0, so a caller that wants a
         * single choice must enforce it.
         */
        private int is_default;
        private int can_select;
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

        public int getCan_select() {
            return can_select;
        }

        public void setCan_select(int can_select) {
            this.can_select = can_select;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }

    /**
     * One cart line: title, image, chosen SKU, its prices and quantity.
     */
    public static class CartBean {
        private String goods_title;
        private String cover_image;
        private String sku_title;
        /**
         * Sale and market prices are both text, so a line total such as 2 × "12.50" must be
         * computed by the caller after parsing.
         */
        private String sku_sale_price;
        private String sku_market_price;
        /**
         * Defaults to 0 on a fresh bean; being an int, it cannot be null, unlike the price
         * Strings.
         */
        private int goods_amount;
        private int goods_type;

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

        public int getGoods_amount() {
            return goods_amount;
        }

        public void setGoods_amount(int goods_amount) {
            this.goods_amount = goods_amount;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }
    }

    /**
     * A coupon group; coupon_fee here sits alongside a separate coupon_fee on each child, and
     * nothing links the two values.
     */
    public static class CouponsBean {
        private int coupon_type;
        private String coupon_fee;
        /**
         * Stored as a String here while status in the child is an int, so flag checks on this
         * field need string comparison.
         */
        private String is_display;
        /**
         * May be null or empty; callers iterating it should check both before reading child
         * coupons.
         */
        private List<CouponsChildBean> list;

        public int getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public String getCoupon_fee() {
            return coupon_fee;
        }

        public void setCoupon_fee(String coupon_fee) {
            this.coupon_fee = coupon_fee;
        }

        public String getIs_display() {
            return is_display;
        }

        public void setIs_display(String is_display) {
            this.is_display = is_display;
        }

        public List<CouponsChildBean> getList() {
            return list;
        }

        public void setList(List<CouponsChildBean> list) {
            this.list = list;
        }

        /**
         * The only class in this file that implements Serializable, so only its instances can be
         * passed on their own through Java serialization; with no declared serialVersionUID, the
         * default one is derived from the class shape and changes when fields change.
         */
        public static class CouponsChildBean implements Serializable {
            private String id;
            private String coupon_fee;
            private String coupon_title;
            /**
             * Threshold and reduction are kept as text, so checking whether an order reaches the
             * threshold needs both values parsed to numbers first.
             */
            private String consume_reach;
            private String consume_reduce;
            /**
             * The end time is an unparsed String; comparing it with the current time requires the
             * caller to know and parse its format.
             */
            private String effective_end_time;
            private String is_display;
            /**
             * An int status with no declared values; a child that was never set reports 0.
             */
            private int status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCoupon_fee() {
                return coupon_fee;
            }

            public void setCoupon_fee(String coupon_fee) {
                this.coupon_fee = coupon_fee;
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

            public String getEffective_end_time() {
                return effective_end_time;
            }

            public void setEffective_end_time(String effective_end_time) {
                this.effective_end_time = effective_end_time;
            }

            public String getIs_display() {
                return is_display;
            }

            public void setIs_display(String is_display) {
                this.is_display = is_display;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
