/*
 * A Serializable menu category bean that also serves as a row of a multi-item adapter.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * One goods category of a shop's menu: a title row of the food list and an entry of the category list.
 */
public class FoodTitleEntity implements MultiItemEntity, Serializable {
    private String id;
    private String title;
    /**
     * Kept as a string, and its value is not checked here.
     */
    private String is_required;
    /**
     * Selection flag for the category list; false until setCheck is called.
     */
    private boolean isCheck;
    /**
     * Always 1, the item type every title row reports to the adapter.
     */
    @Override
    public int getItemType() {
    return 1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_required() {
        return is_required;
    }

    public void setIs_required(String is_required) {
        this.is_required = is_required;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
