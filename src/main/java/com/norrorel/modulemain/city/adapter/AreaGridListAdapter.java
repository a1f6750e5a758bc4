/*
 * Reuses the city grid's binding and tap handling unchanged; a List<Area> fits the parent's List<?
 * extends City> parameter.
 */
package com.norrorel.modulemain.city.adapter;

import android.content.Context;

import com.en.libcommon.bean.Area;

import java.util.List;

/**
 * The districts of the current city; a tap picks the district.
 */
public class AreaGridListAdapter extends GridListAdapter {
    public AreaGridListAdapter(Context context, List<Area> data) {
        super(context, data);
    }
}
