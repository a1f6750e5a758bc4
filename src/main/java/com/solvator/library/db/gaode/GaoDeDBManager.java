/*
 * Reads three levels of GaoDe address data from the SQLite file that the base constructor copied
 * from the assets into the app's databases directory. Each method opens that file by path, runs
 * one select, turns every row into a bean, then closes the cursor and the database, so no
 * connection is kept between calls. The levels are walked in order: province ids from
 * getAllProvince feed getCitiesByProvince, and its city ids feed searchCountyByCityId.
 */
package com.solvator.library.db.gaode;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvator.library.bean.City;
import com.solvator.library.bean.County;
import com.solvator.library.bean.Province;
import com.solvator.library.db.base.BaseDBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图地址实现类
 */
public class GaoDeDBManager extends BaseDBManager {

    public GaoDeDBManager(Context context) {
        super(context, new GaoDeDBConfig());
    }

    /**
     * Ids are read as text and then parsed, so a non-numeric id throws NumberFormatException; an
     * empty table gives an empty list.
     */
    public List<Province> getAllProvince() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + mDBConfig.getDBName(), null);
        Cursor c = db.rawQuery("select * from " + GaoDeDBConfig.PROVINCE_TABLE_NAME, null);
        List<Province> list = new ArrayList<>();
        while (c.moveToNext()) {
            String name = c.getString(c.getColumnIndex(GaoDeDBConfig.COLUMN_NAME));
            String id = c.getString(c.getColumnIndex(GaoDeDBConfig.TABLE_ID));
            list.add(new Province(Integer.parseInt(id), name));
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Cities are matched on the gaodeprovince_id column with the id bound as a parameter; for
     * example, provinceId 5 binds "5". The city code stays text.
     */
    public List<City> getCitiesByProvince(int provinceId) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + mDBConfig.getDBName(), null);
        Cursor c = db.rawQuery("select * from " + GaoDeDBConfig.CITY_TABLE_NAME + " where " +
                GaoDeDBConfig.COLUMN_PROVINCE_ID + " = ? ", new String[]{String.valueOf(provinceId)});
        List<City> list = new ArrayList<>();
        while (c.moveToNext()) {
            String name = c.getString(c.getColumnIndex(GaoDeDBConfig.COLUMN_NAME));
            String id = c.getString(c.getColumnIndex(GaoDeDBConfig.TABLE_ID));
            String code = c.getString(c.getColumnIndex(GaoDeDBConfig.COLUMN_C_CODE));
            list.add(new City(Integer.parseInt(id), name, code));
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Districts link to their city through gaodecity_id, so a cityId with no district rows returns
     * an empty list.
     */
    public List<County> searchCountyByCityId(int cityId) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + mDBConfig.getDBName(), null);
        Cursor c = db.rawQuery("select * from " + GaoDeDBConfig.AREA_TABLE_NAME + " where " +
                GaoDeDBConfig.COLUMN_A_CITY_ID + " = ? ", new String[]{String.valueOf(cityId)});
        List<County> list = new ArrayList<>();
        while (c.moveToNext()) {
            String name = c.getString(c.getColumnIndex(GaoDeDBConfig.COLUMN_NAME));
            String id = c.getString(c.getColumnIndex(GaoDeDBConfig.TABLE_ID));
            list.add(new County(Integer.parseInt(id), name));
        }
        c.close();
        db.close();
        return list;
    }

}
