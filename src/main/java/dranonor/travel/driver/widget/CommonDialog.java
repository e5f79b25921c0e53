/*
 * Builds its whole layout in code: a white rounded vertical panel holding the title, the message
 * and a row of two equal-width buttons, in a window 80% of the screen wide. Constructor arguments
 * sit in final fields and become views only in onCreate through buildContent, so the texts are
 * fixed after construction and the view fields exist only once the dialog has first been shown.
 */
package dranonor.travel.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonor.travel.driver.R;

/**
 * 通用提示对话框: an optional title, a message and one or two buttons. A null title hides the
 * title, a null cancel text leaves only the confirm button. Either button closes the dialog before
 * the listener (which may be null) is told. The views carry the ids dialog_title, dialog_content,
 * dialog_cancel_button and dialog_confirm_button.
 */
public class CommonDialog extends Dialog {

    /**
     * title and cancelText may be null or empty; either case hides its view.
     */
    private final String title;
    private final String content;
    private final String cancelText;
    private final String confirmText;
    private final ClickListener listener;

    /**
     * Created in buildContent, so these are null until the dialog is first shown.
     */
    private TextView titleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView confirmButton;

    /**
     * A message with a single "确定" button.
     */
    public CommonDialog(Context context, String content) {
        // No title, no cancel button and no listener, so the only button just closes the dialog.
        this(context, null, content, null, "确定", null);
    }

    public CommonDialog(Context context, String title, String content, String cancelText,
                        String confirmText, ClickListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        // A null or empty confirm text falls back to "确定", so the one button that is always shown
        // never has a blank label.
        this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; the framework throws if content
        // has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContent());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the panel's rounded corners show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set after the content, at 80% of the screen width: a 1080px-wide screen gives an
            // 864px dialog, and the height wraps the content.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The int cast rounds toward zero: 20dp at density 2.625 is 52.5 and becomes 52px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private View buildContent() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        root.setPadding(dp(20), dp(20), dp(20), dp(8));

        titleView = new TextView(context);
        titleView.setId(R.id.dialog_title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setText(title);
        // TextUtils.isEmpty hides the title for null and empty text alike, so a missing title
        // takes no space.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentView = new TextView(context);
        contentView.setId(R.id.dialog_content);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setText(content);
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins separate the message from the title above and the buttons below; the top
        // margin stays even when the title is gone.
        contentLp.topMargin = dp(12);
        contentLp.bottomMargin = dp(16);
        root.addView(contentView, contentLp);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The button row is a fixed 48dp tall, and each button fills its height.
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        cancelButton = newButton(context, cancelText, Color.parseColor("#999999"));
        cancelButton.setId(R.id.dialog_cancel_button);
        // A GONE view is left out of weight sharing, so without a cancel text the confirm button
        // alone fills the whole row.
        cancelButton.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        // dismiss comes before the callback, so a listener that opens another dialog or closes the
        // page does so with this dialog already gone.
        cancelButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        confirmButton = newButton(context, confirmText, Color.parseColor("#F5A623"));
        confirmButton.setId(R.id.dialog_confirm_button);
        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return root;
    }

    /**
     * Plain clickable TextViews serve as buttons and take no system button styling; the caller
     * sets the ids, the visibility and the click handlers.
     */
    private static TextView newButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setText(text);
        button.setClickable(true);
        return button;
    }

    public interface ClickListener {
        void onConfirm();

        void onCancel();
    }
}
