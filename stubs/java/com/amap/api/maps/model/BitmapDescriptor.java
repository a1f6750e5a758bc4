// Stand-in for AMap's map SDK: its calls reach AMap's servers on the internet, which runs here may not.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** A marker icon: a bitmap, or the id of a drawable resource. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** Null for an icon given as a resource id. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
