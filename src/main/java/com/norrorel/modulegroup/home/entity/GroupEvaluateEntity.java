/*
 * Holds one evaluation entry: the commenter's nickname and avatar, the goods title, and the
 * comment's text, score, time, anonymous flag, reply text and images. Every scalar value is a
 * string, and the image list is held by reference; nothing is validated or derived. Serializable
 * lets an instance be passed in a Bundle or Intent.
 */
package com.norrorel.modulegroup.home.entity;

import java.io.Serializable;
import java.util.List;

public class GroupEvaluateEntity  implements Serializable {

    /**
     * The user fields and their accessors come before the comment fields. Field declaration order
     * does not change how the accessors behave.
     */
    private String user_nick_name;
    private String user_avatar;

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    private String comment_id;
    private String goods_title;
    private String comment_content;
    /**
     * comment_anonymous and comment_evaluate_score are strings. Treating one as a flag or the
     * other as a number needs parsing by the caller, and the caller must allow for null when a
     * value was never set.
     */
    private String comment_anonymous;
    private String comment_evaluate_score;
    private String comment_time;
    private String comment_reply_content;
    /**
     * comment_image keeps image entries in order. It is null until set, so code that iterates it
     * must check for null first.
     */
    private List<String> comment_image;

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getComment_anonymous() {
        return comment_anonymous;
    }

    public void setComment_anonymous(String comment_anonymous) {
        this.comment_anonymous = comment_anonymous;
    }

    public String getComment_evaluate_score() {
        return comment_evaluate_score;
    }

    public void setComment_evaluate_score(String comment_evaluate_score) {
        this.comment_evaluate_score = comment_evaluate_score;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getComment_reply_content() {
        return comment_reply_content;
    }

    public void setComment_reply_content(String comment_reply_content) {
        this.comment_reply_content = comment_reply_content;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<String> getComment_image() {
        return comment_image;
    }

    public void setComment_image(List<String> comment_image) {
        this.comment_image = comment_image;
    }
}
