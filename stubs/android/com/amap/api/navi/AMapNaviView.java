// Stand-in for the AMap navigation SDK's AMapNaviView: a plain FrameLayout that draws nothing and
// holds an AMap model. After onCreate it reports onNaviViewLoaded (posted, so a listener set just
// after onCreate hears it); setShowMode reports onNaviViewShowMode.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.navi.view.DriveWayView;

public class AMapNaviView extends FrameLayout {
    private final AMap map = new AMap();
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;
    private int showMode = 1;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        post(() -> {
            if (listener != null) listener.onNaviViewLoaded();
        });
    }

    /**
     * Empty here, as is onPause; in the SDK these calls pass the activity lifecycle on to the map
     * inside the view.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }

    public AMap getMap() {
        return map;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        viewOptions = options;
    }

    public void setTrafficLine(boolean enabled) {
        viewOptions.setTrafficLine(enabled);
    }

    /** Accepted; the lane picture is never shown, as the straight-line route has no lanes. */
    public void setLazyDriveWayView(DriveWayView view) {
    }

    public void setShowMode(int mode) {
        showMode = mode;
        if (listener != null) listener.onNaviViewShowMode(mode);
    }
}
