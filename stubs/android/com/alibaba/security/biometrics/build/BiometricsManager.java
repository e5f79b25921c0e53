// Stand-in for Alibaba biometrics' manager: holds the config of the running face capture.
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.theme.ALBiometricsConfig;

public class BiometricsManager {
    private final ALBiometricsConfig config;

    public BiometricsManager(ALBiometricsConfig config) {
        this.config = config != null ? config : new ALBiometricsConfig();
    }

    public ALBiometricsConfig getConfig() {
        return config;
    }
}
