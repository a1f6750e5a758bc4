// Stand-in for AMap's search SDK: its calls reach AMap's servers on the internet, which runs here may not.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

/** Weather needs AMap's servers: each search answers, on the main thread, that the host can't be reached. */
public class WeatherSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    public WeatherSearchQuery getQuery() {
        return query;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        // The query's city is never sent, unlike AMap's WeatherSearch; only its type picks which
        // callback gets the failure, and a null query counts as live.
        final boolean live = query == null || query.getType() == WeatherSearchQuery.WEATHER_TYPE_LIVE;
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (live) {
                listener.onWeatherLiveSearched(null, AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION);
            } else {
                listener.onWeatherForecastSearched(null, AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION);
            }
        });
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }
}
