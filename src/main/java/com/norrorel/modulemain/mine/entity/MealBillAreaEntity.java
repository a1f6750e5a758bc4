/*
 * Holds one page of bill rows together with summary totals and three lists of title/total rows.
 * Paging fields mix types: per_page is text, current_page an int that reads 0 when unset, and
 * last_page and total are Object, so callers must check their runtime type. s1, s3 and s4 all use
 * S1Bean as their element, and data reuses the row type of BillListEntity, so a change to either
 * nested type reshapes every list using it.
 */
package com.norrorel.modulemain.mine.entity;

import java.io.Serializable;
import java.util.List;

public class MealBillAreaEntity implements Serializable {

    private String explain;
    private String per_page;
    private int current_page;
    private Object last_page;
    /**
     * The s1_total, s2_total, s4_total and s5_total strings are stored separately; none is
     * computed from the lists.
     */
    private String s1_total;
    private String s2_total;

    private String s4_total;
    private String s5_total;
    private Object total;
    /**
     * Element type is BillListEntity.DataBean; Java serialization of this entity needs that type
     * to be Serializable too.
     */
    private List<BillListEntity.DataBean> data;

    private List<S1Bean> s1;
    private  List<S1Bean> s3;

    public void setS3(List<S1Bean> s3) {
        this.s3 = s3;
    }

    public List<S1Bean> getS3() {
        return s3;
    }

    public List<S1Bean> getS4() {
        return s4;
    }

    public void setS4(List<S1Bean> s4) {
        this.s4 = s4;
    }

    /**
     * Declared after its accessors; field order in the source has no effect on behavior.
     */
    private List<S1Bean> s4;


    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }




    public String getS4_total() {
        return s4_total;
    }

    public void setS4_total(String s4_total) {
        this.s4_total = s4_total;
    }

    public String getS5_total() {
        return s5_total;
    }

    public void setS5_total(String s5_total) {
        this.s5_total = s5_total;
    }

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }



    public String getPer_page() {
        return per_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public Object getLast_page() {
        return last_page;
    }

    public void setLast_page(Object last_page) {
        this.last_page = last_page;
    }

    public String getS1_total() {
        return s1_total;
    }

    public void setS1_total(String s1_total) {
        this.s1_total = s1_total;
    }

    public String getS2_total() {
        return s2_total;
    }

    public void setS2_total(String s2_total) {
        this.s2_total = s2_total;
    }

    public List<BillListEntity.DataBean> getData() {
        return data;
    }

    public void setData(List<BillListEntity.DataBean> data) {
        this.data = data;
    }


    public List<S1Bean> getS1() {
        return s1;
    }

    public void setS1(List<S1Bean> s1) {
        this.s1 = s1;
    }



    /**
     * Shared element of s1, s3 and s4: a title and a total, both text.
     */
    public static class S1Bean implements Serializable {

        private String title;
        private String total;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

}
