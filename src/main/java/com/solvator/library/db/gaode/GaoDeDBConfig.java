/*
 * Supplies the asset file name of the GaoDe address database and the table and column names that
 * GaoDeDBManager puts into its queries, with provinces, cities and districts in three tables.
 */
package com.solvator.library.db.gaode;

import com.solvator.library.db.base.BaseDBConfig;

/**
 * 高德地址库配置
 */
public class GaoDeDBConfig extends BaseDBConfig {

    @Override
    public String getDBName() {
        return "gaode_address.db";
    }

    @Override
    public String getOldDBName() {
        // Null makes the base manager skip deleting an old file, because TextUtils.isEmpty treats
        // null as empty.
        return null;
    }

    /**
     * table common
     */
    public static final String TABLE_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_CENTER = "center";
    /**
     * table province
     */
    public static final String PROVINCE_TABLE_NAME = "gaodeprovince";

    /**
     * table city
     */
    public static final String CITY_TABLE_NAME = "gaodecity";
    public static final String COLUMN_C_CODE = "city_code";
    public static final String COLUMN_C_PINYIN = "pinyin";
    /**
     * Used on the district table, not the city table: counties are matched to their city through
     * it.
     */
    public static final String COLUMN_A_CITY_ID = "gaodecity_id";
    /**
     * table area
     */
    public static final String AREA_TABLE_NAME = "gaodedistrict";
    public static final String COLUMN_PROVINCE_ID = "gaodeprovince_id";
    public static final String COLUMN_A_CITY = "city_name";
    public static final String COLUMN_PROVINCE = "province_name";

}
