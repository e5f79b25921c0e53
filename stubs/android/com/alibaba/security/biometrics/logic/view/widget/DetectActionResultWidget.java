// Stand-in for Alibaba biometrics' result overlay: shows a detection result with an action
// button (ActionResultClickListener) and a retry button (ActionResultRetryClickListener); both
// report to the result listener and hide the overlay.
package com.alibaba.security.biometrics.logic.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.security.biometrics.build.ActionResultClickListener;
import com.alibaba.security.biometrics.build.ActionResultRetryClickListener;

public class DetectActionResultWidget extends LinearLayout {

    public interface OnActionResultListener {
        void onActionResult(int actionCode, int retry, int resultCode);
    }

    private final TextView messageView;
    private final Button actionButton;
    private final Button retryButton;
    private OnActionResultListener resultListener;

    public DetectActionResultWidget(Context context) {
        this(context, null);
    }

    public DetectActionResultWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageView = new TextView(context);
        actionButton = new Button(context);
        actionButton.setText("确定");
        retryButton = new Button(context);
        retryButton.setText("重试");
        addView(messageView);
        addView(actionButton);
        addView(retryButton);
        setVisibility(GONE);
    }

    public void setResultListener(OnActionResultListener listener) {
        resultListener = listener;
    }

    /** Shows a result; the action button reports actionCode and resultCode, retry asks again. */
    public void show(String message, int actionCode, int resultCode, boolean canRetry) {
        messageView.setText(message);
        actionButton.setOnClickListener(new ActionResultClickListener(this, actionCode, resultCode));
        retryButton.setVisibility(canRetry ? VISIBLE : GONE);
        retryButton.setOnClickListener(canRetry ? new ActionResultRetryClickListener(this, actionCode) : null);
        setVisibility(VISIBLE);
    }

    public Button getRetryButton() {
        return retryButton;
    }

    public static OnActionResultListener getResultListener(DetectActionResultWidget widget) {
        return widget.resultListener;
    }

    public static View getActionView(DetectActionResultWidget widget) {
        return widget.actionButton;
    }
}
