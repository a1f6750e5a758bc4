// Stand-in for AMap's search SDK: its calls reach AMap's servers on the internet, which runs here may not.
package com.amap.api.services.weather;

/** Only named by the weather listener; the app asks for live weather alone. */
public class LocalWeatherForecastResult {
}
