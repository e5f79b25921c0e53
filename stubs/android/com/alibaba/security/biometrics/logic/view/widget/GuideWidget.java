// Stand-in for Alibaba biometrics' guide overlay: a text with a close button
// (GuideCloseClickListener) that tells the guide listener it was closed.
package com.alibaba.security.biometrics.logic.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.security.biometrics.build.GuideCloseClickListener;

public class GuideWidget extends LinearLayout {

    public interface GuideListener {
        void onGuideClosed();
    }

    private final TextView guideText;
    private final Button closeButton;
    private GuideListener guideListener;
    private boolean released;

    public GuideWidget(Context context) {
        this(context, null);
    }

    public GuideWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        guideText = new TextView(context);
        guideText.setText("请正对手机，确保光线充足");
        closeButton = new Button(context);
        closeButton.setText("我知道了");
        closeButton.setOnClickListener(new GuideCloseClickListener(this));
        addView(guideText);
        addView(closeButton);
    }

    public void setGuideListener(GuideListener listener) {
        guideListener = listener;
    }

    public Button getCloseButton() {
        return closeButton;
    }

    /** Drops what the guide holds; afterwards it is only hidden. */
    public void release() {
        released = true;
        guideText.setText("");
    }

    public boolean isReleased() {
        return released;
    }

    public static GuideListener getGuideListener(GuideWidget widget) {
        return widget.guideListener;
    }
}
