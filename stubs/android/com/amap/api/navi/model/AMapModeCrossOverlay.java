// Stand-in for the AMap navigation SDK's AMapModeCrossOverlay: turns a junction model into a
// picture. Nothing renders here, so the callback gets an empty transparent bitmap.
package com.amap.api.navi.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;

public class AMapModeCrossOverlay {
    public AMapModeCrossOverlay(Context context, AMap map) {
    }

    public void createModelCrossBitMap(byte[] model, OnCreateBitmapFinish callback) {
        if (callback != null) callback.onGenerateComplete(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), 0);
    }

    public interface OnCreateBitmapFinish {
        void onGenerateComplete(Bitmap bitmap, int type);
    }
}
