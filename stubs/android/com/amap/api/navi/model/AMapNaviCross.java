// Stand-in for the AMap navigation SDK's AMapNaviCross: an enlarged junction picture; the
// straight-line engine has no junctions, so none is ever shown.
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class AMapNaviCross {
    private final Bitmap bitmap;

    public AMapNaviCross(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
