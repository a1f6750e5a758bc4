/*
 * A plain getter/setter bean: desc is the page's note and data holds the rows, each with an id, a
 * retail name, image strings and an is_show flag.
 */
package com.norrorel.modulemain.mine.entity;

import java.util.List;

/**
 * A page of the retail goods an agent may show or hide on the shelf (AllianceRetail/goodsOptionsList).
 */
public class HxbRetailGoodsSetEntity {
    private String desc;
    private List<DataBean> data;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Fields here have no initializers, so they start as null or zero; an absent img_url_list is
     * null, not an empty list.
     */
    public static class DataBean {
        private int id;
        private String retail_name;
        private List<String> img_url_list;
        /**
         * is_show is the shelf visibility that setIs_show changes; as a primitive boolean it reads
         * false when it is never set.
         */
        private boolean is_show;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRetail_name() {
            return retail_name;
        }

        public void setRetail_name(String retail_name) {
            this.retail_name = retail_name;
        }

        public List<String> getImg_url_list() {
            return img_url_list;
        }

        public void setImg_url_list(List<String> img_url_list) {
            this.img_url_list = img_url_list;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }
    }
}
