/*
 * Pairs a text item with an id and a checked flag, and builds lists of such items from string
 * lists, one item per input string in input order.
 */
package com.en.moduleorder.groupbuy.entity;

import java.util.ArrayList;

public class TvCheckEntity {
    private String content;
    /**
     * id starts as "", so items built by the single-list getBeanList keep an empty id rather than
     * null.
     */
    private String id="";
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public static ArrayList<TvCheckEntity> getBeanList(ArrayList<String> list) {
        ArrayList<TvCheckEntity> beanList = new ArrayList<>();
        for (String str : list) {
            TvCheckEntity entity = new TvCheckEntity();
            entity.setContent(str);
            beanList.add(entity);
        }
        return beanList;
    }

    public static ArrayList<TvCheckEntity> getBeanList(ArrayList<String> phoneNums, ArrayList<String> idList) {
        ArrayList<TvCheckEntity> beanList = new ArrayList<>();
        // Loops over phoneNums only. idList needs at least as many entries or get throws
        // IndexOutOfBoundsException, and extra ids are ignored; with 3 numbers and 2 ids, building
        // the third item fails.
        for (int i = 0; i < phoneNums.size(); i++) {
            TvCheckEntity entity = new TvCheckEntity();
            entity.setContent(phoneNums.get(i));
            entity.setId(idList.get(i));
            beanList.add(entity);
        }
        return beanList;
    }
}
