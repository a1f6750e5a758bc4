/*
 * Represents a popular city, holding the fixed label "热门城市" in the pinyin slot, with optional
 * string coordinates.
 */
package com.norrorel.modulemain.city.model;

import com.en.libcommon.bean.City;

/**
 * 热门城市
 */
public class HotCity extends City {
    public HotCity(String name, String province, String cityCode) {
        super(name, province, "热门城市", cityCode);
    }
    /**
     * Latitude and longitude are stored as given, after the base fields are set.
     */
    public HotCity(String name, String province,String cityCode ,String lat,String lon) {
        super(name, province, "热门城市", cityCode);
        this.setLat(lat);
        this.setLon(lon);
    }
}
