/*
 * Holds one record as six plain fields, each with a getter and setter, and can be built either
 * empty or with all values at once. It implements Serializable, and every field is an int or a
 * String, so instances serialize with no extra work.
 */
package com.en.moduleorder.takeout.entity;

import java.io.Serializable;

public class RefundRunEntity implements Serializable{

    private int id;
    private int refund_id;
    private String content;
    private String update_status;
    private int op_id;
    private String create_time;

    /**
     * Leaves the int fields at 0 and the String fields null until setters run.
     */
    public RefundRunEntity(){

    }
    /**
     * Copies each argument straight into its field with no checks, in the order id, refund_id,
     * content, update_status, op_id, create_time.
     */
    public RefundRunEntity(int id, int refund_id, String content, String update_status, int op_id, String create_time) {
        this.id = id;
        this.refund_id = refund_id;
        this.content = content;
        this.update_status = update_status;
        this.op_id = op_id;
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(int refund_id) {
        this.refund_id = refund_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }

    public int getOp_id() {
        return op_id;
    }

    public void setOp_id(int op_id) {
        this.op_id = op_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
