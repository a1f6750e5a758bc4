// Stand-in for AMap's search SDK: its calls reach AMap's servers on the internet, which runs here may not.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * Holds one input tip's fields, each set once by the constructor and returned unchanged.
 */
public class Tip {
    private final String poiID;
    private final LatLonPoint point;
    private final String name;
    private final String district;
    private final String adcode;
    private final String address;

    public Tip(String poiID, LatLonPoint point, String name, String district, String adcode, String address) {
        this.poiID = poiID;
        this.point = point;
        this.name = name;
        this.district = district;
        this.adcode = adcode;
        this.address = address;
    }

    public String getPoiID() {
        return poiID;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }
}
