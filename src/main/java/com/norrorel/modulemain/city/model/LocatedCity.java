/*
 * Represents a located or most recently visited city, holding the fixed label "定位/最近访问" in the
 * pinyin slot.
 */
package com.norrorel.modulemain.city.model;

import com.en.libcommon.bean.City;

/**
 * 定位、最后访问城市
 */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String cityCode) {
        super(name, province, "定位/最近访问", cityCode);
    }
}
