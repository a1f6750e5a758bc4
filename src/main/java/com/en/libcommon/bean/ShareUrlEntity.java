/*
 * Holds one share link string; it is not Serializable.
 */
package com.en.libcommon.bean;

public class ShareUrlEntity {

    private String share_link;

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }
}
