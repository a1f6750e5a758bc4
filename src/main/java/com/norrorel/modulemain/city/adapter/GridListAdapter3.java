package com.norrorel.modulemain.city.adapter;

import android.content.Context;

import com.en.libcommon.bean.Area;

import java.util.List;

/**
 * The districts of the current city; a tap picks the district.
 */
public class GridListAdapter3 extends GridListAdapter {
    public GridListAdapter3(Context context, List<Area> data) {
        super(context, data);
    }
}
