/*
 * A Gson-mapped payment-method row for a multi-type BaseQuickAdapter list. The nested "bank"
 * object becomes a BankCardEntity. isCheck holds the row's selection in the list, and value
 * decides which view type the row gets.
 */
package com.en.libcommon.test;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.en.libcommon.bean.BankCardEntity;
import com.google.gson.annotations.SerializedName;

public class OrderPayMethodEntity implements MultiItemEntity {

    private String bank_account;
    private String bank_id;
    private String bankname;
    private String type;

    /**
     * Filled from the JSON key "bank", not from the field name.
     */
    @SerializedName("bank")
    private BankCardEntity bankInfo;
    private boolean isCheck;

    /**
     * Decides the row's view type through getItemType.
     */
    private String value;

    private String title;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBankname() {
        return bankname;
    }

    public String getType() {
        return type;
    }

    public BankCardEntity getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(BankCardEntity bankInfo) {
        this.bankInfo = bankInfo;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }


    /**
     * Returns 2 when value is exactly "unionpay". Any other value, including null, gives 1.
     */
    @Override
    public int getItemType() {
        return "unionpay".equals(value) ? 2 : 1;
    }

}
