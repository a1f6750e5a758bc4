/*
 * Holds one hot search word as a single string, null until setSearch_title runs.
 */
package com.norrorel.modulemall.home.entity;

/**
 * A hot search word of the mall (MallIndex/topSearch).
 */
public class MallSearchHotEntity {
    private String search_title;

    public String getSearch_title() {
        return search_title;
    }

    public void setSearch_title(String search_title) {
        this.search_title = search_title;
    }
}
