/*
 * Builds the AMap client lazily on the first start and reuses it until destroyLocation(), which
 * clears it so the next start builds a new one. Every outcome ends in onLocationChanged, which
 * saves a successful fix before it calls the listener.
 */
package com.melnenix.amap3dlibrary;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * Gets one location fix with its address through AMap's location client on each
 * {@link #startLocation()}, stores it in {@link LocationInfo} and tells the listener; a fix that
 * fails (or a client that cannot start) is reported as a failure.
 */
public class LocationManger {

    public interface OnGetLocationInfoListener {
        void getLocationSuccess();

        void getLocationFailure();
    }

    private final Context context;
    private AMapLocationClient client;
    private OnGetLocationInfoListener listener;

    public LocationManger(Context context) {
        // Keeps only the application context, so holding this object does not keep an Activity
        // alive.
        this.context = context.getApplicationContext();
    }

    public void setOnGetLocationInfoListener(OnGetLocationInfoListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        try {
            if (client == null) {
                client = new AMapLocationClient(context);
                AMapLocationClientOption option = new AMapLocationClientOption();
                // Each start asks for a single fix with address fields filled in, so province,
                // city and district can be saved.
                option.setOnceLocation(true);
                option.setNeedAddress(true);
                client.setLocationOption(option);
                // A method reference, so fixes reach the private handler.
                client.setLocationListener(this::onLocationChanged);
            }
            // Called again later, this asks the same client for another one-shot fix.
            client.startLocation();
        } catch (RuntimeException e) {
            // Any RuntimeException from building or starting the client becomes a failure
            // callback, through a null location.
            e.printStackTrace();
            onLocationChanged(null);
        }
    }

    public void stopLocation() {
        if (client != null) client.stopLocation();
    }

    public void destroyLocation() {
        if (client != null) {
            client.onDestroy();
            // Clearing the field lets startLocation build a new client later.
            client = null;
        }
    }

    private void onLocationChanged(AMapLocation location) {
        // A null location, or any error code other than LOCATION_SUCCESS, counts as a failure;
        // nothing is saved then, so the previous fix stays in LocationInfo.
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            LocationInfo.saveLocationInfo(context, location.getLatitude(), location.getLongitude(),
                    location.getProvince(), location.getCity(), location.getDistrict(),
                    location.getAddress(), location.getPoiName());
            // Saving happens first, so the listener can read the new values from LocationInfo.
            if (listener != null) listener.getLocationSuccess();
        } else if (listener != null) {
            listener.getLocationFailure();
        }
    }
}
