/*
 * Ring chart that shows current as a share of current plus remaining: a full background circle
 * with a round-capped progress arc over it, starting at the top and running clockwise. setValues
 * stores both counts and invalidates the view. draw derives the sweep, stroke and inset from the
 * view width on every pass and draws nothing until values are set.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import dranonor.travel.driver.R;

public class PercentageArcView extends View {

    private Paint progressPaint;
    private Paint backgroundPaint;

    private int current = -1;
    private int remaining = -1;

    public PercentageArcView(Context context) {
        super(context);
        initPaints(context, null);
    }

    public PercentageArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    private void initPaints(Context context, AttributeSet attrs) {
        backgroundPaint = new Paint();
        progressPaint = new Paint();

        progressPaint.setAntiAlias(true);
        backgroundPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStyle(Paint.Style.STROKE);

                // These are the defaults; any non-zero colour from the layout attributes replaces
                // them below.
                backgroundPaint.setColor(Color.parseColor("#F9D230"));
                progressPaint.setColor(Color.parseColor("#008EFF"));

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PercentageArcView);
            // Attribute index 0 feeds the progress paint and index 1 the background. A colour of
            // exactly 0 reads as unset, so a fully transparent attribute keeps the default.
            int progressColor = array.getColor(0, 0x000000);
            int backgroundColor = array.getColor(1, 0x000000);
            if (progressColor != 0x000000) {
                progressPaint.setColor(progressColor);
            }
            if (backgroundColor != 0x000000) {
                backgroundPaint.setColor(backgroundColor);
            }
            array.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // -1 is the not-set marker from the field initialisers, so passing -1 for either count
        // also hides the ring.
        if (current == -1 || remaining == -1) {
            return;
        }
        // Current 3 and remaining 1 give 0.75, a 270° sweep. If both are 0 the division is 0/0,
        // which gives a NaN sweep.
        float percent = (float) (current + 0.0f) / (current + remaining);
        float degress = percent * 360.0f;
        float w = getWidth();
        // All sizes scale from the width alone, so the ring assumes a square view. Width 120 gives
        // a stroke of 20 and an inset of about 13.3 on each side, which keeps the stroke inside
        // the bounds.
        float stroke = w / 6.0f;
        backgroundPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        // drawArc puts angle 0 at three o'clock, so this turn moves the start of the arc to the
        // top.
        canvas.rotate(-90f, w / 2.0f, w / 2.0f);
        float offset = stroke / 1.5f;
        // The float-coordinate drawArc overload exists from API 21, so below that the ring is not
        // drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float left = offset, top = 0.0f + offset, right = w - offset, bottom = w - offset;
            canvas.drawArc(left, top, right, bottom, 0.0f, 360, false, backgroundPaint);
            canvas.drawArc(left, top, right, bottom, 0.0f, degress, false, progressPaint);
        }

    }

    public void setValues(int current, int remaining) {
        this.remaining = remaining;
        this.current = current;
        invalidate();
    }

}
