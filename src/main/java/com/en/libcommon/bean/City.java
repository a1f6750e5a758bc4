/*
 * City record for the picker; Area extends it for districts. getSection derives the index from
 * pinyin alone, so changing pinyin also moves the entry to another section.
 */
package com.en.libcommon.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * A city of the city picker. pinyin is the city's pinyin, or, for the pinned groups (current,
 * located/recent, hot cities), the group's title.
 */
public class City implements Serializable {
    private String name;
    private String province;
    private String pinyin;
    private String code;
    /**
     * The constructor leaves lat and lon null; only the setters fill them.
     */
    private String lat;
    private String lon;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    /**
     * The index section: the upper-case first letter of the pinyin, the whole group title for a
     * pinned group, or "#".
     */
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        String first = pinyin.substring(0, 1);
        // Example: beijing gives B. Locale.ROOT keeps the upper-casing free of locale rules such
        // as the Turkish dotted i.
        if (first.matches("[a-zA-Z]")) {
            return first.toUpperCase(Locale.ROOT);
        }
        // Only a first character in the range of common CJK ideographs counts as a group title; a
        // digit or other sign, as in 3d, gives #.
        return first.matches("[\\u4e00-\\u9fa5]") ? pinyin : "#";
    }

    /**
     * 1 for a district (Area), 0 for a city.
     */
    public int getIsArea() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
