/*
 * Holds one pay method row for a multi-type list through plain getters and setters. getItemType
 * lets the multi-item adapter choose the row layout.
 */
package com.norrorel.modulegroup.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.en.libcommon.bean.BankCardEntity;

/**
 * A pay method row of the group pay list: its title and key (alipay, wxpay, bean, balance,
 * unionpay), whether it is chosen, and the bank card a unionpay row pays with. The item type
 * picks the adapter's layout.
 */
public class GroupPayModuleEntity implements MultiItemEntity {

    private String title;
    private String value;
    /**
     * Exposed through isCheck and setCheck, so as a bean property it is named check.
     */
    private boolean isCheck;
    private BankCardEntity bankInfo;
    /**
     * Stays 0 until setItemType is called, and it is the only value getItemType returns.
     */
    private int itemType;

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

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public BankCardEntity getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(BankCardEntity bankInfo) {
        this.bankInfo = bankInfo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
