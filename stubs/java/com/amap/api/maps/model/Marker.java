// Stand-in for AMap's map SDK: its calls reach AMap's servers on the internet, which runs here may not.
package com.amap.api.maps.model;

/** A marker on the map: it keeps its options and whether it was removed and its info window shown. */
public final class Marker {
    private final MarkerOptions options;
    private boolean removed;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    /**
     * Only sets flags, unlike AMap's Marker, which takes itself off the map.
     */
    public void remove() {
        removed = true;
        infoWindowShown = false;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void showInfoWindow() {
        infoWindowShown = !removed;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
