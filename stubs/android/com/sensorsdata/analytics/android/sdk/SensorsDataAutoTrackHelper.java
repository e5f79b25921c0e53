// Stand-in for the SensorsData analytics SDK's auto-track helper: a no-op tracker, nothing is sent.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
    }

    public static void trackTabLayoutSelected(Object fragmentOrActivity, Object tab) {
    }

    /** Stands in for the instrumented WebView.loadUrl: tracks nothing, loads the page. */
    public static void loadUrl2(View webView, String url) {
        ((WebView) webView).loadUrl(url);
    }
}
