// Stand-in for the AMap map SDK's UiSettings: switches of the map's on-screen controls; the map
// view draws no controls, so they change nothing.
package com.amap.api.maps;

public final class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
