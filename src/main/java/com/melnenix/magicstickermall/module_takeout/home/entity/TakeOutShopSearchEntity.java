/*
 * Holds a single in-shop search keyword as a mutable string, read and replaced only through its
 * getter and setter.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

/**
 * 店内搜索热词
 */
public class TakeOutShopSearchEntity {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
