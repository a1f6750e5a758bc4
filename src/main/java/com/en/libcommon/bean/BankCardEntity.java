/*
 * Bank-card record kept as plain fields with getters and setters. It is Serializable, so it can
 * travel in Intent extras.
 */
package com.en.libcommon.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * A bound bank card. Shown in BaseMultiItemQuickAdapter lists as the bank-card row (itemType 1).
 */
public class BankCardEntity implements MultiItemEntity, Serializable {
    private String id;
    private String bankname;
    private String bank_account;
    private int bankType;
    private String url;
    /**
     * Check is only stored here; nothing in the class changes it.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public int getBankType() {
        return bankType;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int getItemType() {
        // Fixed for every instance, so the adapter must register a layout for type 1.
        return 1;
    }
}
