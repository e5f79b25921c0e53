// Stand-in for the AMap navigation SDK's DriveWayView: the lane picture; an empty ImageView (the straight-line route has no lanes).
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DriveWayView extends ImageView {
    public DriveWayView(Context context) {
        super(context);
    }

    public DriveWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
