// Stand-in for AMap's search SDK: its calls reach AMap's servers on the internet, which runs here may not.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

/** Route planning needs AMap's servers, which can't be reached here. */
public class RouteSearch {
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** The synchronous form: it fails as it does without a network, by throwing. */
    public RideRouteResult calculateRideRoute(RideRouteQuery query) throws AMapException {
        // Unlike AMap's RouteSearch, the query is never sent and no route comes back; the listener
        // set above is never called.
        throw new AMapException("AMap's route server can't be reached (code "
                + AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION + ")");
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }
}
