/*
 * Represents one selectable remark tag with a checked flag. createList builds six preset tags,
 * each unchecked because isCheck defaults to false.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import java.util.ArrayList;
import java.util.List;

public class TakeOutAddRemarksEntity {

    private String remark_tag;

    private boolean isCheck;

    public TakeOutAddRemarksEntity(String remark_tag) {
        this.remark_tag = remark_tag;
    }
    /**
     * Each call returns a new ArrayList of new objects, so checking a tag in one list never
     * affects a list from another call.
     */
    public static List<TakeOutAddRemarksEntity> createList(){
        List<TakeOutAddRemarksEntity> list=new ArrayList<>();
        list.add(new TakeOutAddRemarksEntity("不吃辣"));
        list.add(new TakeOutAddRemarksEntity("少放辣"));
        list.add(new TakeOutAddRemarksEntity("多放辣"));
        list.add(new TakeOutAddRemarksEntity("不吃香菜"));
        list.add(new TakeOutAddRemarksEntity("不吃蒜"));
        list.add(new TakeOutAddRemarksEntity("不吃葱"));
        return list;
    }

    public String getRemark_tag() {
        return remark_tag;
    }

    public void setRemark_tag(String remark_tag) {
        this.remark_tag = remark_tag;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
