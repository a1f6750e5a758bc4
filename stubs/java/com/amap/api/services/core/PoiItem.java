// Stand-in for AMap's search SDK: its calls reach AMap's servers on the internet, which runs here may not.
package com.amap.api.services.core;

/**
 * Holds one place result's fields, each set once by the constructor and returned unchanged by its
 * getter.
 */
public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String provinceName;
    private final String cityName;
    private final String adName;
    private final int distance;
    private final String direction;

    public PoiItem(String title, String snippet, LatLonPoint latLonPoint, String provinceName, String cityName,
                   String adName, int distance, String direction) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.distance = distance;
        this.direction = direction;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public int getDistance() {
        return distance;
    }

    public String getDirection() {
        return direction;
    }
}
