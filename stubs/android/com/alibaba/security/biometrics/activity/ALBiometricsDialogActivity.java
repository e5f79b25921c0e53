// Stand-in for Alibaba biometrics' capture screen: no camera or face detection; it shows a title
// bar whose back button leaves through the flow controller (ActivityExitClickListener).
package com.alibaba.security.biometrics.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.security.biometrics.ALBiometricsRuntime;
import com.alibaba.security.biometrics.build.ActivityExitClickListener;
import com.alibaba.security.biometrics.build.BiometricsController;
import com.alibaba.security.biometrics.build.ServiceRegistry;
import com.alibaba.security.biometrics.logic.view.widget.TitleBarWidget;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;

public class ALBiometricsDialogActivity extends Activity {
    private TitleBarWidget titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ALBiometricsConfig config = ALBiometricsRuntime.mGlobalAlBiometricManager == null
                ? new ALBiometricsConfig() : ALBiometricsRuntime.mGlobalAlBiometricManager.getConfig();
        ServiceRegistry.register(BiometricsController.class, new BiometricsController(this, config));
        titleBar = new TitleBarWidget(this);
        titleBar.setOnBackClickListener(new ActivityExitClickListener(this));
        setContentView(titleBar);
    }

    public TitleBarWidget getTitleBar() {
        return titleBar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ServiceRegistry.unregister(BiometricsController.class);
    }
}
