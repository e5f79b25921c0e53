/*
 * Passes title bar clicks on to the click listener stored in the widget, if one is set, and always
 * reports the click for tracking.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.widget.TitleBarWidget;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TitleBarClickListener implements View.OnClickListener {

    public final TitleBarWidget titleBarWidget;

    public TitleBarClickListener(TitleBarWidget titleBarWidget) {
        this.titleBarWidget = titleBarWidget;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener set, a click does nothing except the tracking call.
        if (TitleBarWidget.getClickListener(titleBarWidget) != null) {
            TitleBarWidget.getClickListener(titleBarWidget).onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
