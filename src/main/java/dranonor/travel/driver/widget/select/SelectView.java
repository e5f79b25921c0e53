/*
 * Lays out a text field that takes the remaining width and a clear glyph on its right in one
 * horizontal row. Content changes only through setText, which also shows or hides the glyph, so
 * the glyph stays visible exactly while there is text. A tap on the row goes to the listener's
 * onClick. A tap on the glyph goes to the glyph's own handler, which empties the box and then
 * calls onClearRequested. Without a listener, clearing still empties the box.
 */
package dranonor.travel.driver.widget.select;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelEditView;

/**
 * 选择框: shows a chosen value (android:hint while empty) with a clear button beside it. Tapping
 * the box asks the listener to choose; the clear button empties the box and then tells the
 * listener.
 */
public class SelectView extends LinearLayout {

    private final TextView textView;
    private final TextView clearView;
    private ActionListener actionListener;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor("#222222"));
        textView.setHintTextColor(Color.parseColor("#BBBBBB"));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // The hint comes from the layout's android:hint attribute.
        textView.setHint(CustomLabelEditView.readTextAttr(context, attrs, android.R.attr.hint));
        // A width of 0 with weight 1 lets the text take whatever space the clear glyph leaves.
        // Long values are cut with an ellipsis at the end.
        addView(textView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        clearView = new TextView(context);
        clearView.setId(R.id.img_clear);
        clearView.setText("×");
        clearView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        clearView.setTextColor(Color.parseColor("#999999"));
        // 8 dp is converted to pixels for the screen density, for example 16 px at density 2, and
        // truncated to an int.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        clearView.setPadding(pad, 0, pad, 0);
        // The glyph starts hidden because the box starts empty.
        clearView.setVisibility(View.GONE);
        clearView.setOnClickListener(v -> {
            // Clearing happens before the callback, so the listener already sees an empty box with
            // the hint showing.
            setText("");
            if (actionListener != null) {
                actionListener.onClearRequested(SelectView.this);
            }
        });
        addView(clearView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The glyph has its own click listener, so taps on it are consumed there and don't also
        // trigger the row's onClick.
        setClickable(true);
        setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onClick(SelectView.this);
            }
        });
    }

    public void setOnActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Shows text; an empty value hides the clear button and shows the hint.
     */
    public void setText(String text) {
        textView.setText(text);
        // TextUtils.isEmpty treats null and "" alike, so both hide the glyph.
        clearView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public interface ActionListener {
        void onClick(SelectView view);

        void onClearRequested(SelectView view);
    }
}
