// Stand-in for the AMap map SDK's CameraUpdateFactory. A bounds update centres the camera on the
// bounds and keeps the zoom (nothing is drawn, so no zoom is fitted to the padding).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(null, target, zoom);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, null, null);
    }

    /**
     * The padding is ignored, unlike AMap, which sets the zoom so the bounds fit inside the padded
     * view.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, bounds.getCenter(), null);
    }

    /**
     * The four paddings are ignored here too; AMap fits the zoom to the rectangle they leave.
     */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        return new CameraUpdate(null, bounds.getCenter(), null);
    }
}
