/*
 * Supplies the asset file name of the JD address database and its single table, where level (1 for
 * province through 4 for street) and parent_area_id together form the area hierarchy.
 */
package com.solvator.library.db.jd;

import com.solvator.library.db.base.BaseDBConfig;

/**
 * 京东地址库配置
 */
public class JDDBConfig extends BaseDBConfig {

    @Override
    public String getDBName() {
        return "jd_address.db";
    }

    @Override
    public String getOldDBName() {
        return null;
    }

    /**
     * table
     */
    public static final String TABLE_NAME = "t_kpl_area";
    public static final String COLUMN_AREA_ID = "area_id";
    public static final String COLUMN_AREA_NAME = "area_name";
    public static final String COLUMN_AREA_CODE = "area_code";
    public static final String COLUMN_LEVEL = "level";
    public static final String COLUMN_PARENT_AREA_ID = "parent_area_id";

    /**
     * Levels are kept as strings because they are bound directly as selection arguments.
     */
    public static final String LEVEL_PROVINCE = "1";
    public static final String LEVEL_CITY = "2";
    public static final String LEVEL_COUNTY = "3";
    public static final String LEVEL_STREET = "4";

}
