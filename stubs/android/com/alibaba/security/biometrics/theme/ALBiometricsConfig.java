// Stand-in for Alibaba biometrics' ALBiometricsConfig: the face-capture options the flow reads.
package com.alibaba.security.biometrics.theme;

public class ALBiometricsConfig {
    private boolean shouldAlertOnExit = true;

    public boolean isShouldAlertOnExit() {
        return shouldAlertOnExit;
    }

    public void setShouldAlertOnExit(boolean shouldAlertOnExit) {
        this.shouldAlertOnExit = shouldAlertOnExit;
    }
}
