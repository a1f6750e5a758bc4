/*
 * Place record with coordinates as doubles, Serializable so it can be passed between screens.
 */
package com.en.libcommon.bean;

import java.io.Serializable;

/**
 * A chosen place (point of interest): its title, city, position and address parts.
 */
public class LocationPoiInfoBean implements Serializable {
    private String title;
    private String city;
    /**
     * Double fields left unset read as 0.0, not null.
     */
    private double lat;
    private double lng;
    private String province;
    private String area;
    private String address;

    public LocationPoiInfoBean() {
    }

    /**
     * The short form leaves province, area and address null.
     */
    public LocationPoiInfoBean(String title, String city, double lat, double lng) {
        this.title = title;
        this.city = city;
        this.lat = lat;
        this.lng = lng;
    }

    public LocationPoiInfoBean(String title, String city, double lat, double lng, String province, String area, String address) {
        this.title = title;
        this.city = city;
        this.lat = lat;
        this.lng = lng;
        this.province = province;
        this.area = area;
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
