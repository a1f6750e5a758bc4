/*
 * Three independent fields with Java bean accessors and no logic. The two list fields have no
 * initializer, so a response without them leaves null rather than an empty list.
 */
package com.norrorel.modulemain.mine.entity;

import java.util.List;

/**
 * The user's agent membership (CustomUser/memberStatus): whether they are an agent, the goods
 * categories of the agent centre and the trial goods shown to non-members.
 */
public class HxbStateEntity {
    /**
     * A primitive boolean, so a missing value reads as false, the same as a non-agent.
     */
    private boolean is_alliance;
    /**
     * This stays null until it is set, like trial_goods_list.
     */
    private List<CategoryBean> category;
    private List<TrialGoodsListBean> trial_goods_list;

    public boolean isIs_alliance() {
        return is_alliance;
    }

    public void setIs_alliance(boolean is_alliance) {
        this.is_alliance = is_alliance;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<TrialGoodsListBean> getTrial_goods_list() {
        return trial_goods_list;
    }

    public void setTrial_goods_list(List<TrialGoodsListBean> trial_goods_list) {
        this.trial_goods_list = trial_goods_list;
    }

    /**
     * Categories carry only an int id and a title, so the id is their only key.
     */
    public static class CategoryBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class TrialGoodsListBean {
        private int id;
        private String goods_name;
        private String cover_img;
        /**
         * The price is kept as an unparsed String, so any arithmetic on it has to parse it first.
         */
        private String sale_price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }
    }
}
