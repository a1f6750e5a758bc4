/*
 * Holds the server's signed payment fields as strings, with getters and setters.
 */
package com.en.libcommon.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order as the server signs it.
 */
public class PayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field is named packageX, and the annotation makes Gson
     * read and write it under the JSON key package.
     */
    @SerializedName("package")
    private String packageX;
    /**
     * A string, so it is passed on as the server sent it.
     */
    private String timestamp;
    private String noncestr;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
