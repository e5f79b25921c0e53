/*
 * A form row that pairs a fixed-width label with a borderless single-line EditText whose filter
 * array is assembled from two sources. setInputFilter replaces the character and length filters,
 * and setValueRange replaces the numeric maximum filter. Both rebuild the array through
 * applyFilters, so neither call wipes out the other. The minimum is enforced separately, by
 * rewriting the text when focus leaves. readTextAttr is shared with CustomLabelCombo for reading
 * the label and hint from layout attributes.
 */
package dranonor.travel.driver.widget.dialog.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * 带标签的输入框: a label on the left (android:text) and an input on the right (android:hint is
 * its hint). setInputFilter limits what may be typed, setValueRange the numeric value.
 */
public class CustomLabelEditView extends LinearLayout {

    /** Chinese characters only. */
    public static final String TYPE_ONLY_CHINESE = "onlyChiness";
    /** Digits and Latin letters. */
    public static final String TYPE_NUM_ENG = "numEng";
    /** Digits only. */
    public static final String TYPE_NUMBER = "number";

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]*");
    private static final Pattern NUM_ENG = Pattern.compile("[0-9a-zA-Z]*");
    private static final Pattern NUMBER = Pattern.compile("[0-9]*");

    private final TextView labelView;
    private final EditText editText;

    /**
     * Holds the filters from the last setInputFilter call; empty until then.
     */
    private InputFilter[] typeFilters = new InputFilter[0];
    private InputFilter rangeFilter;
    /**
     * Integer.MIN_VALUE marks no minimum, and clampToMinimum checks it before doing anything.
     */
    private int minValue = Integer.MIN_VALUE;
    private int maxValue = Integer.MAX_VALUE;

    public CustomLabelEditView(Context context) {
        this(context, null);
    }

    public CustomLabelEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLabelEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(50));
        }

        labelView = new TextView(context);
        labelView.setTextColor(Color.parseColor("#222222"));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(labelView, new LayoutParams(dp(110), ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        // With the background removed, the input draws no underline inside the row.
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        editText.setTextColor(Color.parseColor("#222222"));
        editText.setHintTextColor(Color.parseColor("#BBBBBB"));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        labelView.setText(readTextAttr(context, attrs, android.R.attr.text));
        editText.setHint(readTextAttr(context, attrs, android.R.attr.hint));

        // A per-keystroke minimum would refuse partial numbers, such as the first 1 of 15 under a
        // minimum of 10, so the minimum is checked only when focus leaves.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                clampToMinimum();
            }
        });
    }

    /**
     * Reads one attribute as text, styling spans kept; the result is null when attrs is null or
     * the attribute isn't set.
     */
    public static CharSequence readTextAttr(Context context, AttributeSet attrs, int attr) {
        if (attrs == null) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return a.getText(0);
        } finally {
            a.recycle();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The input's current text; never null.
     */
    public Editable getText() {
        return editText.getText();
    }

    /**
     * Limits typing to one kind of character and to maxLength characters.
     *
     * @param type      {@link #TYPE_ONLY_CHINESE}, {@link #TYPE_NUM_ENG} or {@link #TYPE_NUMBER};
     *                  any other value only limits the length
     * @param maxLength the most characters the input takes
     */
    public void setInputFilter(String type, int maxLength) {
        final Pattern allowed;
        // Each known type also selects a keyboard input type; the fallback branch leaves the
        // current input type unchanged.
        if (TYPE_ONLY_CHINESE.equals(type)) {
            allowed = CHINESE;
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (TYPE_NUM_ENG.equals(type)) {
            allowed = NUM_ENG;
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else if (TYPE_NUMBER.equals(type)) {
            allowed = NUMBER;
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            allowed = null;
        }
        // The length filter comes after the character filter, so characters dropped by the
        // character filter don't count toward maxLength.
        InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        if (allowed == null) {
            typeFilters = new InputFilter[]{lengthFilter};
        } else {
            InputFilter charFilter = (source, start, end, dest, dstart, dend) -> {
                // Drops the characters that don't match, keeping the rest of a paste.
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (allowed.matcher(String.valueOf(c)).matches()) {
                        kept.append(c);
                    }
                }
                // A null return keeps the inserted text as it is; otherwise only the matching
                // characters are inserted. For example, pasting a1b into a number field inserts 1.
                return kept.length() == end - start ? null : kept;
            };
            typeFilters = new InputFilter[]{charFilter, lengthFilter};
        }
        applyFilters();
    }

    /**
     * Keeps a numeric input within min..max: a keystroke that would exceed max is refused, and a
     * value under min is raised to min when the input loses focus.
     */
    public void setValueRange(final int min, final int max) {
        this.minValue = min;
        this.maxValue = max;
        rangeFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would be after this edit: the part before the change, then
                // the new characters, then the part after.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // Clearing the field is always allowed.
                if (result.isEmpty()) {
                    return null;
                }
                try {
                    // Parsed as a long, so a value past int range is still compared. For example,
                    // with max 100 and the text 10, typing 5 gives 105 and the keystroke is
                    // dropped, while typing 0 gives 100 and is kept.
                    long value = Long.parseLong(result);
                    return value <= maxValue ? null : "";
                } catch (NumberFormatException e) {
                    // Anything that isn't a plain integer, such as a letter, a lone minus sign or
                    // more digits than a long holds, refuses the whole edit.
                    return "";
                }
            }
        };
        applyFilters();
    }

    private void applyFilters() {
        // The range filter, if there is one, goes last so it judges text already trimmed by the
        // character and length filters.
        InputFilter[] all = new InputFilter[typeFilters.length + (rangeFilter == null ? 0 : 1)];
        System.arraycopy(typeFilters, 0, all, 0, typeFilters.length);
        if (rangeFilter != null) {
            all[all.length - 1] = rangeFilter;
        }
        editText.setFilters(all);
    }

    private void clampToMinimum() {
        if (minValue == Integer.MIN_VALUE) {
            return;
        }
        // Whitespace is trimmed, and an empty field stays empty rather than being raised to the
        // minimum.
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            if (Long.parseLong(text) < minValue) {
                // For example, with a minimum of 10 the text 3 becomes 10; the new text still
                // passes through the installed filters.
                editText.setText(String.valueOf(minValue));
            }
        } catch (NumberFormatException ignore) {
        }
    }
}
