/*
 * Handles the retry click on a detection result widget: it reports to the widget's listener, then
 * dismisses the widget the same way ActionResultClickListener does.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.widget.DetectActionResultWidget;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActionResultRetryClickListener implements View.OnClickListener {

    public final DetectActionResultWidget resultWidget;
    public final int actionCode;

    public ActionResultRetryClickListener(DetectActionResultWidget resultWidget, int actionCode) {
        this.resultWidget = resultWidget;
        this.actionCode = actionCode;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (DetectActionResultWidget.getResultListener(resultWidget) != null) {
            // Unlike the plain result listener, the first argument is the fixed code 20002 with 1
            // in the middle, and actionCode moves to the third position.
            DetectActionResultWidget.getResultListener(resultWidget).onActionResult(20002, 1,
                actionCode);
        }
        DetectActionResultWidget.getActionView(resultWidget).setOnClickListener(null);
        resultWidget.setVisibility(View.GONE);
        EventTracker.getInstance().track("10042", null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
