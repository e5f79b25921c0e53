/*
 * Shows a dialog for editing a whole-number fare. The constructor fills in the title and starting
 * value and puts the cursor at the end. It registers itself as the TextWatcher only after that, so
 * the initial setText never reaches afterTextChanged. Each edit parses the text again, toggles the
 * field's selected state and strips a leading zero. The sure button parses the final text, passes
 * it to the ValueListener and closes the dialog. show() requests focus and the soft keyboard 100
 * ms after the window appears.
 */
package dranonor.travel.driver.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Timer;
import java.util.TimerTask;

import dranonor.travel.driver.R;

public class FareEditDialog extends Dialog implements TextWatcher {

    ValueListener listener;
    EditText editText;

    public FareEditDialog(Context context, String title, int value, ValueListener listener) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_fare_edit);
        this.listener = listener;
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        editText = (EditText) findViewById(R.id.edInput);
        editText.setText(String.valueOf(value));
        // The field is selected only when the value is positive. A value of 0, or text that cannot
        // be parsed, leaves it unselected.
        updateSelected(value);
        Selection.setSelection(editText.getEditableText(), editText.getEditableText().length());
        editText.addTextChangedListener(this);
        findViewById(R.id.tvSure).setOnClickListener(this::onSureClick);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Example: for "05", the value parses to 5 and the field is selected. Because the text is
        // longer than one character and starts with '0', it is replaced with "5". A lone "0" is
        // kept because its length is 1.
        String text = editable.toString().trim();
        int value = parseValue(text);
        updateSelected(value);
        // strip a leading zero
        if (text.length() > 1 && text.indexOf('0') == 0) {
            // setText runs this method again with the shorter text, and each pass strips one zero:
            // "007" becomes "07" and then "7".
            editText.setText(text.substring(1, text.length()));
            Selection.setSelection(editText.getEditableText(), editText.getEditableText().length());
        }
    }

    @SensorsDataInstrumented
    private void onSureClick(View v) {
        String value = editText.getEditableText().toString().trim();
        // Empty text gives a fare of 0. parseValue also returns 0 for non-numeric text or a number
        // outside the int range.
        int fare = 0;
        if (!TextUtils.isEmpty(value)) {
            fare = parseValue(value);
        }
        if (listener != null) {
            listener.onValueChanged(fare);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns 0 for any string that Integer.valueOf rejects, such as "", "-" or "3000000000".
     */
    private int parseValue(String s) {
        int value = 0;
        try {
            value = Integer.valueOf(s);
        } catch (Exception e) {

        }
        return value;
    }

    private void updateSelected(int value) {
        if (value > 0) {
            editText.setSelected(true);
        } else {
            editText.setSelected(false);
        }
    }

    public interface ValueListener {
        void onValueChanged(int value);
    }

    @Override
    public void show() {
        super.show();
        // A Timer thread waits 100 ms and then posts to the main looper, because focus and
        // keyboard calls must run on the UI thread. toggleSoftInput shows the keyboard if it is
        // currently hidden.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (editText != null) {
                        editText.requestFocus();
                    }

                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                });
            }
        }, 100);
    }
}
