/*
 * A plain bean with a child category's id and title, both strings that stay null until set; it has
 * the same shape as MallGroupZoneCategoryEntity.
 */
package com.norrorel.modulemall.home.entity;

/**
 * A child category of the mall (MallIndex/categoryChild).
 */
public class MallSecondCategoryEntity {
    private String category_id;
    private String category_title;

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
}
