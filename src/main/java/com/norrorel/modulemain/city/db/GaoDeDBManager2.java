/*
 * Reads city and district rows from a SQLite database and turns each row into a City or Area bean.
 * The database file path is the inherited DB_PATH plus the name from the GaoDeDBConfig given to
 * the base class. Each query method opens that database, walks a cursor over the result, and
 * splits the "center" column at its comma into longitude and latitude. It then closes the cursor
 * and the database before returning. City results are sorted by pinyin initial, while district
 * results keep the database's row order.
 */
package com.norrorel.modulemain.city.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.en.libcommon.bean.Area;
import com.en.libcommon.bean.City;
import com.solvator.library.db.base.BaseDBManager;
import com.solvator.library.db.gaode.GaoDeDBConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GaoDeDBManager2 extends BaseDBManager {
    public GaoDeDBManager2(Context context) {
        super(context, new GaoDeDBConfig());
    }

    public List<City> getAllCities() {
        // The database is opened here and closed before returning, so no handle is kept or shared
        // between calls.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + mDBConfig.getDBName(), null);
        Cursor cursor = db.rawQuery("select * from gaodecity", null);
        List<City> cities = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String province = cursor.getString(cursor.getColumnIndex("province_name"));
            String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
            String cityCode = cursor.getString(cursor.getColumnIndex("city_code"));
            String center = cursor.getString(cursor.getColumnIndex("center"));
            City city = new City(name, province, pinyin, cityCode);
            // The "center" column holds longitude first and latitude second; for example,
            // "120.1,30.2" gives lat "30.2" and lon "120.1".
            city.setLat(center.split(",")[1]);
            city.setLon(center.split(",")[0]);
            cities.add(city);
        }
        cursor.close();
        db.close();
        // Collections.sort is stable, and the comparator looks only at the first pinyin character,
        // so cities sharing an initial keep their query order.
        Collections.sort(cities, new CityComparator());
        return cities;
    }
    public List<City> searchCity(String key) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + mDBConfig.getDBName(), null);
        // The name is matched anywhere ("%key%"), but pinyin only as a prefix ("key%"); the key is
        // bound as a parameter, and a row matching both conditions still appears once.
        Cursor cursor = db.rawQuery("select * from gaodecity where name like ? or pinyin like ? ", new String[] { "%" + key + "%", key + "%"});
        List<City> cities = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String province = cursor.getString(cursor.getColumnIndex("province_name"));
            String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
            String cityCode = cursor.getString(cursor.getColumnIndex("city_code"));
            String center = cursor.getString(cursor.getColumnIndex("center"));
            City city = new City(name, province, pinyin, cityCode);
            city.setLat(center.split(",")[1]);
            city.setLon(center.split(",")[0]);
            cities.add(city);
        }
        cursor.close();
        db.close();
        Collections.sort(cities, new CityComparator());
        return cities;
    }
    /**
     * 按城市名前缀查询区
     */
    public List<Area> searchArea(String cityName) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + mDBConfig.getDBName(), null);
        // This is a prefix match on city_name; for example, cityName "abc" binds "abc%".
        Cursor cursor = db.rawQuery("select * from gaodedistrict where city_name like ? ", new String[] {cityName+"%"});
        List<Area> cities = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String province = cursor.getString(cursor.getColumnIndex("province_name"));
            String city_name = cursor.getString(cursor.getColumnIndex("city_name"));
            String center = cursor.getString(cursor.getColumnIndex("center"));
            // Area takes its arguments in the order name, city name, province, and every district
            // gets the fixed code "00".
            Area city = new Area(name, city_name, province, "00");
            city.setLat(center.split(",")[1]);
            city.setLon(center.split(",")[0]);
            cities.add(city);
        }
        cursor.close();
        db.close();
        // Districts are returned unsorted, in the order the query yields them.
        return cities;
    }

    /**
     * The comparator orders cities by the first character of their pinyin only; pinyin must be
     * non-null and non-empty, or substring throws.
     */
    private class CityComparator implements Comparator<City> {
        @Override
        public int compare(City lhs, City rhs) {
            String a = lhs.getPinyin().substring(0, 1);
            String b = rhs.getPinyin().substring(0, 1);
            return a.compareTo(b);
        }
    }
}
