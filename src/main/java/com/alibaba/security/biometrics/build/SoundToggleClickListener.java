/*
 * Toggles the title bar's sound flag on each click, announces the new state to an optional sound
 * listener and updates the widget's sound display to match.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.widget.TitleBarWidget;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SoundToggleClickListener implements View.OnClickListener {

    public final TitleBarWidget titleBarWidget;

    public SoundToggleClickListener(TitleBarWidget titleBarWidget) {
        this.titleBarWidget = titleBarWidget;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The flip must come first because the listener and setSoundEnable both read the flag
        // back; a flag that was off is passed on as true.
        TitleBarWidget.setSoundOn(titleBarWidget, !TitleBarWidget.isSoundOn(titleBarWidget));
        if (TitleBarWidget.getSoundListener(titleBarWidget) != null) {
            TitleBarWidget.getSoundListener(titleBarWidget).onSoundChanged(TitleBarWidget.isSoundOn(titleBarWidget));
        }
        titleBarWidget.setSoundEnable(TitleBarWidget.isSoundOn(titleBarWidget));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
