/*
 * Holds an id_num, a balance as text and a list of recharge options, each a nested bean with an
 * int id and two amounts as text. Only get/set pairs exist; the list is null until set and is
 * returned without copying.
 */
package com.norrorel.modulemain.mine.entity;

import java.io.Serializable;
import java.util.List;

public class MealVipEntity implements Serializable {

    private String id_num;
    private String balance;
    private List<RechargeSettingListBean> recharge_setting_list;

    public String getId_num() {
        return id_num;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<RechargeSettingListBean> getRecharge_setting_list() {
        return recharge_setting_list;
    }

    public void setRecharge_setting_list(List<RechargeSettingListBean> recharge_setting_list) {
        this.recharge_setting_list = recharge_setting_list;
    }

    /**
     * Static and Serializable, so it can be built alone and written along with the outer entity;
     * id reads 0 when absent.
     */
    public static class RechargeSettingListBean implements Serializable {

        private int id;
        /**
         * recharge_coin and give_coin are separate strings; nothing here adds them together.
         */
        private String recharge_coin;
        private String give_coin;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRecharge_coin() {
            return recharge_coin;
        }

        public void setRecharge_coin(String recharge_coin) {
            this.recharge_coin = recharge_coin;
        }

        public String getGive_coin() {
            return give_coin;
        }

        public void setGive_coin(String give_coin) {
            this.give_coin = give_coin;
        }
    }
}
