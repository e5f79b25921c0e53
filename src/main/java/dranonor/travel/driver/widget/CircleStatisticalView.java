/*
 * Draws one fixed-colour ring with a 10dp stroke as the largest circle that fits inside the padded
 * area, centred there; it takes no data and draws nothing else.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 考核统计圆环: the ring behind the statistics chart, drawn as a full circle centred in the view.
 */
public class CircleStatisticalView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleStatisticalView(Context context) {
        this(context, null);
    }

    public CircleStatisticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleStatisticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#F3F4F4"));
        // The stroke width is converted from dp once at construction, so it follows screen
        // density.
        ringPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke is inset on every side because a stroke is centred on its path; without
        // it the outer edge of the ring would be cut off.
        float half = ringPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Zero or negative space, before layout or with padding larger than the view, draws
        // nothing.
        if (size <= 0) {
            return;
        }
        // The square is centred along the longer direction: a 300×200 content area gives size 200,
        // a left offset of 50 and a top offset of 0, before the half-stroke inset.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        bounds.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
    }
}
