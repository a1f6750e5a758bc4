/*
 * Carries six count fields, all kept as strings, with a getter and setter for each. Nothing here
 * parses or validates them, so a caller that needs numbers must convert each value and handle
 * null, which every field holds until set.
 */
package com.norrorel.modulenewmall.home.entity;

public class NGoodsEvaluateNumEntity {
    private String comment_amount;
    /**
     * The one, two and three fields are independent counts, and nothing here sums them or checks
     * them against comment_amount.
     */
    private String evaluate_one_amount;
    private String evaluate_two_amount;
    private String evaluate_three_amount;
    private String image_amount;
    private String append_amount;

    public String getComment_amount() {
        return comment_amount;
    }

    public void setComment_amount(String comment_amount) {
        this.comment_amount = comment_amount;
    }

    public String getEvaluate_one_amount() {
        return evaluate_one_amount;
    }

    public void setEvaluate_one_amount(String evaluate_one_amount) {
        this.evaluate_one_amount = evaluate_one_amount;
    }

    public String getEvaluate_two_amount() {
        return evaluate_two_amount;
    }

    public void setEvaluate_two_amount(String evaluate_two_amount) {
        this.evaluate_two_amount = evaluate_two_amount;
    }

    public String getEvaluate_three_amount() {
        return evaluate_three_amount;
    }

    public void setEvaluate_three_amount(String evaluate_three_amount) {
        this.evaluate_three_amount = evaluate_three_amount;
    }

    public String getImage_amount() {
        return image_amount;
    }

    public void setImage_amount(String image_amount) {
        this.image_amount = image_amount;
    }

    public String getAppend_amount() {
        return append_amount;
    }

    public void setAppend_amount(String append_amount) {
        this.append_amount = append_amount;
    }
}
