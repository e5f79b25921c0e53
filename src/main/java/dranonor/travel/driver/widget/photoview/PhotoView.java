/*
 * An ImageView that, once enabled, sends every touch through a pinch detector and a gesture
 * detector. On the first zoom it copies the matrix that the fitting scale type produced into
 * baseMatrix and switches to MATRIX. Each frame is then drawn with baseMatrix followed by
 * zoomMatrix, which collects scaling around the gesture focus and the pans. resetZoom, a new
 * drawable or a new scale type drops the zoom and hands drawing back to the remembered fitting
 * type.
 */
package dranonor.travel.driver.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可缩放图片: after {@link #enable()}, pinch zooms (1x to 4x of the fitted size), a double tap
 * toggles between fitted and 2x, and a drag pans the zoomed image. A single tap is a click.
 * Until enable() it behaves as a plain ImageView.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private boolean zoomEnabled;
    /** The scale type to return to when zoom ends; set by setScaleType (also from XML). */
    private ScaleType fitType;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    /**
     * The current zoom relative to the fitted size, kept within 1..MAX_SCALE by zoomBy.
     */
    private float scale = 1f;
    /**
     * True while drawing uses MATRIX with the two matrices; it can stay true at scale 1 after
     * pinching back out.
     */
    private boolean zoomed;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes onTouchEvent report the down as handled. Taps then reach
                // performClick through onSingleTapConfirmed rather than through ImageView's own
                // click handling.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 returns to the fitted size; at 1 the image doubles around the
                // tapped point.
                if (scale > 1f) {
                    resetZoom();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags at scale 1 aren't consumed here.
                if (!zoomed || scale <= 1f) {
                    return false;
                }
                // Scroll distances are the last position minus the new one, so they are negated to
                // move the picture with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * 开启缩放
     */
    public void enable() {
        zoomEnabled = true;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX) {
            // Also runs from ImageView's constructor, before this class's fields are set up.
            fitType = scaleType;
            // zoomed is still false during that early constructor call, so zoomMatrix, not yet
            // created, is never touched.
            if (zoomed) {
                zoomed = false;
                scale = 1f;
                zoomMatrix.reset();
            }
        }
        super.setScaleType(scaleType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture starts fitted again.
        if (zoomed) {
            resetZoom();
        }
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        if (!zoomed) {
            // Start from the matrix the fitting scale type drew with.
            baseMatrix.set(getImageMatrix());
            zoomMatrix.reset();
            zoomed = true;
            super.setScaleType(ScaleType.MATRIX);
        }
        // For example, at scale 3 a factor of 2 targets 6, which is clamped to 4, so the matrix is
        // scaled by 4/3; at scale 4, further zoom-in applies 1 and changes nothing.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        float applied = target / scale;
        scale = target;
        zoomMatrix.postScale(applied, applied, focusX, focusY);
        // The lower clamp yields exactly 1f, so this catches every full zoom-out and clears any
        // pan and accumulated offset.
        if (scale == 1f) {
            zoomMatrix.reset();
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // A fresh matrix each time, so baseMatrix itself is never modified.
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(zoomMatrix);
        setImageMatrix(m);
    }

    private void resetZoom() {
        scale = 1f;
        zoomMatrix.reset();
        if (zoomed) {
            zoomed = false;
            // Goes to ImageView directly so fitType isn't rewritten; FIT_CENTER is used when no
            // fitting type was recorded.
            super.setScaleType(fitType != null ? fitType : ScaleType.FIT_CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        // The gesture detector is called first so it sees every event even when the scale detector
        // has already handled it.
        handled = gestureDetector.onTouchEvent(event) || handled;
        if (zoomed && scale > 1f && getParent() != null) {
            // Keep a pager from taking the drag while zoomed in.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }
}
