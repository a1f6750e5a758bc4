/*
 * A shop category bean whose id and title arrive as strings, plus a local boolean flag.
 */
package com.norrorel.modulemall.home.entity;

/**
 * A category of a mall shop (MallShop/shopCategory); isCheck marks the one shown.
 */
public class MallShopCategoryEntity {
    private String category_id;
    private String category_title;
    /**
     * isCheck starts false and changes only through setCheck; keeping a single category marked is
     * left to the caller.
     */
    private boolean isCheck;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
