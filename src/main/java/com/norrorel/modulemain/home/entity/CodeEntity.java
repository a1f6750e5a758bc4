/*
 * Plain holder for three QR code strings that Gson fills field by field; nothing is checked or
 * derived, and a field is null when its key is absent.
 */
package com.norrorel.modulemain.home.entity;

public class CodeEntity {
    private String wx_user_qrcode;
    private String user_qrcode;
    private String breathing_qrcode;

    public String getWx_user_qrcode() {
        return wx_user_qrcode;
    }

    public void setWx_user_qrcode(String wx_user_qrcode) {
        this.wx_user_qrcode = wx_user_qrcode;
    }

    public String getUser_qrcode() {
        return user_qrcode;
    }

    public void setUser_qrcode(String user_qrcode) {
        this.user_qrcode = user_qrcode;
    }

    public String getBreathing_qrcode() {
        return breathing_qrcode;
    }

    public void setBreathing_qrcode(String breathing_qrcode) {
        this.breathing_qrcode = breathing_qrcode;
    }
}
