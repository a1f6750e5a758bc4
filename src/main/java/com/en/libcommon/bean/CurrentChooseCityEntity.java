/*
 * Plain record of the chosen place, with getters and setters. The empty constructor leaves every
 * string null and cityType 0.
 */
package com.en.libcommon.bean;

/**
 * The city (or district, cityType 1) the user chose, as stored in SharedPreferences.
 */
public class CurrentChooseCityEntity {
    private int cityType;
    private String province;
    private String city;
    private String area;
    private String code;
    private String lat;
    private String lon;

    public CurrentChooseCityEntity() {
    }

    /**
     * Takes all seven fields in order. lat and lon stay strings, as in City.
     */
    public CurrentChooseCityEntity(int cityType, String province, String city, String area, String code, String lat, String lon) {
        this.cityType = cityType;
        this.province = province;
        this.city = city;
        this.area = area;
        this.code = code;
        this.lat = lat;
        this.lon = lon;
    }

    public int getCityType() {
        return cityType;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
