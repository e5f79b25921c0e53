// Stand-in for the AMap navigation SDK's AMapNaviViewOptions: display switches of an
// AMapNaviView, kept as flags (the view draws nothing).
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private boolean trafficLine;
    private boolean trafficInfoUpdateEnabled;

    public void setTrafficLine(boolean enabled) {
        trafficLine = enabled;
    }

    public void setTrafficInfoUpdateEnabled(boolean enabled) {
        trafficInfoUpdateEnabled = enabled;
    }
}
