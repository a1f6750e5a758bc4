/*
 * A cashier row whose adapter row type follows value; the card chosen for the bank-card row is
 * read from the JSON key "bank".
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.en.libcommon.bean.BankCardEntity;
import com.google.gson.annotations.SerializedName;

/**
 * One pay method of the takeout cashier; bankInfo holds the chosen card for "unionpay".
 */
public class PayModuleEntity implements MultiItemEntity {
    private String title;
    private String value;
    private boolean isCheck;
    /**
     * Mapped from the key "bank", not from the field name; null when that key is missing.
     */
    @SerializedName("bank")
    private BankCardEntity bankInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public BankCardEntity getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(BankCardEntity bankInfo) {
        this.bankInfo = bankInfo;
    }

    /** "unionpay" is the bank-card row (TakeOutPayModuleAdapter.BANK_CARD_VIEW_TYPE), any other the plain row. */
    @Override
    public int getItemType() {
        // Comparing from the constant side means a null value returns 1 instead of throwing.
        return "unionpay".equals(value) ? 2 : 1;
    }
}
