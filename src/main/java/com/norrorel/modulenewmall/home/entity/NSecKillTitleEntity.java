/*
 * Holds one scene entry of five strings, namely id, title, start time, end time and status, plus a
 * boolean check flag, each with a getter and setter and no logic.
 */
package com.norrorel.modulenewmall.home.entity;

public class NSecKillTitleEntity {
    private String scene_id;
    private String scene_title;
    /**
     * Start and end times are stored as plain strings, and nothing here parses them or checks that
     * the start comes before the end.
     */
    private String scene_start_time;
    private String scene_end_time;
    private String scene_status;
    /**
     * isCheck defaults to false, and because its accessors are named isCheck and setCheck,
     * bean-style tools see the property as check.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getScene_id() {
        return scene_id;
    }

    public void setScene_id(String scene_id) {
        this.scene_id = scene_id;
    }

    public String getScene_title() {
        return scene_title;
    }

    public void setScene_title(String scene_title) {
        this.scene_title = scene_title;
    }

    public String getScene_start_time() {
        return scene_start_time;
    }

    public void setScene_start_time(String scene_start_time) {
        this.scene_start_time = scene_start_time;
    }

    public String getScene_end_time() {
        return scene_end_time;
    }

    public void setScene_end_time(String scene_end_time) {
        this.scene_end_time = scene_end_time;
    }

    public String getScene_status() {
        return scene_status;
    }

    public void setScene_status(String scene_status) {
        this.scene_status = scene_status;
    }
}
