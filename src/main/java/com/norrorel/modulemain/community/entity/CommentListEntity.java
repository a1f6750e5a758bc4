/*
 * Plain public fields that mirror a comment page: data holds the comments, and each comment has
 * its own list of replies.
 */
package com.norrorel.modulemain.community.entity;

import java.util.List;

/**
 * One page of an article's comments (College/articleCommentList); a posted comment comes back as
 * one DataBean.
 */
public class CommentListEntity {
    public List<DataBean> data;

    /**
     * One comment, with its replies.
     */
    public static class DataBean {
        public int id;
        public String author_avatar;
        public String author_name;
        public String content;
        public int count_like;
        public boolean is_like;
        public List<RepliesBean> replies;

        /**
         * Returns is_like; the field itself is also public.
         */
        public boolean isIs_like() {
            return is_like;
        }

        /**
         * A reply carries only its author and text, with no id or likes.
         */
        public static class RepliesBean {
            public String author_avatar;
            public String author_name;
            public String content;
        }
    }
}
