// Stand-in for the AMap navigation SDK's RouteOverlayOptions: the look of a drawn route. Nothing
// is drawn, so the textures are not kept; the line width is.
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class RouteOverlayOptions {
    private float lineWidth = 20f;

    public void setNormalRoute(Bitmap bitmap) {
    }

    public void setPassRoute(Bitmap bitmap) {
    }

    public void setUnknownTraffic(Bitmap bitmap) {
    }

    public void setSmoothTraffic(Bitmap bitmap) {
    }

    public void setSlowTraffic(Bitmap bitmap) {
    }

    public void setJamTraffic(Bitmap bitmap) {
    }

    public void setVeryJamTraffic(Bitmap bitmap) {
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
