/*
 * Holds a first-level category and its child categories. The list is kept by reference, so a
 * change made through getCategory_children is seen by the entity, and null and empty stay
 * distinct. Only the child class is Serializable; the parent and its list cannot go through Java
 * serialization.
 */
package com.norrorel.modulenewmall.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level market category (SlIndex/CategoryOne) with its children.
 */
public class NMallHomeEntity {
    private String category_id;
    private String category_title;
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

    public List<CategoryChildrenBean> getCategory_children() {
        return category_children;
    }

    public void setCategory_children(List<CategoryChildrenBean> category_children) {
        this.category_children = category_children;
    }

    /**
     * With no explicit serialVersionUID, the JVM derives one from the class, so adding or removing
     * a field changes it and stops older serialized children from being read back.
     */
    public static class CategoryChildrenBean implements Serializable {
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
