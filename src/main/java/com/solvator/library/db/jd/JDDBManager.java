/*
 * Queries the JD area table, which the base constructor copies from the assets, with one method
 * per hierarchy level. Each method opens the database file by path and selects the rows whose
 * level equals a fixed constant. Below provinces, the rows must also have a parent_area_id equal
 * to the given id. Each row becomes an entity built from its id, name, parent id and code, and
 * then the cursor and the database are closed. The ids returned at one level are the arguments for
 * the next: province to city, city to county, county to street.
 */
package com.solvator.library.db.jd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvator.library.bean.JDAddressDataEntity;
import com.solvator.library.db.base.BaseDBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 京东数据库管理库
 */
public class JDDBManager extends BaseDBManager {

    public JDDBManager(Context context) {
        super(context, new JDDBConfig());
    }

    /**
     * Provinces are selected by level alone, and their parent ids are copied as stored.
     */
    public List<JDAddressDataEntity> getAllProvince() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + mDBConfig.getDBName(), null);
        Cursor c = db.rawQuery("select * from " + JDDBConfig.TABLE_NAME + " where " +
                JDDBConfig.COLUMN_LEVEL + " = ? ", new String[]{JDDBConfig.LEVEL_PROVINCE});
        List<JDAddressDataEntity> list = new ArrayList<>();
        while (c.moveToNext()) {
            // Columns are looked up by name on every row; a column that is absent gives index -1,
            // and getString then fails.
            String area_id = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_AREA_ID));
            String area_name = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_AREA_NAME));
            String parent_area_id = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_PARENT_AREA_ID));
            String area_code = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_AREA_CODE));
            // The entity gets the query's level constant rather than the column value, and the
            // where clause ensures the two are equal.
            list.add(new JDAddressDataEntity(area_id, area_name, parent_area_id,
                    JDDBConfig.LEVEL_PROVINCE, area_code));
        }
        c.close();
        db.close();
        return list;
    }
    /**
     * The arguments bind in order, level first and then parent; for example, provinceId "1"
     * selects rows with level "2" and parent_area_id "1". A null provinceId makes SQLite binding
     * throw IllegalArgumentException.
     */
    public List<JDAddressDataEntity> getCitiesByProvince(String provinceId) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + mDBConfig.getDBName(), null);
        Cursor c = db.rawQuery("select * from " + JDDBConfig.TABLE_NAME + " where " +
                JDDBConfig.COLUMN_LEVEL + " = ? and " + JDDBConfig.COLUMN_PARENT_AREA_ID + " = ? ",
                new String[]{JDDBConfig.LEVEL_CITY, provinceId});
        List<JDAddressDataEntity> list = new ArrayList<>();
        while (c.moveToNext()) {
            String area_id = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_AREA_ID));
            String area_name = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_AREA_NAME));
            String parent_area_id = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_PARENT_AREA_ID));
            String area_code = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_AREA_CODE));
            list.add(new JDAddressDataEntity(area_id, area_name, parent_area_id,
                    JDDBConfig.LEVEL_CITY, area_code));
        }
        c.close();
        db.close();
        return list;
    }
    /**
     * Follows the city query with level "3", taking a cityId that is an area_id returned by
     * getCitiesByProvince.
     */
    public List<JDAddressDataEntity> searchCountyByCityId(String cityId) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + mDBConfig.getDBName(), null);
        Cursor c = db.rawQuery("select * from " + JDDBConfig.TABLE_NAME + " where " +
                JDDBConfig.COLUMN_LEVEL + " = ? and " + JDDBConfig.COLUMN_PARENT_AREA_ID + " = ? ",
                new String[]{JDDBConfig.LEVEL_COUNTY, cityId});
        List<JDAddressDataEntity> list = new ArrayList<>();
        while (c.moveToNext()) {
            String area_id = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_AREA_ID));
            String area_name = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_AREA_NAME));
            String parent_area_id = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_PARENT_AREA_ID));
            String area_code = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_AREA_CODE));
            list.add(new JDAddressDataEntity(area_id, area_name, parent_area_id,
                    JDDBConfig.LEVEL_COUNTY, area_code));
        }
        c.close();
        db.close();
        return list;
    }
    /**
     * Streets use level "4" with the county's area_id as parent, so a county with no street rows
     * returns an empty list.
     */
    public List<JDAddressDataEntity> searchStreetByCountryId(String countryId) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + mDBConfig.getDBName(), null);
        Cursor c = db.rawQuery("select * from " + JDDBConfig.TABLE_NAME + " where " +
                JDDBConfig.COLUMN_LEVEL + " = ? and " + JDDBConfig.COLUMN_PARENT_AREA_ID + " = ? ",
                new String[]{JDDBConfig.LEVEL_STREET, countryId});
        List<JDAddressDataEntity> list = new ArrayList<>();
        while (c.moveToNext()) {
            String area_id = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_AREA_ID));
            String area_name = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_AREA_NAME));
            String parent_area_id = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_PARENT_AREA_ID));
            String area_code = c.getString(c.getColumnIndex(JDDBConfig.COLUMN_AREA_CODE));
            list.add(new JDAddressDataEntity(area_id, area_name, parent_area_id,
                        JDDBConfig.LEVEL_STREET, area_code));
        }
        c.close();
        db.close();
        return list;
    }


}
