// Stand-in for Alibaba biometrics' title bar: a back button (TitleBarClickListener) and a sound
// toggle (SoundToggleClickListener) whose text shows whether prompts are voiced. The static
// accessors are how the click listeners reach its state.
package com.alibaba.security.biometrics.logic.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.security.biometrics.build.SoundToggleClickListener;
import com.alibaba.security.biometrics.build.TitleBarClickListener;

public class TitleBarWidget extends LinearLayout {

    public interface SoundListener {
        void onSoundChanged(boolean soundOn);
    }

    private final Button backButton;
    private final Button soundButton;
    private boolean soundOn = true;
    private SoundListener soundListener;
    private OnClickListener clickListener;

    public TitleBarWidget(Context context) {
        this(context, null);
    }

    public TitleBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        backButton = new Button(context);
        backButton.setText("返回");
        backButton.setOnClickListener(new TitleBarClickListener(this));
        soundButton = new Button(context);
        soundButton.setOnClickListener(new SoundToggleClickListener(this));
        addView(backButton);
        addView(soundButton);
        setSoundEnable(soundOn);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public void setSoundListener(SoundListener listener) {
        soundListener = listener;
    }

    public Button getBackButton() {
        return backButton;
    }

    public Button getSoundButton() {
        return soundButton;
    }

    /** Shows the sound state on the toggle. */
    public void setSoundEnable(boolean on) {
        soundButton.setSelected(on);
        soundButton.setText(on ? "声音开" : "声音关");
    }

    public static boolean isSoundOn(TitleBarWidget widget) {
        return widget.soundOn;
    }

    public static void setSoundOn(TitleBarWidget widget, boolean on) {
        widget.soundOn = on;
    }

    public static SoundListener getSoundListener(TitleBarWidget widget) {
        return widget.soundListener;
    }

    public static OnClickListener getClickListener(TitleBarWidget widget) {
        return widget.clickListener;
    }
}
