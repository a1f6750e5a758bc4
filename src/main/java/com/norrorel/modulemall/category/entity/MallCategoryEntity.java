/*
 * Holds a first-level category and its second-level children as parsed from the server. The check
 * flag has no value from the response unless sent, so a new entry reads false until code sets it.
 */
package com.norrorel.modulemall.category.entity;

import java.util.List;

/**
 * A first-level mall category (MallIndex/shopCategory) with its children; check marks the one shown.
 */
public class MallCategoryEntity {
    private String category_id;
    private String category_title;
    private String category_cover_image;
    /**
     * Only one entry in a list should be true at a time. setCheck does not clear the others, so
     * the caller must clear them.
     */
    private boolean check;
    private List<CategoryChildrenBean> category_children;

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

    public String getCategory_cover_image() {
        return category_cover_image;
    }

    public void setCategory_cover_image(String category_cover_image) {
        this.category_cover_image = category_cover_image;
    }

    /**
     * getCheck and isCheck return the same field, so either accessor name reads it.
     */
    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<CategoryChildrenBean> getCategory_children() {
        return category_children;
    }

    public void setCategory_children(List<CategoryChildrenBean> category_children) {
        this.category_children = category_children;
    }

    public boolean isCheck() {

        return check;

    }

    /**
     * A child has no list of its own, so the category tree is two levels deep.
     */
    public static class CategoryChildrenBean {
        private String category_id;
        private String category_title;
        private String category_cover_image;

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

        public String getCategory_cover_image() {
            return category_cover_image;
        }

        public void setCategory_cover_image(String category_cover_image) {
            this.category_cover_image = category_cover_image;
        }
    }
}
