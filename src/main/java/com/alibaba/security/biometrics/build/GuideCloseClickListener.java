/*
 * Closes the guide overlay on click: it calls release() on the widget, hides it, then tells the
 * guide listener that the guide was closed.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.widget.GuideWidget;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GuideCloseClickListener implements View.OnClickListener {

    public final GuideWidget guideWidget;

    public GuideCloseClickListener(GuideWidget guideWidget) {
        this.guideWidget = guideWidget;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        guideWidget.release();
        guideWidget.setVisibility(View.GONE);
        // The guide listener is called without a null check, so one has to be set on the widget
        // before the close button is clicked.
        GuideWidget.getGuideListener(guideWidget).onGuideClosed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
