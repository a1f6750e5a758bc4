/*
 * A district: a City with the name of the city it belongs to, which getIsArea marks as 1.
 */
package com.en.libcommon.bean;

/**
 * A district of a city, chosen in the city picker like a city.
 */
public class Area extends City {
    private String city;

    public Area(String name, String city, String province, String code) {
        // An empty pinyin makes getSection return "#" for every district.
        super(name, province, "", code);
        this.city = city;
    }

    @Override
    public int getIsArea() {
        return 1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
