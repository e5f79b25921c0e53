// Stand-in for the AMap map SDK's TextureMapView: a plain FrameLayout that draws nothing and holds the AMap
// model; the lifecycle calls are accepted and do nothing.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final AMap map = new AMap();

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
