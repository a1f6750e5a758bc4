/*
 * Holds a boxed Integer id, null until set, and a pay_fee string; unlike its siblings it is not
 * Serializable.
 */
package com.norrorel.modulemain.mine.entity;

public class HxbSubmitOrderEntity {
    private Integer id;
    private String pay_fee;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }
}
