/*
 * Serializable snapshot of a user's profile and account figures: ids, contact and location text,
 * role flags, income, balances, and per-period sh counts and profits. Most amounts are kept as
 * strings. Every getter returns its field unchanged except the bean, balance and give-bean amount
 * getters, which put "0.00" in place of null or empty values. Fields never set keep Java defaults:
 * 0 for ints and longs, and null for String, Object and Boolean.
 */
package com.en.libcommon.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    /**
     * Kept as a string, like the other money and score figures here, so this class does no numeric
     * parsing or rounding of them.
     */
    private String credit_score;
    /**
     * is_agent and is_contractor are int flags that are stored and read back unchanged; this class
     * gives no meaning to particular values.
     */
    private int is_agent;
    private int is_contractor;
    private String upgrade_tip;
    private String wx_openid;
    private String qq_openid;
    /**
     * The password status fields are strings, not booleans, so callers compare them as text.
     */
    private String pay_pwd_status;
    private String login_pwd_status;
    private String mobile;
    private String income_amount;
    private String current_month_income;
    private String current_month_estimate_income;

    /**
     * The int ids default to 0 when never set, and that value cannot be told apart from a real id
     * of 0.
     */
    private int id;
    private int pre_pid;
    private int pid;
    private int is_seller;
    private int team_id;
    private int team_time;
    private int gender;
    private String spreat_code;
    /**
     * Declared as Object, so it can hold a value of any type; callers must check or cast it before
     * use.
     */
    private Object spreat;
    private String invite_code;
    /**
     * A long rather than an int, so numbers above 2147483647 fit without overflow.
     */
    private long user_no;
    private String avatar;
    private String nick_name;
    private String birthday;
    private String province;
    private String city;
    private String district;
    private String pay_pwd;
    private String pay_pwd_salt;
    private int vip_level;
    private String alliance_exchange_freeze;
    private String alliance_withdrawal_freeze;
    private int is_alliance;
    private String alliance_can_exchange;
    private String withdraw_ratio;
    private String alliance_can_withdrawal;
    private String total_score;
    private String qrcode_balance;
    private String level_name;
    private String level_icon;
    /**
     * The today, week and month counts are ints that default to 0, while the matching profits
     * below are strings that stay null until set.
     */
    private int sh_today_count;
    private int sh_week_count;
    private int sh_month_count;
    private String sh_today_profit;
    private String sh_week_profit;
    private String sh_month_profit;
    private String create_time;
    private String update_time;
    /**
     * A boxed Boolean with three states: true, false, or null when never set. Unboxing it directly
     * throws when it is null.
     */
    private Boolean invite_promo_switch;
    private String invite_promo_coupon;

    public int getSh_today_count() {
        return sh_today_count;
    }

    public void setSh_today_count(int sh_today_count) {
        this.sh_today_count = sh_today_count;
    }

    public int getSh_week_count() {
        return sh_week_count;
    }

    public void setSh_week_count(int sh_week_count) {
        this.sh_week_count = sh_week_count;
    }

    public int getSh_month_count() {
        return sh_month_count;
    }

    public void setSh_month_count(int sh_month_count) {
        this.sh_month_count = sh_month_count;
    }

    public String getSh_today_profit() {
        return sh_today_profit;
    }

    public void setSh_today_profit(String sh_today_profit) {
        this.sh_today_profit = sh_today_profit;
    }

    public String getSh_week_profit() {
        return sh_week_profit;
    }

    public void setSh_week_profit(String sh_week_profit) {
        this.sh_week_profit = sh_week_profit;
    }

    public String getSh_month_profit() {
        return sh_month_profit;
    }

    public void setSh_month_profit(String sh_month_profit) {
        this.sh_month_profit = sh_month_profit;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public String getAlliance_exchange_freeze() {
        return alliance_exchange_freeze;
    }

    public void setAlliance_exchange_freeze(String alliance_exchange_freeze) {
        this.alliance_exchange_freeze = alliance_exchange_freeze;
    }

    public String getAlliance_withdrawal_freeze() {
        return alliance_withdrawal_freeze;
    }

    public void setAlliance_withdrawal_freeze(String alliance_withdrawal_freeze) {
        this.alliance_withdrawal_freeze = alliance_withdrawal_freeze;
    }

    public int getIs_alliance() {
        return is_alliance;
    }

    public void setIs_alliance(int is_alliance) {
        this.is_alliance = is_alliance;
    }

    public String getAlliance_can_exchange() {
        return alliance_can_exchange;
    }

    public void setAlliance_can_exchange(String alliance_can_exchange) {
        this.alliance_can_exchange = alliance_can_exchange;
    }

    public String getWithdraw_ratio() {
        return withdraw_ratio;
    }

    public void setWithdraw_ratio(String withdraw_ratio) {
        this.withdraw_ratio = withdraw_ratio;
    }

    public String getAlliance_can_withdrawal() {
        return alliance_can_withdrawal;
    }

    public void setAlliance_can_withdrawal(String alliance_can_withdrawal) {
        this.alliance_can_withdrawal = alliance_can_withdrawal;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    /**
     * Returns the boxed value as is, so null reaches the caller; Boolean.TRUE.equals on the result
     * treats null as false.
     */
    public Boolean getInvite_promo_switch() {
        return invite_promo_switch;
    }

    public String getInvite_promo_coupon() {
        return invite_promo_coupon;
    }

    public void setInvite_promo_coupon(String invite_promo_coupon) {
        this.invite_promo_coupon = invite_promo_coupon;
    }

    public void setInvite_promo_switch(Boolean invite_promo_switch) {
        this.invite_promo_switch = invite_promo_switch;
    }

    /**
     * Unlike the bean and balance amount getters, this returns null when unset rather than "0.00".
     */
    public String getQrcode_balance() {
        return qrcode_balance;
    }

    public void setQrcode_balance(String qrcode_balance) {
        this.qrcode_balance = qrcode_balance;
    }

    public String getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(String credit_score) {
        this.credit_score = credit_score;
    }

    public int getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(int is_agent) {
        this.is_agent = is_agent;
    }

    public int getIs_contractor() {
        return is_contractor;
    }

    public void setIs_contractor(int is_contractor) {
        this.is_contractor = is_contractor;
    }

    public String getUpgrade_tip() {
        return upgrade_tip;
    }

    public void setUpgrade_tip(String upgrade_tip) {
        this.upgrade_tip = upgrade_tip;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getPay_pwd_status() {
        return pay_pwd_status;
    }

    public void setPay_pwd_status(String pay_pwd_status) {
        this.pay_pwd_status = pay_pwd_status;
    }

    public String getLogin_pwd_status() {
        return login_pwd_status;
    }

    public void setLogin_pwd_status(String login_pwd_status) {
        this.login_pwd_status = login_pwd_status;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIncome_amount() {
        return income_amount;
    }

    public void setIncome_amount(String income_amount) {
        this.income_amount = income_amount;
    }

    public String getCurrent_month_income() {
        return current_month_income;
    }

    public void setCurrent_month_income(String current_month_income) {
        this.current_month_income = current_month_income;
    }

    public String getCurrent_month_estimate_income() {
        return current_month_estimate_income;
    }

    public void setCurrent_month_estimate_income(String current_month_estimate_income) {
        this.current_month_estimate_income = current_month_estimate_income;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPre_pid() {
        return pre_pid;
    }

    public void setPre_pid(int pre_pid) {
        this.pre_pid = pre_pid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getIs_seller() {
        return is_seller;
    }

    public void setIs_seller(int is_seller) {
        this.is_seller = is_seller;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public int getTeam_time() {
        return team_time;
    }

    public void setTeam_time(int team_time) {
        this.team_time = team_time;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getSpreat_code() {
        return spreat_code;
    }

    public void setSpreat_code(String spreat_code) {
        this.spreat_code = spreat_code;
    }

    /**
     * Returns whatever object was stored, with no conversion.
     */
    public Object getSpreat() {
        return spreat;
    }

    public void setSpreat(Object spreat) {
        this.spreat = spreat;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public long getUser_no() {
        return user_no;
    }

    public void setUser_no(long user_no) {
        this.user_no = user_no;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPay_pwd() {
        return pay_pwd;
    }

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }

    public String getPay_pwd_salt() {
        return pay_pwd_salt;
    }

    public void setPay_pwd_salt(String pay_pwd_salt) {
        this.pay_pwd_salt = pay_pwd_salt;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    /**
     * Declared next to its accessors rather than with the other fields, but as a non-transient
     * field it is serialized with the rest.
     */
    private String bean_amount;

    public String getBean_amount() {
        // TextUtils.isEmpty is true for both null and "", so either gives "0.00". For example,
        // null becomes "0.00" and "12.5" stays "12.5", while whitespace such as " " is returned as
        // is.
        return TextUtils.isEmpty(bean_amount)? "0.00" : bean_amount;
    }

    public void setBean_amount(String bean_amount) {
        this.bean_amount = bean_amount;
    }

    private String balance_amount;

    public String getBalance_amount() {
        // Uses the same fallback as the bean amount: a null or empty balance reads as "0.00".
        // Non-empty text is not reformatted, so "3" stays "3".
        return TextUtils.isEmpty(balance_amount)? "0.00" : balance_amount;
    }

    public void setBalance_amount(String balance_amount) {
        this.balance_amount = balance_amount;
    }

    private String give_bean_amount;

    public String getGive_bean_amount() {
        // Follows the same rule, and only these three amount getters apply the "0.00" default.
        return TextUtils.isEmpty(give_bean_amount)? "0.00" : give_bean_amount;
    }

    public void setGive_bean_amount(String give_bean_amount) {
        this.give_bean_amount = give_bean_amount;
    }

    /**
     * The timestamps are plain strings, with no parsing or format check here.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    /**
     * Every setter in this class stores its argument as given, including null, with no validation.
     */
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
