/*
 * Banner record of plain string fields, Serializable so it can be passed in an Intent.
 */
package com.en.libcommon.bean;

import java.io.Serializable;

/**
 * A banner: its cover image and where a tap leads (jump_type, with jump_id or jump_url; see BannerHelperConfig).
 */
public class BannerEntity implements Serializable {
    private String id;
    private String title;
    private String cover;
    /**
     * A string, not a number, so any checks on the jump type compare text.
     */
    private String jump_type;
    private String jump_id;
    private String jump_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_id() {
        return jump_id;
    }

    public void setJump_id(String jump_id) {
        this.jump_id = jump_id;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }
}
