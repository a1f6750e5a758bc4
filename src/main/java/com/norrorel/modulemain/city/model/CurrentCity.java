/*
 * Represents the city currently being viewed, holding a fixed label in the slot GaoDeDBManager2
 * fills with pinyin. It also carries an optional list of districts and a flag saying whether a
 * district may be picked.
 */
package com.norrorel.modulemain.city.model;

import com.en.libcommon.bean.Area;
import com.en.libcommon.bean.City;

import java.util.List;

public class CurrentCity extends City {
    /**
     * This stays null until setAreaList is called.
     */
    private List<Area> areaList;
    // 能否选择区级城市
    private boolean canSelectArea;

    public CurrentCity(String name, String province, String cityCode, boolean canSelectArea) {
        super(name, province, "您正在看", cityCode);
        this.canSelectArea = canSelectArea;
    }

    public boolean isCanSelectArea() {
        return canSelectArea;
    }

    public void setCanSelectArea(boolean canSelectArea) {
        this.canSelectArea = canSelectArea;
    }

    public List<Area> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<Area> areaList) {
        this.areaList = areaList;
    }
}
