/*
 * Serializable data holder for an account profile. It holds identity and display strings, a
 * balance string, several int status fields, an optional AdminOrderInfoBean that contains an
 * AllianceInfoBean, and a list of RechargeAmountListBean entries. Every nested type also
 * implements Serializable, so the whole object graph serializes together, as long as the runtime
 * List stored in recharge_amount_list is serializable too. The ints default to 0 and the objects
 * to null, so a field that is absent can't be told apart from a zero.
 */
package com.norrorel.modulemain.mine.entity;

import java.io.Serializable;
import java.util.List;

public class HuxibaoEntity implements Serializable {

    /**
     * The int ids id and shop_id read 0 when unset, so code that checks for "has a shop" has to
     * treat 0 as none.
     */
    private int id;
    private String avatar;
    private String nick_name;
    private String reg_name;
    private String invite_code;
    /**
     * The balance is a String, but the related deficiency and unpaid fields are ints, so parse the
     * balance before comparing it with them.
     */
    private String alliance_balance;
    /**
     * An int status code whose values aren't defined in this class; an unset value is 0.
     */
    private int admin_fee_status;
    private int alliance_balance_deficiency;
    private int alliance_balance_unpaid;
    private int shop_id;

    public int getCooperation_need_status() {
        return cooperation_need_status;
    }

    public void setCooperation_need_status(int cooperation_need_status) {
        this.cooperation_need_status = cooperation_need_status;
    }

    /**
     * Declared after its accessors; it is an int code that defaults to 0, like the other status
     * fields.
     */
    private int cooperation_need_status;
    private String level_icon;
    /**
     * An int rather than a boolean, so callers compare it with specific values instead of testing
     * truth.
     */
    private int can_up;
    private String title;

    private String id_number;
    /**
     * An int among String neighbours; id_number and breathing_qrcode stay null until set.
     */
    private int contract_read_deficiency;
    private String breathing_qrcode;


    /**
     * Null when the response has no order, so check it before reading alliance_info or any profit
     * field.
     */
    private AdminOrderInfoBean admin_order_info;
    /**
     * The getter returns the stored list itself, so changes made through it affect this profile.
     */
    private List<RechargeAmountListBean> recharge_amount_list;

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public int getCan_up() {
        return can_up;
    }

    public void setCan_up(int can_up) {
        this.can_up = can_up;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public int getContract_read_deficiency() {
        return contract_read_deficiency;
    }

    public void setContract_read_deficiency(int contract_read_deficiency) {
        this.contract_read_deficiency = contract_read_deficiency;
    }

    public String getBreathing_qrcode() {
        return breathing_qrcode;
    }

    public void setBreathing_qrcode(String breathing_qrcode) {
        this.breathing_qrcode = breathing_qrcode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getReg_name() {
        return reg_name;
    }

    public void setReg_name(String reg_name) {
        this.reg_name = reg_name;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getAlliance_balance() {
        return alliance_balance;
    }

    public void setAlliance_balance(String alliance_balance) {
        this.alliance_balance = alliance_balance;
    }


    public int getAdmin_fee_status() {
        return admin_fee_status;
    }

    public void setAdmin_fee_status(int admin_fee_status) {
        this.admin_fee_status = admin_fee_status;
    }

    public int getAlliance_balance_deficiency() {
        return alliance_balance_deficiency;
    }

    public void setAlliance_balance_deficiency(int alliance_balance_deficiency) {
        this.alliance_balance_deficiency = alliance_balance_deficiency;
    }

    public int getAlliance_balance_unpaid() {
        return alliance_balance_unpaid;
    }

    public void setAlliance_balance_unpaid(int alliance_balance_unpaid) {
        this.alliance_balance_unpaid = alliance_balance_unpaid;
    }


    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }


    public AdminOrderInfoBean getAdmin_order_info() {
        return admin_order_info;
    }

    public void setAdmin_order_info(AdminOrderInfoBean admin_order_info) {
        this.admin_order_info = admin_order_info;
    }

    public List<RechargeAmountListBean> getRecharge_amount_list() {
        return recharge_amount_list;
    }

    public void setRecharge_amount_list(List<RechargeAmountListBean> recharge_amount_list) {
        this.recharge_amount_list = recharge_amount_list;
    }

    /**
     * One order with several profit strings. total_profit is stored as delivered, and nothing here
     * sums join, admin, self-buy and invite profits into it.
     */
    public static class AdminOrderInfoBean implements Serializable {

        private int id;
        private String order_bn;
        private String order_title;
        private String join_fee_profit;
        private String admin_fee_profit;
        private String self_buy_profit;
        private String invite_profit;
        private String invite_shop_profit;
        private String total_profit;
        private String pay_fee;
        /**
         * order_status and status_title are held independently, so setting one leaves the other as
         * it was.
         */
        private int order_status;
        private String create_time;
        /**
         * May be null; a chain such as getAlliance_info().getReg_name() needs a null check at each
         * step.
         */
        private AllianceInfoBean alliance_info;
        private String status_title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getJoin_fee_profit() {
            return join_fee_profit;
        }

        public void setJoin_fee_profit(String join_fee_profit) {
            this.join_fee_profit = join_fee_profit;
        }

        public String getAdmin_fee_profit() {
            return admin_fee_profit;
        }

        public void setAdmin_fee_profit(String admin_fee_profit) {
            this.admin_fee_profit = admin_fee_profit;
        }

        public String getSelf_buy_profit() {
            return self_buy_profit;
        }

        public void setSelf_buy_profit(String self_buy_profit) {
            this.self_buy_profit = self_buy_profit;
        }

        public String getInvite_profit() {
            return invite_profit;
        }

        public void setInvite_profit(String invite_profit) {
            this.invite_profit = invite_profit;
        }

        public String getInvite_shop_profit() {
            return invite_shop_profit;
        }

        public void setInvite_shop_profit(String invite_shop_profit) {
            this.invite_shop_profit = invite_shop_profit;
        }

        public String getTotal_profit() {
            return total_profit;
        }

        public void setTotal_profit(String total_profit) {
            this.total_profit = total_profit;
        }

        public String getPay_fee() {
            return pay_fee;
        }

        public void setPay_fee(String pay_fee) {
            this.pay_fee = pay_fee;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public AllianceInfoBean getAlliance_info() {
            return alliance_info;
        }

        public void setAlliance_info(AllianceInfoBean alliance_info) {
            this.alliance_info = alliance_info;
        }

        public String getStatus_title() {
            return status_title;
        }

        public void setStatus_title(String status_title) {
            this.status_title = status_title;
        }

        /**
         * Holds only a reg_name, which is separate from the outer profile's reg_name field of the
         * same name.
         */
        public static class AllianceInfoBean implements Serializable {

            private String reg_name;

            public String getReg_name() {
                return reg_name;
            }

            public void setReg_name(String reg_name) {
                this.reg_name = reg_name;
            }
        }
    }

    /**
     * One recharge option: a title and an amount, both Strings, so parse the amount before using
     * it as money.
     */
    public static class RechargeAmountListBean implements Serializable {

        private String title;
        private String amount;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
