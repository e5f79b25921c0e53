/*
 * Forwards an exit click to the BiometricsController it was built with, asking for a confirmation
 * alert unless the controller's config turns it off.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.theme.ALBiometricsConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExitConfirmClickListener implements View.OnClickListener {

    public final BiometricsController host;

    public ExitConfirmClickListener(BiometricsController host) {
        this.host = host;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ALBiometricsConfig config = host.config;
        // A controller without a config falls back to showing the alert.
        boolean isShouldAlertOnExit = config == null ? true : config.isShouldAlertOnExit();
        host.requestExit(isShouldAlertOnExit);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
