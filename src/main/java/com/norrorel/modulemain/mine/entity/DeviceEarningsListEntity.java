/*
 * Data holder for one page of device earnings. It carries paging fields, a total_amount, a count
 * and a list of DataBean rows. Each row holds an order's number, payer, status text, fee, profit
 * and a set of amount fields ending in _price. The page and its rows are both Serializable, so
 * they go through Java serialization together. Numeric-looking values come as a mix of Strings,
 * ints and one Object, so callers have to parse or check types before doing any arithmetic.
 */
package com.norrorel.modulemain.mine.entity;

import java.io.Serializable;
import java.util.List;

public class DeviceEarningsListEntity implements Serializable {

    /**
     * total and per_page are Strings, while current_page and count are ints; for example, per_page
     * "10" must be parsed before it is used to work out an offset.
     */
    private String total;
    private String per_page;
    private int current_page;
    /**
     * Declared as Object, so before using it as a page number, check its runtime type with
     * instanceof and convert it.
     */
    private Object last_page;
    /**
     * A String; nothing in this class adds it up from the rows, so it is kept exactly as given.
     */
    private String total_amount;
    private int count;
    /**
     * The getter returns this list itself rather than a copy, so changes made through it change
     * this entity; it is null until set.
     */
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPer_page() {
        return per_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public Object getLast_page() {
        return last_page;
    }

    public void setLast_page(Object last_page) {
        this.last_page = last_page;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One earnings row. Its ten fields ending in _price, plus terrace, are all Strings. They are
     * declared in three groups, with their accessors scattered among the other members.
     */
    public static class DataBean implements Serializable {

        /**
         * An int, so a missing id reads as 0; the same goes for custom_uid.
         */
        private int id;
        private int custom_uid;
        private String pay_fee;
        private String order_bn;
        /**
         * order_profit is stored as given; it is not derived from the _price fields.
         */
        private String order_profit;
        private String create_time;
        private String order_status_text;
        private String nick_name;
        private String pay_name;
        /**
         * admin_price is the first amount field; area, city and province follow below their own
         * accessors, and the rest come after admin_inviter_price.
         */
        private String admin_price;

        public String getArea_price() {
            return area_price;
        }

        public void setArea_price(String area_price) {
            this.area_price = area_price;
        }

        public String getCity_price() {
            return city_price;
        }

        public void setCity_price(String city_price) {
            this.city_price = city_price;
        }

        public String getProvince_price() {
            return province_price;
        }

        public void setProvince_price(String province_price) {
            this.province_price = province_price;
        }

        private String area_price;
        private String city_price;
        private String province_price;


        public String getAdmin_inviter_price() {
            return admin_inviter_price;
        }

        public void setAdmin_inviter_price(String admin_inviter_price) {
            this.admin_inviter_price = admin_inviter_price;
        }

        /**
         * admin_inviter_price's accessors come before the field itself; the six fields after it
         * have their accessors further down.
         */
        private String admin_inviter_price;
        private String first_price;
        private String maintenance_price;
        private String place_price;
        private String deliveryman_price;
        /**
         * Has no _price suffix but is declared among those fields and, like them, is a String with
         * a getter and setter.
         */
        private String terrace;
        private String supplier_price;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCustom_uid() {
            return custom_uid;
        }

        public void setCustom_uid(int custom_uid) {
            this.custom_uid = custom_uid;
        }

        public String getPay_fee() {
            return pay_fee;
        }

        public void setPay_fee(String pay_fee) {
            this.pay_fee = pay_fee;
        }

        public String getOrder_bn() {
            return order_bn;
        }

        public void setOrder_bn(String order_bn) {
            this.order_bn = order_bn;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getOrder_profit() {
            return order_profit;
        }

        public void setOrder_profit(String order_profit) {
            this.order_profit = order_profit;
        }

        public String getFirst_price() {
            return first_price;
        }

        public void setFirst_price(String first_price) {
            this.first_price = first_price;
        }

        public String getAdmin_price() {
            return admin_price;
        }

        public void setAdmin_price(String admin_price) {
            this.admin_price = admin_price;
        }

        public String getTerrace() {
            return terrace;
        }

        public void setTerrace(String terrace) {
            this.terrace = terrace;
        }

        public String getSupplier_price() {
            return supplier_price;
        }

        public void setSupplier_price(String supplier_price) {
            this.supplier_price = supplier_price;
        }

        public String getDeliveryman_price() {
            return deliveryman_price;
        }

        public void setDeliveryman_price(String deliveryman_price) {
            this.deliveryman_price = deliveryman_price;
        }

        public String getMaintenance_price() {
            return maintenance_price;
        }

        public void setMaintenance_price(String maintenance_price) {
            this.maintenance_price = maintenance_price;
        }

        public String getPlace_price() {
            return place_price;
        }

        public void setPlace_price(String place_price) {
            this.place_price = place_price;
        }

    }
}
