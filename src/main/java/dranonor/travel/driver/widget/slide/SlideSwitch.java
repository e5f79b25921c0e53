/*
 * Turns the children of a horizontal LinearLayout into options. Each child is made clickable, and
 * a click selects that child's index. position stays -1 until something is selected.
 * refreshOptions repaints every child's selected state, background and text colour from position.
 * bindOptions runs again after inflation and on every child added, so options added later are also
 * wired and styled. The listener hears only user taps that change the selection.
 */
package dranonor.travel.driver.widget.slide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 滑动选择开关: a row of options, one of them selected. The options are the child views given in
 * the layout, or, when there are none, one label for each item of android:entries. Tapping an
 * option selects it and tells the listener its index; setPosition selects without telling.
 */
public class SlideSwitch extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#F9D230");
    private static final int COLOR_TEXT = Color.parseColor("#222222");
    private static final int COLOR_TEXT_UNSELECTED = Color.parseColor("#999999");

    private OnChangeListener listener;
    /**
     * -1 means no option is selected, which is the starting state.
     */
    private int position = -1;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F3F4F4"));
        bg.setCornerRadius(dp(18));
        setBackground(bg);

        if (attrs != null) {
            // Reads android:entries from the layout. The TypedArray is recycled as soon as the
            // array has been taken.
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            CharSequence[] entries = a.getTextArray(0);
            a.recycle();
            if (entries != null) {
                for (CharSequence entry : entries) {
                    TextView option = new TextView(context);
                    option.setText(entry);
                    option.setGravity(Gravity.CENTER);
                    option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    // A width of 0 with weight 1 gives every option an equal share. Each addView
                    // triggers onViewAdded, so bindOptions runs once per entry here.
                    addView(option, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                }
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindOptions();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Rebinding every child on each add keeps each click listener's index equal to its child's
        // current order.
        bindOptions();
    }

    private void bindOptions() {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            View option = getChildAt(i);
            option.setClickable(true);
            // The loop index is copied into a final variable so each listener keeps the index it
            // was bound with.
            option.setOnClickListener(v -> select(index, true));
        }
        refreshOptions();
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the option at position without calling the listener; out-of-range values clear the
     * selection.
     */
    public void setPosition(int position) {
        select(position, false);
    }

    public int getPosition() {
        return position;
    }

    private void select(int index, boolean fromUser) {
        // The raw index is compared before it is clamped. An out-of-range tap can therefore count
        // as changed while still leaving position at -1.
        boolean changed = index != position;
        // Indexes outside 0 to childCount - 1 clear the selection. For example, setPosition(5)
        // with three options leaves position at -1.
        position = index >= 0 && index < getChildCount() ? index : -1;
        refreshOptions();
        // The callback fires only for taps that select a new, valid option. Setting the selection
        // in code, reselecting the same option, or clearing it stay silent.
        if (fromUser && changed && position != -1 && listener != null) {
            listener.onChange(position);
        }
    }

    private void refreshOptions() {
        for (int i = 0; i < getChildCount(); i++) {
            View option = getChildAt(i);
            boolean selected = i == position;
            option.setSelected(selected);
            // Each option gets its own drawable, so changing one option's colour never changes
            // another's.
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(selected ? COLOR_SELECTED : Color.TRANSPARENT);
            bg.setCornerRadius(dp(18));
            option.setBackground(bg);
            // Children that aren't TextViews get only the selected state and the background.
            if (option instanceof TextView) {
                ((TextView) option).setTextColor(selected ? COLOR_TEXT : COLOR_TEXT_UNSELECTED);
            }
        }
    }

    public interface OnChangeListener {
        void onChange(int position);
    }
}
