/*
 * Holds six int tallies, each with one getter and setter and no other logic. An int field that is
 * never set stays 0, so a value missing from the source cannot be told apart from a real zero.
 * Implementing Serializable lets the whole object be written with Java serialization, which works
 * here because every field is a primitive.
 */
package com.norrorel.modulemain.mine.entity;

import java.io.Serializable;

public class HxbCommentCountEntity implements Serializable {

    private int comment_amount;
    private int image_amount;
    private int append_amount;

    public int getEvaluate_one_amount() {
        return evaluate_one_amount;
    }

    public void setEvaluate_one_amount(int evaluate_one_amount) {
        this.evaluate_one_amount = evaluate_one_amount;
    }

    /**
     * Declared below the accessors that use them; Java resolves fields anywhere in the class, so
     * moving these changes nothing.
     */
    private  int evaluate_one_amount;
    private  int evaluate_two_amount;
    private  int evaluate_three_amount;

    public int getEvaluate_two_amount() {
        return evaluate_two_amount;
    }

    public void setEvaluate_two_amount(int evaluate_two_amount) {
        this.evaluate_two_amount = evaluate_two_amount;
    }

    public int getEvaluate_three_amount() {
        return evaluate_three_amount;
    }

    public void setEvaluate_three_amount(int evaluate_three_amount) {
        this.evaluate_three_amount = evaluate_three_amount;
    }
    public int getComment_amount() {
        return comment_amount;
    }

    public void setComment_amount(int comment_amount) {
        this.comment_amount = comment_amount;
    }

    public int getImage_amount() {
        return image_amount;
    }

    public void setImage_amount(int image_amount) {
        this.image_amount = image_amount;
    }

    public int getAppend_amount() {
        return append_amount;
    }

    public void setAppend_amount(int append_amount) {
        this.append_amount = append_amount;
    }
}
