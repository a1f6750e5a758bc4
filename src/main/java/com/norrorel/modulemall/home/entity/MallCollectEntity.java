/*
 * Holds a single collect id that is null until it is set.
 */
package com.norrorel.modulemall.home.entity;

public class MallCollectEntity {

    private String collect_id;

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }
}
