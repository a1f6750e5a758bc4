/*
 * Pairs a display label with a number held as a string for one count choice, and builds the fixed
 * list of five such choices; both fields stay changeable through the setters.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

import java.util.ArrayList;
import java.util.List;

public class TakeOutCoverListEntity {
    private String cover_title;
    private String cover_num;

    public TakeOutCoverListEntity(String cover_title, String cover_num) {
        this.cover_title = cover_title;
        this.cover_num = cover_num;
    }

    public String getCover_title() {
        return cover_title;
    }

    public void setCover_title(String cover_title) {
        this.cover_title = cover_title;
    }

    public String getCover_num() {
        return cover_num;
    }

    public void setCover_num(String cover_num) {
        this.cover_num = cover_num;
    }

    /**
     * Builds a new ArrayList on each call, so a caller may change it freely; the labels read 1 to
     * 4 servings and then 5 or more servings, yet that last entry still carries "5".
     */
    public static List<TakeOutCoverListEntity> createList(){
        List<TakeOutCoverListEntity> list = new ArrayList<>();
        list.add(new TakeOutCoverListEntity("1份","1"));
        list.add(new TakeOutCoverListEntity("2份","2"));
        list.add(new TakeOutCoverListEntity("3份","3"));
        list.add(new TakeOutCoverListEntity("4份","4"));
        list.add(new TakeOutCoverListEntity("5份以上","5"));
        return list;
    }

}
