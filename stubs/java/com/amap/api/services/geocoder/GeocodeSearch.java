// Stand-in for AMap's search SDK: its calls reach AMap's servers on the internet, which runs here may not.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

/** Geocoding needs AMap's servers: each search answers, on the main thread, that the host can't be reached. */
public final class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // Unlike AMap's search, the query is never sent; the listener is read when the posted task
        // runs.
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION);
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
