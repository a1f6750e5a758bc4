/*
 * Reads and writes one private preferences file. Only classes in this package can save to it, and
 * any caller can read a value back with one of the key constants.
 */
package com.melnenix.amap3dlibrary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last location fix that {@link LocationManger} got, kept in the app's preferences under the
 * keys LATITUDE, LONGITUDE, CITY, PROVINCE, AREA, ADDRESS and POI_NAME.
 */
public class LocationInfo {

    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String CITY = "CITY";
    public static final String PROVINCE = "PROVINCE";
    public static final String AREA = "AREA";
    public static final String ADDRESS = "ADDRESS";
    public static final String POI_NAME = "POI_NAME";

    private static final String PREFS_NAME = "location_info";

    /** The stored value of key, or null before the first fix. */
    public static String getLocationInfoWithKey(Context context, String key) {
        // Every value is stored as a string, so coordinates come back as text and need parsing.
        return prefs(context).getString(key, null);
    }

    /**
     * Package-private, so LocationManger is the only writer shown. Coordinates are stored as text,
     * so 31.5 becomes "31.5". apply() updates memory at once and writes the file in the
     * background.
     */
    static void saveLocationInfo(Context context, double latitude, double longitude, String province,
                                 String city, String area, String address, String poiName) {
        prefs(context).edit()
                .putString(LATITUDE, String.valueOf(latitude))
                .putString(LONGITUDE, String.valueOf(longitude))
                .putString(PROVINCE, province)
                .putString(CITY, city)
                .putString(AREA, area)
                .putString(ADDRESS, address)
                .putString(POI_NAME, poiName)
                .apply();
    }

    private static SharedPreferences prefs(Context context) {
        // Any Context passed in reaches the same file, because the lookup goes through the
        // application context by name.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
