/*
 * Toast-like centred dialog built entirely in code, with no layout file. The text and kind travel
 * in arguments so they survive recreation. onCreateDialog makes the upload kind uncancellable.
 * onStart makes the window transparent and undimmed and, for any kind other than upload, schedules
 * an automatic dismiss. onDestroyView removes that pending dismiss. The upload kind stays up until
 * the caller dismisses it.
 */
package dranonor.travel.driver.module.information.car;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 居中显示的提示框，像 Toast 一样报告上传结果。kind 为 "upload" 时显示转圈并一直显示，
 * 直到调用方关闭；"success" / "fail" 显示对勾 / 叉号，稍后自动关闭。
 */
public class ToastResultDialog extends DialogFragment {

    public static final String KIND_UPLOAD = "upload";
    public static final String KIND_SUCCESS = "success";
    public static final String KIND_FAIL = "fail";

    private static final String ARG_TEXT = "text";
    private static final String ARG_KIND = "kind";
    /** 结果提示显示的时长 */
    private static final long RESULT_DURATION = 1500;

    /**
     * Bound to the main looper, so the auto-dismiss always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * dismissAllowingStateLoss lets the timer fire even after the host has saved its state, where
     * a plain dismiss would throw.
     */
    private final Runnable autoDismiss = this::dismissAllowingStateLoss;

    public static ToastResultDialog newInstance(String text, String kind) {
        ToastResultDialog dialog = new ToastResultDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        args.putString(ARG_KIND, kind);
        dialog.setArguments(args);
        return dialog;
    }

    private String getKind() {
        // Missing arguments give a null kind. That is treated as a result: the cross glyph is
        // shown and the dialog auto-dismisses.
        return getArguments() != null ? getArguments().getString(ARG_KIND) : null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 上传中不可取消，结果提示点外面即可关闭
        boolean uploading = KIND_UPLOAD.equals(getKind());
        // setCancelable covers the back key, and the next line covers taps outside the dialog.
        setCancelable(!uploading);
        dialog.setCanceledOnTouchOutside(!uploading);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String text = getArguments() != null ? getArguments().getString(ARG_TEXT) : null;
        String kind = getKind();

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = dp(20);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth(dp(120));
        root.setMinimumHeight(dp(120));
        GradientDrawable background = new GradientDrawable();
        // ARGB colour with alpha 0xCC (204 of 255), a mostly opaque black box.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        if (KIND_UPLOAD.equals(kind)) {
            ProgressBar progressBar = new ProgressBar(inflater.getContext());
            progressBar.setIndeterminate(true);
            root.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
        } else {
            TextView icon = new TextView(inflater.getContext());
            // Only KIND_SUCCESS shows the tick. Fail, null or any other kind shows the cross.
            icon.setText(KIND_SUCCESS.equals(kind) ? "\u2713" : "\u2715");
            icon.setTextColor(Color.WHITE);
            icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            icon.setGravity(Gravity.CENTER);
            root.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView message = new TextView(inflater.getContext());
        message.setId(android.R.id.message);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(12);
        root.addView(message, params);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // The transparent window leaves only the rounded box visible, and zero dim leaves the
            // screen behind at full brightness.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        if (!KIND_UPLOAD.equals(getKind())) {
            // Removing before posting stops callbacks from stacking when onStart runs again, so
            // each start restarts the 1500 ms timer.
            handler.removeCallbacks(autoDismiss);
            handler.postDelayed(autoDismiss, RESULT_DURATION);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops a pending dismiss from firing after the view is gone.
        handler.removeCallbacks(autoDismiss);
        super.onDestroyView();
    }

    private int dp(float value) {
        // Converts dp to pixels for the current screen and truncates. For example, 20 dp at
        // density 2.0 gives 40 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
