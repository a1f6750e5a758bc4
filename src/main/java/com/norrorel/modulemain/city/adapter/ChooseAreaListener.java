/*
 * Callback that CityListAdapter fires with the current city when that city's area list has to be
 * loaded.
 */
package com.norrorel.modulemain.city.adapter;

import com.en.libcommon.bean.City;

/**
 * 选择地区监听
 */
public interface ChooseAreaListener {
    void onChoose(City city);
}
