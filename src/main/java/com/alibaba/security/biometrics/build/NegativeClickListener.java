/*
 * Relays a click on the dialog's negative button to the builder's negative callback, passing the
 * wrapped Dialog, then reports the click for tracking.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.build.CustomDialog.DialogBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NegativeClickListener implements View.OnClickListener {

    public final CustomDialog dialog;
    public final DialogBuilder builder;

    public NegativeClickListener(CustomDialog dialog, DialogBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The callback is looked up on every click, so the one most recently set on the builder is
        // used.
        builder.negativeCallback.onNegativeClick(dialog.dialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
