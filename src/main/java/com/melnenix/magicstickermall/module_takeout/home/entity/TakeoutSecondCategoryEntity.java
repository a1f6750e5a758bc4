/*
 * Holds one second-level takeout category plus a local selection flag: the screen fills the three
 * string fields and flips isCheck to mark one chip as chosen.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

/**
 * 外卖二级分类: one chip of the category screen; isCheck marks the chosen one.
 */
public class TakeoutSecondCategoryEntity {
    private String category_id;
    private String category_title;
    private String category_cover;
    /**
     * Defaults to false, so no chip is selected until setCheck(true) is called.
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

    public String getCategory_cover() {
        return category_cover;
    }

    public void setCategory_cover(String category_cover) {
        this.category_cover = category_cover;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
