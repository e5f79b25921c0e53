// Stand-in for the Bugly SDK's Beta (upgrade module): keeps its settings; there is no upgrade
// server, so checkUpgrade finds nothing.
package com.tencent.bugly.beta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static int largeIconId;
    public static int smallIconId;
    public static boolean autoCheckUpgrade = true;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    public static void checkUpgrade() {
    }
}
