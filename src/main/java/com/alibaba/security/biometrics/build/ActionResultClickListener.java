/*
 * Handles a click on a detection result widget: it reports the result to the widget's listener,
 * then unhooks the action view's click handler, hides the widget and records tracking events.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.widget.DetectActionResultWidget;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActionResultClickListener implements View.OnClickListener {

    public final DetectActionResultWidget resultWidget;
    public final int actionCode;
    public final int resultCode;

    public ActionResultClickListener(DetectActionResultWidget resultWidget, int actionCode,
                                     int resultCode) {
        this.resultWidget = resultWidget;
        this.actionCode = actionCode;
        this.resultCode = resultCode;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener is optional; with none set, the click still dismisses the widget. Its
        // arguments are passed as actionCode, 0, resultCode.
        if (DetectActionResultWidget.getResultListener(resultWidget) != null) {
            DetectActionResultWidget.getResultListener(resultWidget).onActionResult(actionCode, 0, resultCode);
        }
        // Clearing the handler stops a second tap from reporting the same result again.
        DetectActionResultWidget.getActionView(resultWidget).setOnClickListener(null);
        resultWidget.setVisibility(View.GONE);
        EventTracker.getInstance().track("10042", null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
