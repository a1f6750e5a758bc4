// Stand-in for AMap's search SDK: its calls reach AMap's servers on the internet, which runs here may not.
package com.amap.api.services.route;

/** Only named by the route listener; no route is ever planned here. */
public class WalkRouteResult {
}
