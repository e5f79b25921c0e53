/*
 * Builds and shows a confirmation dialog from settings collected in a DialogBuilder. The builder
 * holds the context, colors, message, cancel flags and one text plus one callback per button.
 * build() passes the builder to the constructor, which inflates the layout, applies every setting
 * and calls show() straight away, so there is no separate show step. Each visible button gets a
 * PositiveClickListener or NegativeClickListener that keeps the builder and calls its callback
 * with the underlying Dialog.
 */
package com.alibaba.security.biometrics.build;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.security.biometrics.R;

public class CustomDialog {

    public Dialog dialog;

    public CustomDialog(DialogBuilder builder) {
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(builder.context);
        View view = inflater.inflate(R.layout.rp_face_dialog, null);
        dialog.setContentView(view);
        // Copying the current window attributes first keeps everything except width, height and
        // gravity, so the window spans the full width, is as tall as its content and sits
        // centered.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        TextView contentTextView = (TextView) view.findViewById(R.id.abfl_dialog_content_text);
        Button positiveButton = (Button) view.findViewById(R.id.abfl_dialog_positive_btn);
        Button negativeButton = (Button) view.findViewById(R.id.abfl_dialog_negative_btn);
        contentTextView.setTextColor(builder.titleColor);
        positiveButton.setTextColor(builder.positiveColor);
        negativeButton.setTextColor(builder.negativeColor);
        // A null or empty message hides the text view, so a dialog can show only its buttons.
        if (TextUtils.isEmpty(builder.message)) {
            contentTextView.setVisibility(View.GONE);
        } else {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(builder.message);
        }

        // Button texts default to the empty string, so a button stays hidden and gets no listener
        // unless its setter supplied text; for example, calling only setNegativeButton shows a
        // single button.
        if (TextUtils.isEmpty(builder.positiveText)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(builder.positiveText);
            positiveButton.setOnClickListener(new PositiveClickListener(this, builder));
        }
        if (TextUtils.isEmpty(builder.negativeText)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(builder.negativeText);
            negativeButton.setOnClickListener(new NegativeClickListener(this, builder));
        }
        // The defaults allow back-key cancelling but not cancelling by touching outside;
        // setCancelOptions changes both.
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.cancelOnTouchOutside);
        dialog.show();
    }

    /**
     * Dismisses only when the field still holds a dialog, because the field is public and can be
     * reassigned.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Collects dialog settings through chained setters that each return the builder; nothing is
     * shown until build().
     */
    public static class DialogBuilder {

        public Context context;

        public int titleColor;
        public int positiveColor;
        public int negativeColor;
        public String message;
        public boolean cancelable = true;
        public boolean cancelOnTouchOutside = false;
        public String positiveText = "";
        /**
         * The callback is read when its button is clicked, not when the dialog is built, so
         * replacing it on the builder afterwards changes what a click does.
         */
        public PositiveCallback positiveCallback = new DefaultPositiveCallback(this);
        public String negativeText = "";
        public NegativeCallback negativeCallback = new DefaultNegativeCallback(this);

        /**
         * The default colors are resolved from resources here, so a usable context is needed at
         * construction; setColors overwrites all three.
         */
        public DialogBuilder(Context context) {
            this.context = context;
            titleColor = ContextCompat.getColor(context, R.color.rpsdk_color_333333);
            positiveColor = ContextCompat.getColor(context, R.color.rpsdk_ab_face_dialog_positive);
            negativeColor = ContextCompat.getColor(context, R.color.rpsdk_ab_face_dialog_negative);
        }

        public DialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public DialogBuilder setCancelOptions(boolean cancelable, boolean cancelOnTouchOutside) {
            this.cancelable = cancelable;
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public DialogBuilder setPositiveButton(String text, PositiveCallback callback) {
            this.positiveText = text;
            this.positiveCallback = callback;
            return this;
        }

        public DialogBuilder setNegativeButton(String text, NegativeCallback callback) {
            this.negativeText = text;
            this.negativeCallback = callback;
            return this;
        }

        public DialogBuilder setColors(int title, int positive, int negative) {
            this.titleColor = title;
            this.positiveColor = positive;
            this.negativeColor = negative;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }

    /**
     * The callback receives the underlying Dialog so it can dismiss it; a button click does not
     * dismiss the dialog by itself.
     */
    public interface PositiveCallback {

        void onPositiveClick(Dialog dialog);
    }

    public interface NegativeCallback {

        void onNegativeClick(Dialog dialog);
    }

}
