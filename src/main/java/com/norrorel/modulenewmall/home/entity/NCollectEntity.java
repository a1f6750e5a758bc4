/*
 * Holds a single collect_id string with a getter and setter, and it stays null until set.
 */
package com.norrorel.modulenewmall.home.entity;

public class NCollectEntity {
    private String collect_id;

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }
}
