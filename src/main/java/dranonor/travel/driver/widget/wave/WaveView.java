/*
 * Draws three filled concentric circles that expand from the view's centre and fade as they grow,
 * driven by a repeating linear ValueAnimator. start creates the animator, whose updates store the
 * animated fraction in phase and request a redraw; onDraw turns that single phase into three
 * staggered ring radii and alphas. stop cancels and drops the animator and resets phase, and
 * detaching from the window calls stop so the endless animation does not keep running. Nothing is
 * drawn while no animator exists.
 */
package dranonor.travel.driver.widget.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 水波纹: rings that grow from the centre and fade out, three at a time, while started.
 */
public class WaveView extends View {

    private static final int RINGS = 3;
    private static final long PERIOD = 2400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#F9D230"));
    }

    /**
     * 开始扩散
     */
    public void start() {
        // A second start is ignored, so only one animator ever drives phase.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(PERIOD);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * 停止扩散
     */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        phase = 0f;
        // The redraw after stop hits the null-animator check in onDraw, which clears the rings
        // from the screen.
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < RINGS; i++) {
            // Each ring is offset by a third of a cycle and wraps at 1, e.g. phase 0.5 gives
            // progress 0.5, 0.833 and 0.167, so the rings stay evenly spread across the radius.
            float progress = (phase + (float) i / RINGS) % 1f;
            // Alpha falls linearly with progress: full base alpha at the centre, zero at the outer
            // radius.
            paint.setAlpha((int) (baseAlpha * (1f - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
        }
        // The loop overwrote the paint's alpha, and the next frame reads it back as the base, so
        // it must be restored here.
        paint.setAlpha(baseAlpha);
    }
}
