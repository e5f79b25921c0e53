/*
 * Keeps the real text in the EditText but paints it transparent and draws a row of rounded square
 * boxes, one per allowed digit, highlighting the box for the next digit. A TextWatcher redraws
 * after every change and calls onCodeComplete when the text reaches codeLength; subclasses may
 * override that hook, and the base version passes the content to the inputCompleteListener.
 */
package dranonor.travel.driver.widget.codeinput;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 验证码输入框: an input of a fixed number of digits (android:maxLength, 4 when not set) drawn as
 * one box per digit. Typing the last digit tells the inputCompleteListener.
 */
public class VerifyEditText extends AppCompatEditText {

    private static final int DEFAULT_LENGTH = 4;

    /**
     * Read once from android:maxLength; it both caps the text through the length filter and sets
     * how many boxes are drawn.
     */
    private final int codeLength;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activeBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    /**
     * May stay null; reaching the full length then notifies nobody from this class.
     */
    private inputCompleteListener completeListener;

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        codeLength = readMaxLength(context, attrs);
        // setFilters replaces every filter set earlier, leaving a single length cap that keeps the
        // text from outgrowing the box count.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Cursor, long press and background are turned off because the drawn boxes stand in for
        // them; the transparent text colour leaves only the drawn digits visible.
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        setTextColor(Color.TRANSPARENT);

        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(dp(1));
        boxPaint.setColor(Color.parseColor("#DDDDDD"));
        activeBoxPaint.set(boxPaint);
        activeBoxPaint.setColor(Color.parseColor("#F9D230"));
        digitPaint.setColor(Color.parseColor("#222222"));
        digitPaint.setTextAlign(Paint.Align.CENTER);
        digitPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                // Fires whenever the length equals codeLength, including a paste or setText that
                // fills it at once; deleting and retyping the last digit fires it again.
                if (s.length() == codeLength) {
                    onCodeComplete();
                }
            }
        });
    }

    private static int readMaxLength(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return DEFAULT_LENGTH;
        }
        // Only maxLength is read; a missing value gives 4 through the default, and zero or a
        // negative value also gives 4.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        int length = a.getInt(0, DEFAULT_LENGTH);
        a.recycle();
        return length > 0 ? length : DEFAULT_LENGTH;
    }

    float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Called once the last digit is in.
     */
    protected void onCodeComplete() {
        if (completeListener != null) {
            completeListener.onInputComplete(this, getContent());
        }
    }

    /**
     * The digits typed so far.
     */
    public String getContent() {
        return getText() == null ? "" : getText().toString();
    }

    public void setInputCompleteListener(inputCompleteListener listener) {
        this.completeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // At least 48dp tall unless the parent fixes the height exactly, so the boxes have room.
        int minHeight = (int) dp(48);
        if (getMeasuredHeight() < minHeight
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), minHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The EditText's own text is transparent; the digits are drawn in the boxes instead.
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float gap = dp(10);
        // The side is the smaller of the content height and each box's share of the width: width
        // 600px, 4 boxes and a 30px gap give (600 − 90) / 4 = 127.5, which a 100px height cuts
        // down to 100.
        float side = Math.min(height, (width - gap * (codeLength - 1)) / codeLength);
        float total = side * codeLength + gap * (codeLength - 1);
        // The row is centred horizontally; adding getScrollX keeps the boxes in place if the text
        // scrolls, since the canvas onDraw receives is shifted by the scroll.
        float left = getPaddingLeft() + getScrollX() + (width - total) / 2f;
        float top = getPaddingTop() + (height - side) / 2f;
        String content = getContent();
        Paint.FontMetrics fm = digitPaint.getFontMetrics();
        for (int i = 0; i < codeLength; i++) {
            float x = left + i * (side + gap);
            box.set(x, top, x + side, top + side);
            // The box at index content.length(), the next one to be typed, gets the highlight
            // paint; once every box is filled none is highlighted.
            canvas.drawRoundRect(box, dp(4), dp(4), i == content.length() ? activeBoxPaint : boxPaint);
            if (i < content.length()) {
                // Centres the digit vertically: ascent is negative, so subtracting half of ascent
                // plus descent from the box centre lowers the baseline just enough to centre the
                // glyph.
                float baseline = box.centerY() - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(String.valueOf(content.charAt(i)), box.centerX(), baseline, digitPaint);
            }
        }
    }

    public interface inputCompleteListener {
        void onInputComplete(VerifyEditText verifyEditText, String content);
    }
}
