/*
 * Turns a click in the dialog activity into an exit request on the registered
 * BiometricsController, first deciding whether the user should be asked to confirm.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.ALBiometricsRuntime;
import com.alibaba.security.biometrics.activity.ALBiometricsDialogActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityExitClickListener implements View.OnClickListener {

    public final ALBiometricsDialogActivity activity;

    public ActivityExitClickListener(ALBiometricsDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        BiometricsManager globalAlBiometricManager = ALBiometricsRuntime.mGlobalAlBiometricManager;
        // With no global manager set, the exit defaults to showing the alert; otherwise the
        // manager's config decides.
        boolean isShouldAlertOnExit = globalAlBiometricManager == null
            ? true
            : globalAlBiometricManager.getConfig().isShouldAlertOnExit();
        // The controller is looked up in ServiceRegistry on each click; the stored activity field
        // is not used here.
        BiometricsController controller = ServiceRegistry.get(BiometricsController.class);
        controller.requestExit(isShouldAlertOnExit);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
