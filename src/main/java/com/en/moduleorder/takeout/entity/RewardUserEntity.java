/*
 * Holds display data for one entry as four String fields, and nests RiderInfo, a separate holder
 * of summary strings plus a list of avatar strings. Both classes are plain getter/setter beans
 * with no logic. Neither implements Serializable, unlike the neighbouring entity classes.
 */
package com.en.moduleorder.takeout.entity;

import java.util.List;

public class RewardUserEntity {
    private String avatar;
    private String nick_name;
    /**
     * Money is kept as a String, so nothing here parses or checks its format; callers must convert
     * it before any arithmetic.
     */
    private String reward_money;
    /**
     * Stored exactly as given, with no date parsing or format check.
     */
    private String reward_time;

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

    public String getReward_time() {
        return reward_time;
    }

    public void setReward_time(String reward_time) {
        this.reward_time = reward_time;
    }

    public String getReward_money() {
        return reward_money;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    /**
     * Static nested, so it needs no RewardUserEntity instance and shares no state with one.
     */
    public static class RiderInfo{
        /**
         * The averages and counts below are Strings too, so a decimal average is kept exactly as
         * set, with no rounding.
         */
        private String  avg_user_satisfaction;
        private String  avg_shop_satisfaction;
        private String  avg_delivery_order_amount;
        private String  reward_count;
        private String  rider_avatar;
        private String  rider_contacts;
        private String  rider_contact_information;
        /**
         * Stored by reference: the setter keeps the caller's list and the getter returns that same
         * list, so edits on either side show through this object; it is null until set.
         */
        private List<String>  user_avatar_data;

        public String getAvg_user_satisfaction() {
            return avg_user_satisfaction;
        }

        public void setAvg_user_satisfaction(String avg_user_satisfaction) {
            this.avg_user_satisfaction = avg_user_satisfaction;
        }

        public String getAvg_shop_satisfaction() {
            return avg_shop_satisfaction;
        }

        public void setAvg_shop_satisfaction(String avg_shop_satisfaction) {
            this.avg_shop_satisfaction = avg_shop_satisfaction;
        }

        public String getAvg_delivery_order_amount() {
            return avg_delivery_order_amount;
        }

        public void setAvg_delivery_order_amount(String avg_delivery_order_amount) {
            this.avg_delivery_order_amount = avg_delivery_order_amount;
        }

        public String getReward_count() {
            return reward_count;
        }

        public void setReward_count(String reward_count) {
            this.reward_count = reward_count;
        }

        public String getRider_avatar() {
            return rider_avatar;
        }

        public void setRider_avatar(String rider_avatar) {
            this.rider_avatar = rider_avatar;
        }

        public String getRider_contacts() {
            return rider_contacts;
        }

        public void setRider_contacts(String rider_contacts) {
            this.rider_contacts = rider_contacts;
        }

        public String getRider_contact_information() {
            return rider_contact_information;
        }

        public void setRider_contact_information(String rider_contact_information) {
            this.rider_contact_information = rider_contact_information;
        }

        public List<String> getUser_avatar_data() {
            return user_avatar_data;
        }

        public void setUser_avatar_data(List<String> user_avatar_data) {
            this.user_avatar_data = user_avatar_data;
        }
    }
}
