// Stand-in for Alibaba biometrics' ALBiometricsRuntime: the process-wide manager, if one is set.
package com.alibaba.security.biometrics;

import com.alibaba.security.biometrics.build.BiometricsManager;

public class ALBiometricsRuntime {
    public static BiometricsManager mGlobalAlBiometricManager;
}
