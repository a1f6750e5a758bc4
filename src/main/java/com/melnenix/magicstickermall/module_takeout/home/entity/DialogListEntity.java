/*
 * A plain holder for one dialog list line's text; content stays null until setContent is called.
 */
package com.melnenix.magicstickermall.module_takeout.home.entity;

/**
 * One line of a dialog list.
 */
public class DialogListEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
