/*
 * Marks every marker tap as handled, so the map skips its default tap behaviour.
 */
package com.en.moduleorder.takeout.activity

import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker

object MarkerClickListener : AMap.OnMarkerClickListener {
    override fun onMarkerClick(p0: Marker?): Boolean {
        return true
    }
}
