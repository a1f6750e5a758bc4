/*
 * Represents a previously visited city, using the same fixed label as LocatedCity in the pinyin
 * slot; it can be serialized and can carry string coordinates.
 */
package com.norrorel.modulemain.city.model;

import com.en.libcommon.bean.City;

import java.io.Serializable;

/**
 * 历史访问的城市
 */
public class HistoryCity extends City implements Serializable {
    public HistoryCity(String name, String province, String cityCode) {
        super(name, province, "定位/最近访问", cityCode);
    }
    /**
     * The coordinates are applied after the super constructor, exactly as passed, with no parsing.
     */
    public HistoryCity(String name, String province, String cityCode,String lat,String lon) {
        super(name, province, "定位/最近访问", cityCode);
        this.setLat(lat);
        this.setLon(lon);
    }
}
