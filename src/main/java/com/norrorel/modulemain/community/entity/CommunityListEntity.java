/*
 * Holds one parsed page of community articles: data is the page's rows, and each DataBean reports
 * its type as its item type, so a multi-item list adapter picks the row layout per article.
 */
package com.norrorel.modulemain.community.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of the community article list (College/articleList).
 */
public class CommunityListEntity {
    /**
     * This field has no initializer and no setter, so it stays null unless it is filled when the
     * object is built.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One article; type picks its row layout (1 article, 2 video, 3 other).
     */
    public static class DataBean implements MultiItemEntity {
        private int id;
        private int type;
        private String title;
        private String cover_img;
        private String author_name;
        private String content;
        private String create_time;
        private boolean is_hot;
        private boolean is_like;
        private int count_like;
        private int count_comment;
        private int count_share;

        /**
         * This returns type unchanged, so the type codes are also the view-type keys that a
         * multi-item adapter registers its layouts under.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public boolean isIs_hot() {
            return is_hot;
        }

        public boolean isIs_like() {
            return is_like;
        }

        /**
         * is_like and the three counts are the only fields with setters, so a screen can update a
         * row in place, for example after a like, without reloading the page.
         */
        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }

        public int getCount_like() {
            return count_like;
        }

        public void setCount_like(int count_like) {
            this.count_like = count_like;
        }

        public int getCount_comment() {
            return count_comment;
        }

        public void setCount_comment(int count_comment) {
            this.count_comment = count_comment;
        }

        public int getCount_share() {
            return count_share;
        }

        public void setCount_share(int count_share) {
            this.count_share = count_share;
        }
    }
}
