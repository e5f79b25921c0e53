/*
 * Shows a full-size label under a fixed-width thumb and moves the thumb only through translationX,
 * never through relayout. onInterceptTouchEvent claims every touch, so onTouchEvent handles all of
 * them. A drag must start on the thumb, and moves are clamped between 0 and maxOffset. On release
 * at or past CONFIRM_RATIO of that range, the thumb snaps to the end, slideOver is set and the
 * listener is called once; otherwise slideBack animates the thumb home. moveThumb is the only
 * place that writes the thumb offset and the label fade.
 */
package dranonor.travel.driver.widget.slide;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 滑动确认控件: a track with a centred label and a thumb at its left end. Dragging the thumb to
 * the right end fires {@link SlideListener#onSlideOver()} once and keeps the thumb there until
 * {@link #reset()}; letting go earlier slides the thumb back.
 */
public class SlideView extends FrameLayout {

    /**
     * Share of the track the thumb must cover for a slide to count.
     */
    private static final float CONFIRM_RATIO = 0.9f;

    private final TextView contentView;
    private final TextView thumbView;

    private SlideListener listener;
    /**
     * Holds at most one running return animation. cancelAnimation stops it and sets this back to
     * null.
     */
    private ValueAnimator backAnimator;

    /** true while setForegroundDisable(true) is in force: the thumb can't be dragged. */
    private boolean disabled;
    /** true from a completed slide until reset(). */
    private boolean slideOver;
    /**
     * True from an accepted press until its release or cancel. MOVE events are ignored while it is
     * false.
     */
    private boolean dragging;
    /**
     * Holds the touch x minus the thumb's offset at the moment of the press, so the thumb keeps
     * its grip point. For example, an offset of 20 and a touch at 50 store 30, and then x = 80
     * moves the thumb to offset 50.
     */
    private float downX;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        GradientDrawable track = new GradientDrawable();
        track.setColor(Color.parseColor("#F9D230"));
        track.setCornerRadius(dp(4));
        setBackground(track);

        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextColor(Color.parseColor("#222222"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        thumbView = new TextView(context);
        thumbView.setGravity(Gravity.CENTER);
        thumbView.setText(">>");
        thumbView.setTextColor(Color.parseColor("#F9D230"));
        GradientDrawable thumbBg = new GradientDrawable();
        thumbBg.setColor(Color.WHITE);
        thumbBg.setCornerRadius(dp(4));
        thumbView.setBackground(thumbBg);
        // The thumb is 56 dp wide with 3 dp margins, and fills the height minus those margins.
        LayoutParams thumbLp = new LayoutParams((int) dp(56), LayoutParams.MATCH_PARENT);
        thumbLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        int margin = (int) dp(3);
        thumbLp.setMargins(margin, margin, margin, margin);
        addView(thumbView, thumbLp);

        // 50 dp is applied only when the layout set no minimum height.
        if (getMinimumHeight() == 0) {
            setMinimumHeight((int) dp(50));
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    /**
     * 设置滑块上的文字
     */
    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    /**
     * true greys the thumb out and ignores drags until it is called with false.
     */
    public void setForegroundDisable(boolean disable) {
        this.disabled = disable;
        // While disabled, moveThumb leaves the label's alpha alone, so the 0.5 set here stays.
        thumbView.setAlpha(disable ? 0.4f : 1f);
        contentView.setAlpha(disable ? 0.5f : 1f);
        if (disable) {
            dragging = false;
            // Disabling drops any drag in progress and puts the thumb back at the start at once.
            moveThumb(0);
        }
    }

    /**
     * Puts the thumb back at the start so the next slide can fire again.
     */
    public void reset() {
        // The animation is cancelled first so a running slide-back can't move the thumb again
        // after the reset.
        cancelAnimation();
        slideOver = false;
        dragging = false;
        moveThumb(0);
    }

    /**
     * Stops the running animation and drops the listener, for the host's teardown.
     */
    public void release() {
        cancelAnimation();
        listener = null;
    }

    private void cancelAnimation() {
        if (backAnimator != null) {
            backAnimator.cancel();
            backAnimator = null;
        }
    }

    private float maxOffset() {
        LayoutParams lp = (LayoutParams) thumbView.getLayoutParams();
        // This is the furthest the thumb can travel. For example, a width of 300 px with a 168 px
        // thumb and 9 px margins gives 300 - 168 - 18 = 114. Before layout the width is 0, and the
        // result is clamped to 0.
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()
                - thumbView.getWidth() - lp.leftMargin - lp.rightMargin);
    }

    private void moveThumb(float offset) {
        thumbView.setTranslationX(offset);
        float max = maxOffset();
        // The label fades as the thumb covers it.
        if (!disabled) {
            // The label fades from alpha 1 at the start to 0.3 at the end. For example, half of
            // max gives 0.65. A zero max leaves the label fully opaque.
            contentView.setAlpha(max <= 0 ? 1f : 1f - 0.7f * (offset / max));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never take touches: the whole control handles the drag.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the press means the rest of that gesture isn't delivered here, so no
        // drag starts.
        if (disabled || slideOver || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // getLeft is the laid-out position, so the current offset is added to find where
                // the thumb is drawn now.
                float thumbLeft = thumbView.getLeft() + thumbView.getTranslationX();
                float thumbRight = thumbLeft + thumbView.getWidth();
                // A drag starts only on the thumb itself.
                if (event.getX() < thumbLeft || event.getX() > thumbRight) {
                    return false;
                }
                cancelAnimation();
                dragging = true;
                downX = event.getX() - thumbView.getTranslationX();
                if (getParent() != null) {
                    // This stops an enclosing scrolling parent from taking over the horizontal
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveThumb(Math.max(0, Math.min(maxOffset(), event.getX() - downX)));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                float max = maxOffset();
                // Only a real release can complete the slide; CANCEL always slides back. Requiring
                // max > 0 stops a slide from completing before layout. For example, with a max of
                // 114 the thumb must be at 102.6 or further.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && max > 0
                        && thumbView.getTranslationX() >= max * CONFIRM_RATIO) {
                    // The thumb snaps to the very end even if it was released just past the
                    // threshold.
                    moveThumb(max);
                    slideOver = true;
                    if (listener != null) {
                        listener.onSlideOver();
                    }
                } else {
                    slideBack();
                }
                return true;
            default:
                // Other actions, such as a second finger, are consumed only while a drag is in
                // progress.
                return dragging;
        }
    }

    private void slideBack() {
        cancelAnimation();
        // The thumb animates from its current offset to 0 over 200 ms. Each frame goes through
        // moveThumb, so the label's alpha follows the thumb.
        backAnimator = ValueAnimator.ofFloat(thumbView.getTranslationX(), 0);
        backAnimator.setDuration(200);
        backAnimator.addUpdateListener(animation -> moveThumb((Float) animation.getAnimatedValue()));
        backAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the animation on detach keeps it from driving a view that is no longer shown.
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    public interface SlideListener {
        /**
         * 滑动到最右端
         */
        void onSlideOver();
    }
}
