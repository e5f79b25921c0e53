/*
 * Extends the boxed code input with a CodeInputListener told of two events: the last digit going
 * in, passed on from onCodeComplete, and a long press, which asks the host to paste.
 */
package dranonor.travel.driver.widget.code;

import android.content.Context;
import android.util.AttributeSet;

import dranonor.travel.driver.widget.codeinput.VerifyEditText;

/**
 * 验证码输入: the boxed code input of {@link VerifyEditText}, with a long press that asks the
 * host to paste (the host reads the clipboard and calls setText).
 */
public class CodeInput extends VerifyEditText {

    private CodeInputListener codeInputListener;

    public CodeInput(Context context) {
        this(context, null);
    }

    public CodeInput(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CodeInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // VerifyEditText turns long click off, so it is switched back on here after the super
        // constructor has run.
        setLongClickable(true);
        setOnLongClickListener(v -> {
            if (codeInputListener != null) {
                codeInputListener.onPasteClick();
                // Returning true consumes the long press, so the EditText's own selection handling
                // does not start; with no listener it returns false and the default handling goes
                // on.
                return true;
            }
            return false;
        });
    }

    public void setCodeInputListener(CodeInputListener listener) {
        this.codeInputListener = listener;
    }

    /**
     * The code typed so far.
     */
    public String getCode() {
        return getContent();
    }

    /**
     * Empties the input for a new attempt.
     */
    public void clear() {
        // Setting the text runs the parent's watcher, so the boxes redraw empty; empty text never
        // reaches the full length, so no completion fires.
        setText("");
    }

    @Override
    protected void onCodeComplete() {
        // super first, so a listener set with setInputCompleteListener is told before the
        // CodeInputListener.
        super.onCodeComplete();
        if (codeInputListener != null) {
            codeInputListener.onInputComplete();
        }
    }

    public interface CodeInputListener {
        void onInputComplete();

        void onPasteClick();
    }
}
